/*
 * Maps a picker view type to the fragment that lets the user pick one entry for a single form
 * field. As a Func1, it fits an Rx map step. Its call builds picker parameters from the owning
 * delegate's presenter and the stored field data. It then gives the picker a result subscriber
 * that wraps this mapper and a fixed error text.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider

import rx.functions.Func1

/**
 * Builds the single-pick picker fragment for one form field, scoped to the given item id, and
 * passes the picked result on through a subscriber that holds this mapper.
 */
internal class FormDataProviderDelegateItemIdPickScreenMapper(
    private val delegate: FormDataProviderDelegate,
    val listener: IFormDataProvider.IPickerSingleListener?,
    private val model: IFormFieldModel?,
    private val itemId: String?,
    private val preselected: IItemIdentificable?,
    private val exclude: List<IItemIdentificable>?
) : Func1<IPickerViewType<BaseExploreResponse<*>>, Fragment> {

    /**
     * The context combines the delegate's parameter context, the presenter fragment's view type
     * and the field model, both cast to IContextItem. The language id stays null when no current
     * language is set. The preselected and exclude values go to pickSingle unchanged.
     */
    override fun call(type: IPickerViewType<BaseExploreResponse<*>>): Fragment =
        type.pickSingle(
            Parameters.newBuilder().setViewState(delegate.presenter.viewState)
                .setContext(
                    ContextConcatenation.combineContext(
                        delegate.parameters.context,
                        delegate.presenter.fragment.mViewType as IContextItem?,
                        model as IContextItem?
                    )
                )
                .setLanguageId(delegate.presenter.currentLangEntity?.id)
                .itemId(itemId)
                .build(),
            preselected,
            exclude,
            1,
            FormDataProviderDelegateItemIdPickResultSubscriber(this, "Error multiple data pick")
        )
}
