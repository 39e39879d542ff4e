/*
 * Builds the view tree for one table container inside a FrameLayout, sizing rows as percentages of
 * the container width. create clears the frame, works out the row count, column widths and total
 * content height, then picks a content layout. If there is one column or every element spans all
 * columns, elements are stacked in a vertical LinearLayout. Otherwise a ConstraintLayout is used:
 * vertical guidelines sit at cumulative column percentages, horizontal guidelines sit at
 * cumulative row heights, and each element view from the IElementViewProvider is pinned between
 * them. Elements may also be attached below an earlier element or below a barrier.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import co.galtefen.alsma.presentation.model.view.type.table.AttachType
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewProvider
import co.galtefen.alsma.presentation.model.view.type.table.prototype.ITableContainerLayoutCreator
import co.galtefen.alsma.presentation.model.view.type.table.prototype.TableElementsContainer
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Utils

import kotlin.math.roundToInt

class FormTableContainerLayoutCreator(private val elementViewProvider: IElementViewProvider) : ITableContainerLayoutCreator {

    override fun create(container: TableElementsContainer, frameLayout: FrameLayout) {
        // Clearing first means a repeated call rebuilds the content instead of adding a second
        // layout beside the old one.
        frameLayout.removeAllViews()

        // When the container gives no row count, it is the largest start row plus span over all
        // elements, e.g. start 3 spanning 2 gives 4. An empty element list throws
        // here.
        val occupiedRows = if (container.occupiedRows > 0) container.occupiedRows else container.elements.maxBy { it.startRow() + it.occupiedRows }?.let { it.startRow() + it.occupiedRows } ?: throw NullPointerException()
        // With no rows there is nothing to place, so the frame is left cleared and its params
        // untouched.
        if (occupiedRows <= 0){ return }
        val context = frameLayout.context

        // Without column widths, one column taking the full 100% is assumed, which always selects
        // easy mode.
        val columns = container.columns  ?: floatArrayOf(100f)
        // Copies the dimension entries, in index order, into a list so they can be checked against
        // the column count.
        val dimensionList = container.dimensionsArray.let { array -> (0 until array.size()).map { array.valueAt(it) } }
        val isEasyMode = columns.size == 1 || dimensionList.all { it.width == columns.size } // easy mode: single column or every element spans all columns

        // Before the first measure pass the frame reports 0, so the screen width stands in for the
        // container width.
        val containerWidth = if (frameLayout.measuredWidth == 0) DeviceUtils.getScreenSize(context).x else frameLayout.measuredWidth

        var contentHeight = 0

        val countedRows = mutableSetOf<Int>()
        container.elements.sortedBy { it.startRow() }.forEach {
            for (row in it.startRow() until it.startRow() + it.occupiedRows) {
                // Each row is counted once, with the height of the earliest-starting element that
                // covers it. For example, width 1080 and rowsHeight 25 give 270 px per row, and a
                // row shared by two elements still adds 270 only once.
                if (countedRows.add(row)) contentHeight += (containerWidth * it.rowsHeight / 100f).roundToInt()
            }
        }

        val parentLayoutLP = frameLayout.layoutParams
        // The summed height applies only in the constraint path, because easy mode later replaces
        // it with MATCH_PARENT.
        parentLayoutLP.height = contentHeight

        val contentLayout = provideContentLayout(isEasyMode, frameLayout)

        if (isEasyMode) {
            easyProcess(container, contentLayout as LinearLayout)
            parentLayoutLP.height = MATCH_PARENT
        } else {
            hardProcess(container, contentLayout as ConstraintLayout, columns, occupiedRows, containerWidth, contentHeight)
        }

        // Reassigning the params makes the frame pick up the changed height.
        frameLayout.layoutParams = parentLayoutLP
        frameLayout.addView(contentLayout)
    }

    /**
     * Returns the layout type matching the mode, which create then casts to LinearLayout or
     * ConstraintLayout accordingly.
     */
    private fun provideContentLayout(isEasy: Boolean, parent: FrameLayout): ViewGroup {
        return if (isEasy) {
            LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
            }
        } else {
            ConstraintLayout(parent.context)
        }
    }


    /**
     * Stacks elements by start row. A flexible element wraps its content. Any other element gets
     * the screen width times rowsHeight/100, rounded, times its row span; for example, 1080 px at
     * 10% over 3 rows gives 108 × 3 = 324 px.
     */
    private fun easyProcess(container: TableElementsContainer, linearLayout: LinearLayout) {
        val scrSize = DeviceUtils.getScreenSize(linearLayout.context).x

        container.elements.sortedBy { it.startRow() }.forEach {
            val view = elementViewProvider.provideElementView(it, linearLayout)
            val lp = LinearLayout.LayoutParams(MATCH_PARENT, if (it.isFlexible) WRAP_CONTENT else ((scrSize * it.rowsHeight / 100f).roundToInt() * it.occupiedRows))
            linearLayout.addView(view, lp)
        }
    }

    private fun hardProcess(container: TableElementsContainer, constraintLayout: ConstraintLayout, columns: FloatArray, rows: Int, width: Int, height: Int) {
        //columns
        val columnGuideIds = IntArray(columns.size)
        val context = constraintLayout.context
        // Guide i sits at the sum of columns 0..i, so it marks the right edge of column i. For
        // example, [30, 70] gives guides at 0.3 and 1.0.
        columns.forEachIndexed { index, _ ->
            val columnGuide = Guideline(context).apply { id = Utils.generateViewId() }
            val lp = ConstraintLayout.LayoutParams(0,0).apply {
                guidePercent = columns.getPercent(index) / (100f)
                orientation = ConstraintLayout.LayoutParams.VERTICAL
            }
            constraintLayout.addView(columnGuide, lp)
            columnGuideIds[index] = columnGuide.id
        }

        //rows
        val rowGuideIds = IntArray(rows)
        var lastHeight = 0f
        container.elements.sortedBy { it.startRow() }.forEach {
            // Start rows are 1-based here, and guide i marks the bottom of row i. Each guide is
            // created once, in start-row order, and a zero entry means the row has no guide yet.
            for (i in it.startRow() - 1 until it.startRow() - 1 + it.occupiedRows) {
                if (rowGuideIds[i] == 0) {
                    val rowGuide = Guideline(context).apply { id = Utils.generateViewId() }
                    val lp = ConstraintLayout.LayoutParams(0,0).apply {
                        orientation = ConstraintLayout.LayoutParams.HORIZONTAL
                        // Adds this row's height fraction to the running total. For example, width
                        // 1000, height 500 and rowsHeight 10 give 100 px, which is 0.2 of the
                        // height, so the guides land at 0.2, 0.4 and so on.
                        guidePercent = lastHeight + width.widthToHeightPercent(height, it.rowsHeight) / (100f)
                        lastHeight = guidePercent
                    }
                    constraintLayout.addView(rowGuide, lp)
                    rowGuideIds[i] = rowGuide.id
                }
            }
        }

        //elements
        val elements = container.elements
        // Only elements placed earlier in list order are in this map, so attachments can only look
        // back to earlier elements.
        val elementViews = mutableMapOf<ITableLayoutElement, View?>()
        elements.forEachIndexed { index, element ->
            val elementDim = container.dimensionsArray[index]
            val elementView = elementViewProvider.provideElementView(element, constraintLayout)
            if (elementView != null) {
                elementViews[element] = elementView

                val lp = ConstraintLayout.LayoutParams(0, 0).apply {
                    // Column 0 starts at the parent edge. Any other start column c attaches to the
                    // guide at the right edge of column c−1.
                    if (elementDim.left == 0) {
                        leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        leftToRight = columnGuideIds[elementDim.left - 1]
                    }

                    // The right edge goes to the parent when the element ends in the last column.
                    // For example, with 3 columns, left 1 and width 2, the end column is 1 + 2 − 1
                    // = 2, which is the last column.
                    if (elementDim.left + elementDim.width - 1 == columns.size - 1) {
                        rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        rightToLeft = columnGuideIds[elementDim.left + elementDim.width - 1]
                    }

                    if (elementDim.top == 0) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        when (val i = element.attachType) {
                            is AttachType.Direct -> {
                                // If the target has no view yet, or never got one, no top
                                // constraint is set.
                                val attachedTo = elementViews[i.element]
                                if (attachedTo != null) {
                                    topToBottom = attachedTo.id
                                }
                            }
                            is AttachType.Barrier -> {
                                // A bottom barrier over every view added so far, plus the guide
                                // for row top−1 in the final slot, so the element starts below
                                // whichever of them is lowest.
                                val barrier = Barrier(context).apply {
                                    id = Utils.generateViewId()
                                    type = Barrier.BOTTOM
                                }
                                val ids = IntArray(elements.size + 1)
                                elements.mapNotNull { elementViews[it]?.id }.forEachIndexed { i, id ->
                                    ids[i] = id
                                }
                                ids[ids.size - 1] = rowGuideIds[elementDim.top - 1]
                                barrier.referencedIds = ids
                                constraintLayout.addView(barrier)
                                topToBottom = barrier.id
                            }
                            else ->
                                topToBottom = rowGuideIds[elementDim.top - 1]
                        }
                    }
                    // The same rule as easy mode, but using the container width instead of the
                    // screen width.
                    this.height =
                        if (element.isFlexible) ConstraintLayout.LayoutParams.WRAP_CONTENT
                        else (width.toFloat() * element.rowsHeight.toFloat() / 100f).roundToInt() * element.occupiedRows

                    // Applies the constraint fields set above to the params before the view is
                    // added.
                    validate()
                }

                constraintLayout.addView(elementView, lp)
            }
        }
    }

    /**
     * The running sum of entries 0 through index, inclusive.
     */
    private fun FloatArray.getPercent(index: Int): Float {
        var result = 0f

        for (i in 0..index) {
            result += this[i]
        }

        return result
    }

    /**
     * Converts a row height, given as a percent of this width, into a percent of height. For
     * example, width 1000, 10% and height 500 give 100 px, which is 20.
     */
    private fun Int.widthToHeightPercent(height: Int, percent: Float): Float {
        return (this.toFloat() * percent / 100f) * 100f / height.toFloat()
    }
}
