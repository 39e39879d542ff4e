/*
 * Configures a structured list for deleting several items at once. After the base installation
 * runs, it registers three delegates on the presenter: a delete setup delegate, a multiple-item
 * delete delegate and an apply delegate bound to the caller's subscriber. It also replaces the
 * toolbar with a delete toolbar.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultipleDeleteActionApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.delete.MultipleDeleteItemDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.DeleteToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import co.galtefen.alsma.data.model.IItemIdentificable
import rx.SingleSubscriber

class StructuredListDeleteDelegatesInstaller: StructuredListRegularDelegatesInstaller<Any, Any>() {

    override fun installDelegates(presenter: BasePresenter, context: Context, viewType: BaseViewType<out BaseExploreResponse<*>>,
                                  parameters: Parameters, configuration: BaseConfiguration,
                                  subscriber: SingleSubscriber<Any>?,
                                  excluded: List<Any>?,
                                  preselected: List<Any>?,
                                  minimum:Int?,
                                  formFieldModel: IFormFieldModel?) {
        // The base installation runs first, so the three delete delegates are added after whatever
        // it registers.
        super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)

        presenter.addDelegate(DeleteSetupDelegate())
        presenter.addDelegate(MultipleDeleteItemDelegate())
        // The subscriber is cast unchecked to a subscriber of a list of IItemIdentificable, so
        // callers must pass one that accepts such a list; a null subscriber stays null through the
        // nullable cast.
        presenter.addDelegate(MultipleDeleteActionApplyDelegate(subscriber as SingleSubscriber<List<out IItemIdentificable>>?))
    }

    /**
     * Always returns a new DeleteToolbarDelegate; the parameters, view type and minimum are
     * ignored.
     */
    override fun provideToolbarDelegate(parameters: Parameters, viewType: BaseViewType<out BaseExploreResponse<*>>, minimum: Int?): IToolbarDelegate = DeleteToolbarDelegate()
}
