/*
 * Registers reload behaviour on a presenter from a ReloadStyle by parsing the style's value text
 * into a number and handing it to a new ReloadDelegate; each call adds another delegate.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.ReloadStyle
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.load.ReloadDelegate

import rx.functions.Action1

/**
 * Adds a reload delegate driven by the style's value, read as a long.
 */
internal class StructuredTableViewTypeReloadDelegateInstaller(private val presenter: BasePresenter) : Action1<ReloadStyle> {
    override fun call(reloadStyle: ReloadStyle) {
        // A value that is not a whole number, such as "abc", becomes null rather than throwing.
        presenter.addDelegate(ReloadDelegate(reloadStyle.value.toLongOrNull()))
    }
}
