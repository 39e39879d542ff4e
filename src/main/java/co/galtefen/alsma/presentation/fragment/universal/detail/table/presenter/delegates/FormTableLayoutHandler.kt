/*
 * At construction, this picks the table parameters whose adPlacementOptionNameSn is "form_body"
 * and turns them into a TableElementsContainer through FormTableContainerPrototypeCreator.
 * layout() later builds that container into the fragment's content holder.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.FormTableContainerPrototypeCreator
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.IFormViewProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType
import co.galtefen.alsma.presentation.model.view.type.table.prototype.TableElementsContainer

class FormTableLayoutHandler(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter) {
    private val formViewProvider: IFormViewProvider by lazy {
        // The FormViewHandler delegate must already be registered when this object is built,
        // because init reaches this value through containerPrototypeCreator.
        presenter.getDelegate<FormViewHandler>(FormViewHandler::class.java) as IFormViewProvider
    }
    private val containerPrototypeCreator by lazy {
        FormTableContainerPrototypeCreator(formViewProvider, presenter)
    }
    private var tableElementsContainer: TableElementsContainer? = null


    /**
     * The view type must be a FormViewViewType and must have a "form_body" entry, or the cast or
     * the !! throws.
     */
    init {
        val param = (presenter.fragment.mViewType as FormViewViewType)
                .tableParams
                ?.firstOrNull {
                    it.adPlacementOptionNameSn == "form_body"
                }
        tableElementsContainer = containerPrototypeCreator.provideContainer(param!!)
    }


    fun layout() {
        // fragment.layout must be non-null by the time this runs.
        tableElementsContainer?.create(presenter.fragment.layout!!.contentHolder)
    }
}
