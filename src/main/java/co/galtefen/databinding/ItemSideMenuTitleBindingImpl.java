/*
 * Binds a side-menu title row, copying a menu item, an arrow colour and a click listener into an
 * image view, a root LinearLayout and a title text view. Each setter stores its value, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the flags under the
 * instance lock, and updates only the views whose masks match. Clicks on the root layout go
 * through mCallback23 to _internalCallbackOnClick, which reads the listener and item current at
 * click time. invalidateAll sets bit 0x8, and every mask in executeBindings includes that bit.
 */
package co.galtefen.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSideMenuTitleBindingImpl extends ItemSideMenuTitleBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final co.galtefen.alsma.presentation.view.text.AbsTextView titleView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    public ItemSideMenuTitleBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views into an array, and the private constructor reads that array
        // by index: 0 is the root layout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSideMenuTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the tint, visibility, text, click
        // listener and text colour together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches all three masks in
                // executeBindings: 0x9 (tint), 0xa (item) and 0x8 (listener and colour).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that no executeBindings mask reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the matching setter, and returns false for any other id. A
        // value of the wrong type makes the cast throw ClassCastException.
        if (217 == variableId) {
            setArrowColor((java.lang.Integer) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.MenuItem) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.controllers.IMenuItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArrowColor(@Nullable java.lang.Integer ArrowColor) {
        this.mArrowColor = ArrowColor;
        synchronized(this) {
            // Bit 0x1 matches only mask 0x9, so a colour change retints the image and leaves the
            // text and visibility alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 matches mask 0xa, which recomputes the row visibility and the title text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.controllers.IMenuItemClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 is in none of the masks in executeBindings, so setting the listener never
            // changes a view; the listener is read when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count given to super is 0), so this
        // always returns false and never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer arrowColor = mArrowColor;
        co.galtefen.alsma.data.model.MenuItem item = mItem;
        java.lang.String itemName = null;
        co.galtefen.alsma.presentation.controllers.IMenuItemClickListener clickListener = mClickListener;
        boolean itemIsNull = false;
        int titleViewVISIBILITY = 0;

        // For example, after setItem(null) the flags hold 0x2. itemIsNull becomes true, the
        // visibility becomes INVISIBLE, and itemName stays null, so the title text is set to null.
        if ((dirtyFlags & 0xaL) != 0) {
                // read item == null
                itemIsNull = (item) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(itemIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item == null ? View.INVISIBLE : View.VISIBLE
                titleViewVISIBILITY = ((itemIsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            if (item != null) {
                // read item.getName()
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTint(this.image, arrowColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The visibility derived from the item is applied to the whole root layout, so a null
            // item hides the image as well as the text.
            this.rootLayout.setVisibility(titleViewVISIBILITY);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(mCallback23);
            // Runs only on a full invalidate: the colour is a fixed resource and mCallback23 never
            // changes, so a later setter does not reapply them.
            co.galtefen.alsma.presentation.other.BindingAdapters.setTextColor(this.titleView, co.galtefen.alsma.presentation.resources.CR.side_menu_items_text_color);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        co.galtefen.alsma.presentation.controllers.IMenuItemClickListener clickListener = mClickListener;
        // item
        co.galtefen.alsma.data.model.MenuItem item = mItem;



        // A click with no listener set does nothing. With a listener, the item passed on may still
        // be null.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onMenuItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): arrowColor
        flag 1 (0x2L): item
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): item == null ? View.INVISIBLE : View.VISIBLE
        flag 5 (0x20L): item == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
