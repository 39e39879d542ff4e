/*
 * Configures a structured list for picking a single item. The generic arguments are
 * IItemIdentificable, so the subscriber and the preselected list pass to
 * SinglePickActionApplyDelegate and SinglePickChangeDelegate without casts, and the excluded items
 * are not used. After the base installation it adds those two delegates and a pick setup delegate.
 * It fixes the toolbar to SelectToolbarDelegate(1) and returns no apply delegate from the apply
 * hook.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.SinglePickActionApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.SinglePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import rx.SingleSubscriber

class StructuredListOfflineSinglePickDelegatesInstaller: StructuredListRegularDelegatesInstaller<IItemIdentificable, IItemIdentificable>() {

    override fun installDelegates(presenter: BasePresenter, context: Context, viewType: BaseViewType<out BaseExploreResponse<*>>,
                                  parameters: Parameters, configuration: BaseConfiguration,
                                  subscriber: SingleSubscriber<IItemIdentificable>?, excluded: List<IItemIdentificable>?,
                                  preselected: List<IItemIdentificable>?,  minimum:Int?, formFieldModel: IFormFieldModel?) {
        // The base installation runs before the single pick delegates are added.
        super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)

        presenter.addDelegate(SinglePickActionApplyDelegate(subscriber))
        // A null preselected list is passed on as null.
        presenter.addDelegate(SinglePickChangeDelegate(preselected))
        presenter.addDelegate(PickSetupDelegate())
    }

    /**
     * minimum is ignored; the toolbar is always built with 1.
     */
    override fun provideToolbarDelegate(parameters: Parameters, viewType: BaseViewType<out BaseExploreResponse<*>>, minimum: Int?): IToolbarDelegate = SelectToolbarDelegate(1)

    /**
     * Returns no apply delegate from this hook, because the single pick apply delegate is added
     * directly in installDelegates.
     */
    override fun provideApplyDelegate(): IApplyDelegate? = null
}
