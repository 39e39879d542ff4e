/*
 * Each call builds a FiltersViewDelegate from the stored context and registers it with
 * addDelegate. The filters holder router later finds that delegate by class through
 * getSingleDelegate, so filter chip actions only take effect after this has run.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.content.Context

import co.galtefen.alsma.data.model.form.style.FiltersInListStyle
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.filter.FiltersViewDelegate

import rx.functions.Action1

/**
 * Adds a filters delegate to the presenter when the view type carries a FiltersInListStyle.
 */
internal class StructuredTableViewTypeFiltersDelegateInstaller(
    private val presenter: BasePresenter,
    private val context: Context?
) : Action1<FiltersInListStyle> {
    override fun call(filtersInListStyle: FiltersInListStyle?) {
        // A null context throws here, so this must only run once the context is available.
        presenter.addDelegate(FiltersViewDelegate(context!!))
    }
}
