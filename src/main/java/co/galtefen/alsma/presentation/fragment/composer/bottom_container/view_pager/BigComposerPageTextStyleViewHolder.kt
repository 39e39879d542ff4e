/*
 * Shows the text style page of the composer's bottom pager as a vertical list driven by
 * TextStyleAdapter. A style the user picks reaches the listener as a BigComposerEditModeType. The
 * caller marks the current style back by position through updateChosenTextStylePosition, which
 * also refreshes the list.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.databinding.ItemPageBigComposerBinding

class BigComposerPageTextStyleViewHolder(val binding: ItemPageBigComposerBinding, private val listener: ItemPageEventListener) : IBindableHolder<IBigComposerBottomDataContainer>, IBigComposerBottomContainerViewHolder {
    /**
     * Assigned in init, so the safe calls in updateChosenTextStylePosition always reach it after
     * construction.
     */
    private var textStyleAdapter: TextStyleAdapter? = null

    interface ItemPageEventListener {
        fun onChosenTextStyleType(type: BigComposerEditModeType)
    }

    init {
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
        binding.itemPageBigComposerRecyclerView.layoutManager = layoutManager
        textStyleAdapter = TextStyleAdapter(binding.root.context, object : TextStyleAdapter.IChosenActionListener {
            override fun onChosenTextStyleType(type: BigComposerEditModeType) {
                listener.onChosenTextStyleType(type)
            }
        })
        binding.itemPageBigComposerRecyclerView.adapter = textStyleAdapter
    }

    /**
     * Takes a row position in the adapter rather than a BigComposerEditModeType.
     */
    fun updateChosenTextStylePosition(chosenPosition: Int) {
        textStyleAdapter?.updateChosenTextStylePosition(chosenPosition)
        textStyleAdapter?.refresh()
    }

    /**
     * Empty: the page's state comes only from the adapter and updateChosenTextStylePosition.
     */
    override fun bind(item: IBigComposerBottomDataContainer?) {}

    companion object {
        fun newInstance(viewGroup: ViewGroup, listener: ItemPageEventListener): BigComposerPageTextStyleViewHolder {
            val inflater = LayoutInflater.from(viewGroup.context)
            // Shares ItemPageBigComposerBinding with the colour page; only the adapter set in init
            // differs.
            val binding = ItemPageBigComposerBinding.inflate(inflater, viewGroup, false)
            return BigComposerPageTextStyleViewHolder(binding, listener)
        }
    }
}
