/*
 * A nested-scrolling-parent recycler view that passes each page change reported through changePage
 * on to an optional listener, unchanged.
 */
package co.galtefen.alsma.presentation.view.paged_recycler_view

import android.content.Context
import android.util.AttributeSet

import co.galtefen.alsma.presentation.view.NestedScrollingParentRecyclerView

class PageSupportingRecyclerView : NestedScrollingParentRecyclerView, IPageChangeableRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var pageChangeListener: IPageChangeListener? = null

    override fun changePage(previousPage: Int, currentPage: Int) {
        // With no listener set, the change is dropped. Nothing is stored or compared here.
        pageChangeListener?.onPageChanged(previousPage, currentPage)
    }
}
