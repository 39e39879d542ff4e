/*
 * A bottom-sheet dialog that lists text items with checkboxes and hands back the positions of the
 * checked rows. Each row's checkbox listener reports its position and new state to the adapter,
 * which keeps a set of checked positions. The search button reads that set as an IntArray, passes
 * it to onItemSelected, then dismisses the sheet. The close button dismisses without calling
 * onItemSelected.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.databinding.ActionSheetMultipleSelectBinding
import co.galtefen.databinding.ItemActionsSheetMultipleSelectBinding

class MultipleSelectBottomSheet(
    context: Context,
    private val dataItems: List<MultipleSelectItemViewModel>,
    private val onItemSelected: (IntArray) -> Unit
) : BottomSheetDialog(context) {

    private val binding = ActionSheetMultipleSelectBinding.inflate(LayoutInflater.from(context))

    /**
     * The same adapter instance is both attached to the list and read by the search button, so the
     * button sees every change the rows have made.
     */
    init {
        binding.closeBtn.setOnClickListener { dismiss() }
        val adapter = Adapter(dataItems)
        with(binding.list) {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.adapter = adapter
        }

        binding.searchBtn.setOnClickListener {
            // The result comes from the adapter's position set, not from each item's isSelected
            // flag.
            onItemSelected(adapter.getPositions())
            dismiss()
        }
    }

    override fun getRootViewToAnimate(): View {
        return provideContentView()
    }

    override fun provideContentView(): View {
        return binding.root
    }

    class MultipleSelectItemViewModel(val text: String) {
        var isSelected: Boolean = false
    }

    private class Adapter(private val data: List<MultipleSelectItemViewModel>) :
        RecyclerView.Adapter<ViewHolder>() {

        /**
         * Adapter positions whose checkbox is on; adding a position already present keeps one
         * entry, so each position appears at most once in getPositions.
         */
        private val checkedPositions = ArraySet<Int>()

        fun getPositions() = checkedPositions.toIntArray()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Each holder gets a lambda over checkedPositions, so a checkbox change lands straight
            // in this adapter's set.
            return ViewHolder(ItemActionsSheetMultipleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)) { pos, selected ->
                when(selected) {
                    true -> checkedPositions.add(pos)
                    false -> checkedPositions.remove(pos)
                }
            }
        }

        override fun getItemCount() = data.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(data[position])
        }
    }

    private class ViewHolder(private val binding: ItemActionsSheetMultipleSelectBinding, onItemSelected: (Int, Boolean) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        init {
            // adapterPosition is read when the box changes, not when the holder is created, so a
            // recycled holder reports the row it currently shows.
            binding.itemCheckbox.setOnCheckedChangeListener { _, selected ->
                onItemSelected(adapterPosition, selected)
            }
        }

        fun bind(item: MultipleSelectItemViewModel) {
            binding.viewModel = item
        }

    }
}
