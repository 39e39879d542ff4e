/*
 * Row holder that only puts the SR resources on its binding; bind ignores its argument, so the row
 * never changes per item.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.databinding.ItemAddComponentsButtonBinding

class AddMoreButton(
  val binding: ItemAddComponentsButtonBinding,
  sr: SR
) : SingleSelectSheetItem<Any>(binding.root) {

  init {
    binding.sr = sr
  }

  override fun bind(item: Any) {
    // no op.
  }
}
