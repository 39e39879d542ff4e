package co.galtefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.AttachmentWidget;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

/**
 * Handles layout inflation and binding for
 * R.layout.item_page_big_composer_attacments.
 * Instances are obtained through the inflate() and bind() methods.
 */
public abstract class ItemPageBigComposerAttacmentsBinding extends ViewDataBinding {
    // region - References to the Views created by this binding
    @NonNull
    public final AttachmentWidget bigComposerAttachmentWidget;
    @NonNull
    public final ImageView bigComposerAttachmentsClearBtn;
    @NonNull
    public final ImageView bigComposerAttachmentsFiles;
    @NonNull
    public final AbsTextView bigComposerAttachmentsFilesText;
    @NonNull
    public final LinearLayout bigComposerAttachmentsLayout;
    @NonNull
    public final ImageView bigComposerAttachmentsNotAddFilesIco;
    @NonNull
    public final AbsTextView bigComposerAttachmentsNotAddFilesText;
    @NonNull
    public final ImageView bigComposerAttachmentsPhotos;
    @NonNull
    public final AbsTextView bigComposerAttachmentsPhotosText;
    @NonNull
    public final ImageView bigComposerAttachmentsTakePhoto;
    @NonNull
    public final AbsTextView bigComposerAttachmentsTakePhotoText;
    @NonNull
    public final View divider;
    // endregion

    // region - Variables bound by this binding
    /** Bound to a View.OnClickListener **/
    @Bindable
    protected View.OnClickListener mOnTakePhotoClickListener;
    /** Bound to a View.OnClickListener **/
    @Bindable
    protected View.OnClickListener mOnPhotosClickListener;
    /** Bound to a View.OnClickListener **/
    @Bindable
    protected View.OnClickListener mOnFilesClickListener;
    /** Bound to a View.OnClickListener **/
    @Bindable
    protected View.OnClickListener mOnCancelAddFilesClickListener;
    /** Bound to a boolean **/
    @Bindable
    protected boolean mIsAddedFiles;
    // endregion

    protected ItemPageBigComposerAttacmentsBinding(Object _bindingComponent, View _root, int _localFieldCount, AttachmentWidget bigComposerAttachmentWidget, ImageView bigComposerAttachmentsClearBtn, ImageView bigComposerAttachmentsFiles, AbsTextView bigComposerAttachmentsFilesText, LinearLayout bigComposerAttachmentsLayout, ImageView bigComposerAttachmentsNotAddFilesIco, AbsTextView bigComposerAttachmentsNotAddFilesText, ImageView bigComposerAttachmentsPhotos, AbsTextView bigComposerAttachmentsPhotosText, ImageView bigComposerAttachmentsTakePhoto, AbsTextView bigComposerAttachmentsTakePhotoText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bigComposerAttachmentWidget = bigComposerAttachmentWidget;
        this.bigComposerAttachmentsClearBtn = bigComposerAttachmentsClearBtn;
        this.bigComposerAttachmentsFiles = bigComposerAttachmentsFiles;
        this.bigComposerAttachmentsFilesText = bigComposerAttachmentsFilesText;
        this.bigComposerAttachmentsLayout = bigComposerAttachmentsLayout;
        this.bigComposerAttachmentsNotAddFilesIco = bigComposerAttachmentsNotAddFilesIco;
        this.bigComposerAttachmentsNotAddFilesText = bigComposerAttachmentsNotAddFilesText;
        this.bigComposerAttachmentsPhotos = bigComposerAttachmentsPhotos;
        this.bigComposerAttachmentsPhotosText = bigComposerAttachmentsPhotosText;
        this.bigComposerAttachmentsTakePhoto = bigComposerAttachmentsTakePhoto;
        this.bigComposerAttachmentsTakePhotoText = bigComposerAttachmentsTakePhotoText;
        this.divider = divider;
    }

    // region - Getters / Setters
    public abstract void setOnTakePhotoClickListener(@Nullable View.OnClickListener OnTakePhotoClickListener);
    @Nullable
    public View.OnClickListener getOnTakePhotoClickListener() {
        return mOnTakePhotoClickListener;
    }

    public abstract void setOnPhotosClickListener(@Nullable View.OnClickListener OnPhotosClickListener);
    @Nullable
    public View.OnClickListener getOnPhotosClickListener() {
        return mOnPhotosClickListener;
    }

    public abstract void setOnFilesClickListener(@Nullable View.OnClickListener OnFilesClickListener);
    @Nullable
    public View.OnClickListener getOnFilesClickListener() {
        return mOnFilesClickListener;
    }

    public abstract void setOnCancelAddFilesClickListener(@Nullable View.OnClickListener OnCancelAddFilesClickListener);
    @Nullable
    public View.OnClickListener getOnCancelAddFilesClickListener() {
        return mOnCancelAddFilesClickListener;
    }

    /**
     * Controls which of two view groups is shown, the added-files group or the no-files icon and
     * text; the Impl makes them mutually exclusive.
     */
    public abstract void setIsAddedFiles(boolean IsAddedFiles);
    public boolean getIsAddedFiles() {
        return mIsAddedFiles;
    }
    // endregion

    // region - Inflation methods
    /**
     * Inflates the view bound by this binding, attaching it to the given
     * parent if requested.
     */
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent, boolean _attachToParent) {
        // Uses the process-wide default binding component, which can be null when none was set.
        return inflate(_inflater, _parent, _attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view bound by this binding, attaching it to the given
     * parent if requested.
     */
    @Deprecated
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding inflate(@NonNull LayoutInflater _inflater, @Nullable ViewGroup _parent,
        boolean _attachToParent, @Nullable Object _bindingComponent) {
        // The result is cast to the abstract type; inflateInternal picks the concrete binding for
        // this layout id.
        return (ItemPageBigComposerAttacmentsBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.item_page_big_composer_attacments, _parent, _attachToParent, _bindingComponent);
    }

    /**
     * This method inflates the view bound by this binding.
     */
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding inflate(@NonNull LayoutInflater _inflater) {
        return inflate(_inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method inflates the view bound by this binding.
     */
    @Deprecated
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding inflate(@NonNull LayoutInflater _inflater,
        @Nullable Object _bindingComponent) {
        // With no parent the root's layout params are not resolved against one, and the view is
        // never attached.
        return (ItemPageBigComposerAttacmentsBinding) ViewDataBinding.inflateInternal(_inflater, R.layout.item_page_big_composer_attacments, null, false, _bindingComponent);
    }
    // endregion

    // region - Bind methods
    /**
     * Binds a given view with this Binding class
     * @param _root View to bind
     * @return the binding for the given view
     */
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding bind(@NonNull View _root) {
        // Binds a view that has already been inflated; the view must come from
        // item_page_big_composer_attacments, or the cast can fail.
        return bind(_root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a given view with this Binding class
     * @param _root View to bind
     * @param _bindingComponent binding component to use
     * @return the binding for the given view
     */
    @Deprecated
    @NonNull
    public static ItemPageBigComposerAttacmentsBinding bind(@NonNull View _root, @Nullable Object _bindingComponent) {
        // Goes through the inherited static lookup by layout id, not the public bind overloads, so
        // this is not a recursive call.
        return (ItemPageBigComposerAttacmentsBinding) bind(_bindingComponent, _root, R.layout.item_page_big_composer_attacments);
    }
    // endregion
}
