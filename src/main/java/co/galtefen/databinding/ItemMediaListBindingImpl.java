/*
 * Binds a media list row: a FrameLayout root, an image, and a second ImageView whose visibility
 * follows delete mode. Each setter stores a value, ORs its own dirty bit and requests a rebind.
 * executeBindings snapshots and clears the bits, attaches three click listeners only on a full
 * refresh, and switches the delete view between VISIBLE and GONE. Each click listener carries a
 * source id that routes back into _internalCallbackOnClick. That method reads the current item and
 * listener fields when the click arrives, so replacing a listener or the item needs no view update
 * for clicks to use the new value.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMediaListBindingImpl extends ItemMediaListBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No includes and no id-mapped views, so mapBindings finds all three views by their
        // binding tags alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

    public ItemMediaListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root FrameLayout, 1 is the image handed to the base class, and 2 is the
        // view whose visibility follows delete mode.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMediaListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        mCallback2 = new co.galtefen.generated.callback.OnClickListener(this, 2);
        mCallback3 = new co.galtefen.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, which both the listener block (mask 0x20) and the visibility
                // block (mask 0x21) test, so the first pass does all the view work.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. A setItem call alone makes this true even though
            // executeBindings only reacts to bits 0x1 and 0x20.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false. Id 114 is cast to boolean, so passing null for it throws
        // NullPointerException on unboxing.
        boolean variableSet = true;
        if (114 == variableId) {
            setDeleteMode((boolean) variable);
        }
        else if (174 == variableId) {
            setItem((co.galtefen.alsma.data.model.MediaItem) variable);
        }
        else if (84 == variableId) {
            setMediaClickListener((co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener) variable);
        }
        else if (24 == variableId) {
            setDelClickListener((co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener) variable);
        }
        else if (129 == variableId) {
            setClickListener((co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteMode(boolean DeleteMode) {
        this.mDeleteMode = DeleteMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable co.galtefen.alsma.data.model.MediaItem Item) {
        // Only bit 0x2 is set. The item matters only to the click callbacks, which read mItem when
        // a click arrives, so no view block depends on it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    public void setMediaClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener MediaClickListener) {
        this.mMediaClickListener = MediaClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setDelClickListener(@Nullable co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener DelClickListener) {
        this.mDelClickListener = DelClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered for this binding, so the switch has no cases and this
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit in the fresh word and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean deleteMode = mDeleteMode;
        int deleteModeViewVISIBLEViewGONE = 0;

        // Runs when delete mode changed (0x1) or on a full refresh (0x20). For example,
        // setDeleteMode(true) leaves 0x1 in the word; 0x1 & 0x21 is nonzero, so the delete view
        // becomes VISIBLE. A false value makes it GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(deleteMode) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read deleteMode ? View.VISIBLE : View.GONE
                deleteModeViewVISIBLEViewGONE = ((deleteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.image.setOnClickListener(mCallback2);
            // Listeners are attached only on a full refresh, because the three callback objects
            // are fixed once the constructor has created them.
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(deleteModeViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies the fields into locals first, so the null check and the call use the
        // same reference. A null listener makes the click do nothing.
        switch(sourceId) {
            // Root click: passes the current item, possibly null, to the general click listener's
            // onItemClick.
            case 1: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.MediaItem item = mItem;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onItemClick(item);
                }
                break;
            }
            // Image click: routes the current item to the media container listener.
            case 2: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.MediaItem item = mItem;
                // mediaClickListener != null
                boolean mediaClickListenerJavaLangObjectNull = false;
                // mediaClickListener
                co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener mediaClickListener = mMediaClickListener;



                mediaClickListenerJavaLangObjectNull = (mediaClickListener) != (null);
                if (mediaClickListenerJavaLangObjectNull) {



                    mediaClickListener.onMediaContainerClick(item);
                }
                break;
            }
            // Delete view click: calls onDeleteClick with the current item. The view can only be
            // clicked while delete mode has made it VISIBLE, since GONE views receive no touches.
            case 3: {
                // localize variables for thread safety
                // item
                co.galtefen.alsma.data.model.MediaItem item = mItem;
                // delClickListener != null
                boolean delClickListenerJavaLangObjectNull = false;
                // delClickListener
                co.galtefen.alsma.presentation.adapter.base2.adapter.delete.IDeleteViewClickListener delClickListener = mDelClickListener;



                delClickListenerJavaLangObjectNull = (delClickListener) != (null);
                if (delClickListenerJavaLangObjectNull) {



                    delClickListener.onDeleteClick(item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deleteMode
        flag 1 (0x2L): item
        flag 2 (0x4L): mediaClickListener
        flag 3 (0x8L): delClickListener
        flag 4 (0x10L): clickListener
        flag 5 (0x20L): null
        flag 6 (0x40L): deleteMode ? View.VISIBLE : View.GONE == false
        flag 7 (0x80L): deleteMode ? View.VISIBLE : View.GONE == true
    flag mapping end*/
    //end
}
