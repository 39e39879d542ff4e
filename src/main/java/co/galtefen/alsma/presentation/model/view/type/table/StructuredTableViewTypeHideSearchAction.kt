/*
 * Sets isAlwaysHidden on the SearchViewConfiguration it was built with. This action only ever sets
 * the flag to true and has no path that clears it, so once applied it stays set on that
 * configuration.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.HideSearchStyle
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration

import rx.functions.Action1

/**
 * Runs once for a HideSearchStyle on the view type; the style's contents are ignored, so its
 * presence alone keeps search hidden.
 */
internal class StructuredTableViewTypeHideSearchAction(private val searchViewConfiguration: SearchViewConfiguration) : Action1<HideSearchStyle> {
    override fun call(iStyle: HideSearchStyle?) {
        searchViewConfiguration.isAlwaysHidden = true
    }
}
