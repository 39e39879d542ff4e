/*
 * Describes the shopping-cart screen type, registered under NAME and two aliases, which opens a
 * ShoppingCartFragment set up by a nested Configuration. Configuration creates a
 * ShoppingCartPresenter on the first fragment attach and gives it a list-mode ExploreDataProvider
 * of SynergyOrderGroup built from the view type and the screen parameters. Every later attach
 * reuses that presenter. The presenter also serves as the router, so getPresenter and
 * provideRouter only give a usable value after onAttach(fragment, ...) has run once.
 */
package co.galtefen.alsma.presentation.model.view.type.ecommerce

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler
import co.galtefen.alsma.presentation.controllers.IPresenter
import co.galtefen.alsma.presentation.controllers.marketplace.ShoppingCartPresenter
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.marketplace.ShoppingCartFragment
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.router.IExplorableRouter
import rx.SingleSubscriber

open class ShoppingCartViewType : BaseViewType<ShoppingCartExploreResponse>() {

    /**
     * Edit content is never allowed on this screen.
     */
    override fun canContainEdit(): Boolean {
        return false
    }

    override fun isMultiLingual(viewState: ViewState): Boolean {
        return true
    }

    /**
     * The changes subscriber is ignored; only the parameters are passed on, through a new
     * Configuration.
     */
    override fun provideView(
        parameters: Parameters?,
        changesSubscriber: SingleSubscriber<Boolean>?
    ): Fragment {
        return ShoppingCartFragment.newInstance(Configuration(this, parameters))
    }

    override fun provideExploreResponseClass(): Class<ShoppingCartExploreResponse> {
        return ShoppingCartExploreResponse::class.java
    }

    /**
     * Holds one presenter for the whole fragment lifetime, so repeated attaches keep the same
     * presenter and data provider.
     */
    class Configuration(private val viewType: ShoppingCartViewType, private val parameters: Parameters?) : BaseConfiguration() {
        override fun getEventsHandler(): BaseEventsHandler? = null

        /**
         * Stays null until the first onAttach(fragment, ...) call.
         */
        private var presenter: ShoppingCartPresenter? = null

        /**
         * This overload does nothing; all setup happens in the Fragment overload below.
         */
        override fun onAttach(context: Context?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
        }

        /**
         * Returns a layout manager with no root view and no window behaviour, whose lifecycle
         * callbacks all do nothing.
         */
        override fun initLayoutManager(context: Context): LayoutManager {
            return object : LayoutManager {
                override fun getRoot(): View? {
                    return null
                }

                override fun initView(context: Context, parent: ViewGroup?) {

                }

                override fun onAttached(state: Bundle?) {

                }

                override fun getWindowBehavior(): WindowBehavior? {
                    return null
                }

                override fun onResumed() {

                }

                override fun onPaused() {

                }

                override fun onDetach() {

                }

            }
        }

        /**
         * Only the first call builds the presenter and its data provider; screenComponent must be
         * non-null then, or the !! throws. Every call, including the first, forwards the attach to
         * the presenter.
         */
        override fun onAttach(fragment: Fragment?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
            if (presenter == null) {
                presenter = providePresenter(viewType, parameters)
                presenter?.exploreDataProvider = provideDataProvider(screenComponent!!)
            }
            presenter?.onAttach(fragment, screenComponent, parentRouter)
        }

        /**
         * Called once from onAttach to create the presenter for this view type and parameters.
         */
        open fun providePresenter(viewType: ShoppingCartViewType, parameters: Parameters?): ShoppingCartPresenter {
            return ShoppingCartPresenter(viewType, parameters)
        }

        override fun getViewType(): IViewType<out BaseExploreResponse<*>> {
            return viewType
        }

        /**
         * Throws if called before onAttach(fragment, ...) has created the presenter.
         */
        override fun getPresenter(): IPresenter {
            return presenter!!
        }

        /**
         * The presenter is the router; this is null before the first attach.
         */
        override fun provideRouter(): IExplorableRouter? {
            return presenter
        }

        /**
         * Sets up a provider that loads order groups through the screen component's SDK, scoped by
         * item, view, context, language and selector.
         */
        fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<SynergyOrderGroup> {
            val provider = ExploreDataProvider<SynergyOrderGroup>(viewType, screenComponent.alsmSdk)
            // Independently creatable view types load with no item id, so they are not bound to
            // the item in the parameters.
            provider.itemId = if(viewType.isIndependentNewable) null else parameters?.itemId
            provider.setViewId(viewType.viewId)
            // Merges the context passed in the parameters with this view type's own context.
            provider.context = ContextConcatenation.combineContext(parameters?.context, viewType)
            provider.setLanguageId(parameters?.languageId)
            provider.setSelectorId(viewType.selectorId)
            // Forces list display, whatever display type the provider would use otherwise.
            provider.displayType = DisplayType.LIST
            return provider
        }
    }

    /**
     * The screen type name and the two alias names that share this view type.
     */
    companion object {
        const val NAME = "shopping_cart"
        const val ALIAS_1 = "order_details"
        const val ALIAS_2 = "order_group_details"
    }
}
