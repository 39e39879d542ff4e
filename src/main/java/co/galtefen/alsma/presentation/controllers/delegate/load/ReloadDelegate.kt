/*
 * Reloads a ListPresenter at a fixed interval in seconds once its first load succeeds; a null
 * interval disables this. Ticks arrive on the main thread and call seamlessReload.
 */
package co.galtefen.alsma.presentation.controllers.delegate.load

import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class ReloadDelegate(private val interval: Long?) : BaseDelegate(), IListDataDependableDelegate {


  private val reload: Observable<Long>?
  private var isLoaded = false

  init {
    // Observable.interval is cold, so no ticks happen until onSuccessDataLoad subscribes.
    reload = interval?.let { seconds ->
      Observable.interval(seconds, TimeUnit.SECONDS)
          .subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnNext {
            val presenter = presenter
            if (presenter is ListPresenter) {
              presenter.seamlessReload()
            }
          }
    }
  }

  override fun onSuccessDataLoad(
      exploreResponse: IExploreResponse<*>?,
    loadType: Int
  ) {
    if (isLoaded) {
      return
    }
    reload?.let {
      val presenter = presenter
      if (presenter is ListPresenter) {
        presenter.addSubscription(
            it.subscribe({ }, { e -> Timber.e(e) }))
        // Set only after subscribing, so later loads never start a second timer, while a presenter
        // that is not a ListPresenter leaves it false.
        isLoaded = true
      }
    }
  }

  override fun onErrorDataLoad(throwable: Throwable?, loadType: Int) {

  }
}
