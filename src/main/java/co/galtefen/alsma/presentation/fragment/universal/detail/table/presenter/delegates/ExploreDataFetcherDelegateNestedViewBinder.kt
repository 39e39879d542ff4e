/*
 * Turns each explore-data response into a form data collection built from its item list, then
 * binds that collection into the nested form view held since construction.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.data.model.form.data.model.ExploreDataFormDataModelCollection
import co.galtefen.alsma.data.response.ExploreDataToTextResponse
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView

import rx.functions.Action1

/**
 * Subscriber callback that binds an explore-data response into a nested form view; the second bind
 * argument is always passed as null here.
 */
internal class ExploreDataFetcherDelegateNestedViewBinder(
    private val nestedViewFormView: NestedViewFormView
) : Action1<ExploreDataToTextResponse> {
    override fun call(response: ExploreDataToTextResponse) {
        // A new collection is made from every response, so nothing from an earlier emission
        // carries into the next bind.
        val exploreDataFormDataModelCollection = ExploreDataFormDataModelCollection(response.exploreItemList)
        nestedViewFormView.bind(exploreDataFormDataModelCollection, null)
    }
}
