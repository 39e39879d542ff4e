/*
 * Declares a view type, keyed by NAME, that reuses the shopping-cart fragment and presenter.
 * provideView wraps the view type and its Parameters in a nested Configuration and hands it to
 * ShoppingCartFragment.newInstance. That Configuration builds its ShoppingCartPresenter lazily on
 * the first Fragment-based onAttach and then serves that single instance as both router and
 * presenter, so those getters return null before that call. Its layout manager does nothing, and
 * provideDataProvider assembles a list-mode ExploreDataProvider of SynergyOrderGroup items.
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

class OrderDetailsViewType : ShoppingCartViewType() {

    /**
     * A new Configuration is made on every call, so each fragment starts with no presenter;
     * changesSubscriber is not passed on.
     */
    override fun provideView(parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?): Fragment {
        val configuration = Configuration(this, parameters)
        return ShoppingCartFragment.newInstance(configuration)
    }

    override fun provideExploreResponseClass(): Class<ShoppingCartExploreResponse> {
        return ShoppingCartExploreResponse::class.java
    }

    /**
     * Both flags are constants: this view holds no editable content and counts as multilingual
     * whatever viewState contains.
     */
    override fun canContainEdit(): Boolean {
        return false
    }

    override fun isMultiLingual(viewState: ViewState): Boolean {
        return true
    }

    class Configuration(private val viewType: OrderDetailsViewType, private val parameters: Parameters?) : BaseConfiguration() {
        /**
         * Null until onAttach(Fragment, ...) runs; provideRouter and getPresenter read it directly
         * and return null before then.
         */
        private var presenter: ShoppingCartPresenter? = null

        override fun provideRouter(): IExplorableRouter? {
            return presenter
        }

        /**
         * Attaching through a plain Context creates no presenter and forwards nothing.
         */
        override fun onAttach(context: Context?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
        }

        override fun onAttach(fragment: Fragment?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
            // The null guard means a repeated attach of the same Configuration keeps the existing
            // presenter and only re-attaches it to the new fragment, component and parent router.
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
         * Typed against the ShoppingCartViewType base that this class extends, so the narrower
         * viewType field can be passed in.
         */
        fun providePresenter(viewType: ShoppingCartViewType, parameters: Parameters?): ShoppingCartPresenter {
            return ShoppingCartPresenter(viewType, parameters)
        }

        override fun initLayoutManager(context: Context?): LayoutManager {
            // Every lifecycle callback is empty and getRoot and getWindowBehavior return null, so
            // this manager supplies no view of its own.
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
            // itemId is null when the view type is independent-newable or parameters is null;
            // otherwise it is parameters.itemId, e.g. a non-newable type with itemId "42" yields
            // "42".
            dataProvider.itemId = if (viewType.isIndependentNewable) null else if (parameters == null) null else parameters.itemId
            dataProvider.setViewId(viewType.viewId)
            // When parameters is null, combineContext receives null as its first argument
            // alongside the view type.
            dataProvider.setContext(ContextConcatenation.combineContext(parameters?.context, viewType))
            // Without parameters the language id is left null.
            dataProvider.setLanguageId(if (parameters == null) null else parameters.languageId)
            dataProvider.setSelectorId(viewType.getSelectorId())
            dataProvider.displayType = DisplayType.LIST
            return dataProvider
        }
    }

    companion object {
        const val NAME = "order_details"
    }
}
