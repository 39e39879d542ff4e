/*
 * Fills a FrameLayout with one view per element of a TableElementsContainer, taking each view from
 * the IElementViewProvider. When there is a single column, or every element spans all columns, the
 * elements are stacked in a vertical LinearLayout in startRow order. Otherwise they are placed in
 * a ConstraintLayout against vertical guidelines at cumulative column percentages, horizontal
 * guidelines at cumulative row heights, and the views or barriers of elements above them. In both
 * paths a fixed element's height is its rowsHeight taken as a percentage of the available width,
 * so the table scales with width. The inner layout is built fully before it is attached to the
 * frame.
 */
package co.galtefen.alsma.presentation.model.view.type.table.prototype

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.presentation.model.view.type.table.AttachType
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Utils

import kotlin.math.roundToInt

/**
* responsible for constructing layout for [FrameLayout]
*/
class TableContainerLayoutCreator(private val viewProvider: IElementViewProvider):
    ITableContainerLayoutCreator {

    override fun create(container: TableElementsContainer, frameLayout: FrameLayout) {
        // The frame is cleared first, so calling this again rebuilds the table from scratch
        // instead of adding a second inner layout.
        frameLayout.removeAllViews()

        // With no occupied rows the frame is left empty.
        if (container.occupiedRows <= 0) return
        val context = frameLayout.context

        // Missing columns mean a single column covering 100 percent, which always selects the
        // stacked layout.
        val columns = container.columns ?: floatArrayOf(100f)
        // Copies the container's dimension entries, indexed 0 until size(), into a list so the
        // spanning check below can use all().
        val dimensionsArray = mutableListOf<GridAdIdea.Dimension>().apply {
            for (i in 0 until container.dimensionsArray.size()) {
                add(container.dimensionsArray[i])
            }
        }
        // Example: with columns [50, 50], elements that all have width 2 are stacked, while a
        // single element of width 1 forces the constraint layout.
        val easyLayout = columns.size == 1 || dimensionsArray.all { it.width == columns.size }

        // Uses the measured width if the frame has been measured, else a positive layout width,
        // else the device screen width, which covers MATCH_PARENT (-1) before measuring.
        val maxWidth = if (frameLayout.measuredWidth == 0 && frameLayout.layoutParams.width <= 0) DeviceUtils.getScreenSize(context).x
                        else if (frameLayout.measuredWidth == 0) frameLayout.layoutParams.width
                        else frameLayout.measuredWidth

        // The height becomes WRAP_CONTENT so the frame grows to fit the generated rows.
        frameLayout.layoutParams = frameLayout.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }

        val layout = provideContentLayout(easyLayout, frameLayout)
        if (easyLayout) {
            easyProcess(
                container = container,
                linearLayout = layout as LinearLayout,
                totalWidth = maxWidth)
        } else {
            hardProcess(
                container = container,
                constraintLayout = layout as ConstraintLayout,
                columns = columns,
                rows = container.occupiedRows,
                totalWidth = maxWidth
            )
        }
        frameLayout.addView(layout)
    }

    /**
     * create casts the result back using the same flag, so the flag passed here and the branch
     * chosen there must agree.
     */
    private fun provideContentLayout(isEasy: Boolean, parent: FrameLayout): ViewGroup {
        val context = parent.context
        return if (isEasy) LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                else ConstraintLayout(context)
    }

    private fun easyProcess(container: TableElementsContainer,
                            linearLayout: LinearLayout,
                            totalWidth: Int) {
        // Each element fills the parent width and is stacked below the previous one in startRow
        // order.
        container.elements
            .sortedBy { it.startRow() }
            .forEach { element ->
                val view = viewProvider.provideElementView(element, linearLayout)
                // Example: totalWidth 1080 and rowsHeight 50 give 1080 * 50 / 100 = 540 px;
                // flexible elements size to their content.
                val height = if (element.isFlexible) ViewGroup.LayoutParams.WRAP_CONTENT
                            else (totalWidth * element.rowsHeight / 100f).roundToInt()
                linearLayout.addView(view, LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height
                ))
            }
    }

    private fun hardProcess(container: TableElementsContainer,
                            constraintLayout: ConstraintLayout,
                            columns: FloatArray,
                            rows: Int,
                            totalWidth: Int) {

        val context = constraintLayout.context

        // Guideline k marks the right edge of column k; columns [25, 25, 50] give guides at 0.25,
        // 0.5 and 1.0.
        val columnsGuidelinesIds = IntArray(columns.size)
        columns.indices.forEach { position ->
            val guideline = Guideline(context).apply { id = Utils.generateViewId() }
            val guidelineParams = ConstraintLayout.LayoutParams(0, 0).apply {
                guidePercent = columns.getPercent(position) / 100f
                orientation = ConstraintSet.VERTICAL
            }
            constraintLayout.addView(guideline, guidelineParams)
            columnsGuidelinesIds[position] = guideline.id
        }

        // rowPercents holds the cumulative fraction reached at the bottom of each row, so each
        // horizontal guideline builds on the one before it.
        val rowPercents = FloatArray(rows)
        val horizontalGuideLineIds = IntArray(rows)
        for (i in 0 until rows) {
            val guideline = Guideline(context).apply { id = Utils.generateViewId() }
            val guidelineParams = ConstraintLayout.LayoutParams(0, 0).apply {
                orientation = ConstraintSet.HORIZONTAL
            }
            // The first element that starts on row i+1 sets that row's height; if none starts
            // there, the guideline keeps its default percent and rowPercents[i] stays 0.
            for (element in container.elements) {
                if (element.startRow() == i + 1) {
                    val previousPercent =
                        if (i == 0) 0f
                        else rowPercents[i - 1]
                    // Example: rows with rowsHeight 30 and then 20 give guides at 0.3 and 0.5.
                    guidelineParams.guidePercent = previousPercent + element.rowsHeight / 100f
                    rowPercents[i] = guidelineParams.guidePercent
                    break
                }
            }
            constraintLayout.addView(guideline, guidelineParams)
            horizontalGuideLineIds[i] = guideline.id
        }

        val elements = container.elements
        // Maps each element to its view as it is added, so later elements can find the views above
        // them; lookups depend on element equality.
        val elementsView = mutableMapOf<ITableLayoutElement, View?>()
        for (i in elements.indices) {
            val element = elements[i]

            // The dimension at the same index gives the element's left column, column width and
            // top row, so elements and dimensionsArray must be in the same order.
            val dimension = container.dimensionsArray[i]

            val view = viewProvider.provideElementView(element, constraintLayout)
            elementsView[element] = view

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintSet.MATCH_CONSTRAINT, ConstraintSet.MATCH_CONSTRAINT
            )

            // attach columns horizontally
            if (dimension.left == 0) layoutParams.leftToLeft = ConstraintSet.PARENT_ID
            else layoutParams.leftToRight = columnsGuidelinesIds[dimension.left - 1]

            // The right edge goes to the parent when the element reaches the last column,
            // otherwise to the guideline that ends its last column; with columns [25, 25, 50],
            // left 1 and width 1 span from 25% to 50%.
            if ((dimension.left + dimension.width - 1) == (columns.size - 1)) {
                layoutParams.rightToRight = ConstraintSet.PARENT_ID
            } else {
                layoutParams.rightToLeft = columnsGuidelinesIds[dimension.left + dimension.width - 1]
            }

            if (dimension.top == 0) {
                // 0 is the value of ConstraintSet.PARENT_ID, so top-row elements are pinned to the
                // parent's top.
                layoutParams.topToTop = 0
            } else {
                val attachType = element.attachType
                // Direct hangs the view below one element's view, Barrier hangs it below the
                // lowest of several, and any other type hangs it below the guideline of the
                // previous row.
                when (attachType) {
                    is AttachType.Direct -> {
                        // This works only if the element above was added earlier in this loop;
                        // otherwise the view gets no top constraint.
                        elementsView[attachType.element]?.let { previousView ->
                            layoutParams.topToBottom = previousView.id
                        }
                    }
                    is AttachType.Barrier -> {
                        // A BOTTOM barrier sits at the lowest bottom edge among its referenced
                        // views, so the element clears every element above it whatever their
                        // content heights.
                        val barrier = Barrier(context).apply {
                            id = Utils.generateViewId()
                            setType(Barrier.BOTTOM)
                        }
                        // ids of the already placed views above, plus the row guideline as the last reference
                        val referencedIds = attachType.elements
                            .mapNotNull { elementsView[it] }
                            .filter { it.id != View.NO_ID }
                            .map { it.id }
                        // Including the row guideline keeps the element at least as low as the row
                        // boundary, even when none of the referenced views has been placed yet.
                        barrier.referencedIds =
                            (referencedIds + horizontalGuideLineIds[dimension.top - 1]).toIntArray()
                        constraintLayout.addView(barrier)
                        layoutParams.topToBottom = barrier.id
                    }
                    else -> layoutParams.topToBottom = horizontalGuideLineIds[dimension.top - 1]
                }
            }

            // attach all rows in height
            layoutParams.height =
                if (element.isFlexible) ViewGroup.LayoutParams.WRAP_CONTENT
                else (totalWidth * element.rowsHeight / 100f).roundToInt()

            // Called after all constraints and the height are set, so the params are resolved
            // before the view is added.
            layoutParams.validate()

            // show
            constraintLayout.addView(view, layoutParams)
        }
    }

    /**
     * Returns the sum of entries 0 through position inclusive, 0 for a negative position, and the
     * whole sum past the end; [25, 25, 50] at position 1 gives 50.
     */
    private fun FloatArray.getPercent(position: Int): Float {
        var percents = 0f
        if (position >= 0) {
            for (i in this.indices) {
                percents += this[i]
                if (i == position) {
                    break
                }
            }
        }
        return percents
    }

}
