/*
 * Turns a view type into its Fragment for use as an RxJava mapping function, passing the stored
 * parameters and optional change callback to provideView.
 */
package co.galtefen.alsma.presentation.controllers

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters

import rx.SingleSubscriber
import rx.functions.Func1

internal class BottomMenuPresenterFragmentFactory(
    private val viewType: IViewType<*>,
    private val parameters: Parameters,
    private val changesCallback: SingleSubscriber<Boolean>?
) : Func1<IViewType<*>, Fragment> {

    /**
     * The emitted view type is ignored, so every call builds from the constructor's viewType.
     */
    override fun call(emittedViewType: IViewType<*>?): Fragment =
        viewType.provideView(parameters, changesCallback)
}
