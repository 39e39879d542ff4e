/*
 * Renders a grid-shaped ad idea as a RecyclerView item inside a zoomable ConstraintLayout, and
 * hands the building of child views to a GridLayoutHelper from GridLayoutHelperProvider.
 * newInstance inflates the layout and stores the available width in the companion's shared
 * `width`, which the row-height calculation later reads. bind keeps a compatible helper or gets a
 * new one, then either lays out the whole grid or rebinds the existing child holders. A
 * layout-change listener on the root reapplies the edge margins whenever its width changes, using
 * the style flags that bind sets.
 */
package co.galtefen.alsma.presentation.adapter.holder

import android.content.Context
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import co.galtefen.R
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.ad.ViewAdIdea
import co.galtefen.alsma.data.model.form.style.HideThisItemStyle
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle
import co.galtefen.alsma.data.model.form.style.ad.HeaderTopStyle
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IMediaContainerViewHolder
import co.galtefen.alsma.presentation.adapter.holder.grid.GridLayoutHelper
import co.galtefen.alsma.presentation.adapter.holder.grid.GridLayoutHelperProvider
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener
import co.galtefen.alsma.presentation.adapter.listener.IMediaContainerClickListener
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterChangesListener
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.view.ZoomableContainer
import co.galtefen.alsma.utils.Clearable
import co.galtefen.alsma.utils.DeviceUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Holder for one GridAdIdea; the list and click listeners it stores are kept for the child views
 * that the layout helper builds through this holder.
 */
class GridItemAdViewHolder private constructor(itemView: View,
                                               @Mode
                                               internal val mMode: Int,
                                               sideMarginPercent: Float,
                                               internal val mRouter: IExplorableRouter,
                                               internal val mInitialParams: Parameters,
                                               width: Int,
                                               internal val attachmentPicker: IAttachmentPicker?,
                                               internal val errorHandler: ErrorHandler,
                                               internal val chatDataProvider: IChatDataProvider,
                                               internal val filterChangesListener: FilterChangesListener)
    : BaseViewHolder<GridAdIdea>(itemView), Clearable, IMediaContainerViewHolder {

    internal val width: Int = width
    internal val constraintLayout: ConstraintLayout = itemView.findViewById<View>(R.id.constraint_root) as ConstraintLayout
    internal val zoomRoot: ZoomableContainer = itemView as ZoomableContainer
    /**
     * Halved because the margin is applied to each side separately, e.g. a passed 10 becomes 5 per
     * side.
     */
    internal val sideMarginPercent: Float = sideMarginPercent / 2

    internal var clickListener: IClickableClickListener? = null
    internal var activityClickListener: IActivityClickListener? = null
    internal var mMediaContainerClickListener: IMediaContainerClickListener? = null
    /**
     * Created empty on the first bind; on a rebind of the same item, its holders are matched by
     * index to the visible children.
     */
    internal var viewHolders: MutableList<RecyclerView.ViewHolder>? = null
        private set

    /**
     * Width at which margins were last applied; bind resets it to 0 so the next layout pass
     * applies the new style flags.
     */
    private var mLastWidth = 0
    private var currentItem: GridAdIdea? = null
    internal var isFullWidth = false
    internal var isHeaderTop = false

    private var layoutHelper: GridLayoutHelper? = null

    init {
        // Runs on every layout of the root; for example, with a stored percent of 5 and a width of
        // 1000px, each parent-attached edge gets a 50px margin.
        this.constraintLayout.addOnLayoutChangeListener { v: View?, left: Int, _: Int, right: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val width = right - left
            // An unchanged width means the margins are already correct, so the pass is skipped and
            // the params are not touched again.
            if (mLastWidth == width) {
                return@addOnLayoutChangeListener
            }
            mLastWidth = width

            val layout = v as ConstraintLayout
            for (i in 0 until layout.childCount) {
                val child = layout.getChildAt(i)
                // Guidelines are left alone; only ordinary children receive margins.
                if (child is Guideline) {
                    continue
                }
                val params = child.layoutParams as ConstraintLayout.LayoutParams
                val side = (this.sideMarginPercent * mLastWidth / 100f).toInt()
                // A constraint value of PARENT_ID means the child is attached to that parent edge,
                // so only edges actually constrained to the parent get a margin.
                if (params.leftToLeft == ConstraintLayout.LayoutParams.PARENT_ID)
                    params.leftMargin = if (isFullWidth) 0 else side
                if (params.rightToRight == ConstraintLayout.LayoutParams.PARENT_ID)
                    params.rightMargin = if (isFullWidth) 0 else side
                if (params.topToTop == ConstraintLayout.LayoutParams.PARENT_ID)
                    // HeaderTopStyle removes only the top margin, and no style flag affects the
                    // bottom margin.
                    params.topMargin = if (isHeaderTop) 0 else side
                if (params.bottomToBottom == ConstraintLayout.LayoutParams.PARENT_ID)
                    params.bottomMargin = side
                // Recomputes the resolved constraint fields after the margins are edited directly.
                params.validate()
            }
        }
    }

    /**
     * Fill views with gridAdIdea
     */
    override fun bind(item: GridAdIdea) {
        // Identity, not equality: only the same instance that was bound before takes the reuse
        // path below.
        val isNew = item !== currentItem
        currentItem = item
        mLastWidth = 0
        // Flags that the layout listener reads when it next runs.
        isFullWidth = item.styles.any { it is FullWidthStyle }
        isHeaderTop = item.styles.any { it is HeaderTopStyle }

        viewHolders = viewHolders ?: mutableListOf()

        //получаем LayoutHelper, если новый, то создаем новый
        layoutHelper?.let { if (!GridLayoutHelperProvider.isLayoutHelperCompatible(it, item)) layoutHelper = GridLayoutHelperProvider.provideLayoutHelper(item) }
                ?: run { layoutHelper = GridLayoutHelperProvider.provideLayoutHelper(item) }

        if (isNew) {
            // A different item instance gets a full layout built by the helper for this holder.
            layoutHelper?.layoutGrid(item, this)
        } else {
            //при повторном конфигурировании пытаемся использовать лейаут, уже созданный ранее
            val viewIdeas = item.children.filter { it.styles.none { style -> style is HideThisItemStyle } }
            // The i-th child holder is rebound with the i-th visible child.
            viewHolders?.map { it as BaseViewHolder<Any> }?.forEachIndexed { index, holder -> holder.bind(viewIdeas[index]) }
        }
    }

    override fun clear() {
        // Only child holders that implement Clearable are cleared; the others are ignored.
        viewHolders?.filterIsInstance<Clearable>()?.forEach { it.clear() }
    }

    /**
     * Source-only marker for the MODE_GRID and MODE_LIST int values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

    interface OnPivotalSizeAvailableListener {
        fun onSizeAvailable(size: Size)
    }

    override fun setClickListener(clickListener: IClickableClickListener) {
        this.clickListener = clickListener
    }

    override fun setActivityClickListener(activityClickListener: IActivityClickListener) {
        this.activityClickListener = activityClickListener
    }

    override fun setMediaContainerClickListener(clickListener: IMediaContainerClickListener) {
        this.mMediaContainerClickListener = clickListener
    }

    companion object {

        const val MODE_GRID = 0
        const val MODE_LIST = 1

        private var width = 0

        fun getViewType(): Int {
            // The layout resource id also serves as the adapter view type.
            return R.layout.item_ad_grid
        }

        fun newInstance(viewGroup: ViewGroup,
                        @Mode
                        mode: Int,
                        sideMarginPercent: Float,
                        router: IExplorableRouter,
                        initialParams: Parameters,
                        attachmentPicker: IAttachmentPicker?,
                        errorHandler: ErrorHandler,
                        chatDataProvider: IChatDataProvider,
                        filterChangesListener: FilterChangesListener
        ): GridItemAdViewHolder {
            val screenWidth = DeviceUtils.getScreenSize(viewGroup.context).x
            // Both side margins are taken from the screen width, e.g. a 1080px screen at 10
            // percent gives 216.
            val margin = (screenWidth * sideMarginPercent / 100f * 2).toInt()
            // Shared by every instance; each call overwrites it, e.g. 1080 - 216 = 864. The value
            // depends on the parent's last measurement.
            width = viewGroup.measuredWidth - margin
            return GridItemAdViewHolder(
                    LayoutInflater.from(viewGroup.context).inflate(R.layout.item_ad_grid, viewGroup, false),
                    mode, sideMarginPercent, router, initialParams, width, attachmentPicker, errorHandler, chatDataProvider, filterChangesListener)
        }

        /**
         * Width of the first column, read as a percentage of width, e.g. 25 at 800px gives 200f;
         * null when the idea is not column-count styled, and `!!` throws if columns is null.
         */
        fun getColCountStyleSpanSize(width: Int, gridAdIdea: GridAdIdea): Float? =
                if (gridAdIdea.isColCountStyle) gridAdIdea.columns!!.first() * 0.01f * width
                else null

        fun calculateSpecificHeight(context: Context, gridAdIdea: GridAdIdea): Int {
            // Every child must be a ViewAdIdea, otherwise the cast throws.
            val viewIdeas = gridAdIdea.children.map { it as ViewAdIdea }.sortedBy { it.startRow() }
            return calculateSpecificHeightInner(context, viewIdeas)
        }

        private fun calculateSpecificHeightInner(context: Context, viewIdeas: List<ViewAdIdea>): Int {
            // Sorting by start row and then by occupied rows descending makes distinctBy keep the
            // tallest idea for each start row. Each kept idea adds its row height times its rows.
            // Row height is rowsHeightPercent of the shared width, or the default row dimension
            // when none is set. Example: width 1000 and 20 percent rows, ideas at row 0 spanning 2
            // and 1 rows and at row 2 spanning 1 give 400 + 200 = 600.
            return viewIdeas
                    .sortedWith(compareBy({ it.startRow() }, { it.getOccupiedRows() * -1 }))
                    .distinctBy { it.startRow() }
                    .sumBy { (it.rowsHeightPercent?.let {
                            (it / 100f * width).toInt()
                    } ?: context.resources.getDimensionPixelSize(
                            R.dimen.item_grid_ad_ides_default_row_size)) *
                            it.getOccupiedRows() }
        }
    }

}
