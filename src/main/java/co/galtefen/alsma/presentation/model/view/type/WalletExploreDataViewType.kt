/*
 * Turns a wallet explore view type into Fragment screens by handing ContentFragment a
 * configuration that builds and wires a ListPresenter. ConfigurationImpl covers the standalone
 * screen and NestedViewConfiguration covers a list embedded in a form field; the nested one reuses
 * the same setup and then adds or replaces delegates. On the first fragment attach the
 * configuration creates the presenter, gives it a data provider and toolbar handler, installs
 * delegates, then installs the endless adapter, and every attach after that reuses the same
 * presenter. The layout manager, router and toolbar configuration all read that one shared
 * presenter field, so they depend on an attach having happened first.
 */
package co.galtefen.alsma.presentation.model.view.type

import android.content.Context
import android.graphics.Color

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.WalletExploreListItem
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle
import co.galtefen.alsma.data.model.form.style.DirectlyDownload
import co.galtefen.alsma.data.model.form.style.EnableZoomStyle
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.INestedViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.base3.NestedListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.BindableViewHolder
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.delegate.action.ItemChangedCallbackDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate
import co.galtefen.alsma.presentation.controllers.delegate.map.ShowItemsMapDelegate
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.ContentFragment
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.MappedListLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.router.IExplorableRouter

import rx.SingleSubscriber

/**
 * Generic types are erased at runtime, so the class-literal cast below and the adapter casts in
 * the nested configuration classes need this unchecked-cast suppression.
 */
@Suppress("UNCHECKED_CAST")
class WalletExploreDataViewType(realViewType: BaseViewType<BaseExploreResponse<IExploreListModel>>) :
    CustomViewType<BaseExploreResponse<IExploreListModel>>(realViewType), INestedViewType<BaseExploreResponse<IExploreListModel>> {
    /**
     * BaseExploreResponse::class.java has only the raw class type, so it is cast to the
     * parameterised Class that the interface expects.
     */
    override fun provideExploreResponseClass(): Class<BaseExploreResponse<IExploreListModel>> = BaseExploreResponse::class.java as Class<BaseExploreResponse<IExploreListModel>>

    override fun canContainEdit(): Boolean = false

    /**
     * Returns false whatever the view state is, including null.
     */
    override fun isMultiLingual(viewState: ViewState?): Boolean = false

    /**
     * A null parameters argument is replaced with Parameters.empty(), so the configuration never
     * holds null; changesSubscriber is not passed on.
     */
    override fun provideView(parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?): Fragment {
        return ContentFragment.newInstance(ConfigurationImpl(this, (parameters ?: Parameters.empty())))
    }

    /**
     * Same as provideView, but the configuration also carries the form field model that drives the
     * nested delegates and toolbar.
     */
    override fun provideNestedView(
        formFieldModel: IFormFieldModel,
        parameters: Parameters?
    ): Fragment {
        val fragment = ContentFragment.newInstance(
            NestedViewConfiguration(
                this,
                (parameters ?: Parameters.empty()),
                formFieldModel
            )
        )
        return fragment
    }

    override fun provideNestedView(
        formFieldModel: IFormFieldModel?,
        preloadedModel: BaseExploreResponse<IExploreListModel>,
        parameters: Parameters?
    ): Fragment? {
        return null
    }

    /**
     * Holds the view type and parameters and builds the presenter from them lazily; subclasses
     * change behaviour through the open provide and install hooks.
     */
    open class ConfigurationImpl(
        private val viewType: WalletExploreDataViewType,
        val parameters: Parameters
    ) : BaseConfiguration() {


        /**
         * Null until the first fragment attach, so getPresenter, provideRouter and the
         * toolbar/layout code return or use null before then.
         */
        private var presenter: ListPresenter? = null
        internal var hasMainGrid = false

        override fun onAttach(
            fragment: Fragment,
            screenComponent: ScreenComponent,
            parentRouter: IExplorableRouter
        ) {

            // The guard keeps one presenter per configuration, so re-attaching does not install
            // delegates or adapters twice. Delegates go in before the adapter, which puts the
            // list-load delegate last; fragment.context!! throws if the fragment has no context.
            if (presenter == null) {
                presenter = ListPresenter(viewType, parameters)
                presenter?.setExploreDataProvider(provideDataProvider(screenComponent))
                presenter?.setToolbarHandler(ToolbarHandlerImpl())
                installDelegates(presenter!!, fragment.context!!)
                installListAdapter(presenter!!)
            }
            // Runs on every attach, the first one included, after any setup above.
            presenter?.onAttach(fragment, screenComponent, parentRouter)
        }

        /**
         * This overload does nothing; only the Fragment overload sets anything up.
         */
        override fun onAttach(
            context: Context?,
            screenComponent: ScreenComponent?,
            parentRouter: IExplorableRouter?
        ) {
        }


        /**
         * One list-load delegate acts both as the adapter's endless callback and as a presenter
         * delegate, so paging requests from the adapter and presenter events reach the same
         * object. The cast requires the delegate to implement ListEndlessCallback.
         */
        protected open fun installListAdapter(presenter: ListPresenter) {
            val listLoadDelegate = provideListLoadDelegate()
            val adapter = provideAdapter(listLoadDelegate as ListEndlessAdapter.ListEndlessCallback) as ListEndlessAdapter<*>
            adapter.setGeneralProgressListener(presenter)
            presenter.setAdapter(adapter)
            presenter.addDelegate(listLoadDelegate)
        }

        /**
         * Pagination follows the view type, and the page limit comes from moreViewCount, which is
         * Integer.MAX_VALUE unless a subclass overrides it.
         */
        private fun provideListLoadDelegate(): IEndlessListLoadDelegate<WalletExploreListItem> {
            return EndlessListLoadDelegate<WalletExploreListItem>(
                viewType.hasPagination(),
                false,
                moreViewCount
            )
        }

        /**
         * Subclasses that override this should call super first so that these base delegates are
         * installed before their own.
         */
        protected open fun installDelegates(presenter: ListPresenter, context: Context) {
            presenter.addDelegate(provideToolbarDelegate())
            presenter.addDelegate(provideAddDelegate())
            presenter.addDelegate(ListDataFirstAppearAnimationDelegate(10))
            presenter.addDelegate(FilterDelegate(viewType))
            presenter.addDelegate(provideContentTypeDelegate(context, presenter))
            presenter.addDelegate(ShowItemsMapDelegate())
            presenter.addDelegate(SearchActionDelegateImpl())
            presenter.addDelegate(ClickSetupDelegate())
            presenter.addDelegate(SubmitCalendarActivityDelegate())
            presenter.addDelegate(ItemChangedCallbackDelegate())
            presenter.addDelegate(QrSearchDelegate())
            presenter.addDelegate(DataConnectionDelegate())
        }

        protected open fun provideAddDelegate(): IAddActionDelegate? {
            return AddActionDelegate(viewType.newableViewId)
        }

        /**
         * The view state is checked first. ADD or EDIT returns SelectToolbarDelegate(1) straight
         * away; any other state, or null, falls through to the style check.
         */
        protected open fun provideToolbarDelegate(): IToolbarDelegate {
            var viewState = parameters.viewState
            if (viewState != null) {
                when (viewState) {
                    co.galtefen.alsma.data.model.ViewState.ADD, co.galtefen.alsma.data.model.ViewState.EDIT -> return SelectToolbarDelegate(
                        1
                    )
                    else -> {}
                }
            }

            // A SocialNetworkStyle anywhere in the styles turns the flag on: styles
            // [SocialNetworkStyle] in VIEW state give ViewToolbarDelegate(true), and an empty list
            // gives ViewToolbarDelegate(false).
            var list = viewType.styles
            if (list.any { it is SocialNetworkStyle }) {
                return ViewToolbarDelegate(true)
            } else {
                return ViewToolbarDelegate(false)
            }
        }

        /**
         * Zoom is enabled if any style is EnableZoomStyle, and the search, count-down, filter and
         * list configurations are all left null. If the presenter does not exist yet, the first
         * call is a no-op and the toolbar configuration comes out null.
         */
        override fun initLayoutManager(context: Context?): LayoutManager {
            presenter?.setSearchViewConfiguration(null)

            var list = viewType.styles
            var enableZoom = list.any { it is EnableZoomStyle }

            val layoutManager = MappedListLayoutManager.builder()
                .setIsZoomable(enableZoom)
                .setToolbarConfiguration(provideToolbarConfiguration(presenter?.getParentRouter()?.getToolbarStyle()))
                .setSearchViewConfiguration(null)
                .setCountDownConfiguration(null)
                .setFiltersConfiguration(null)
                .setListConfiguration(null)
                .build()
            // Applies the instance background colour, or the fixed fallback, to the list.
            layoutManager.setListBgColor(bgColor)
            return layoutManager
        }

        /**
         * Both configurations get a NestedListEndlessAdapter, whether or not the screen is nested.
         */
        protected fun provideAdapter(listEndlessCallback: ListEndlessAdapter.ListEndlessCallback): RecyclerView.Adapter<*> {
            return NestedListEndlessAdapter<BindableViewHolder<Any>>(listEndlessCallback)
        }

        override fun getScreenName(): String {
            return viewType.viewSymbolicName
        }

        override fun getViewType(): WalletExploreDataViewType = viewType

        /**
         * A toolbar configuration is made only when the presenter exists and its parent router is
         * the root. isNested() returns false in both configurations shown, so the flag passed here
         * is false either way.
         */
        protected open fun provideToolbarConfiguration(toolbarStyle: ToolbarLayoutManager.ToolbarStyle?): ToolbarLayoutManager.ToolbarConfiguration? {
            val parentRouter = presenter?.getParentRouter()
            return if (parentRouter != null && parentRouter.isRoot()) ToolbarLayoutManager.ToolbarConfiguration(
                toolbarStyle,
                isNested()
            ) else null
        }

        /**
         * Builds the provider the presenter loads data through, scoped by item id, view id,
         * combined context and language from the parameters.
         */
        protected open fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<IExploreListModel> {
            return ExploreDataProvider<IExploreListModel>(
                viewType,
                screenComponent.getAlsmSdk()
            ).apply {
                // An independently newable view type loads without an item id; otherwise the item
                // id from the parameters limits the data to that item.
                this.itemId = if (viewType.isIndependentNewable) null else parameters.itemId
                this.setViewId(viewType.viewId)
                this.setContext(
                    ContextConcatenation.combineContext(
                        parameters.context,
                        viewType
                    )
                )
                this.setLanguageId(parameters.languageId)
                // The transformer gets both this configuration and the provider, so responses can
                // be reshaped with access to either.
                this.setRequestTransformation(WalletExploreDataViewTypeResponseTransformer(this@ConfigurationImpl, this));
            };
        }

        /**
         * Read on each access, so a change to the current instance preferences shows up in the
         * next layout manager built. If the preferences lookup gives null, the fallback colour is
         * used.
         */
        protected val bgColor: Int
            get() {
                val preferences = InstanceManager.getCurrentInstancePreferences()
                return preferences?.mainAppBgColor ?: Color.parseColor("#eeeeee")
            }
        /**
         * Subclasses override this to limit how many items the endless list loads.
         */
        protected open val moreViewCount: Int
            get() = Integer.MAX_VALUE

        private fun provideContentTypeDelegate(
            context: Context,
            listPresenter: ListPresenter
        ): IContentTypeDelegate? {
            return null
        }

        override fun getPresenter(): ListPresenter? {
            return presenter
        }

        override fun getEventsHandler(): BaseEventsHandler? {
            return null
        }

        override fun isNested(): Boolean {
            return false
        }

        /**
         * The presenter doubles as the router, so this is null before the first attach.
         */
        override fun provideRouter(): IExplorableRouter? {
            return presenter
        }
    }

    /**
     * Configuration for a list shown inside a form field. It reuses the base setup and ties
     * adding, selecting, deleting and downloading to the field model.
     */
    open class NestedViewConfiguration constructor(
        viewType: WalletExploreDataViewType,
        parameters: Parameters,
        private val formFieldModel: IFormFieldModel
    ) : ConfigurationImpl(viewType, parameters) {

        /**
         * Base delegates come first. Then the nested connection, the apply delegate keyed by the
         * field id as a string, its selection view and this view's id, and any style-driven
         * installers follow.
         */
        override fun installDelegates(presenter: ListPresenter, context: Context) {
            super.installDelegates(presenter, context)
            presenter.addDelegate(NestedConnectionDelegate())
            presenter.addDelegate(
                NestedViewListAddApplyDelegate(
                    formFieldModel.id.toString(),
                    formFieldModel.selectionViewId,
                    viewType.viewId
                )
            )

            // The click-to-select installer gets the same presenter so it can add its handler next
            // to the delegates above; ClickToSelectStyle is checked on the view type's styles.
            doOnAvailableStyle(
                viewType,
                WalletExploreDataViewTypeClickToSelectHandlerInstaller(presenter),
                ClickToSelectStyle::class.java
            )

            // Delete delegates are left out only for VIEW. A null view state is not VIEW, so it
            // gets them as well.
            if (parameters.viewState != ViewState.VIEW) {
                presenter.addDelegate(DeleteSetupDelegate())
                presenter.addDelegate(DeleteItemDelegate())
            }

            // DirectlyDownload is looked up on the form field model, not on the view type's
            // styles.
            formFieldModel.getStyle(DirectlyDownload::class.java).executeIfPresent(
                WalletExploreDataViewTypeDirectlyDownloadDelegateInstaller(
                    presenter
                )
            )
        }

        /**
         * Adding inside a form field goes to the field's selection view instead of the view type's
         * newableViewId.
         */
        override fun provideAddDelegate(): IAddActionDelegate? {
            return ListAddActionDelegate(formFieldModel.selectionViewId)
        }

        /**
         * The field model alone decides the toolbar here, so the ADD/EDIT and SocialNetworkStyle
         * checks of the base configuration do not apply.
         */
        override fun provideToolbarDelegate(): IToolbarDelegate {
            return FormToolbarDelegate(formFieldModel)
        }
    }
}
