/*
 * Feeds the composer's bottom pager one page per data container. It picks each page's view holder
 * from the container's data type and passes every page event on to one listener. Built root views
 * are kept by position and dropped in onItemDestroyed. The update and getter methods find a live
 * holder by looking up the position equal to a data type's ordinal. They reach the intended page
 * only when the item list follows the enum order and that page is currently built; otherwise they
 * do nothing or return null.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import co.galtefen.R
import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.utils.pager.RecyclingPagerAdapter
import java.io.File

/**
 * A null item list counts as zero pages in getCount.
 */
class BigComposerBottomContainerPagerAdapter(private val mItems: List<out IBigComposerBottomDataContainer>?,
                                             private val listener: IPagerAdapterEventListener) : RecyclingPagerAdapter() {

    /**
     * Maps each built page's position to its root view, whose tag holds the view holder. Entries
     * are added in getView and removed in onItemDestroyed.
     */
    private val mViewsHolder = SparseArray<View>()

    override fun getCount(): Int {
        return if (mItems != null) mItems.size else 0
    }

    /**
     * Returns null when no view is stored for the position, as for a page never built or already
     * destroyed; otherwise it reads the holder from the root view's tag.
     */
    fun getViewHolder(position: Int): IBigComposerBottomContainerViewHolder? {
        val view = mViewsHolder.get(position)

        return view?.let { it.getTag(R.id.sectioning_adapter_tag_key_view_viewholder) as IBigComposerBottomContainerViewHolder }
    }

    /**
     * Looks up the page at TEXT_STYLE's ordinal, 2, and forwards the call only if that holder is
     * the text style type. The color, smiles and attachment methods below follow the same pattern
     * with ordinals 3, 1 and 0.
     */
    fun updateChosenTextStylePosition(chosenPosition: Int) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.TEXT_STYLE.ordinal) as? BigComposerPageTextStyleViewHolder
        viewHolder?.updateChosenTextStylePosition(chosenPosition)
    }

    fun updateChosenTextColor(color: Int) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.COLOR_PICKER.ordinal) as? BigComposerPageColorPickerViewHolder
        viewHolder?.updateChosenTextColor(color)
    }

    fun addToRecentlySmiles(emoji: Emoji) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.SMILES.ordinal) as? BigComposerPageSmilesViewHolder
        viewHolder?.addToRecentlySmiles(emoji)
    }

    fun setFile(file: File?) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) as? BigComposerPageAttachmentsViewHolder
        viewHolder?.setFile(file)
    }

    /**
     * Returns null when the attachments page at position 0 is not currently built.
     */
    fun getAttachmentsFile(): File? {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) as? BigComposerPageAttachmentsViewHolder
        return viewHolder?.attachmentsFile
    }

    /**
     * The attachment widget is handed out as the upload progress listener, so upload progress
     * callbacks reach that page directly.
     */
    fun getProgressListener(): AlsmApi.IUploadProgressListener? {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) as? BigComposerPageAttachmentsViewHolder
        return viewHolder?.attachmentWidget
    }

    fun setUploadDone(isUploadDone: Boolean) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) as? BigComposerPageAttachmentsViewHolder
        viewHolder?.setUploadDone(isUploadDone)
    }

    fun onUploadError(message: String) {
        val viewHolder = getViewHolder(BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) as? BigComposerPageAttachmentsViewHolder
        viewHolder?.onUploadError(message)
    }

    /**
     * Builds a new page or reuses a recycled view, binds the holder to this position's container,
     * and records the root view for later lookup.
     */
    override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
        val dataContainer = mItems!![position]
        val holder: IBindableHolder<IBigComposerBottomDataContainer>
        val root: View
        if (convertView == null) {
            when (dataContainer.getDataType()) {
                BigComposerBottomContainerDataType.TEXT_STYLE -> {
                    holder = BigComposerPageTextStyleViewHolder.newInstance(container, object : BigComposerPageTextStyleViewHolder.ItemPageEventListener {
                        override fun onChosenTextStyleType(type: BigComposerEditModeType) {
                            listener.onChosenTextStyleType(type)
                        }
                    })
                    // Storing the holder in the root view's tag lets both recycled views and
                    // getViewHolder recover it without a separate map.
                    holder.binding.root.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, holder)
                    root = holder.binding.root
                }
                BigComposerBottomContainerDataType.COLOR_PICKER -> {
                    holder = BigComposerPageColorPickerViewHolder.newInstance(container, object : BigComposerPageColorPickerViewHolder.ItemPageEventListener {
                        override fun onChosenTextColor(color: Int) {
                            listener.onChosenTextColor(color)
                        }
                    })
                    holder.binding.root.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, holder)
                    root = holder.binding.root
                }
                BigComposerBottomContainerDataType.ADD_ATTACHMENTS -> {
                    holder = BigComposerPageAttachmentsViewHolder.newInstance(container, object : BigComposerPageAttachmentsViewHolder.ItemPageEventListener {
                        override fun onAddAttachmentsClick(type: BigComposerAttachmentsType) {
                            listener.onAddAttachmentsClick(type)
                        }

                        override fun onCancelAddFiles() {
                            listener.onCancelAddFiles()
                        }
                    })
                    holder.binding.root.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, holder)
                    root = holder.binding.root
                }
                else -> {
                    holder = BigComposerPageSmilesViewHolder.newInstance(container, object : BigComposerPageSmilesViewHolder.ItemPageEventListener {
                        override fun onDeleteSymbol() {
                            listener.onDeleteSymbol()
                        }

                        override fun onChosenEmoji(emoji: Emoji) {
                            listener.onChosenEmoji(emoji)
                        }

                        override fun onSearchSmiles() {
                            listener.onSearchSmiles()
                        }
                    })
                    holder.binding.root.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, holder)
                    root = holder.binding.root
                }
            }
        } else {
            // A recycled view is expected to carry a holder of the same page kind, since view
            // types follow the data type ordinal.
            root = convertView
            holder = root.getTag(R.id.sectioning_adapter_tag_key_view_viewholder) as IBindableHolder<IBigComposerBottomDataContainer>
        }
        // Binding runs for new and recycled views alike, so a reused view shows this position's
        // data.
        holder.bind(dataContainer)

        // Replaces any earlier view recorded at this position.
        mViewsHolder.put(position, root)

        return root
    }

    /**
     * Dropping the entry stops the update methods from reaching a view that has left the pager, so
     * they then do nothing.
     */
    override fun onItemDestroyed(position: Int) {
        mViewsHolder.remove(position)
    }

    /**
     * One view type per data type, matching the ordinals 0 to 3 returned by getItemViewType.
     */
    override fun getViewTypeCount(): Int {
        return BigComposerBottomContainerDataType.values().size
    }

    override fun getItemViewType(position: Int): Int {
        return mItems!![position].getDataType().ordinal
    }

    /**
     * Receives user events from every page; the anonymous listeners in getView pass each call
     * through unchanged.
     */
    interface IPagerAdapterEventListener {

        fun onDeleteSymbol()

        fun onChosenEmoji(emoji: Emoji)

        fun onSearchSmiles()

        fun onChosenTextStyleType(type: BigComposerEditModeType)

        fun onChosenTextColor(color: Int)

        fun onAddAttachmentsClick(type: BigComposerAttachmentsType)

        fun onCancelAddFiles()

    }
}
