/*
 * Turns a picker view type into a single-pick fragment for one form field, taking the item id from
 * the field model's id, so a model with id 42 gives itemId "42". call builds Parameters from the
 * presenter's view state and current language id, plus a context combined from the delegate's
 * parameter context, the fragment's view type and the model. The last two are cast to
 * IContextItem, so a non-null value of another type makes the cast throw. Those parameters go to
 * pickSingle with the preselected item, the excluded items, a pick count of 1 and an inline
 * subscriber whose failures are logged under the given message.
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
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

import rx.functions.Func1

/**
 * Same picker setup as the mapper that takes an explicit item id, but here the item id comes from
 * the field model's id. A null model gives a null item id and a null context part.
 */
internal class FormDataProviderDelegateModelIdPickScreenMapper(
    private val delegate: FormDataProviderDelegate,
    private val listener: IFormDataProvider.IPickerSingleListener?,
    private val model: IFormFieldModel?,
    private val preselected: IItemIdentificable?,
    private val exclude: List<IItemIdentificable>?
) : Func1<IPickerViewType<BaseExploreResponse<*>>, Fragment> {

    /**
     * With no model, itemId gets null instead of failing. The language id is also null when no
     * current language entity is set.
     */
    override fun call(type: IPickerViewType<BaseExploreResponse<*>>): Fragment =
        type.pickSingle(
            Parameters.newBuilder()
                .itemId(model?.id?.toString())
                .setViewState(delegate.presenter.viewState)
                .setContext(
                    ContextConcatenation.combineContext(
                        delegate.parameters.context,
                        delegate.presenter.fragment.mViewType as IContextItem?,
                        model as IContextItem?
                    )
                )
                .setLanguageId(delegate.presenter.currentLangEntity?.id)
                .build(),
            preselected,
            exclude,
            1,
            object :
                ExceptionLogSingleSubscriber<IItemIdentificable>("Error single pick") {
                // The value may be null. It is forwarded as is, and nothing is called when
                // listener is null.
                override fun onSuccess(value: IItemIdentificable?) {
                    // The listener is fixed by the constructor and captured by this anonymous
                    // subscriber, so using a different listener needs a new mapper.
                    listener?.onPickResult(value)
                }
            }
        )
}
