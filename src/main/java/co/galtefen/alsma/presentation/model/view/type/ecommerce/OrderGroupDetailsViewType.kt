/*
 * Declares a second view type, keyed by NAME, built on the shopping-cart fragment and presenter.
 * provideView packs the view type and Parameters into the nested Configuration and returns
 * ShoppingCartFragment.newInstance for it. The Configuration creates one ShoppingCartPresenter the
 * first time the Fragment overload of onAttach runs and returns that same object from
 * provideRouter and getPresenter, which therefore give null until then. provideDataProvider
 * configures an ExploreDataProvider of SynergyOrderGroup items in list mode, while the layout
 * manager is inert.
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
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler
import co.galtefen.alsma.presentation.controllers.IPresenter
import co.galtefen.alsma.presentation.controllers.marketplace.ShoppingCartPresenter
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.marketplace.ShoppingCartFragment
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.router.IExplorableRouter

import rx.SingleSubscriber

class OrderGroupDetailsViewType : ShoppingCartViewType() {

    /**
     * Each call yields its own Configuration, hence a fresh presenter slot per fragment;
     * changesSubscriber goes unused.
     */
    override fun provideView(parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?): Fragment {
        val configuration = Configuration(this, parameters)
        return ShoppingCartFragment.newInstance(configuration)
    }

    override fun provideExploreResponseClass(): Class<ShoppingCartExploreResponse> {
        return ShoppingCartExploreResponse::class.java
    }

    /**
     * Edits are never allowed here, and isMultiLingual answers true regardless of viewState.
     */
    override fun canContainEdit(): Boolean {
        return false
    }

    override fun isMultiLingual(viewState: ViewState): Boolean {
        return true
    }

    class Configuration(private val viewType: OrderGroupDetailsViewType, private val parameters: Parameters?) : BaseConfiguration() {
        /**
         * Filled only by the Fragment overload of onAttach; the router and presenter getters hand
         * it out as is, null included.
         */
        private var presenter: ShoppingCartPresenter? = null

        override fun provideRouter(): IExplorableRouter? {
            return presenter
        }

        /**
         * The Context overload neither builds nor attaches a presenter.
         */
        override fun onAttach(context: Context?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
        }

        override fun onAttach(fragment: Fragment?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
            // Building only when null keeps one presenter across repeated attaches of this
            // Configuration; each attach still forwards the latest fragment, component and parent
            // router.
            if (presenter == null) {
                presenter = providePresenter(viewType, parameters)
            }
            presenter?.onAttach(fragment, screenComponent, parentRouter)
        }


        override fun getPresenter(): IPresenter? {
            return presenter
        }

        override fun getEventsHandler(): BaseEventsHandler? {
            return null
        }

        override fun getViewType(): IViewType<out BaseExploreResponse<*>>? {
            return viewType
        }

        /**
         * Declared with the ShoppingCartViewType base, so the OrderGroupDetailsViewType held in
         * viewType is accepted.
         */
        fun providePresenter(viewType: ShoppingCartViewType, parameters: Parameters?): ShoppingCartPresenter {
            return ShoppingCartPresenter(viewType, parameters)
        }

        /**
         * All callbacks are empty and both getRoot and getWindowBehavior return null, so no layout
         * or window behaviour comes from this manager.
         */
        override fun initLayoutManager(context: Context?): LayoutManager {
            return object : LayoutManager {
                override fun onAttached(savedInstanceState: Bundle?) {

                }

                override fun onResumed() {

                }

                override fun onPaused() {

                }

                override fun onDetach() {

                }

                override fun initView(context: Context, parent: ViewGroup?) {
                }

                override fun getRoot(): View? {
                    return null
                }

                override fun getWindowBehavior(): WindowBehavior? {
                    return null
                }
            }
        }

        fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<SynergyOrderGroup> {
            val alsmSdk = screenComponent.alsmSdk
            val dataProvider = ExploreDataProvider<SynergyOrderGroup>(viewType, alsmSdk)
            // itemId becomes null for an independent-newable type or absent parameters, else
            // parameters.itemId; e.g. not newable and itemId "7" gives "7".
            dataProvider.itemId = if (viewType.isIndependentNewable) null else if (parameters == null) null else parameters.itemId
            dataProvider.setViewId(viewType.viewId)
            // With no parameters, null is passed to combineContext as the parameters context.
            dataProvider.setContext(ContextConcatenation.combineContext(parameters?.context, viewType))
            // The language id stays null when parameters is null.
            dataProvider.setLanguageId(if (parameters == null) null else parameters.languageId)
            dataProvider.setSelectorId(viewType.getSelectorId())
            dataProvider.displayType = DisplayType.LIST
            return dataProvider
        }
    }

    companion object {
        const val NAME = "order_group_details"
    }
}
