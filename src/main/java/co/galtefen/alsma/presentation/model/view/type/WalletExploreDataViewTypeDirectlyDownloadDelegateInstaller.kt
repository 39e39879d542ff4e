/*
 * Turns a DirectlyDownload notification into a presenter delegate. The presenter is fixed at
 * construction, and each accept creates a fresh DirectlyDownloadDelegate, keeping no state between
 * calls.
 */
package co.galtefen.alsma.presentation.model.view.type

import co.galtefen.alsma.data.model.form.style.DirectlyDownload
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate

import com.annimon.stream.function.Consumer

/**
 * Adds a DirectlyDownloadDelegate per DirectlyDownload received; the received value is unused and
 * may be null.
 */
class WalletExploreDataViewTypeDirectlyDownloadDelegateInstaller
constructor(private val presenter: ListPresenter): Consumer<DirectlyDownload> {

    // Repeated calls add repeated delegates to the presenter.
    override fun accept(directlyDownloadDelegate: DirectlyDownload?) {
        presenter.addDelegate(DirectlyDownloadDelegate())
    }
}
