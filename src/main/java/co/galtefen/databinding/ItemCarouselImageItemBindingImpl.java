/*
 * Holds the carousel image item's ImageView and sends taps on it to a listener the caller
 * supplies. One OnClickListener stub is created in the constructor with source id 1. It is
 * attached to the image only by a full binding pass. When tapped, it calls
 * _internalCallbackOnClick, which reads mClickListener and mItem at that moment. So later calls to
 * setClickListener or setItem take effect on the next tap, even though executeBindings pushes
 * neither value to the view.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;

public class ItemCarouselImageItemBindingImpl extends ItemCarouselImageItemBinding implements co.galtefen.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ItemCarouselImageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is collected: the root, which is also the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCarouselImageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is both the root and the ImageView passed up as image.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new co.galtefen.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so the click stub is attached only
                // after construction or a full invalidate.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false. An object of the wrong type for either id fails the cast
        // with ClassCastException.
        if (129 == variableId) {
            setClickListener((IClickableClickListener) variable);
        }
        else if (174 == variableId) {
            setItem((CarouselAdIdea.CarouselAdIdeaItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable IClickableClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener dirty and notifies observers, although the click path reads the
            // field directly and does not need a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CarouselAdIdea.CarouselAdIdeaItem Item) {
        this.mItem = Item;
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
            mDirtyFlags = 0;
        }
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        co.galtefen.alsma.data.model.ad.CarouselAdIdea.CarouselAdIdeaItem item = mItem;
        // Bits 0x1 and 0x2 alone do not reattach anything; the stub reads the fields again on
        // every tap.
        if ((dirtyFlags & 0x4L) != 0) {
            this.image.setOnClickListener(mCallback44);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener clickListener = mClickListener;
        // item
        co.galtefen.alsma.data.model.ad.CarouselAdIdea.CarouselAdIdeaItem item = mItem;



        // With no listener set the tap is ignored. The item is passed even when it is null, so a
        // tap before setItem calls onItemClick(null).
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onItemClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
