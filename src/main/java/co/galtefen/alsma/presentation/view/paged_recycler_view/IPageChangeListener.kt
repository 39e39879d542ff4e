/*
 * Receives the previous and the current page numbers when a page change is reported.
 */
package co.galtefen.alsma.presentation.view.paged_recycler_view

interface IPageChangeListener {
    fun onPageChanged(previousPage: Int, currentPage: Int)
}
