/*
 * Runs the attachments page of the composer's bottom pager: three buttons report a camera, photos
 * or files request to the listener, and the caller later hands the picked file back through
 * setFile. setFile shows the file in the attachment widget, keeps it only when it passes the size
 * check, and turns on the isAddedFiles layout flag. The cancel button undoes that local state and
 * then tells the listener. Upload progress and errors reach the same widget through
 * attachmentWidget and onUploadError.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.AttachmentWidget
import co.galtefen.alsma.utils.FileUtils
import co.galtefen.databinding.ItemPageBigComposerAttacmentsBinding

import java.io.File

class BigComposerPageAttachmentsViewHolder(val binding: ItemPageBigComposerAttacmentsBinding, private val listener: ItemPageEventListener) : IBindableHolder<IBigComposerBottomDataContainer>, IBigComposerBottomContainerViewHolder {
    private var attachedFile: File? = null

    interface ItemPageEventListener {
        fun onAddAttachmentsClick(type: BigComposerAttachmentsType)

        fun onCancelAddFiles()
    }

    init {
        binding.onTakePhotoClickListener = View.OnClickListener { listener.onAddAttachmentsClick(BigComposerAttachmentsType.CAMERA) }
        binding.onPhotosClickListener = View.OnClickListener { listener.onAddAttachmentsClick(BigComposerAttachmentsType.PHOTOS) }
        binding.onFilesClickListener = View.OnClickListener { listener.onAddAttachmentsClick(BigComposerAttachmentsType.FILES) }
        // Local state is cleared before the listener runs, so the callback already sees
        // attachmentsFile as null.
        binding.onCancelAddFilesClickListener = View.OnClickListener {
            attachedFile = null
            binding.isAddedFiles = false
            listener.onCancelAddFiles()
        }
    }

    /**
     * The widget that setFile fills, typed as the upload progress listener so an upload can report
     * straight into it.
     */
    val attachmentWidget: AlsmApi.IUploadProgressListener
        get() = binding.bigComposerAttachmentWidget

    /**
     * Both are empty: this page takes its state from setFile and the click listeners.
     */
    override fun bind(item: IBigComposerBottomDataContainer?) {}
    fun setUploadDone(isUploadDone: Boolean) {}

    /**
     * A null file changes nothing; the widget and attachedFile keep whatever they held before.
     */
    fun setFile(file: File?) {
        if (file != null) {
            binding.bigComposerAttachmentWidget.setModel(AttachmentWidget.Model(file))
            // A file at or over the limit is still shown, but with an error, and attachedFile is
            // cleared, so attachmentsFile never returns it or an earlier file.
            if (FileUtils.isSizeMoreOrEqualThan(file, 100)) {
                binding.bigComposerAttachmentWidget.onUploadError(SR.file_upload_toobig)
                attachedFile = null
            } else {
                attachedFile = file
            }
            binding.bigComposerAttachmentWidget.setDividerVisibility(false)

            // Set in both branches, so an oversize file still switches the page to its added-files
            // look, with the error shown on the widget.
            binding.isAddedFiles = true
        }
    }

    fun onUploadError(message: String) {
        binding.bigComposerAttachmentWidget.onUploadError(message)
    }

    /**
     * Null until a file under the size limit is set, and null again after cancel or a file over it.
     */
    val attachmentsFile: File?
        get() = attachedFile

    companion object {
        fun newInstance(viewGroup: ViewGroup, listener: ItemPageEventListener): BigComposerPageAttachmentsViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            val binding = ItemPageBigComposerAttacmentsBinding.inflate(inflater, viewGroup, false)
            return BigComposerPageAttachmentsViewHolder(binding, listener)
        }
    }
}
