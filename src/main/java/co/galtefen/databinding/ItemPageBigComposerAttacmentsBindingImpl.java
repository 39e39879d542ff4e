/*
 * Binds the attachment panel of the composer: four click listeners are attached to their
 * containers and the isAddedFiles flag switches between the attached-files section and the
 * no-files message. Each setter stores its value, sets the bit listed in the flag mapping,
 * notifies the id and requests a rebind; executeBindings then takes and clears the bits under the
 * lock and applies only the matching updates. Listeners are attached directly to the views, so
 * replacing one takes effect only after the next binding pass.
 */
package co.galtefen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.galtefen.R;

public class ItemPageBigComposerAttacmentsBindingImpl extends ItemPageBigComposerAttacmentsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression are mapped by id into slots 8 to 16; slots 0 to
        // 7 are found by mapBindings from their layout tags.
        sViewsWithIds.put(R.id.big_composer_attachments_layout, 8);
        sViewsWithIds.put(R.id.big_composer_attachments_take_photo, 9);
        sViewsWithIds.put(R.id.big_composer_attachments_take_photo_text, 10);
        sViewsWithIds.put(R.id.big_composer_attachments_photos, 11);
        sViewsWithIds.put(R.id.big_composer_attachments_photos_text, 12);
        sViewsWithIds.put(R.id.big_composer_attachments_files, 13);
        sViewsWithIds.put(R.id.big_composer_attachments_files_text, 14);
        sViewsWithIds.put(R.id.big_composer_attachment_widget, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;

    public ItemPageBigComposerAttacmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, slots 0 to 16, which covers the highest slot, 16,
        // used for the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPageBigComposerAttacmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked, so onFieldChange has no
        // fields to handle.
        super(bindingComponent, root, 0
            , (co.galtefen.alsma.presentation.view.AttachmentWidget) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (co.galtefen.alsma.presentation.view.text.AbsTextView) bindings[10]
            , (android.view.View) bindings[16]
            );
        // Clears the tags mapBindings used to find the bound views, including the five layouts
        // kept in private fields.
        this.bigComposerAttachmentsClearBtn.setTag(null);
        this.bigComposerAttachmentsNotAddFilesIco.setTag(null);
        this.bigComposerAttachmentsNotAddFilesText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so listeners and visibilities are applied even if no
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 still updates every view, because each mask below includes
                // 0x20.
                mDirtyFlags = 0x20L;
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
        // Each id routes to one setter; a null value for id 196 throws a NullPointerException when
        // unboxed to boolean.
        if (104 == variableId) {
            setOnFilesClickListener((android.view.View.OnClickListener) variable);
        }
        else if (100 == variableId) {
            setOnTakePhotoClickListener((android.view.View.OnClickListener) variable);
        }
        else if (196 == variableId) {
            setIsAddedFiles((boolean) variable);
        }
        else if (297 == variableId) {
            setOnPhotosClickListener((android.view.View.OnClickListener) variable);
        }
        else if (226 == variableId) {
            setOnCancelAddFilesClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids change nothing and return false so the caller learns the variable is not
            // part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnFilesClickListener(@Nullable android.view.View.OnClickListener OnFilesClickListener) {
        // Each setter follows the same order: store the field, set its bit under the lock, notify
        // the id, then request a rebind.
        this.mOnFilesClickListener = OnFilesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    @Override
    public void setOnTakePhotoClickListener(@Nullable android.view.View.OnClickListener OnTakePhotoClickListener) {
        this.mOnTakePhotoClickListener = OnTakePhotoClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    @Override
    public void setIsAddedFiles(boolean IsAddedFiles) {
        // A change here flips three visibilities at once, under mask 0x24.
        this.mIsAddedFiles = IsAddedFiles;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }
    @Override
    public void setOnPhotosClickListener(@Nullable android.view.View.OnClickListener OnPhotosClickListener) {
        this.mOnPhotosClickListener = OnPhotosClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(297);
        super.requestRebind();
    }
    @Override
    public void setOnCancelAddFilesClickListener(@Nullable android.view.View.OnClickListener OnCancelAddFilesClickListener) {
        this.mOnCancelAddFilesClickListener = OnCancelAddFilesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the bits under the lock lets a setter called during this pass schedule
            // another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the pass applies one consistent snapshot.
        android.view.View.OnClickListener onFilesClickListener = mOnFilesClickListener;
        android.view.View.OnClickListener onTakePhotoClickListener = mOnTakePhotoClickListener;
        boolean isAddedFiles = mIsAddedFiles;
        android.view.View.OnClickListener onPhotosClickListener = mOnPhotosClickListener;
        android.view.View.OnClickListener onCancelAddFilesClickListener = mOnCancelAddFilesClickListener;
        int mboundView6AndroidViewVisibleMboundView6AndroidViewGONE = 0;
        int bigComposerAttachmentsNotAddFilesIcoAndroidViewVisibleBigComposerAttachmentsNotAddFilesIcoAndroidViewGONE = 0;

        // For example, isAddedFiles true shows mboundView6 and hides the not-added icon and text;
        // false hides mboundView6 and shows both.
        if ((dirtyFlags & 0x24L) != 0) {

                // read isAddedFiles ? View.VISIBLE : View.GONE
                mboundView6AndroidViewVisibleMboundView6AndroidViewGONE = ((isAddedFiles) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isAddedFiles ? View.GONE : View.VISIBLE
                bigComposerAttachmentsNotAddFilesIcoAndroidViewVisibleBigComposerAttachmentsNotAddFilesIcoAndroidViewGONE = ((isAddedFiles) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener passed here leaves the clear button with no click handler.
            this.bigComposerAttachmentsClearBtn.setOnClickListener(onCancelAddFilesClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.bigComposerAttachmentsNotAddFilesIco.setVisibility(bigComposerAttachmentsNotAddFilesIcoAndroidViewVisibleBigComposerAttachmentsNotAddFilesIcoAndroidViewGONE);
            this.bigComposerAttachmentsNotAddFilesText.setVisibility(bigComposerAttachmentsNotAddFilesIcoAndroidViewVisibleBigComposerAttachmentsNotAddFilesIcoAndroidViewGONE);
            this.mboundView6.setVisibility(mboundView6AndroidViewVisibleMboundView6AndroidViewGONE);
        }
        // Take-photo, photos and files listeners go on the containers mboundView1, mboundView2 and
        // mboundView3, so taps anywhere in each container reach them.
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView1.setOnClickListener(onTakePhotoClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setOnClickListener(onPhotosClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.mboundView3.setOnClickListener(onFilesClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because there are no observed fields to react to.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onFilesClickListener
        flag 1 (0x2L): onTakePhotoClickListener
        flag 2 (0x4L): isAddedFiles
        flag 3 (0x8L): onPhotosClickListener
        flag 4 (0x10L): onCancelAddFilesClickListener
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
