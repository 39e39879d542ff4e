/*
 * Radio-style row for a StructuredListItem that shows its title, an optional image, its first
 * subline and its picked state.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.databinding.ItemSheetContentRadioOptionBinding

import com.bumptech.glide.RequestManager

class SheetSelectItemViewHolder(
  private val binding: ItemSheetContentRadioOptionBinding,
  private val requestManager: RequestManager?,
  private val onPicked: (StructuredListItem, Int) -> Unit
) : SingleSelectSheetItem<StructuredListItem>(binding.root) {

  private var item: StructuredListItem? = null

  /**
   * Listeners are attached once per holder, so a click reports the item bound last together with
   * its current adapter position.
   */
  init {
    binding.root.setOnClickListener {
      onPicked(item!!, adapterPosition)
    }
    binding.checkBox.setOnClickListener {
      onPicked(item!!, adapterPosition)
    }
  }

  override fun bind(item: StructuredListItem) {
    this.item = item
    binding.setName(item.title)
    // An image request is built only when the item has a non-empty imageUrl and a RequestManager
    // was given; otherwise the value is null.
    binding.glide = if (item.imageUrl.isNullOrEmpty())
      null
    else
      requestManager?.load(ImageData.ofImaginable(item))
    binding.subTitle = item.sublines?.firstOrNull()?.valueTrimmed
    binding.isChecked = item.isPicked
  }
}
