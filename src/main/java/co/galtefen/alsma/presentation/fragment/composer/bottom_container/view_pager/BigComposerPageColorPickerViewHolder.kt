/*
 * Shows the colour page of the composer's bottom pager as a vertical list driven by
 * ColorPickerAdapter. A colour the user picks goes from the adapter's callback straight to this
 * holder's listener. The caller sends the chosen colour back through updateChosenTextColor so the
 * list can mark it.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.databinding.ItemPageBigComposerBinding

class BigComposerPageColorPickerViewHolder(val binding: ItemPageBigComposerBinding, private val listener: ItemPageEventListener) : IBindableHolder<IBigComposerBottomDataContainer>, IBigComposerBottomContainerViewHolder {
    /**
     * Nullable in type but assigned in init, so the safe calls below never skip once construction
     * ends.
     */
    private var colorPickerAdapter: ColorPickerAdapter? = null

    interface ItemPageEventListener {
        fun onChosenTextColor(color: Int)
    }

    init {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.itemPageBigComposerRecyclerView.layoutManager = layoutManager
        colorPickerAdapter = ColorPickerAdapter(binding.root.context, object : ColorPickerAdapter.IChosenActionListener {
            override fun onChosenTextColor(color: Int) {
                listener.onChosenTextColor(color)
            }
        })
        binding.itemPageBigComposerRecyclerView.adapter = colorPickerAdapter
    }

    fun updateChosenTextColor(color: Int) {
        colorPickerAdapter?.updateChosenTextColor(color)
        // Refresh follows the update so the list redraws with the new choice.
        colorPickerAdapter?.refresh()
    }

    override fun bind(item: IBigComposerBottomDataContainer?) {}

    companion object {
        fun newInstance(viewGroup: ViewGroup, listener: ItemPageEventListener): BigComposerPageColorPickerViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            // Inflated with attachToParent false, which leaves the caller to place binding.root.
            val binding = ItemPageBigComposerBinding.inflate(inflater, viewGroup, false)
            return BigComposerPageColorPickerViewHolder(binding, listener)
        }
    }
}
