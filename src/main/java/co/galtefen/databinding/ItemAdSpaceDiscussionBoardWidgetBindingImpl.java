/*
 * Implements the discussion board ad widget binding. bgColor tints the feed Container and an inner
 * ConstraintLayout, the open-discussion listener goes to both the text and the image, and
 * openDiscussion's text comes from SR.stream_widget_open. Each setter sets its own dirty bit and
 * requests a rebind. executeBindings snapshots and clears the mask, then runs only the blocks
 * whose masks intersect it. Bit 0x1 is the color, 0x2 is the listener and 0x4 is a full
 * invalidation, and the mask starts as all ones.
 */
package co.galtefen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;

public class ItemAdSpaceDiscussionBoardWidgetBindingImpl extends ItemAdSpaceDiscussionBoardWidgetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These five views have ids and fill slots 5 to 9. Slots 0 to 4 hold views found another
        // way, with the root CardView at 0.
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.group_name, 6);
        sViewsWithIds.put(R.id.group_image, 7);
        sViewsWithIds.put(R.id.view4, 8);
        sViewsWithIds.put(R.id.composer, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemAdSpaceDiscussionBoardWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in all: five views found without ids plus the five id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemAdSpaceDiscussionBoardWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.DiscussionBoardWidgetComposer) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (im.ene.toro.widget.Container) bindings[4]
            , (co.galtefen.alsma.presentation.view.ParticipantsWidget) bindings[7]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[6]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            );
        // views
        this.dbRoot.setTag(null);
        this.feed.setTag(null);
        // The inner ConstraintLayout at slot 1 has no public field, so it is kept here for
        // tinting.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.openDiscussion.setTag(null);
        this.openDiscussionImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone selects every block in executeBindings, because each of their
                // masks includes it.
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
        // Id 272 maps to setBgColor and id 4 to setOpenDiscussionListener, the same ids each
        // setter announces. For 272, the value is unboxed to int.
        if (272 == variableId) {
            setBgColor((int) variable);
        }
        else if (4 == variableId) {
            setOpenDiscussionListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBgColor(int bgColor) {
        this.mBgColor = bgColor;
        synchronized(this) {
            // Bit 0x1 refreshes only the tint block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(272);
        super.requestRebind();
    }
    @Override
    public void setOpenDiscussionListener(@Nullable android.view.View.OnClickListener OpenDiscussionListener) {
        this.mOpenDiscussionListener = OpenDiscussionListener;
        synchronized(this) {
            // Bit 0x2 refreshes only the listener block.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared under the lock, so a bit set concurrently is either applied now
            // or kept for the next pass.
            mDirtyFlags = 0;
        }
        int bgColor = mBgColor;
        android.view.View.OnClickListener openDiscussionListener = mOpenDiscussionListener;

        // Mask 0x5 matches a color change or a full pass. For example, after setBgColor the flags
        // are 0x1: 0x1 & 0x5 = 1, so the tint runs, while 0x1 & 0x6 = 0 and 0x1 & 0x4 = 0 leave
        // the listeners and text alone.
        if ((dirtyFlags & 0x5L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.feed, bgColor);
            co.galtefen.alsma.presentation.other.BindingAdapters.setTintBg(this.mboundView1, bgColor);
        }
        // Mask 0x6 matches a listener change or a full pass. Both views always receive the same
        // listener, including null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.openDiscussion.setOnClickListener(openDiscussionListener);
            this.openDiscussionImage.setOnClickListener(openDiscussionListener);
        }
        // The text depends on no variable, so only a full invalidation sets it.
        if ((dirtyFlags & 0x4L) != 0) {

            co.galtefen.alsma.presentation.other.BindingAdapters.setText(this.openDiscussion, SR.stream_widget_open);
        }
    }
}
