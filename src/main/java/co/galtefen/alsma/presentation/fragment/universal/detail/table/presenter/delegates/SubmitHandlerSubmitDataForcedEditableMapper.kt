/*
 * Switches a count stream over to the forced-editable views captured at construction: every count,
 * whatever its value, yields a one-item Observable holding that same list instance.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.form.FormView

import rx.Observable
import rx.functions.Func1

/**
 * Ignores the incoming value and re-emits the same list of forced-editable views.
 */
internal class SubmitHandlerSubmitDataForcedEditableMapper(private val forcedEditableViews: List<FormView>) : Func1<Int, Observable<List<FormView>>> {

    override fun call(count: Int): Observable<List<FormView>> =
        Observable.just(forcedEditableViews)

}
