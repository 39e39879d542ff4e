/*
 * Turns a ClickToSelectStyle notification into a presenter delegate. The presenter is fixed at
 * construction, and a handler is created fresh on each call, so no state is kept between calls.
 */
package co.galtefen.alsma.presentation.model.view.type

import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickToSelectHandler

import rx.functions.Action1

/**
 * Adds a ClickToSelectHandler whenever a ClickToSelectStyle is delivered; the style value itself
 * is ignored and may be null.
 */
class WalletExploreDataViewTypeClickToSelectHandlerInstaller
    constructor (private val presenter: ListPresenter) : Action1<ClickToSelectStyle> {

    // Each call adds another handler, so calling it twice installs duplicates.
    override fun call(clickToSelectDelegate: ClickToSelectStyle?) {
        presenter.addDelegate(ClickToSelectHandler())
    }
}
