/*
 * Configures a structured list tied to a form field model. After the base installation it adds a
 * nested connection delegate and an apply delegate built from the field id, the field's selection
 * view id and the view type's view id. It adds delete delegates unless the view state is
 * ViewState.VIEW, and a download delegate when the field model has a DirectlyDownload style. The
 * add and toolbar hooks read the inherited formFieldModel property, not the parameter passed here.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.DirectlyDownload
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import rx.SingleSubscriber

class StructuredListNestedDelegatesInstaller: StructuredListRegularDelegatesInstaller<IItemIdentificable, IItemIdentificable>() {

    override fun installDelegates(presenter: BasePresenter, context: Context,
                                  viewType: BaseViewType<out BaseExploreResponse<*>>,
                                  parameters: Parameters, configuration: BaseConfiguration,
                                  subscriber: SingleSubscriber<IItemIdentificable>?, excluded: List<IItemIdentificable>?,
                                  preselected: List<IItemIdentificable>?, minimum:Int?, formFieldModel: IFormFieldModel?) {
        super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)

        presenter.addDelegate(NestedConnectionDelegate())

        // Null when either the field model or its id is null; otherwise it is the id's string
        // form.
        val formViewId = formFieldModel?.id?.toString()

        presenter.addDelegate(NestedViewListAddApplyDelegate(formViewId, formFieldModel?.selectionViewId, viewType.viewId))
        // Both delete delegates are gated on the same check, so in ViewState.VIEW neither of them
        // is added.
        if (parameters.viewState != ViewState.VIEW) presenter.addDelegate(DeleteSetupDelegate())
        if (parameters.viewState != ViewState.VIEW) presenter.addDelegate(DeleteItemDelegate())
        // Nothing is added when the field model is null or has no DirectlyDownload style;
        // otherwise registration depends on executeIfPresent on that style.
        formFieldModel?.getStyle(DirectlyDownload::class.java)?.apply {
            executeIfPresent { presenter.addDelegate(DirectlyDownloadDelegate()) }
        }
    }

    override fun provideAddDelegate(parameters: Parameters, viewType: BaseViewType<out BaseExploreResponse<*>>): IAddActionDelegate? {
        // Reads the inherited formFieldModel property; a null model gives ListAddActionDelegate a
        // null selection view id.
        return ListAddActionDelegate(formFieldModel?.selectionViewId)
    }

    /**
     * formFieldModel!! throws a NullPointerException when the inherited property is null, so this
     * hook requires a field model to be set.
     */
    override fun provideToolbarDelegate(parameters: Parameters,
                                        viewType: BaseViewType<out BaseExploreResponse<*>>,
                                        minimum: Int?): IToolbarDelegate = FormToolbarDelegate(formFieldModel!!)

    /**
     * Returns no apply delegate from this hook; the nested apply delegate is added in
     * installDelegates instead.
     */
    override fun provideApplyDelegate(): IApplyDelegate? = null

}
