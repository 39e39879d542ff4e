/*
 * Configures a structured list for picking several items. It runs the base installation, then
 * registers an apply delegate bound to the caller's subscriber, a delegate built from the excluded
 * items, and a change delegate seeded with the preselected items. Whether the view type carries a
 * NavigationStyle decides two things that must stay in step: installDelegates adds
 * PickSetupDelegate only when no such style is present, and provideToolbarDelegate returns a
 * SelectToolbarDelegate only in that same case, falling back to the base toolbar otherwise.
 */
package co.galtefen.alsma.presentation.controllers.delegate.installers.structuredList

import android.content.Context

import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.NavigationStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.MultiplePickActionApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.data.ExcludedRemoveDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration

import co.galtefen.alsma.data.model.IItemIdentificable
import rx.SingleSubscriber

class StructuredListMultiplePickDelegatesInstaller: StructuredListRegularDelegatesInstaller<Any, Any>() {

    override fun installDelegates(presenter: BasePresenter, context: Context,
                                  viewType: BaseViewType<out BaseExploreResponse<*>>,
                                  parameters: Parameters, configuration: BaseConfiguration,
                                  subscriber: SingleSubscriber<Any>?,
                                  excluded: List<Any>?,
                                  preselected: List<Any>?,
                                  minimum: Int?,
                                  formFieldModel: IFormFieldModel?) {
        super.installDelegates(presenter, context, viewType, parameters, configuration, subscriber, excluded, preselected, minimum, formFieldModel)

        // find returns the first style that is a NavigationStyle, or null, so this is true when at
        // least one such style is present.
        val hasNavigationStyle = viewType.styles.find { it is NavigationStyle } != null

        presenter.addDelegate(MultiplePickActionApplyDelegate(subscriber as SingleSubscriber<List<out IItemIdentificable>>?))
        // The excluded and preselected lists are both cast unchecked to lists of
        // IItemIdentificable; a null list passes through as null.
        presenter.addDelegate(ExcludedRemoveDelegate(excluded as List<IItemIdentificable>?))
        presenter.addDelegate(MultiplePickChangeDelegate(preselected as List<IItemIdentificable>?))
        if (!hasNavigationStyle) {
            presenter.addDelegate(PickSetupDelegate())
        }
    }

    /**
     * Returns no apply delegate from this hook; the multiple pick apply delegate is instead added
     * directly in installDelegates.
     */
    override fun provideApplyDelegate(): IApplyDelegate? = null

    //Provide SelectToolbarDelegate if there is no navigation style
    override fun provideToolbarDelegate(parameters: Parameters, viewType: BaseViewType<out BaseExploreResponse<*>>, minimum: Int?): IToolbarDelegate {
        val hasNavigationStyle = viewType.styles.find { it is NavigationStyle } != null
        return if (!hasNavigationStyle) {
            // minimum defaults to 1 when null; for example, null gives SelectToolbarDelegate(1)
            // and 3 gives SelectToolbarDelegate(3).
            SelectToolbarDelegate(minimum ?: 1)
        } else {
            super.provideToolbarDelegate(parameters, viewType, minimum)
        }
    }
}
