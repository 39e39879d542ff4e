/*
 * Shows a grid of preset text colors as a RecyclerView with one item per color row, built from
 * eight integer-array resources. Each row's colors go into their own view model, and a shared
 * Point records the chosen cell, where x is the column inside a row and y is the row. Whether the
 * choice comes from a click or from updateChosenTextColor, the old row's mark is cleared before
 * the new row's mark is set, and then the list is redrawn. Only clicks are reported to the
 * listener.
 */
package co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager

import android.content.Context
import android.graphics.Point
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.R
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.BigComposerColorPickerViewHolder
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_models.BigComposerColorPickerViewModel

class ColorPickerAdapter(context: Context, private val listener: IChosenActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val colorRows = arrayListOf(context.resources.getIntArray(R.array.big_composer_color_picker_row_0),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_1),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_2),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_3),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_4),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_5),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_6),
            context.resources.getIntArray(R.array.big_composer_color_picker_row_7))

    private val gradientColorViewModels = mutableListOf<BigComposerColorPickerViewModel>()

    private val dataType = BigComposerBottomContainerDataType.COLOR_PICKER.ordinal
    /**
     * Starts at column 1 of row 0. The same cell is the fallback when a looked-up color is not in
     * any row.
     */
    private val chosenColorItemPosition = Point(1, 0) // x - position in gradient group | y - group position

    interface IChosenActionListener {
        fun onChosenTextColor(color: Int)
    }

    /**
     * The scratch list is reused across rows. toMutableList copies it before clear, so each view
     * model keeps its own colors.
     */
    init {
        val list = mutableListOf<Int>()
        colorRows.forEach {
            it.forEach { color -> list.add(color) }
            gradientColorViewModels.add(BigComposerColorPickerViewModel(list.toMutableList()))
            list.clear()
        }
        gradientColorViewModels[chosenColorItemPosition.y].chosenItem = chosenColorItemPosition.x
    }

    /**
     * -1 marks the row as having no chosen color. Only the row at the current y is touched, so
     * this must run before y changes.
     */
    private fun clearColorCheckedItem() {
        gradientColorViewModels[chosenColorItemPosition.y].chosenItem = -1
    }

    /**
     * x and y are not range-checked. y must be a valid row index, 0 to 7 for the eight rows, or
     * the list lookup throws.
     */
    fun updateChosenTextColorPosition(x: Int, y: Int) {
        clearColorCheckedItem()
        chosenColorItemPosition.x = x
        chosenColorItemPosition.y = y
        gradientColorViewModels[chosenColorItemPosition.y].chosenItem = chosenColorItemPosition.x
    }

    /**
     * A color of 0 is ignored and leaves the choice as it is. Rows are scanned top to bottom and
     * columns left to right, and the first match wins. For example, a match at the fourth color of
     * the third row selects (3, 2), refreshes and returns. If nothing matches, the choice resets
     * to (1, 0) without a refresh here.
     */
    fun updateChosenTextColor(color: Int) {
        if (color != 0) {
            var rowPosition = 0
            gradientColorViewModels.forEach {
                var columnPosition = 0
                it.colors.forEach { position ->
                    if (color == position) {
                        updateChosenTextColorPosition(columnPosition, rowPosition)
                        refresh()
                        return
                    }
                    columnPosition++
                }
                rowPosition++
            }
            updateChosenTextColorPosition(1, 0)
        }
    }
    fun refresh() = notifyDataSetChanged()
    override fun getItemViewType(position: Int): Int = dataType
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BigComposerColorPickerViewHolder.newInstance(parent, object : BigComposerColorPickerViewHolder.ItemEventListener {
            // The refresh after the lookup also redraws the not-found case, which does not refresh
            // by itself.
            override fun onItemClick(color: Int) {
                updateChosenTextColor(color)
                refresh()
                listener.onChosenTextColor(color)
            }
        })
    }

    /**
     * Each adapter item is a whole row, so the count is the number of color rows.
     */
    override fun getItemCount(): Int = colorRows.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? BigComposerColorPickerViewHolder)?.bind(gradientColorViewModels[position])
    }
}
