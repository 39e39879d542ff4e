/*
 * Configures a structured list for picking several items. Unlike
 * StructuredListMultiplePickDelegatesInstaller, it ignores the excluded items and any navigation
 * style. After the base installation it always adds a multiple pick apply delegate bound to the
 * caller's subscriber, a change delegate seeded with the preselected items and a pick setup
 * delegate. The toolbar is fixed to SelectToolbarDelegate(1), and the apply hook returns null.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultiplePickActionApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import co.galtefen.alsma.data.model.IItemIdentificable
import rx.SingleSubscriber

class StructuredListOfflineMultiplePickDelegatesInstaller: StructuredListRegularDelegatesInstaller<Any, Any>() {

    override fun installDelegates(presenter: BasePresenter, context: Context, viewType: BaseViewType<out BaseExploreResponse<*>>,
                                  parameters: Parameters, configuration: BaseConfiguration,
                                  subscriber: SingleSubscriber<Any>?,
                                  excluded: List<Any>?,
                                  preselected: List<Any>?,
                                  minimum:Int?,
                                  formFieldModel: IFormFieldModel?) {
        super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)

        // This is an unchecked cast: the caller's subscriber must accept a list of
        // IItemIdentificable, and a null subscriber stays null.
        presenter.addDelegate(MultiplePickActionApplyDelegate(subscriber as SingleSubscriber<List<out IItemIdentificable>>?))
        // preselected is likewise cast unchecked to a list of IItemIdentificable.
        presenter.addDelegate(MultiplePickChangeDelegate(preselected as List<IItemIdentificable>?))
        presenter.addDelegate(PickSetupDelegate())
    }

    /**
     * minimum is ignored here, so the toolbar always gets 1 whatever value the caller passed.
     */
    override fun provideToolbarDelegate(parameters: Parameters, viewType: BaseViewType<out BaseExploreResponse<*>>, minimum: Int?): IToolbarDelegate = SelectToolbarDelegate(1)

    override fun provideApplyDelegate(): IApplyDelegate? = null
}
