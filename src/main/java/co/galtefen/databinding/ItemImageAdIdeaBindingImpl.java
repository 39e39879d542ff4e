/*
 * Binds a card-style list row that shows an image ad and passes taps on the row to a click
 * listener along with the bound ad. The constructor maps the views, creates one click callback and
 * marks everything dirty. Setters store a variable, set its dirty bit and request a rebind, and
 * executeBindings later consumes the flags. Only a full rebind touches the views: it attaches the
 * callback to the root. The callback reads the current listener and item at tap time, so later
 * setter calls take effect without rewiring.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.generated.callback.OnClickListener;

import pl.droidsonroids.gif.GifImageView;

public class ItemImageAdIdeaBindingImpl extends ItemImageAdIdeaBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the view with id image to slot 1 of the bindings array, which the constructor casts
        // to the GifImageView; slot 0 is the root card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Pending-work bits: 0x1 listener changed, 0x2 item changed, 0x4 full rebind. Every read and
     * write is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    public ItemImageAdIdeaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemImageAdIdeaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GifImageView) bindings[1]
            , (StyleableCardView) bindings[0]
        );
        this.root.setTag(null);
        setRootTag(root);

        // Source id 1 comes back as sourceId in _internalCallbackOnClick; one callback object is
        // created and reused.
        mCallback43 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so only the full-rebind bit remains and executeBindings
            // reattaches the root click callback.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout; a value of the wrong type fails the cast.
        if (129 == variableId) {
            setClickListener((IClickableClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((ImageAdIdea) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable IClickableClickListener mClickListener) {
        this.mClickListener = mClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ImageAdIdea mItem) {
        this.mItem = mItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set by setters during binding survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickListener
        final IClickableClickListener clickListener = mClickListener;
        // item
        final ImageAdIdea item = mItem;

        // Listener and item changes need no view update, because the click callback reads both
        // fields when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.root.setOnClickListener(mCallback43);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        final IClickableClickListener clickListener = mClickListener;
        // item
        final ImageAdIdea item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A tap with no listener does nothing; a null item is still passed to onItemClick.
        if (clickListenerJavaLangObjectNull) {
            clickListener.onItemClick(item);
        }
    }
}
