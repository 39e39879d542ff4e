/*
 * Builds the child views of a grid ad item inside a ConstraintLayout, placing each child between
 * vertical and horizontal guidelines. The provider picks one of two helpers from isColCountStyle,
 * and isLayoutHelperCompatible tells a caller whether a helper it already holds still suits a
 * grid. Both helpers first clear the layout and the holder's view holder list, then add
 * guidelines. For each visible child they create a view holder through getView, wire the holder's
 * listeners, constrain the child to guidelines or parent edges, add it through prepareAndAddView
 * and bind it. The normal helper places guides from column percentages and per-row heights; the
 * column-count helper uses a fixed column width, adds guides only at edges some child uses, and
 * can bind a pivotal child last.
 */
package co.galtefen.alsma.presentation.adapter.holder.grid

import android.graphics.Color
import android.util.Size
import android.util.SparseIntArray
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.R
import co.galtefen.alsma.data.model.IMosaicableItem
import co.galtefen.alsma.data.model.MediaType
import co.galtefen.alsma.data.model.ad.BaseAdIdea
import co.galtefen.alsma.data.model.ad.CarouselAdIdea
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.ad.ImageAdIdea
import co.galtefen.alsma.data.model.ad.ObjectAdIdea
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.ad.ViewAdIdea
import co.galtefen.alsma.data.model.form.style.HideThisItemStyle
import co.galtefen.alsma.data.model.form.style.ad.SpaceNormalBGColor
import co.galtefen.alsma.data.model.form.style.ad.ZIndexStyle
import co.galtefen.alsma.presentation.adapter.holder.AdObjectViewHolder
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder.OnPivotalSizeAvailableListener
import co.galtefen.alsma.presentation.adapter.holder.ImageAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.SingleItemAdIdeaViewHolder
import co.galtefen.alsma.presentation.adapter.holder.VideoViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IMediaContainerViewHolder
import co.galtefen.alsma.presentation.adapter.holder.carousel.CarouselViewHolder
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramItemViewHolder
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MixedTypeItemViewHolder
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.model.view.type.table.DiagramTableLayoutElement
import co.galtefen.alsma.presentation.model.view.type.table.ITableLayoutElement
import co.galtefen.alsma.presentation.view.ZoomableContainer
import co.galtefen.alsma.utils.Utils
import java.util.TreeSet

/**
 * Keeps no state of its own; each call to provideLayoutHelper returns a new helper instance.
 */
object GridLayoutHelperProvider {
    fun provideLayoutHelper(gridAdIdea: GridAdIdea): GridLayoutHelper {
        // The choice rests only on isColCountStyle; zoomability and pivotal style are handled
        // inside the column-count helper, not here.
        return if (gridAdIdea.isColCountStyle) {
            ColCountGridLayoutHelper()
        } else {
            NormalGridLayoutHelper()
        }
    }

    /**
     * Uses the same rule as provideLayoutHelper, so a helper made for a grid always passes this
     * check for that grid; false means the caller needs a helper from provideLayoutHelper.
     */
    fun isLayoutHelperCompatible(
        layoutHelper: GridLayoutHelper,
        gridAdIdea: GridAdIdea
    ): Boolean {
        return (layoutHelper is ColCountGridLayoutHelper && gridAdIdea.isColCountStyle)
                || (layoutHelper is NormalGridLayoutHelper && !gridAdIdea.isColCountStyle)
    }

    /**
     * Holds state set during each layoutGrid call, so a subclass must call super.layoutGrid before
     * it reads zoomRoot; reading the lateinit zoomRoot earlier throws.
     */
    private abstract class AbsGridLayoutHelper : GridLayoutHelper {

        /**
         * Refreshed from the grid at the start of each layout; isPivotalPointStyle is also read
         * later, inside the size callback.
         */
        protected var isColCountStyle = false
        protected var isPivotalPointStyle = false
        protected lateinit var zoomRoot: ZoomableContainer

        override fun layoutGrid(
            gridAdIdea: GridAdIdea,
            gridItemAdViewHolder: GridItemAdViewHolder
        ) {
            // Captured first because both subclasses call zoomRoot.setActive right after this
            // returns.
            zoomRoot = gridItemAdViewHolder.zoomRoot
        }

        /**
         * Adds a horizontal guideline at the given fraction of the layout's height and stores its
         * id in rowIds at positionAt; positionAt must lie inside rowIds or the write throws.
         */
        protected fun putPercentGuidelineAtPosition(
            constraintLayout: ConstraintLayout,
            percent: Float,
            positionAt: Int,
            rowIds: IntArray
        ) {
            constraintLayout.apply {
                val guideline = Guideline(context).apply {
                    this.id = Utils.generateViewId()
                }

                val guidePlacement = ConstraintLayout.LayoutParams(
                    0,
                    0
                ).apply {
                    // RecyclerView.HORIZONTAL has the same value as the horizontal orientation, so
                    // this guide is a line that marks a y position.
                    orientation = RecyclerView.HORIZONTAL
                    guidePercent = percent
                }
                addView(guideline, guidePlacement)
                rowIds[positionAt] = guideline.id
            }
        }

        /**
         * Returns the inclusive running sum items[0..position], the right edge of column position.
         * For example, with columns [25, 50, 25], position 1 gives 75. A negative position gives
         * 0, and a position past the end throws.
         */
        protected fun getPercent(items: FloatArray, position: Int): Float {
            return if (position >= 0) {
                items.slice(0..position).sum()
            } else {
                0F
            }
        }

        /**
         * Applies the child's z-index and background styles to its view, then adds the view with
         * constraints the caller has already built.
         */
        protected fun prepareAndAddView(
            constraintLayout: ConstraintLayout,
            viewHolder: BaseViewHolder<IAdIdea>,
            layoutParams: ConstraintLayout.LayoutParams,
            adIdea: IAdIdea,
            gridAdIdea: GridAdIdea
        ) {
            viewHolder.itemView.apply {
                if (adIdea is BaseAdIdea) {
                    // When the grid sits at INNER_TOP, the child's own position is cleared on the
                    // idea object itself before it is bound.
                    if (gridAdIdea.position == IAdIdea.Position.INNER_TOP) {
                        adIdea.clearPosition()
                    }
                    // Only ZIndexStyle and SpaceNormalBGColor matter here; other styles are left
                    // for the child's holder.
                    adIdea.styles.filter { it is ZIndexStyle || it is SpaceNormalBGColor }.forEach {
                        if (it is ZIndexStyle) {
                            // The z-index is raised by one, so a styled child draws above unstyled
                            // siblings at 0. For example, zIndex 2 gives z 3f, and a null zIndex
                            // gives 0f.
                            z = it.zIndex?.toFloat()
                                ?.let { zIndex -> zIndex + 1f } ?: 0f
                        } else if (it is SpaceNormalBGColor) {
                            // A CardView paints its card background itself, so its card color must
                            // be made transparent too, not only the view background.
                            if (this is CardView) {
                                setCardBackgroundColor(Color.TRANSPARENT)
                            } else {
                                setBackgroundColor(Color.TRANSPARENT)
                            }
                        }
                    }
                }
                constraintLayout.addView(this, layoutParams)
            }
        }

        /**
         * Maps the idea's type to a new view holder. The branches are checked in order, so an idea
         * that matches several gets the first one. Unknown types throw IllegalArgumentException,
         * which stops the whole layout at that child.
         */
        protected fun getView(
            gridItemAdViewHolder: GridItemAdViewHolder,
            idea: IAdIdea,
            parent: ViewGroup,
            sizeAvailableListener: OnPivotalSizeAvailableListener?,
            filterChangesListener: FilterChangesListener
        ): BaseViewHolder<*>? {
            return when {
                idea is CarouselAdIdea -> CarouselViewHolder.newInstance(
                    parent,
                    false
                )
                // Only image holders receive the pivotal size listener; the normal helper always
                // passes null.
                idea is ImageAdIdea -> ImageAdViewHolder.newInstance(parent, sizeAvailableListener)
                idea is ObjectAdIdea -> AdObjectViewHolder.newInstance(
                    parent,
                    AdObjectViewHolder.getViewType(idea)
                )
                // A nested grid gets its own GridItemAdViewHolder built from this holder's mode,
                // router, params and providers, so its layout repeats this same process one level
                // down.
                idea is GridAdIdea -> GridItemAdViewHolder.newInstance(
                    parent,
                    gridItemAdViewHolder.mMode,
                    gridItemAdViewHolder.sideMarginPercent,
                    gridItemAdViewHolder.mRouter,
                    gridItemAdViewHolder.mInitialParams,
                    gridItemAdViewHolder.attachmentPicker,
                    gridItemAdViewHolder.errorHandler,
                    gridItemAdViewHolder.chatDataProvider,
                    filterChangesListener
                )
                idea is SingleItemAdIdea -> {
                    // Video single items get a holder that takes only the parent, without router
                    // or pickers.
                    if (idea.mediaType == MediaType.VIDEO) {
                        VideoViewHolder.newInstance(parent)
                    } else {
                        SingleItemAdIdeaViewHolder.newInstance(
                            parent,
                            gridItemAdViewHolder.mRouter,
                            gridItemAdViewHolder.mInitialParams,
                            gridItemAdViewHolder.chatDataProvider,
                            gridItemAdViewHolder.attachmentPicker,
                            gridItemAdViewHolder.errorHandler
                        )
                    }
                }
                // Diagram elements are accepted here as well as ad ideas, since grid children may
                // be table layout elements.
                idea is DiagramTableLayoutElement ->
                    DiagramItemViewHolder.newInstance(parent, filterChangesListener)
                else -> throw IllegalArgumentException("Unknown idea $idea")
            }
        }
    }

    /**
     * Sizes rows from per-child height percents of the holder's width, or from a default
     * dimension, and places column guides at cumulative column percentages.
     */
    private class NormalGridLayoutHelper : AbsGridLayoutHelper() {
        override fun layoutGrid(
            gridAdIdea: GridAdIdea,
            gridItemAdViewHolder: GridItemAdViewHolder
        ) {
            super.layoutGrid(gridAdIdea, gridItemAdViewHolder)
            val constraintLayout = gridItemAdViewHolder.constraintLayout
            isColCountStyle = gridAdIdea.isColCountStyle
            zoomRoot.setActive(gridAdIdea.isZoomable)
            with(constraintLayout) {
                val context = this.context
                // Clearing views and holders first lets a recycled holder be laid out again
                // without leftovers; viewHolders must be non-null or the !! throws.
                removeAllViews()
                gridItemAdViewHolder.clear()
                gridItemAdViewHolder.viewHolders!!.clear()

                val rows = gridAdIdea.occupiedRows
                // Zero rows returns after the clearing, so the grid is left empty rather than
                // showing stale children.
                if (rows <= 0) return
                // Without column data the grid becomes a single full-width column.
                val columns = gridAdIdea.columns ?: floatArrayOf(100F)

                // In mode 1, for a non-column-count grid, the layout height becomes the default
                // row dimension times the row count, so 3 rows give three default rows.
                if (gridItemAdViewHolder.mMode == 1
                    && !gridAdIdea.isColCountStyle
                ) {
                    layoutParams.height =
                        context.resources.getDimensionPixelSize(R.dimen.item_grid_ad_ides_default_row_size) * rows
                }

                // Only one child per start row is kept after sorting, so each row band's height is
                // counted once when the row guidelines are built.
                val rowChildren = gridAdIdea.children
                    .asSequence()
                    .filter {
                        // Only mosaicable children carry startRow and occupiedRows, which the row
                        // guides need.
                        it is IMosaicableItem
                    }
                    .map {
                        it as IMosaicableItem
                    }
                    .sortedWith(
                        compareBy<IMosaicableItem>({ it.startRow() }, { it.occupiedRows })
                    )
                    .distinctBy { it.startRow() }
                    .toList()

                // A width of 0 means no width is known yet; the current layout height is then used
                // as the total for row fractions.
                val zoomRootWidth = gridItemAdViewHolder.width
                // With a known width the total height is the sum of all row heights in pixels
                var rowHeight = layoutParams.height
                // Each kept row child adds its height for all its rows. For example, with width
                // 1000, rowsHeightPercent 20 and 2 occupied rows, it adds 200 * 2 = 400 pixels; a
                // child without a percent adds the default dimension per row.
                if (zoomRootWidth != 0) {
                    rowHeight = 0
                    for (i in rowChildren) {
                        val height: Float? = when {
                            i is ITableLayoutElement -> i.rowsHeight
                            i is ViewAdIdea -> i.rowsHeightPercent
                            else -> null
                        }
                        val hv = if (height == null) {
                            context.resources.getDimensionPixelSize(R.dimen.item_grid_ad_ides_default_row_size) * i.occupiedRows
                        } else {
                            ((height / 100f) * zoomRootWidth).toInt() * i.occupiedRows
                        }
                        rowHeight += hv
                    }

                }

                // Guide col marks the right edge of column col. Columns [25, 50, 25] give guides
                // at 0.25, 0.75 and 1.0; a child that ends in the last column is tied to the
                // parent instead of the last guide.
                val columnGuides = IntArray(columns.size)
                for (col in columns.indices) {
                    val guideline = Guideline(context).apply {
                        id = Utils.generateViewId()
                    }

                    val guidePlacement = ConstraintLayout.LayoutParams(
                        0,
                        0
                    ).apply {
                        guidePercent = getPercent(columns, col) / 100F
                        orientation = LinearLayout.VERTICAL
                    }

                    addView(guideline, guidePlacement)
                    columnGuides[col] = guideline.id

                }

                // Sized to the row count. startRow is 1-based, so a child starting at row 1 fills
                // entries 0 onward, one guide per occupied row, each marking that row's bottom
                // edge.
                val rowGuides = IntArray(rows)
                var percentY = 0F
                rowChildren.forEach {
                    var start = it.startRow() - 1
                    for (y in 1..it.occupiedRows) {
                        val height: Float? = when {
                            it is ITableLayoutElement -> it.rowsHeight
                            it is ViewAdIdea -> it.rowsHeightPercent
                            else -> null
                        }
                        val hv = if (height == null) {
                            context
                                .resources
                                .getDimensionPixelSize(R.dimen.item_grid_ad_ides_default_row_size)
                                .toFloat()
                        } else {
                            (height / 100f) * zoomRootWidth
                        }
                        // Fractions add up row by row. With a 400-pixel total and two 200-pixel
                        // rows, the guides land at 0.5 and then 1.0.
                        percentY += hv / rowHeight
                        putPercentGuidelineAtPosition(
                            this,
                            percentY,
                            start++,
                            rowGuides
                        )
                    }
                }

                // Hidden children are skipped, and each child's dimension is read at its index in
                // this filtered list.
                val childrenViewsHolders = gridAdIdea
                    .children
                    .filter { it.styles.none { style -> style is HideThisItemStyle } }

                for (i in childrenViewsHolders.indices) {

                    val idea = childrenViewsHolders[i]
                    val dimension = gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension

                    // The cast lets bind take the idea as IAdIdea; getView never returns null
                    // here, because every branch either builds a holder or throws.
                    var viewHolder = getView(
                        gridItemAdViewHolder,
                        idea,
                        constraintLayout,
                        null,
                        gridItemAdViewHolder.filterChangesListener
                    ) as BaseViewHolder<IAdIdea>
                    // Registered before binding so that holder lookups made during binding see it.
                    gridItemAdViewHolder.viewHolders?.add(viewHolder)
                    viewHolder.setClickListener(gridItemAdViewHolder.clickListener)
                    viewHolder.setActivityClickListener(gridItemAdViewHolder.activityClickListener)
                    if (viewHolder is IMediaContainerViewHolder) {
                        viewHolder.setMediaContainerClickListener(
                            gridItemAdViewHolder.mMediaContainerClickListener
                        )
                    }

                    // ConstraintLayout resolves constraints by view id, so each child gets a new
                    // id before it is constrained.
                    viewHolder.itemView.apply {
                        id = Utils.generateViewId()
                        // Requires the item view to carry ConstraintLayout params; other param
                        // types make the cast throw.
                        val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            // Zero size means match-constraint, so the view stretches between its
                            // two guides on each axis.
                            height = 0
                            width = height

                            // Dimensions here are 0-based. The left edge of column n is the
                            // right-edge guide of column n - 1, so left 2 uses columnGuides[1].
                            if (dimension.left == 0) {
                                leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                leftToRight = columnGuides[dimension.left - 1]
                            }

                            // right is the last column covered, inclusive. For example, left 1
                            // with width 2 gives right 2.
                            val right = dimension.left + dimension.width - 1

                            if (right == columnGuides.size - 1) {
                                rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                rightToLeft = columnGuides[right]
                            }

                            // Rows follow the same rule: top 0 ties to the parent, and otherwise
                            // the top sits on the bottom guide of row top - 1.
                            if (dimension.top == 0) {
                                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                topToBottom = rowGuides[dimension.top - 1]
                            }

                            val bottom = dimension.top + dimension.height - 1
                            if (bottom == rowGuides.size - 1) {
                                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            } else {
                                bottomToTop = rowGuides[bottom]
                            }

                            // validate() recomputes the params' internal state after the
                            // constraint fields have been changed.
                            validate()
                        }


                        prepareAndAddView(
                            constraintLayout,
                            viewHolder,
                            params,
                            idea,
                            gridAdIdea
                        )

                        // Bound only after the view is added, once its constraints are in place.
                        viewHolder.bind(idea)
                    }
                }
            }
        }
    }

    /**
     * Uses one fixed column width and adds guides only at column and row edges that some visible
     * child uses; pivotal-style grids also rescale mixed children's text once the pivotal image
     * reports its size.
     */
    private class ColCountGridLayoutHelper : AbsGridLayoutHelper() {
        override fun layoutGrid(
            gridAdIdea: GridAdIdea,
            gridItemAdViewHolder: GridItemAdViewHolder
        ) {
            super.layoutGrid(gridAdIdea, gridItemAdViewHolder)
            val constraintLayout = gridItemAdViewHolder.constraintLayout
            with(constraintLayout) {
                val context = this.context
                isColCountStyle = gridAdIdea.isColCountStyle
                zoomRoot.setActive(gridAdIdea.isZoomable)
                // Pivotal style is honored only when the grid is zoomable.
                isPivotalPointStyle =
                    if (gridAdIdea.isZoomable) gridAdIdea.hasPivotalPointStyle() else false

                val parentWidth = gridItemAdViewHolder.width
                val pivotalAdIdea = gridAdIdea.pivotalAdIdea
                // When the pivotal image reports its size, zoomRoot turns it into a real size and
                // minimum zoom coefficient relative to parentWidth. That result is pushed to each
                // mixed single-item child, whose child holder must be a MixedTypeItemViewHolder or
                // the cast throws.
                val sizeAvailableListener: OnPivotalSizeAvailableListener? = if (isPivotalPointStyle) {
                    object : OnPivotalSizeAvailableListener {
                        override fun onSizeAvailable(size: Size) {
                            // The flag is read when the callback runs, not when it was made, so a
                            // helper reused for a non-pivotal grid ignores late callbacks.
                            if (isPivotalPointStyle) {
                                val realSizeAndCoefficient = zoomRoot
                                    .getRealSizeAndMinZoomCoefficient(size, parentWidth)
                                // viewHolders is read when the callback runs, so it covers the
                                // holders of the latest layout.
                                gridItemAdViewHolder.viewHolders?.filterIsInstance<SingleItemAdIdeaViewHolder>()
                                    ?.filter { it.isMixed() }
                                    ?.map { it.childViewHolder }
                                    ?.map { it as MixedTypeItemViewHolder }
                                    ?.forEach { it.updateTextSizeCoefficient(realSizeAndCoefficient) }
                            }
                        }
                    }
                } else {
                    null
                }

                removeAllViews()
                gridItemAdViewHolder.clear()
                gridItemAdViewHolder.viewHolders!!.clear()

                // A missing row height percent counts as 100.
                val mRowsHeightPercent = gridAdIdea.rowsHeightPercent ?: 100f
                val rows = gridAdIdea.occupiedRows
                if (rows <= 0) return
                // Sorted sets keep each edge once, so two children that share an edge share one
                // guideline.
                val arrayY = TreeSet<Int>()
                val arrayX = TreeSet<Int>()

                val childrenViewsHolders = gridAdIdea
                    .children
                    .filter { it.styles.none { style -> style is HideThisItemStyle } }

                // Records each child's start and end on both axes; ends are exclusive, so left 1
                // with width 2 adds 1 and 3.
                for (i in childrenViewsHolders.indices) {
                    arrayX.add((gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension).left)
                    arrayX.add(
                        (gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension).left + (gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension)
                            .width
                    )
                    arrayY.add((gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension).top)
                    arrayY.add(
                        (gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension).top
                                + (gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension).height
                    )
                }

                // Keyed by the edge number itself, so later lookups use a child's edge directly
                // rather than a list index.
                val columnGuides = SparseIntArray(arrayX.size)
                arrayX.forEach { column ->
                    val guideline = Guideline(context).apply {
                        id = Utils.generateViewId()
                    }

                    val guidePlacement = ConstraintLayout.LayoutParams(
                        0,
                        0
                    ).apply {
                        // columnsWidth is the percent width of one column, so with columnsWidth
                        // 25, edge 3 lands at 0.75.
                        guidePercent = gridAdIdea.columnsWidth * column.toFloat() / 100F
                        orientation = LinearLayout.VERTICAL
                    }
                    addView(guideline, guidePlacement)
                    columnGuides.append(column, guideline.id)
                }

                // One row is as high as a column is wide, scaled by the rows height percent
                val columnWidth = parentWidth.toFloat() * (gridAdIdea.columnsWidth * 0.01f) * (mRowsHeightPercent / 100f)
                val rowHeight = rows * columnWidth

                // Keyed by row edge number, like the column guides.
                val rowGuides = SparseIntArray(arrayY.size)
                arrayY.forEach { row ->
                    val guideline = Guideline(context).apply {
                        id = Utils.generateViewId()
                    }

                    val guidePlacement = ConstraintLayout.LayoutParams(
                        0,
                        0
                    ).apply {
                        orientation = RecyclerView.HORIZONTAL
                        // A row guide sits at row / rows of the height; with 4 rows, row 1 lands
                        // at 0.25 and row 3 at 0.75.
                        guidePercent = row.toFloat() / rows
                    }
                    addView(guideline, guidePlacement)
                    rowGuides.append(row, guideline.id)
                }

                // Holds the pivotal child's holder so it can be bound after all the others.
                var pivotalViewHolder: BaseViewHolder<IAdIdea>? = null

                for (i in childrenViewsHolders.indices) {

                    val idea = childrenViewsHolders[i]
                    val dimension = gridAdIdea.dimensionsArray[i] as GridAdIdea.Dimension

                    val viewHolder = getView(
                        gridItemAdViewHolder,
                        idea,
                        constraintLayout,
                        sizeAvailableListener,
                        gridItemAdViewHolder.filterChangesListener
                    ) as BaseViewHolder<IAdIdea>
                    gridItemAdViewHolder.viewHolders?.add(viewHolder)
                    viewHolder.setClickListener(gridItemAdViewHolder.clickListener)
                    viewHolder.setActivityClickListener(gridItemAdViewHolder.activityClickListener)
                    if (viewHolder is IMediaContainerViewHolder) {
                        viewHolder.setMediaContainerClickListener(
                            gridItemAdViewHolder.mMediaContainerClickListener
                        )
                    }

                    viewHolder.itemView.apply {
                        id = Utils.generateViewId()
                        val params = (layoutParams as ConstraintLayout.LayoutParams)
                            .apply {
                                height = 0
                                width = height

                                // Edges here are exclusive and 0-based, so a child's left edge
                                // uses the guide stored under its own left value, and every such
                                // value was added above.
                                if (dimension.left == 0) {
                                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                                } else {
                                    leftToRight = columnGuides[dimension.left]
                                }

                                val right = dimension.left + dimension.width
                                // An end equal to occupiedColumns is the grid's right edge, so it
                                // ties to the parent; this relies on occupiedColumns matching the
                                // widest child end.
                                if (right == gridAdIdea.occupiedColumns) {
                                    rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                                } else {
                                    rightToLeft = columnGuides[right]
                                }

                                if (dimension.top == 0) {
                                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                                } else {
                                    topToBottom = rowGuides[dimension.top]
                                }

                                val bottom = dimension.top + dimension.height
                                // An end equal to occupiedRows ties to the parent bottom; any
                                // other end uses the guide stored under that row number.
                                if (bottom == gridAdIdea.occupiedRows) {
                                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                                } else {
                                    bottomToTop = rowGuides[bottom]
                                }

                                validate()
                            }

                        prepareAndAddView(
                            constraintLayout,
                            viewHolder,
                            params,
                            idea,
                            gridAdIdea
                        )

                        // The pivotal child is found by identity (===), so an equal but separate
                        // idea object is bound right away like any other.
                        if (pivotalAdIdea == null) {
                            viewHolder.bind(idea)
                        } else {
                            if (idea === pivotalAdIdea) {
                                pivotalViewHolder = viewHolder
                            } else {
                                viewHolder.bind(idea)
                            }
                        }
                    }
                }
                // Bound last, so if binding it leads to a size callback, all other children are
                // already bound and registered.
                pivotalViewHolder?.bind(pivotalAdIdea)
            }
        }
    }
}
