/*
 * Builds the list configuration for a mosaic grid. The companion factories take columns, padding
 * and grid margins from a view type, and provideListConfiguration turns them into a mosaic layout
 * manager, an item decoration and list padding. The layout manager asks an anonymous
 * SpanSizeLookup about each adapter position; it inspects the item held by a ListEndlessAdapter
 * and picks its column and row span, aspect ratio and lazy-layout flag. Padding and margins are
 * held as percentages of width and turned into pixels against the screen or RecyclerView width.
 * isFlexible and dividerSize are read only while building, so set them before
 * provideListConfiguration; spanSizeLookup is read on every span query.
 */
package co.galtefen.alsma.presentation.fragment.mosaic

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.Config
import co.galtefen.alsma.data.model.IMosaicableItem
import co.galtefen.alsma.data.model.MosaicViewColumn
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.ad.BaseAdIdea
import co.galtefen.alsma.data.model.ad.CarouselAdIdea
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.model.ad.ImageAdIdea
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.form.style.GridItemMargin
import co.galtefen.alsma.data.model.form.style.Position
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle
import co.galtefen.alsma.data.model.form.style.ad.HeaderTopStyle
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.EmptyStateItemViewHolder.EmptyDataStub
import co.galtefen.alsma.presentation.adapter.holder.GridItemAdViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory
import co.galtefen.alsma.presentation.adapter.holder.new_filter.FilterContainerViewModel
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager.SpanSize
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager.SpanSizeLookup
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType
import co.galtefen.alsma.presentation.model.view.type.table.TableParam
import co.galtefen.alsma.utils.DeviceUtils

/**
 * The constructor is private, so instances come only from the companion create methods, which also
 * fill gridItemMargin.
 */
class MosaicLayoutHandler private constructor(
        mosaicViewColumns: List<MosaicViewColumn>,
        val topPadding: Float,
        val sidePadding: Float)
    : IListLayouHandler {

    /**
     * Set only by the create factories when the view type or a table param carries a
     * GridItemMargin style; passed to MosaicItemDecoration, where it applies only to
     * StructuredTableItem rows.
     */
    private var gridItemMargin: GridItemMargin? = null

    /**
     * Starts as the number of mosaic columns; a value of 0 is raised to 1 the first time a
     * configuration is built, and that change stays on the field.
     */
    var columnAmount: Int = mosaicViewColumns.size
        internal set


    /**
     * When true, the configuration uses MosaicWithAutoRowHeightLayoutManager instead of
     * MosaicLayoutManager.
     */
    var isFlexible: Boolean = false

    /**
     * Fallback lookup, called for items the built-in rules do not handle and for any adapter that
     * is not a ListEndlessAdapter; returning null leaves the decision to the layout manager.
     */
    var spanSizeLookup: ((gridPosition: Int, gridView: RecyclerView) -> MosaicLayoutManager.SpanSize?)? = null
    /**
     * Divider width in the same percent-of-width unit as sidePadding; MosaicItemDecoration puts
     * half of it on each side of an item.
     */
    var dividerSize = sidePadding

    fun provideViewHolderFactory(): IViewHolderFactory<BaseViewHolder<out Any>, Any> {
        return MosaicLayoutHandlerViewHolderFactory()
    }

    fun provideListConfiguration(context: Context): ListConfiguration {
        return provideListConfiguration(context, RecyclerView.VERTICAL, false)
    }

    /**
     * Each call builds a new layout manager and decoration, so changes to isFlexible or
     * dividerSize apply only to configurations built afterwards.
     */
    override fun provideListConfiguration(context: Context, orientation: Int, isNested: Boolean): ListConfiguration {
        if (columnAmount == 0) {
            columnAmount = 1
        }

        val mosaicLayoutManager = if (this.isFlexible) {
            MosaicWithAutoRowHeightLayoutManager(columnAmount, map(orientation), 0.8729447f)
        } else MosaicLayoutManager(columnAmount, map(orientation), 0.8729447f)
        mosaicLayoutManager.spanSizeLookup = object : SpanSizeLookup {
            override fun getSpanSize(position: Int, item: RecyclerView): SpanSize? {
                val viewAdapter = item.adapter

                if (viewAdapter is ListEndlessAdapter<*>) {

                    // Positions at or beyond loadedAmount belong to the trailing loader row rather
                    // than to loaded items.
                    val maxPosition = viewAdapter.loadedAmount
                    val isLoaderShowed = position >= maxPosition

                    if (isLoaderShowed) {
                        // The loader row fills the whole width, one row high, and is excluded from
                        // lazy layout.
                        return SpanSize(columnAmount, 1).apply { isLazySupported = false }
                    }

                    val adapter = viewAdapter
                    val o = adapter.getItem(position)

                    // An empty-state stub takes no space when other items are loaded; with one
                    // loaded position or fewer it falls through to the rules below.
                    if (o is EmptyDataStub && maxPosition > 1) {
                        return SpanSize(0, 0)
                    }

                    // Lazy layout is not supported for single item ads
                    val isLazyLoadSupported: Boolean = (o !is SingleItemAdIdea)
                    // rowsHeightPercent arrives as a percent and is stored as a fraction: 50
                    // becomes 0.5; a missing value or a non-ad item gives 0.
                    val rowsHeightPercent = if (o is BaseAdIdea) (o.rowsHeightPercent ?: 0f) * 0.01f else 0f

                    val isForcedWrapContent = (o is SingleItemAdIdea) && o.isForcedWrapContent

                    val spanSize: Float
                    val aspectRatio: Float
                    if (o is GridAdIdea) {
                        // The width passed is the RecyclerView's inner width, measured width minus
                        // left and right padding; a null result becomes 0.
                        spanSize = GridItemAdViewHolder
                                .getColCountStyleSpanSize(item.measuredWidth - item.paddingLeft - item.paddingRight, o)
                                ?: 0f
                        // Grid ads not in column-count style keep the default ratio; column-count
                        // ads are square when a row height percent is set, otherwise 0.89.
                        aspectRatio = when {
                            !o.isColCountStyle -> 0.8729447f
                            rowsHeightPercent > 0 -> 1f
                            else -> 0.89f
                        }
                    } else {
                        spanSize = 0f
                        aspectRatio = 0.8729447f
                    }

                    // Carousel and image ads always span every column, with -1 passed as the row
                    // count instead of the item's own rows.
                    if (o is CarouselAdIdea || o is ImageAdIdea) {
                        return SpanSize(columnAmount, -1).apply {
                            this.rowsHeightPercent = rowsHeightPercent
                            this.aspectRatio = aspectRatio
                            this.spanSize = spanSize
                            isLazySupported = isLazyLoadSupported
                            isWrapContent = isForcedWrapContent
                        }
                    } else if (o is IMosaicableItem) {

                        val mosaicableItem = o as IMosaicableItem
                        var columnsOccupied = mosaicableItem.occupiedColumns
                        val rowsOccupied = mosaicableItem.occupiedRows

                        //TODO: fix it. If ad has inner top, then he will occupied all columns
                        if (o is IAdIdea) {
                            if (o.position == IAdIdea.Position.INNER_TOP) {
                                columnsOccupied = columnAmount
                                mosaicableItem.setDefaultOccupiedColumns(columnAmount)
                            }
                        }

                        // Clamps the span into 1..columnAmount: with 3 columns, an item claiming 0
                        // gets 1 and one claiming 5 gets 3.
                        if (columnsOccupied <= 0) {
                            columnsOccupied = 1
                        }
                        if (columnsOccupied > columnAmount) {
                            columnsOccupied = columnAmount
                        }

                        // A row count of zero or less is treated as a single row.
                        val result = SpanSize(columnsOccupied, if (rowsOccupied > 0) rowsOccupied else 1)

                        if (Config.mosaicFixedEnabled()) {
                            val rowStart = mosaicableItem.startRow()
                            val colStart = mosaicableItem.startSpan()

                            // startRow is shifted down by one. A start column that would overflow
                            // is moved so the item ends at the right edge: with 4 columns, start 3
                            // and width 2, 3 + 2 > 4, so it starts at column 2.
                            result.setExactlyPosition(
                                    rowStart - 1, if (colStart >= columnAmount || colStart + columnsOccupied > columnAmount) columnAmount - columnsOccupied else colStart)
                        }

                        return result.apply {
                            this.rowsHeightPercent = rowsHeightPercent
                            this.aspectRatio = aspectRatio
                            this.spanSize = spanSize
                            isLazySupported = isLazyLoadSupported
                            isWrapContent = isForcedWrapContent
                        }

                    } else if (o is FilterContainerViewModel) {
                        // The filter container takes a full-width single row and sizes to its
                        // content.
                        return SpanSize(columnAmount, 1).apply {
                            isWrapContent = true
                        }
                    }
                    spanSizeLookup?.let {
                        return it.invoke(position, item)
                    }

                    // Reached only when no custom lookup is set, so any other item gets a
                    // full-width single row.
                    if (spanSizeLookup == null) {
                        return SpanSize(columnAmount, 1)
                    }
                }
                // For any other adapter type only the custom lookup can answer; without one, null
                // is returned.
                spanSizeLookup?.let {
                    return it.invoke(position, item)
                }
                return null
            }
        }

        // Pixel values come from the screen width, not the RecyclerView width, because the view
        // may not be measured yet.
        val measuredWidth = DeviceUtils.getScreenSize(context).x
        // Half the side padding is taken from the top, because the decoration already adds half a
        // divider above each item; the result never goes below 0.
        val mosaicTop = Math.max(topPadding - sidePadding / 2, 0f)
        // Half the side padding as pixels: sidePadding 4 on a 1080 px screen gives 2 * 1080 / 100
        // = 21.6, truncated to 21.
        val sidePaddingPx = (sidePadding / 2 * measuredWidth / 100).toInt()

        val listConfiguration = ListConfiguration.builder()
                .setLayoutManager(mosaicLayoutManager)
                .setNested(isNested)
                .setItemDecorations(MosaicItemDecoration(context,dividerSize, (sidePadding * measuredWidth) / 100f, gridItemMargin))
                .setPadding(Rect(sidePaddingPx,
                        (mosaicTop * measuredWidth / 100).toInt(), sidePaddingPx, 0))
                .build()

        return listConfiguration
    }


    /**
     * Only the two RecyclerView orientations pass through; any other value becomes HORIZONTAL.
     */
    override fun map(orientation: Int): Int {
        when (orientation) {
            RecyclerView.HORIZONTAL -> return RecyclerView.HORIZONTAL
            RecyclerView.VERTICAL -> return RecyclerView.VERTICAL
        }
        return RecyclerView.HORIZONTAL
    }

    /**
     * Gives every item half of sideMargin, as a percent of the parent width, on each side, so
     * neighbours share a full divider. Full-width ads get no side margin, and header-top ads get
     * no top margin.
     */
    class MosaicItemDecoration constructor( context: Context, sideMargin: Float, private val bottomMargin: Float? = null,
                                                          private val gridItemMargin: GridItemMargin? = null) : RecyclerView.ItemDecoration() {

        /**
         * Fixed offsets in pixels taken from the GridItemMargin entries; sides without an entry
         * stay null and are used as 0.
         */
        var left: Int? = null
        var right: Int? = null
        var bottom: Int? = null
        var top: Int? = null

        /**
         * Half of sideMargin, still in percent of width; it becomes pixels in getItemOffsets.
         */
        internal var margin: Float = sideMargin / 2
        private val fullWidthPositions: MutableSet<Int> = HashSet()
        private val noTopMarginPositions: MutableSet<Int> = HashSet()

        init {
            if(gridItemMargin?.margins != null){
                gridItemMargin.margins?.forEach {
                    when{
                        it.position == Position.LEFT -> {
                            // Every margin entry must carry a value; a null value throws when the
                            // decoration is created.
                            left = convertToDp(context, it.value!!)
                        }
                        it.position == Position.RIGHT -> {
                            right = convertToDp(context, it.value!!)
                        }
                        it.position == Position.BOTTOM -> {
                            bottom = convertToDp(context, it.value!!)
                        }
                        it.position == Position.TOP -> {
                            top = convertToDp(context, it.value!!)
                        }
                    }
                }
            }
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.layoutManager is MosaicLayoutManager) {
                val viewAdapter = parent.adapter
                val position = parent.getChildAdapterPosition(view)
                // Positions are cleared first so that a position whose item has changed does not
                // keep an old flag.
                fullWidthPositions.remove(position)
                noTopMarginPositions.remove(position)
                if (viewAdapter is ListEndlessAdapter<*>) {
                    // Items are read only for loaded positions; a position of -1, for a view being
                    // removed, and the loader row skip this check and get the default offsets.
                    if (viewAdapter.items != null && position >= 0 && position < viewAdapter.loadedAmount) {
                        val o = viewAdapter.getItem(position)
                        if (o is BaseAdIdea) {
                            val styles = o.styles
                            if (styles != null) {

                                //TODO: need to refactor it
                                val fullWidthStyles = styles
                                        .filter { it is FullWidthStyle || it is HeaderTopStyle }
                                // Style positions are collected into sets; each position is cleared
                                // before its item is inspected, so flags follow the current content.
                                for (fullWidthStyle in fullWidthStyles) {

                                    if (fullWidthStyle is FullWidthStyle) {
                                        fullWidthPositions.add(position)
                                    } else {
                                        noTopMarginPositions.add(position)
                                    }
                                }
                            }
                        } else if(o is StructuredTableItem && gridItemMargin!=null){
                            // Structured table rows use only the configured pixel margins and skip
                            // the percentage margin below.
                            outRect.left = left ?: 0
                            outRect.right = right ?: 0
                            outRect.bottom = bottom ?: 0
                            outRect.top = top ?: 0

                            return
                        }
                    }
                }

                // Converts percent to pixels with a floor of 1: margin 2 on a 1000 px parent gives
                // 20 px, and 0.05 on 1000 px gives 0.5, truncated to 0 and raised to 1.
                val margin = if (margin > 0) {
                    Math.max(((margin * parent.width / 100).toInt()), 1)
                } else {
                    margin.toInt()
                }


                outRect.right = if (fullWidthPositions.contains(position)) 0 else margin
                outRect.left = if (fullWidthPositions.contains(position)) 0 else margin
                // Any bottomMargin that is set replaces the percentage margin for the bottom edge.
                outRect.bottom = bottomMargin?.toInt() ?: margin
                outRect.top = if (noTopMarginPositions.contains(position)) 0 else margin
            }
        }

        /**
         * Passes the raw value to DeviceUtils.convertDpToPixel.
         */
        private fun convertToDp(context: Context, rawPx: Int): Int {
            return DeviceUtils.convertDpToPixel(rawPx, context)
        }
    }

    companion object {

        /**
         * Throws IllegalArgumentException for a view type that is not mosaicable; missing column
         * definitions give zero columns, which later becomes one.
         */
        fun create(viewType: IViewType<*>): MosaicLayoutHandler {

            if (!viewType.isMosaicable) {
                throw IllegalArgumentException("Can't create MosaicLayoutHandler for not mosaicable view type")
            }

            val mosaicViewColumns = viewType.mosaicViewsColumns ?: emptyList()
            val topPadding = viewType.topMargin
            val sidePadding = viewType.innerMargin

            val result = MosaicLayoutHandler(mosaicViewColumns, topPadding, sidePadding)

            // The first GridItemMargin among the view type's styles is used; others are ignored.
            viewType.styles.find { it is GridItemMargin }?.let {
                result.gridItemMargin = it as GridItemMargin
            }

            return result
        }

        /**
         * Explicit column widths in the table param take the place of the view type's own columns.
         */
        fun create(treeViewType: StructuredTableViewType, mainGridTableParam: TableParam): MosaicLayoutHandler {

            val mosaicViewColumns = if (mainGridTableParam.columns == null) {
                treeViewType.mosaicViewsColumns
            }else {
                createMosaicViewColumns(mainGridTableParam.columns!!)
            }

            val topPadding = treeViewType.topMargin
            val sidePadding = treeViewType.innerMargin

            // The view type's own GridItemMargin wins; if it has none, the first table param whose
            // styles contain one supplies it.
            val result = MosaicLayoutHandler(mosaicViewColumns, topPadding, sidePadding)

            (treeViewType.styles.find
            { it is GridItemMargin } ?: (treeViewType.tableParams?.map
                    { it.styles }?.find
            { it.any{ style -> style is GridItemMargin } }?.find
            { it is GridItemMargin }))?.let {
                result.gridItemMargin = it as GridItemMargin
            }

            return result
        }

        /**
         * Makes one MosaicViewColumn for each value, keeping the array order, so the array length
         * becomes the column count.
         */
        private fun createMosaicViewColumns(cols: FloatArray): List<MosaicViewColumn> {
            val list = mutableListOf<MosaicViewColumn>()

            cols.forEach {
                val col = MosaicViewColumn(it)
                list.add(col)
            }

            return list
        }
    }
}
