/*
 * Turns on QR search in a SearchViewConfiguration shared with the search view by setting both the
 * has-scan flag and the QR visibility to true; this action never sets either of them back to
 * false.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration

import rx.functions.Action1

/**
 * Runs once for a WithQrSearchStyle; presence of the style alone enables QR scanning, contents
 * unused.
 */
internal class StructuredTableViewTypeEnableQrSearchAction(private val searchViewConfiguration: SearchViewConfiguration) :
    Action1<WithQrSearchStyle> {
    override fun call(withQrSearchStyle: WithQrSearchStyle?) {
        searchViewConfiguration.isHasQrScan = true
        // Enabling the scan is not enough on its own; the QR control's visibility is set
        // separately.
        searchViewConfiguration.setIsQrVisible(true)
    }
}
