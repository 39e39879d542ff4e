package co.galtefen.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;

public class ChatBottomLiftViewBindingImpl extends ChatBottomLiftViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Container and arrow have ids only (slots 2 and 3); slot 1 is the bound text and slot 0
        // the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.arrow, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ChatBottomLiftViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, matching the indices read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatBottomLiftViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; together with the setter bit 0x1 it forms the 0x3
                // mask used when binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setUnreadText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUnreadText(@Nullable String UnreadText) {
        this.mUnreadText = UnreadText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String unreadText = mUnreadText;
        int textVisibility = 0;
        boolean unreadTextIsZero = false;
        boolean unreadTextEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(unreadText)
            unreadTextEmpty = TextUtils.isEmpty(unreadText);
            if((dirtyFlags & 0x3L) != 0) {
                if(unreadTextEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The "0" check runs only when the text is non-empty, and the null test keeps equals from
        // being called on null.
        if ((dirtyFlags & 0x4L) != 0 && unreadText != null) {
            // read unreadText.equals("0")
            unreadTextIsZero = unreadText.equals("0");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // the counter is hidden when there is nothing unread
            boolean hideText = unreadTextEmpty ? true : unreadTextIsZero;
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hideText ? 0x20L : 0x10L;
            }
            textVisibility = hideText ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.text.setVisibility(textVisibility);
            // The text is written even when it is hidden, so the view still receives null or "0".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, unreadText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
