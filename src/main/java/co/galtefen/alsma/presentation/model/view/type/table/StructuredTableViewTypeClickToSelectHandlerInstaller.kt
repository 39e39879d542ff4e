/*
 * Reacts to a click-to-select style by building a new ClickToSelectHandler and registering it
 * through addDelegate on the presenter given at construction, so click-to-select behaviour joins
 * the presenter's other delegates.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickToSelectHandler

import rx.functions.Action1

/**
 * Registers a fresh ClickToSelectHandler on the presenter each time it is called; the style
 * argument is ignored, so repeated calls add repeated handlers.
 */
internal class StructuredTableViewTypeClickToSelectHandlerInstaller constructor(private val basePresenter: BasePresenter) : Action1<ClickToSelectStyle> {

    override fun call(clickToSelectStyle: ClickToSelectStyle?) {
        basePresenter.addDelegate(ClickToSelectHandler())
    }
}
