/*
 * Shows or removes an empty-state footer in a ListEndlessAdapter after each successful load, and
 * forwards the response's access item to the adapter's access update listener. On failure it only
 * logs the error.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners

import co.galtefen.alsma.data.model.ad.IAdIdea
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.EmptyStateItemViewHolder
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate

import timber.log.Timber

/**
 * An {@link IListDataDependableDelegate} that adds an empty-state footer for empty lists.
 */

class OnEmptyListListener : BaseDelegate(), IListDataDependableDelegate {

  override fun onSuccessDataLoad(
      exploreResponse: IExploreResponse<*>?,
      loadType: Int
  ) {
    val exploreAccessItem = exploreResponse?.exploreAccessItem
    val presenter = presenter
    if (presenter is ListPresenter) {
      val adapter = presenter.adapter
      if (adapter is ListEndlessAdapter<*>) {
        // Counts as non-empty if the adapter already holds items or the response brings items;
        // e.g. an empty page appended to 20 existing rows still takes this branch.
        if (adapter.items != null && !adapter.items.isEmpty()
            || exploreResponse?.items != null && !exploreResponse.items!!.isEmpty()) {
          // The stub is removed only when the response itself has items, so in the
          // 20-rows-plus-empty-page case it is left as it was.
          if (exploreResponse?.items?.isNotEmpty() == true) {
            adapter.removeExtraItem(EmptyStateItemViewHolder.STUB)
          }
          val updateListener = adapter.accessUpdateListener
          updateListener?.onExploreAccessUpdated(exploreAccessItem)
        } else {
          // A response whose only ad idea sits at MAIN_GRID returns here, so neither the stub nor
          // the access update is applied.
          if (exploreResponse?.adIdeas?.size == 1 && exploreResponse?.adIdeas?.first()?.position == IAdIdea.Position.MAIN_GRID) {
            return

          }
          // A missing access item or response means the footer is shown with canAdd false.
          val canAdd = exploreAccessItem?.isCanAdd ?: false
          val stub = EmptyStateItemViewHolder.STUB
          stub.canAdd = canAdd
          adapter.addExtraItem(Int.MAX_VALUE, stub)
          adapter.accessUpdateListener?.onExploreAccessUpdated(exploreAccessItem)
        }
      }
    }
  }

  override fun onErrorDataLoad(throwable: Throwable?, loadType: Int) {
    Timber.e(throwable)
  }
}
