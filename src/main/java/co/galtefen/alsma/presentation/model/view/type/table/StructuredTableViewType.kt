/*
 * Builds the screens for a structured table view type: the object is filled from its serialized
 * form, including `table_params`, and each provide entry point turns it into a `ContentFragment`
 * or `ContentView` driven by a configuration object. Every entry point first rebuilds
 * `currentFields` from `fields` plus synthetic group-item models, then constructs
 * `ConfigurationImpl`, `NestedConfiguration` or `NestedPreloadedConfig`. The configuration's init
 * copies layout styles onto those fields, so the rebuild must happen first. On its first attach
 * the configuration creates a `StructuredTablePresenter` and wires it in order: changes listener,
 * data provider, toolbar handler, delegates, then the list adapter. The grid configuration builds
 * a mosaic handler and a containers factory, which the adapter and the span-size lookup then read.
 * The shared `filters` list and `currentFields` are mutated by every provide call, so they reflect
 * the most recent one.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.model.DefaultOfflineExploreData
import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.MediaType
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.TableHeaderItem
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.ad.GridAdIdea
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.BigQrButtonStyle
import co.galtefen.alsma.data.model.form.style.ClickToSelectStyle
import co.galtefen.alsma.data.model.form.style.FiltersInListStyle
import co.galtefen.alsma.data.model.form.style.HideSearchStyle
import co.galtefen.alsma.data.model.form.style.ModalGalleryStyle
import co.galtefen.alsma.data.model.form.style.ReloadStyle
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle
import co.galtefen.alsma.data.model.form.style.TopFilter
import co.galtefen.alsma.data.model.form.style.WithQrSearchStyle
import co.galtefen.alsma.data.model.form.style.ad.ItemsPerSpace
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle
import co.galtefen.alsma.data.model.form.style.table.TableBgColorStyle
import co.galtefen.alsma.data.model.form.style.table.separator.TableSeparatorSizeStyle
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.INestedViewType
import co.galtefen.alsma.data.model.view.type.IViewTypeAsView
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.response.ExploreAccessItem
import co.galtefen.alsma.data.response.StructuredTableExploreResponse
import co.galtefen.alsma.data.response.base.IExploreResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.diagram.DiagramsViewModel
import co.galtefen.alsma.presentation.adapter.holder.top_filter.TopFilterViewModel
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.controllers.StructuredTablePresenter
import co.galtefen.alsma.presentation.controllers.delegate.action.ItemChangedCallbackDelegate
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.AddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.IAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.add.ListAddActionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.ListAddApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.apply.NestedViewListAddApplyDelegate
import co.galtefen.alsma.presentation.controllers.delegate.connection.DataConnectionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ContentType
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.IContentConfiguration
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.ListContentConfiguration
import co.galtefen.alsma.presentation.controllers.delegate.content.ContentTypeDelegate.MapContentConfiguration
import co.galtefen.alsma.presentation.controllers.delegate.content.IContentTypeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.data.ListDataFirstAppearAnimationDelegate
import co.galtefen.alsma.presentation.controllers.delegate.delete.DeleteItemDelegate
import co.galtefen.alsma.presentation.controllers.delegate.filter.FilterDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.DeleteSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.LongClickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.listeners.PickSetupDelegate
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate
import co.galtefen.alsma.presentation.controllers.delegate.load.IEndlessListLoadDelegate
import co.galtefen.alsma.presentation.controllers.delegate.map.ShowItemsMapDelegate
import co.galtefen.alsma.presentation.controllers.delegate.nested.NestedConnectionDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.pick.SinglePickChangeDelegate
import co.galtefen.alsma.presentation.controllers.delegate.search.SearchActionDelegateImpl
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.FormToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.SelectToolbarDelegate
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate
import co.galtefen.alsma.presentation.fragment.content.ContentFragment
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager.Companion.fabBuilder
import co.galtefen.alsma.presentation.fragment.content.layout.FABLayoutManager.FABLayoutManagerConfig
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager.FiltersConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager.IMapReadyListener
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarConfiguration
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager.ToolbarStyle
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfigurationFactory
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration
import co.galtefen.alsma.presentation.fragment.mosaic.ListStylesHandler
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutHandler
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager.SpanSize
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.provider.NestedExploreDataProvider
import co.galtefen.alsma.presentation.provider.OfflineExploreDataProvider
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.view.ContentView
import co.galtefen.alsma.utils.CollectionsUtils

import com.annimon.stream.Optional
import com.google.gson.annotations.SerializedName


import rx.Observable
import rx.SingleSubscriber

/**
 * Acts as the field-model provider for its rows through `getModelById` and `getModelByDataName`.
 * Both search only `currentFields`, so lookups see exactly what the last provide call built and
 * find nothing before any provide call.
 */
class StructuredTableViewType : BaseViewType<StructuredTableExploreResponse>(), IFieldModelProvider, INestedViewType<StructuredTableExploreResponse>, IViewTypeAsView<StructuredTableExploreResponse> {

    /**
     * Fallback for `getItemsPerSpace`, read only when no `ItemsPerSpace` style exists. It is
     * parsed with `Integer.valueOf`, so a non-numeric string throws `NumberFormatException`.
     */
    private var items_per_space: String? = null

    /**
     * Read from the `table_params` key by Gson. Each param's `adPlacementOptionNameSn`
     * (`main_grid`, `table_row_layout`), `supportedDisplayType` and children decide how rows are
     * laid out. The private setter means only deserialization or this class can replace the list.
     */
    @SerializedName("table_params")
    var tableParams: List<TableParam>? = null
        private set

    /**
     * Cache for `isModalGallery`, where null means not yet computed. Nothing resets it, so the
     * first answer sticks for the life of this object.
     */
    private var _isModalGallery: Boolean? = null

    /**
     * Working copy of `fields` plus the group-item models added by `checkForGroup`. It is cleared
     * and refilled by every provide method and read by the model lookups and by the
     * configurations' init and grid setup.
     */
    private val currentFields = ArrayList<FormFieldModel>()

    companion object {
        const val NAME = "structured_table"
    }

    /**
     * Top-level entry point that returns a fragment: it merges extra filters, rebuilds
     * `currentFields`, and only then constructs `ConfigurationImpl`, whose init depends on the
     * rebuilt list.
     */
    override fun provideView(parameters: Parameters, changesSubscriber: SingleSubscriber<Boolean>?): Fragment {
        // Additional filters are appended to the shared filters list and are never removed; ones
        // already in the list are skipped.
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters())) {
            // `filterNot` checks only the list as it was before this `addAll`, so two equal
            // filters inside the additional list itself are both added.
            filters.addAll(parameters.getAdditionalFilters().filterNot { filters.contains(it) })
        }
        // Clearing first keeps repeated provide calls from stacking duplicate fields and duplicate
        // group models.
        currentFields.clear()
        // A null or empty `fields` leaves the list empty, but `checkForGroup` can still add group
        // models to it.
        fields?.takeIf { it.isNotEmpty() }?.let { currentFields.addAll(it) }
        // Runs after the fields are copied, so the group items can find and link their member
        // fields.
        checkForGroup()
        return ContentFragment.newInstance(ConfigurationImpl(this, parameters, changesSubscriber))
    }

    /**
     * Nested entry point: the resulting fragment is tied to the form field that embeds this table,
     * and it loads its data through `NestedConfiguration`'s provider.
     */
    override fun provideNestedView(formFieldModel: IFormFieldModel, parameters: Parameters): Fragment {
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters())) {
            filters.addAll(parameters.getAdditionalFilters().filterNot { filters.contains(it) })
        }
        currentFields.clear()
        currentFields.addAll(fields)
        checkForGroup()
        return ContentFragment.newInstance(NestedConfiguration(this, parameters, formFieldModel))
    }

    /**
     * Same preparation as the overload above, but `preloadedModel` is served from memory by
     * `NestedPreloadedConfig` instead of being fetched.
     */
    override fun provideNestedView(formFieldModel: IFormFieldModel, preloadedModel: StructuredTableExploreResponse, parameters: Parameters): Fragment {
        if (CollectionsUtils.isNotEmpty(parameters.getAdditionalFilters())) {
            filters.addAll(parameters.getAdditionalFilters().filterNot { filters.contains(it) })
        }
        currentFields.clear()
        currentFields.addAll(fields)
        checkForGroup()
        return ContentFragment.newInstance(NestedPreloadedConfig(this, parameters, formFieldModel, preloadedModel))
    }

    /**
     * Always builds a `NestedConfiguration`, which passes null as its changes subscriber, so
     * `changesSubscriber` has no effect on this path.
     */
    override fun provideViewAsView(context: Context, parameters: Parameters,
                                   screenComponent: ScreenComponent, router: IExplorableRouter,
                                   changesSubscriber: SingleSubscriber<Boolean>?, formFieldModel: IFormFieldModel?): View {
        // formFieldModel is forced non-null; passing null throws here. This path skips the
        // filter merge done by provideView.
        currentFields.clear()
        fields?.takeIf { it.isNotEmpty() }?.let { currentFields.addAll(it) }
        checkForGroup()
        return ContentView.newInstance(context, screenComponent, router,
                parameters, NestedConfiguration(this, parameters, formFieldModel!!)
        )
    }

    /**
     * Produces the same nested `ContentView` as the overload above, built from `formFieldModel`.
     */
    override fun provideViewAsView(context: Context, field: IFormFieldModel, parameters: Parameters,
                                   screenComponent: ScreenComponent, router: IExplorableRouter,
                                   changesSubscriber: SingleSubscriber<Boolean>?, formFieldModel: IFormFieldModel?): View {
        // Same as the overload above: a null formFieldModel throws.
        currentFields.clear()
        fields?.takeIf { it.isNotEmpty() }?.let { currentFields.addAll(it) }
        checkForGroup()
        return ContentView.newInstance(context, screenComponent, router,
                parameters, NestedConfiguration(this, parameters, formFieldModel!!))
    }

    // Adds a field model for every group item of the row layouts and links the grouped fields to it
    private fun checkForGroup() {
        // Only params placed as `table_row_layout` are scanned, and only their children whose
        // `viewTypeSn` is `group_item`. For example, a row layout holding one group item that
        // lists paramIds "5" and "7" adds one group model and makes fields 5 and 7 its children.
        tableParams?.filter { it.adPlacementOptionNameSn == "table_row_layout" }
                ?.flatMap { it.children }
                ?.filter { it.viewTypeSn == "group_item" }
                ?.forEach { element ->
                    val model = provideFormFieldModelFromGroupItem(element)
                    // The group element's styles go on the group model, while each member gets the
                    // styles of its own item entry.
                    model.setAdditionalStyles(element.styles)
                    // The group model is added before its members are looked up, so the member
                    // search also covers the group models added so far.
                    currentFields.add(model)
                    element.items?.forEach { item ->
                        val model1 = currentFields.firstOrNull { it.id.toString() == item.paramId }
                        model1?.let {
                            // Each member points to its group through the parent id, which is how
                            // grouped fields are tied to the synthetic model.
                            it.setParentFieldId(model.id)
                            it.setAdditionalStyles(item.styles)
                            // Filterability only propagates upward: one filterable member makes
                            // the group filterable, and nothing here sets it back to false.
                            if (it.isFilterable) {
                                model.setIsFilterable(true)
                            }
                        }
                    }
                }
    }

    private fun provideFormFieldModelFromGroupItem(element: ITableLayoutElement): FormFieldModel {
        // Each call creates a fresh group-item field model from the layout element.
        return StructuredTableViewTypeGroupItemFieldModel(element)
    }

    override fun provideExploreResponseClass(): Class<StructuredTableExploreResponse> {
        return StructuredTableExploreResponse::class.java
    }

    override fun canContainEdit(): Boolean {
        return true
    }

    override fun getModelById(id: String): Optional<FormFieldModel> {
        // `toLong` throws `NumberFormatException` for a non-numeric id; an id with no matching
        // field gives an empty `Optional`.
        return Optional.ofNullable(currentFields.firstOrNull { it.id == id.toLong() })
    }

    override fun getModelByDataName(dataName: String): Optional<FormFieldModel> {
        // The first field with this data name wins when several share it.
        return Optional.ofNullable(currentFields.firstOrNull { it.dataName == dataName })
    }

    fun getItemsPerSpace(): Int? {
        // An `ItemsPerSpace` style takes precedence over the raw string. With no style and
        // `items_per_space` = "3" the result is 3; with neither, it is null.
        val style = getStyles().firstOrNull { it is ItemsPerSpace }
        var items: Int? = null
        if (style != null) {
            items = (style as ItemsPerSpace).value
        } else if (!TextUtils.isEmpty(items_per_space)) {
            items = Integer.valueOf(items_per_space!!)
        }
        return items
    }

    override fun isModalGallery(): Boolean {
        if (_isModalGallery == null) {
            // Only the first `main_grid` param is checked. A null `tableParams`, no main grid, or
            // no `ModalGalleryStyle` all give false.
            val f = tableParams?.firstOrNull { it.adPlacementOptionNameSn == "main_grid" }?.styles?.any {
                it is ModalGalleryStyle
            }
            _isModalGallery = f ?: false
        }

        return _isModalGallery!!
    }

    override fun isMultiLingual(viewState: ViewState): Boolean {
        return false
    }

    /**
     * Configuration for a top-level table screen. It lazily owns the presenter, holds the
     * containers factory built by the grid configuration, and exposes protected hooks that
     * subclasses override to change delegates, data provider, adapter, toolbar and search.
     */
    open class ConfigurationImpl(internal val mViewType: StructuredTableViewType, internal val mParameters: Parameters,
                                 changesSubscriber: SingleSubscriber<Boolean>?) : BaseConfiguration() {
        /**
         * Keeps `onAttach` from reaching the presenter twice. `onViewDetach` resets it, so the
         * next attach forwards again while the existing presenter is kept.
         */
        private var isAttached: Boolean = false

        /**
         * Stays null until `provideGridConfiguration` runs, and each run replaces it. The
         * adapter's count checks fall back to the base adapter while it is null.
         */
        internal var mContainersFactory: ContainersFactory? = null

        /**
         * Created on the first `onAttach` and kept across view detaches, so delegates and the
         * adapter are installed only once per configuration.
         */
        internal var mPresenter: StructuredTablePresenter? = null
        /**
         * Held strongly, so the caller's changes subscriber stays alive until the presenter gets it.
         */
        private val mChangesSubscriber: SingleSubscriber<Boolean>? = changesSubscriber

        /**
         * `NestedPreloadedConfig` uses it to parse preloaded items against the view type before
         * serving them.
         */
        internal val mParser = TableItemsDataModelsParser()
        protected val hasTopFilter: Boolean
        protected val hasDiagrams: Boolean

        /**
         * Falls back to a fixed grey when there is no current instance preference or its color is
         * null; `NestedConfiguration` overrides this with 0.
         */
        protected open val bgColor : Int
            get() = InstanceManager.getCurrentInstancePreferences()?.mainAppBgColor ?: Color.parseColor("#efedee")

        /**
         * Copies each layout element's styles onto the current field whose id string equals the
         * element's `paramId`, using only the first match. This relies on the provide call having
         * rebuilt `currentFields` just before constructing this object.
         */
        init {
            mViewType.tableParams?.forEach { param ->
                param.children.forEach { layoutElement ->
                    mViewType.currentFields.find {
                        layoutElement.paramId == it.id.toString()
                    }?.let {
                        // `toMutableList` hands the field a new list, so later changes on either
                        // side do not reach the other.
                        it.setAdditionalStyles(layoutElement.styles.toMutableList())
                    }
                }
            }

            // True when any filter carries a `TopFilter` style; this decides whether the adapter
            // gets a top-filter extra item.
            hasTopFilter = getViewType().filters.any { it.styles.any { it is TopFilter } }
            // True when any child of any table param has the `DIAGRAM` media type; a null
            // `tableParams` counts as false.
            hasDiagrams = getViewType().tableParams?.any { param -> param.children.any { it.mediaType == MediaType.DIAGRAM } }
                    ?: false
        }

        /**
         * The first attach builds and wires the presenter. Delegates go in before
         * `installListAdapter`, which then appends the load delegate, so the load delegate is
         * always the last one added.
         */
        override fun onAttach(context: Context, screenComponent: ScreenComponent, parentRouter: IExplorableRouter) {
            if (mPresenter == null) {
                mPresenter = providePresenter(screenComponent, parentRouter)
                mPresenter!!.also { basePresenter ->
                    basePresenter.setDepartureChangesListener(mChangesSubscriber)

                    basePresenter.exploreDataProvider = provideDataProvider(screenComponent)
                    basePresenter.setToolbarHandler(ToolbarHandlerImpl())

                    installDelegates(basePresenter, context)

                    installListAdapter(basePresenter)
                }
            }
            // Forwards the attach only once until `onViewDetach` clears the flag.
            if (!isAttached) {
                mPresenter!!.onAttach(context, screenComponent, parentRouter)
                isAttached = true
            }
        }

        /**
         * Clearing the flag lets the next attach reach the presenter again without rebuilding it
         * or reinstalling delegates.
         */
        override fun onViewDetach() {
            isAttached = false
            super.onViewDetach()
        }

        /**
         * Same wiring as the Context overload, except delegates receive `fragment.context`. If
         * that is null, it reaches `provideGridConfiguration`, which throws on its `!!` when a
         * grid or list content type is built.
         */
        override fun onAttach(fragment: Fragment, screenComponent: ScreenComponent, parentRouter: IExplorableRouter) {
            if (mPresenter == null) {
                mPresenter = providePresenter(screenComponent, parentRouter)
                mPresenter!!.also { basePresenter ->
                    basePresenter.setDepartureChangesListener(mChangesSubscriber)

                    basePresenter.exploreDataProvider = provideDataProvider(screenComponent)
                    basePresenter.setToolbarHandler(ToolbarHandlerImpl())

                    installDelegates(basePresenter, fragment.context)

                    installListAdapter(basePresenter)
                }
            }
            if (!isAttached) {
                mPresenter!!.onAttach(fragment, screenComponent, parentRouter)
                isAttached = true
            }
        }

        /**
         * Any state other than `VIEW`, such as `ADD` or `EDIT`, turns the cache off for the data
         * provider.
         */
        protected val isForceDisableCache: Boolean
            get() = mParameters.getViewState() !== ViewState.VIEW

        override fun getScreenName(): String? = mViewType.viewSymbolicName

        override fun provideRouter(): IExplorableRouter? {
            // Null until the first `onAttach` has created the presenter.
            return mPresenter as IExplorableRouter?
        }

        override fun getViewType(): StructuredTableViewType = mViewType

        /**
         * Uses `mPresenter!!`, so it must run after `onAttach`. The filters button and filters
         * panel appear only when a visible filter exists, a `BigQrButtonStyle` adds a visible FAB
         * and QR scan on the search view, and the list configuration is left null.
         */
        override fun initLayoutManager(context: Context): LayoutManager {
            val searchViewConfiguration = provideSearchViewConfiguration()
            val isFiltersEnabled = hasFilters()
            var filtersConfig: FiltersConfiguration? = null
            searchViewConfiguration?.let {
                doOnAvailableStyle(mViewType, StructuredTableViewTypeHideSearchAction(it), HideSearchStyle::class.java)
                doOnAvailableStyle(mViewType, StructuredTableViewTypeEnableQrSearchAction(it), WithQrSearchStyle::class.java)

                it.isHasFiltersButton = isFiltersEnabled
            }
            if (isFiltersEnabled) { // has visible filters
                filtersConfig = FiltersConfiguration()
            }
            // Only the view type's own styles are checked, not those of its fields or table
            // params.
            val hasQr = mViewType.styles.any { it is BigQrButtonStyle }
            val fabConfig: FABLayoutManagerConfig?
            if (hasQr) {
                fabConfig = FABLayoutManagerConfig(StructuredTableViewTypeNoOpFabClickListener())
                fabConfig.isVisible = true
                searchViewConfiguration?.let {
                    it.isHasQrScan = true
                }
            } else {
                fabConfig = null
            }
            // Stored even when null, which is what nested configurations return.
            mPresenter!!.searchViewConfiguration = searchViewConfiguration
            return fabBuilder()
                    .setToolbarConfiguration(provideToolbarConfiguration(mPresenter!!.parentRouter.toolbarStyle))
                    .setSearchViewConfiguration(searchViewConfiguration)
                    .setCountDownConfiguration(CountDownViewConfigurationFactory.createConfig(context, mViewType, mPresenter!!.parentRouter.toolbarStyle))
                    .setFABConfig(fabConfig)
                    .setFiltersConfiguration(filtersConfig)
                    .setListConfiguration(null)
                    .build().also {
                        it.setListBgColor(bgColor)
                    }
        }

        /**
         * Each call creates a new presenter; the guard in `onAttach` ensures it runs once per
         * configuration.
         */
        protected fun providePresenter(screenComponent: ScreenComponent, parentRouter: IExplorableRouter): StructuredTablePresenter {
            return StructuredTablePresenter(screenComponent, parentRouter, mViewType, mParameters)
        }

        protected open fun provideToolbarConfiguration(style: ToolbarStyle): ToolbarConfiguration? {
            // Only a root-level parent router gets a toolbar here; everywhere else the result is
            // null.
            return if (mPresenter!!.parentRouter.isRoot) ToolbarConfiguration(style, isNested()) else null
        }

        protected open fun hasFilters(): Boolean {
            // True when at least one filter is not hidden; a null filter list gives false.
            return mViewType.filters?.any { it.isHidden.not() } ?: false
        }

        protected open fun provideSearchViewConfiguration(): SearchViewConfiguration? {
            return SearchViewConfiguration()
        }

        /**
         * Binds an `ExploreDataProvider` to this view and the screen's SDK. Independently newable
         * views load without an item id, the context merges the parameters with the view type, and
         * the response transformer receives both this configuration and the provider.
         */
        protected open fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<StructuredTableItem> {
            val sdk = screenComponent.alsmSdk
            return ExploreDataProvider<StructuredTableItem>(mViewType, sdk).also {
                it.itemId = if (mViewType.isIndependentNewable) null else mParameters.getItemId()
                it.setViewId(mViewType.viewId)
                it.context = ContextConcatenation.combineContext(mParameters.getContext(), mViewType)
                it.setLanguageId(mParameters.getLanguageId())
                it.forceDisableCache(isForceDisableCache)
                it.setRequestTransformation(StructuredTableViewTypeResponseTransformer(this, it))
            }
        }

        /**
         * Delegates are added in this order for every configuration. The apply, pick-change and
         * pick-setup delegates are added only in `ADD` state, choosing multiple or single pick
         * from `isMultiSelectable`.
         */
        protected open fun installDelegates(basePresenter: BasePresenter, context: Context?) {
            basePresenter.addDelegate(provideToolbarDelegate())
            basePresenter.addDelegate(provideAddDelegate())

            doOnAvailableStyle(getViewType(), StructuredTableViewTypeFiltersDelegateInstaller(basePresenter, context), FiltersInListStyle::class.java)

            basePresenter.addDelegate(ListDataFirstAppearAnimationDelegate(10))
            basePresenter.addDelegate(FilterDelegate(mViewType))
            // The cast holds because `onAttach` always passes the presenter made by
            // `providePresenter`.
            basePresenter.addDelegate(provideContentTypeDelegate(context, basePresenter as StructuredTablePresenter))

            basePresenter.addDelegate(ShowItemsMapDelegate())
            basePresenter.addDelegate(SearchActionDelegateImpl())
            basePresenter.addDelegate(ClickSetupDelegate())
            basePresenter.addDelegate(SubmitCalendarActivityDelegate())
            basePresenter.addDelegate(ItemChangedCallbackDelegate())
            basePresenter.addDelegate(DataConnectionDelegate())

            doOnAvailableStyle(getViewType(), StructuredTableViewTypeReloadDelegateInstaller(basePresenter), ReloadStyle::class.java)

            // Long-click handling is added only for the view whose symbolic name is
            // `chat_contacts`.
            if (mViewType.viewSymbolicName == "chat_contacts") {
                basePresenter.addDelegate(LongClickSetupDelegate())
            }

            if (mParameters.getViewState() === ViewState.ADD) {
                basePresenter.addDelegate(provideApplyDelegate())
                basePresenter.addDelegate(if (mViewType.isMultiSelectable) MultiplePickChangeDelegate(null) else SinglePickChangeDelegate(null))
                basePresenter.addDelegate(PickSetupDelegate())
            }
        }

        /**
         * `NestedConfiguration` overrides this to return null.
         */
        protected open fun provideApplyDelegate(): IApplyDelegate? {
            return ListAddApplyDelegate(false)
        }

        /**
         * The same load delegate object is both the adapter's endless callback and a presenter
         * delegate, so adapter paging and presenter loading go through one object.
         */
        protected open fun installListAdapter(listPresenter: ListPresenter) {
            val listLoadDelegate = provideListLoadDelegate()
            val adapter = provideAdapter(listLoadDelegate)
            adapter.setGeneralProgressListener(listPresenter)
            mPresenter!!.adapter = adapter

            listPresenter.addDelegate(listLoadDelegate)
        }

        /**
         * The wrapper makes the list show no items and request no more whenever the containers
         * factory reports zero params, even if data has arrived. Before a factory exists, both
         * calls use the base adapter's answer.
         */
        protected open fun provideAdapter(callback: ListEndlessAdapter.ListEndlessCallback): ListEndlessAdapter<*> {
            val adapter = object : ListEndlessAdapter<BaseViewHolder<Any>>(callback) {
                override fun getItemCount(): Int {
                    if (mContainersFactory != null) {
                        val paramCount = mContainersFactory!!.getParamsCounts()
                        if (paramCount == 0) return 0
                    }

                    return super.getItemCount()
                }

                override fun hasMore(): Boolean {
                    if (mContainersFactory != null) {
                        val paramCount = mContainersFactory!!.getParamsCounts()
                        if (paramCount == 0) return false
                    }

                    return super.hasMore()
                }
            }

            if (hasTopFilter) {
                val vm = TopFilterViewModel()
                vm.addFilters(getViewType().filters)
                // The top filter occupies the first extra slot, ahead of any diagram item.
                adapter.addExtraItem(0, vm)
            }

            if (hasDiagrams) {
                // `hasDiagrams` was true only if `tableParams` was non-null at init, which is what
                // the `!!` depends on. The main grid passed to `GridAdIdea` may still be null.
                val vm = DiagramsViewModel(
                        GridAdIdea(getMainGridParam(getViewType().tableParams!!)),
                        getViewType().filters)

                // Appended after the existing extras, so it follows the top filter when both are
                // present.
                adapter.addExtraItem(adapter.extrasSize, vm)
            }
            return adapter
        }

        protected fun provideListLoadDelegate(): IEndlessListLoadDelegate<StructuredTableItem> {
            // `hasMore` is false whenever the view has no pagination, whatever the base says. The
            // count limit comes from `getViewMoreCount`, which is `Integer.MAX_VALUE` by default.
            return object : EndlessListLoadDelegate<StructuredTableItem>(mViewType.hasPagination(), false, getViewMoreCount()) {
                override fun hasMore(): Boolean {
                    return isHasPagination && super.hasMore()
                }
            }
        }

        protected open fun provideToolbarDelegate(): IToolbarDelegate {
            // `ADD` and `EDIT` get a selection toolbar; every other state gets the view toolbar,
            // with social features enabled only by a `SocialNetworkStyle`.
            if (mParameters.getViewState() === ViewState.ADD || mParameters.getViewState() === ViewState.EDIT) {
                return SelectToolbarDelegate(1)
            }

            val hasSocial = mViewType.getStyles().any { it is SocialNetworkStyle }
            return ViewToolbarDelegate(hasSocial)
        }

        protected open fun provideAddDelegate(): IAddActionDelegate {
            // New items are added through the view type's newable view id; `NestedConfiguration`
            // uses the form field's selection view instead.
            return AddActionDelegate(mViewType.getNewableViewId())
        }

        protected open fun provideSearchConfiguration(): SearchViewConfiguration? {
            return SearchViewConfiguration()
        }

        /**
         * When a default display type is set, its content type is created and used as the default
         * even if unsupported, but it joins the supported list only if `isSupport` passes. The
         * remaining types follow in enum order. For example, default `MAP` with `MAP` and `GRID`
         * supported gives [MAP, GRID]. GRID is added as a fallback only when nothing is supported
         * and there is no default.
         */
        protected fun provideContentTypeDelegate(context: Context?, presenter: StructuredTablePresenter): IContentTypeDelegate {
            val supportedContentTypes = ArrayList<ContentType>()
            val allDisplayTypes = DisplayType.values().toMutableList()

            var defaultContentType: ContentType? = null
            val defaultDisplayType = mViewType.displayType
            if (defaultDisplayType != null) {
                defaultContentType = createConfiguration(context, presenter, defaultDisplayType)
                allDisplayTypes.remove(defaultDisplayType)

                if (defaultDisplayType.isSupport(mViewType)) {
                    if (supportDisplayMode(defaultDisplayType)) {
                        supportedContentTypes.add(defaultContentType)
                    }
                }
            }

            allDisplayTypes.forEach { displayType ->
                if (displayType.isSupport(mViewType)) {
                    if (supportDisplayMode(displayType)) {
                        supportedContentTypes.add(createConfiguration(context, presenter, displayType))
                    }
                }
            }

            if (supportedContentTypes.isEmpty() && defaultDisplayType == null) {
                supportedContentTypes.add(createConfiguration(context, presenter, DisplayType.GRID))
            }

            var searchType: ContentType? = null

            val searchDisplayType = getViewType().searchDisplayType
            // The search content type is built separately and only when the view type names a
            // search display type.
            if (searchDisplayType != null) {
                searchType = createConfiguration(context, presenter, searchDisplayType)
            }

            return ContentTypeDelegate(supportedContentTypes, defaultContentType, searchType)
        }

        protected fun supportDisplayMode(displayType: DisplayType): Boolean {
            return true
        }

        /**
         * Each content type gets an icon, a localized label, an initial configuration built right
         * away, and a lambda that rebuilds it. `MAP` uses the presenter as map-ready listener and
         * rebuilds as a list, and any unknown type is shown as `LIST`. Every `GRID` or `LIST`
         * build runs `provideGridConfiguration`, which replaces `mContainersFactory`, so the
         * factory from the last build wins.
         */
        private fun createConfiguration(context: Context?, presenter: StructuredTablePresenter, displayType: DisplayType): ContentType {
            return when (displayType) {
                DisplayType.GRID ->
                    return ContentType(
                            R.drawable.ic_content_type_grid,
                            App.getString(context, SR.grid_select_btn),
                            DisplayType.GRID,
                            provideGridConfiguration(context, presenter)) {
                        provideGridConfiguration(context, presenter)
                    }
                DisplayType.LIST ->
                    return ContentType(
                            R.drawable.ic_content_type_list,
                            App.getString(context, SR.list_select_btn),
                            DisplayType.LIST,
                            provideListConfiguration(context, presenter)) {
                        provideListConfiguration(context, presenter)
                    }
                DisplayType.MAP ->
                    return ContentType(
                            R.drawable.ic_content_type_map,
                            App.getString(context, SR.map_select_btn),
                            DisplayType.MAP,
                            provideMapConfiguration(presenter)) { provideListConfiguration(context, presenter) }
                else -> return ContentType(
                        R.drawable.ic_content_type_list,
                        App.getString(context, SR.list_select_btn),
                        DisplayType.LIST,
                        provideListConfiguration(context, presenter)) {
                    provideListConfiguration(context, presenter)
                }
            }
        }

        /**
         * The `TableBgColorStyle` value goes through `Color.parseColor`, which throws
         * `IllegalArgumentException` on an unrecognized color string. Without the style the list
         * is transparent (color 0).
         */
        protected open fun getListBackground(context: Context): Drawable {
            mViewType.getStyles().find { it is TableBgColorStyle }?.let {
                val bgColor = Color.parseColor((it as TableBgColorStyle).value)
                return ColorDrawable(bgColor)
            }
            return ColorDrawable(0)
        }

        protected fun provideListConfiguration(context: Context?, presenter: StructuredTablePresenter): IContentConfiguration {
            if (mViewType.fields.isNotEmpty()) {
                mViewType.fields[0].name
            }
            // List display reuses the grid configuration, so `LIST` and `GRID` render through the
            // same mosaic setup.
            return provideGridConfiguration(context, presenter)
        }

        /**
         * Only params whose `supportedDisplayType` is `GRID` take part. The main grid param, if
         * any, picks the mosaic handler, and the handler is flexible if any grid param is.
         * Separator styles and the view type's modular styles are applied before the containers
         * factory is built.
         */
        private fun provideGridConfiguration(context: Context?, presenter: StructuredTablePresenter): IContentConfiguration {
            val gridParams = getTableParamsForDisplayType(DisplayType.GRID)

            val handler = getMainGridParam(gridParams)?.let {
                return@let MosaicLayoutHandler.create(mViewType, it)
            } ?: MosaicLayoutHandler.create(mViewType)

            handler.isFlexible = gridParams.any { it.isFlexible }
            gridParams.forEach { param ->
                param.styles.find {
                    it is TableSeparatorSizeStyle
                }?.let {
                    (it as TableSeparatorSizeStyle).applyStyle(StructuredTableViewTypeDividerSizeApplier(handler, context!!))
                }
            }
            val stylesHandler = ListStylesHandler(handler, mViewType)

            mViewType.styles.filterIsInstance<IStyleApplyHelper<IModularStyles>>().filter {
                it.isSupported(stylesHandler)
            }.forEach {
                it.applyStyle(stylesHandler)
            }

            // Taken from `currentFields`, so a group model can never be first; a missing first
            // name gives an empty `Optional`.
            val firstColumnName: Optional<String>
            if (mViewType.currentFields.isNotEmpty())
                firstColumnName = Optional.ofNullable(mViewType.currentFields[0].name)
            else
                firstColumnName = Optional.empty()

            // Replaces any earlier factory; the adapter's count checks and the span lookup read
            // whichever factory was built last.
            mContainersFactory = StructuredTableViewTypeTintedContainersFactory(this, gridParams, presenter, gridParams, presenter.elementViewFactory, getViewType(), mParameters)
            mContainersFactory?.setItemsPerSnap(stylesHandler.itemsPerSnap)

            // A main grid with 3 columns gives 3; with no main grid, or null columns, the count
            // falls back to the size of `mosaicViewsColumns`.
            mContainersFactory?.setColCount((getMainGridParam(gridParams)?.columns?.size) ?: mViewType.mosaicViewsColumns.size)

            handler.spanSizeLookup = provideCustomSpanSizeLookup()

            val listConfiguration = stylesHandler.provideListConfiguration(context!!, isNested = isNested())
            // The same `ReloadStyle` that installs the reload delegate also drives an action on
            // this list configuration.
            doOnAvailableStyle(getViewType(), StructuredTableViewTypeDisableChangeAnimationAction(listConfiguration), ReloadStyle::class.java)
            return ListContentConfiguration(
                    listConfiguration,
                    StructuredTableViewTypeGridViewHolderFactory(this, presenter),
                    mViewType.getSelectorId(),
                    DisplayType.GRID,
                    getListBackground(context),
                    firstColumnName)
        }

        protected open fun getViewMoreCount(): Int {
            // Acts as the load delegate's count limit; `NestedConfiguration` overrides it with the
            // same value.
            return Integer.MAX_VALUE
        }

        protected fun getMainGridParam(params: List<TableParam>): TableParam? {
            return params.firstOrNull { "main_grid" == it.adPlacementOptionNameSn }
        }

        private fun getTableParamsForDisplayType(displayType: DisplayType): List<TableParam> {
            // A null `tableParams` gives an empty list, which leads to the default mosaic handler
            // and no grid params.
            val tableParams = mViewType.tableParams ?: return emptyList()
            return tableParams.filter { it.supportedDisplayType == displayType }
        }

        protected fun provideCustomSpanSizeLookup(): (Int, RecyclerView) -> SpanSize {
            // Extra items such as headers, top filters and diagrams, and rows with no param, take
            // 1x1. A table row takes its param's tile size, each side at least 1.
            return { pos, rec ->
                val a = rec.adapter as ListEndlessAdapter<*>
                val item = a.getItem(pos)
                if (item is StructuredTableItem) {
                    val param = mContainersFactory!!.provideParamForItem(item)

                    if (param != null) {
                        // Worked example: tileHeight 2 and rowsHeight 50 give f = 2 × 0.5 = 1.0,
                        // so `rowsHeightPercent` = 0.01. This uses the raw tileHeight, so a
                        // tileHeight of 0 gives span height 1 but a percent of 0.
                        val f = (param.tileHeight) * ((param.rowsHeight / 100F))
                        SpanSize(Math.max(param.tileWidth, 1), Math.max(param.tileHeight, 1)).apply {
                            rowsHeightPercent = f / 100f
                            isWrapContent = param.isFlexible
                        }
                    } else {
                        SpanSize(1, 1)
                    }
                } else {
                    SpanSize(1, 1)
                }
            }
        }

        override fun getPresenter(): ListPresenter? {
            // Null until the first `onAttach` has created the presenter.
            return mPresenter as ListPresenter?
        }

        private fun provideMapConfiguration(mapReadyListener: IMapReadyListener): MapContentConfiguration {
            return ContentTypeDelegate.MapContentConfiguration(
                    MapLayoutManager.MapConfiguration(mapReadyListener), mViewType.getSelectorId())
        }

        override fun getEventsHandler(): BaseEventsHandler? {
            return null
        }

    }

    /**
     * Configuration for a table embedded in a form field. It has no changes subscriber, no screen
     * name, no search view or filters, a toolbar driven by the field's label styles, extra nested
     * and apply delegates, and delete delegates outside `VIEW` state.
     */
    open class NestedConfiguration(viewType: StructuredTableViewType, parameters: Parameters, private val mFormFieldModel: IFormFieldModel) : ConfigurationImpl(viewType, parameters, null) {

        override fun getScreenName(): String? = null

        /**
         * A background color of 0 is transparent, in contrast to the top-level instance color.
         */
        override val bgColor: Int
            get() = 0

        /**
         * The base delegates are installed first, so the nested ones come after them. The apply
         * delegate is keyed by the field id string, the field's selection view id, and this view's
         * id.
         */
        override fun installDelegates(basePresenter: BasePresenter, context: Context?) {
            super.installDelegates(basePresenter, context)
            basePresenter.addDelegate(NestedConnectionDelegate())
            basePresenter.addDelegate(NestedViewListAddApplyDelegate(mFormFieldModel.id.toString(), mFormFieldModel.selectionViewId, getViewType().viewId))
            doOnAvailableStyle(getViewType(), StructuredTableViewTypeClickToSelectHandlerInstaller(basePresenter), ClickToSelectStyle::class.java)

            // Deleting rows is possible only in `ADD` or `EDIT` state, never in `VIEW`.
            if (mParameters.getViewState() !== ViewState.VIEW) {
                basePresenter.addDelegate(DeleteSetupDelegate())
                basePresenter.addDelegate(DeleteItemDelegate())
            }
        }

        override fun getViewMoreCount(): Int {
            return Integer.MAX_VALUE
        }

        override fun provideSearchConfiguration(): SearchViewConfiguration? {
            return null
        }

        /**
         * Wraps the base provider, so item id, context, cache and response transformation still
         * apply. When the parameters say not to load, `getData` returns an empty `Observable` and
         * no request is made.
         */
        override fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<StructuredTableItem> {
            val dataProvider = super.provideDataProvider(screenComponent) as ExploreDataProvider<StructuredTableItem>
            return object : NestedExploreDataProvider<StructuredTableItem>(dataProvider) {
                override fun getData(limit: Int?, page: Int): Observable<out IExploreResponse<out StructuredTableItem>> {
                    return if (mParameters.shouldLoadData()) super.getData(limit, page)
                    else Observable.empty()
                }
            }.also {
                // Add mode is set only in the `ADD` view state.
                it.isInAddMode = mParameters.getViewState() === ViewState.ADD
            }
        }

        override fun provideAddDelegate(): IAddActionDelegate {
            return ListAddActionDelegate(mFormFieldModel.selectionViewId)
        }

        /**
         * A header item is added only when some param is a header layout; the top filter and
         * diagram items follow the same rules as in the base adapter.
         */
        override fun provideAdapter(callback: ListEndlessAdapter.ListEndlessCallback): ListEndlessAdapter<*> {
            val a = StructuredTableViewTypeNestedAdapter(callback, callback)
            val tableHeader = getTableHeader()
            if (tableHeader != null) {
                a.addExtraItem(0, TableHeaderItem())
            }

            if (hasTopFilter) {
                val vm = TopFilterViewModel()
                vm.addFilters(getViewType().filters)
                a.addExtraItem(0, vm)
            }

            if (hasDiagrams) {
                val vm = DiagramsViewModel(
                        GridAdIdea(getMainGridParam(getViewType().tableParams!!)),
                        getViewType().filters)

                a.addExtraItem(a.extrasSize, vm)
            }
            return a
        }

        protected fun getTableHeader(): TableParam? {
            // Returns the first param marked as a header layout, or null when `tableParams` is
            // null or none is marked.
            return getViewType().tableParams?.firstOrNull { it.isHeaderLayout }

        }

        override fun provideSearchViewConfiguration(): SearchViewConfiguration? {
            return null
        }

        /**
         * Same style lookup as the base, but with no style the background is white instead of
         * transparent.
         */
        override fun getListBackground(context: Context): Drawable {
            mViewType.getStyles().find { it is TableBgColorStyle }?.let {
                val bgColor = Color.parseColor((it as TableBgColorStyle).value)
                return ColorDrawable(bgColor)
            }
            return ColorDrawable(Color.WHITE)
        }

        /**
         * Label styles from the parameters' additional styles come first, then the form field's
         * own label styles are appended through the collector.
         */
        override fun provideToolbarDelegate(): IToolbarDelegate {
            val styles = ArrayList<ILabelStyle>()
            for (mAdditionalStyle in mParameters.additionalStyles) {
                if (mAdditionalStyle is ILabelStyle) {
                    styles.add(mAdditionalStyle as ILabelStyle)
                }
            }
            mFormFieldModel.getStyles(ILabelStyle::class.java).forEach(StructuredTableViewTypeLabelStyleCollector(styles))
            return FormToolbarDelegate(mFormFieldModel, styles)
        }

        override fun provideToolbarConfiguration(toolbarStyle: ToolbarStyle): ToolbarConfiguration? {
            // The toolbar is hidden only for an invisible label in `VIEW` state. Otherwise nested
            // tables always get one, even under a non-root router.
            return if (mFormFieldModel.isLabelIsInvisible && mParameters.getViewState() === ViewState.VIEW)
                null
            else
                ToolbarConfiguration(toolbarStyle, isNested())
        }

        /**
         * With no filters, `initLayoutManager` builds neither a filters panel nor a filters
         * button.
         */
        override fun hasFilters(): Boolean {
            return false
        }

        override fun provideApplyDelegate(): IApplyDelegate? {
            return null
        }

        /**
         * Passed to the toolbar and list configurations, and also drives the nested variants of
         * `bgColor` and the search settings.
         */
        override fun isNested(): Boolean = true
    }

    /**
     * Serves data that was already loaded instead of requesting it; everything else behaves as in
     * `NestedConfiguration`.
     */
    private class NestedPreloadedConfig(viewType: StructuredTableViewType, parameters: Parameters, private val mFormFieldModel: IFormFieldModel, private val preloadedData: StructuredTableExploreResponse) :
            NestedConfiguration(viewType, parameters, mFormFieldModel) {
        override fun provideDataProvider(screenComponent: ScreenComponent): IExploreDataProvider<StructuredTableItem> {
            // Each preloaded item is parsed against the view type before being wrapped; `onAttach`
            // calls this once per presenter.
            for (structuredTableItem in preloadedData.items) {
                mParser.parse(structuredTableItem, mViewType)
            }
            val data = DefaultOfflineExploreData(preloadedData.totalCount(), 0, preloadedData.items, null, ExploreAccessItem())

            // The offline provider is given the view type's display type, which may be null.
            return OfflineExploreDataProvider<StructuredTableItem>(data).also { it.setDisplayType(getViewType().displayType) }
        }
    }
}
