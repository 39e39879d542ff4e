/*
 * Lets a caller report a change from one page number to another.
 */
package co.galtefen.alsma.presentation.view.paged_recycler_view

interface IPageChangeableRecyclerView {
    fun changePage(previousPage: Int, currentPage: Int)
}
