/*
 * Binds one ad item whose view is a structured table into a nested mosaic list inside a view
 * holder. On bind, the list is rebuilt only when the ad id changes. loadView copies element styles
 * onto matching field models, then builds a list configuration, which creates or updates the
 * containers factory and the span lookup, and then a data adapter. The adapter's data provider
 * sends an explore request through the SDK and parses each returned table item against the view
 * type before the list receives it. containersFactory is shared state that must be set before the
 * adapter creates holders or the span lookup runs.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.table

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea
import co.galtefen.alsma.data.model.form.style.CacheStyle
import co.galtefen.alsma.data.model.form.style.IStyle
import co.galtefen.alsma.data.model.form.style.inversion.IModularStyles
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.table.FlexibleContentStyle
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.adapter.holder.base.ViewHolderPresenter
import co.galtefen.alsma.presentation.adapter.holder.table.TableContainerViewHolder
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration
import co.galtefen.alsma.presentation.fragment.list.adapter.data.DataAdapter
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterDataProvider
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterEventsListener
import co.galtefen.alsma.presentation.fragment.mosaic.IListLayouHandler
import co.galtefen.alsma.presentation.fragment.mosaic.ListStylesHandler
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutHandler
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutManager
import co.galtefen.alsma.presentation.model.view.type.table.ContainersFactory
import co.galtefen.alsma.presentation.model.view.type.table.StructuredTableViewType
import co.galtefen.alsma.presentation.model.view.type.table.TableItemsDataModelsParser
import co.galtefen.alsma.presentation.model.view.type.table.TableParam
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.utils.CollectionsUtils

import rx.Observable

/**
 * The SDK is taken from the app component reached through the holder's item view context.
 */
class TableVHPresenter(tableVh: AdStructuredTableViewHolder) : ViewHolderPresenter<AdStructuredTableViewHolder>(tableVh){
    private val alsmSdk: AlsmSDK
   /**
    * Reused for every response; it fills each returned StructuredTableItem from the field models
    * of the current view type.
    */
   internal val mParser: TableItemsDataModelsParser
    internal var containersFactory: ContainersFactory? = null
    /**
     * Last bound item, compared by adItemId so binding the same ad again keeps the current list.
     */
    private var item:  SingleItemAdIdea? = null
    /**
     * Refreshed on every bind. It supplies the context merged into explore requests and the
     * factory's parameters, with Parameters.empty() as the fallback there.
     */
    internal var mInitialParameters: Parameters? = null

    /**
     * Set when any table param carries a FlexibleContentStyle; reset to false at the start of each
     * load.
     */
    private var isFlexible: Boolean = false

    init {
        val application = App.getApplication(tableVh.itemView.context)
        val appComponent = application.appComponent
        alsmSdk = appComponent.alsmSdk
        mParser = TableItemsDataModelsParser()
    }

    /**
     * Parameters are copied on every bind, but the view is reloaded only when the ids differ. For
     * example, ids 7 then 7 keep the current adapter, while 7 then 8 reload. Two null items count
     * as equal, so nothing is loaded.
     */
    override fun onBoundToViewHolder() {
        mInitialParameters = baseViewHolder.initialParameters
        if(baseViewHolder.item?.adItemId != item?.adItemId){
            this.item = baseViewHolder.item
            loadView(item!!)
        }
    }

    /**
     * Requires the item's view to be a StructuredTableViewType with non-null tableParams. For each
     * child element of each param, only the first field whose id string equals the element's
     * paramId gets a copy of that element's styles.
     */
    private fun loadView(item: SingleItemAdIdea){
        val type : StructuredTableViewType = item.view as StructuredTableViewType
        isFlexible = false
        for(param in type.tableParams!!){
            if(param.styles.any { it is FlexibleContentStyle })  isFlexible = true
            for(element in param.children){
                for(model in type.fields){
                    if(element.paramId==model.id.toString()){
                        model.setAdditionalStyles(element.styles.toMutableList())
                        break
                    }
                }
            }
        }

        // Cleared so that provideListConfiguration builds a new factory from the new item's params
        // instead of reusing the previous item's factory.
        containersFactory = null
        // The configuration is built before the adapter because it creates the factory that the
        // adapter's onCreateViewHolder dereferences.
        val configuration = provideListConfiguration(type)
        val adapter = provideAdapter(type)
        baseViewHolder.view.setListConfig(configuration)
        configuration.snapHelper?.attachToRecyclerView(baseViewHolder.view.listLayout.list)
        // Indicators are detached with null when they are not configured, so a recycled holder
        // does not keep paging indicators from an earlier item.
        if(configuration.isWithIndicators) {
            baseViewHolder.view.listLayout.indicators.setItemsPerSpace(configuration.itemsPerSpace)
            baseViewHolder.view.listLayout.indicators.attachToPageableRecyclerView(baseViewHolder.view.listLayout.list)
        }else{
            baseViewHolder.view.listLayout.indicators.attachToPageableRecyclerView(null)
        }
        baseViewHolder.view.setAdapter(adapter)
    }

    /**
     * The adapter is anonymous so its callbacks can reach this presenter's factory, data provider
     * and listener; requery does nothing.
     */
    private fun provideAdapter(viewType: StructuredTableViewType): DataAdapter<*, *> {
        return object : DataAdapter<TableContainerViewHolder, StructuredTableItem>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TableContainerViewHolder {
                return containersFactory!!.provideViewHolder(parent, viewType)
            }

            override fun getDataProvider(): IDataAdapterDataProvider<StructuredTableItem> {
                return this@TableVHPresenter.provideDataProvider(viewType)
            }

            override fun getEventsListener(): IDataAdapterEventsListener {
                return this@TableVHPresenter.provideListener()
            }

            override fun requery() {
            }

            // Shows at most itemsPerSpace items when fewer than the loaded ones are configured
            override fun getItemCount(): Int {
                val itemCount = if (items != null && !items.isEmpty()) items.size else 0
                val viewItemsCount = viewType.getItemsPerSpace() ?: 0
                // With 10 loaded items and itemsPerSpace 4, the count is 4. With itemsPerSpace
                // null, 0 or 10 and above, all 10 are shown.
                return if (viewItemsCount in 1..(itemCount - 1)) viewItemsCount else itemCount
            }

            override fun onBindViewHolder(holder: TableContainerViewHolder, position: Int) {
                val dataItem = getDataItem(position) as StructuredTableItem
                holder.bind(dataItem)
            }
        }
    }

    /**
     * getData builds a new request on each call, so the mInitialParameters context is read at
     * query time, not when the adapter is created.
     */
    private fun provideDataProvider(viewType: StructuredTableViewType): IDataAdapterDataProvider<StructuredTableItem> {
        val instance :AlsmSDK = AlsmSDK.getInstance()
        Parameters.newBuilder().itemId(null).build()
        return object : IDataAdapterDataProvider<StructuredTableItem> {
            override fun getData(): Observable<List<StructuredTableItem>> {
                // The limit equals itemsPerSpace. A language id is sent only when the SDK has a
                // current language.
                val request = ExploreRequest.newBuilder(viewType.selectorId)
                        .limit(viewType.getItemsPerSpace())
                        .setViewId(viewType.viewId)
                        .setDisplayType(viewType.displayType)
                        .setFilters(viewType.filters)
                        .setLanguageId(if(instance.currentLanguage.isPresent)instance.currentLanguage.get().id else null)
                        .setContext(ContextConcatenation.combineContext(mInitialParameters?.context, viewType))
                // Only the first CacheStyle among the view type's styles is used, and its value is
                // passed as the cache setting.
                val cacheStyle = viewType.styles?.find { it is CacheStyle } as? CacheStyle
                if(cacheStyle != null && request != null){
                    request.cacheResponse(true,cacheStyle.value)
                }

                // Each response item is parsed in place before the list is cast to
                // StructuredTableItem.
                return instance
                        .explore(viewType, request.build())
                        .toObservable()
                        .map { tableExploreResponse ->
                            val tableItems = tableExploreResponse.getItems()
                            if (CollectionsUtils.isNotEmpty(tableItems)) {
                                for (i in tableItems.indices) {
                                    mParser.parse(tableItems[i] as StructuredTableItem, viewType!! as IFieldModelProvider)
                                }
                            }
                            tableExploreResponse.getItems().map { it as StructuredTableItem }
                        }
            }
        }
    }


    /**
     * Only params whose supported display type is GRID are used. The layout handler is built from
     * the main_grid param when one exists, otherwise from the view type alone.
     */
    private fun provideListConfiguration( viewType : StructuredTableViewType): ListConfiguration {
        val params = getTableParamsForDisplayType(viewType, DisplayType.GRID)
        val mainGrid = getMainGridParam(params)
        val stylesHandler : MosaicLayoutHandler
        if (mainGrid != null) {
            stylesHandler = MosaicLayoutHandler.create(viewType, mainGrid)
        } else {
            stylesHandler = MosaicLayoutHandler.create(viewType)
        }
        val listStyles = ArrayList<IStyle>()
        val stylesApplyHandler = ListStylesHandler(stylesHandler as IListLayouHandler, viewType)
        // View-type styles are added before item styles, so item styles are applied after them in
        // the loop below.
        listStyles.addAll(viewType.styles)
        listStyles.addAll(item!!.styles)

        // Only styles that implement IStyleApplyHelper and report support for this handler are
        // applied.
        val filtered = listStyles.filter { it is IStyleApplyHelper<*> && it.isSupported(stylesApplyHandler)}
        for(style in filtered){
            (style as IStyleApplyHelper<IModularStyles>).applyStyle(stylesApplyHandler as IModularStyles)
        }
        // The factory and its click listeners are created once per loaded item. Its items-per-snap
        // and column count are then updated.
        if (containersFactory == null) {
            // Each created holder gets both click listeners, so those fields must be non-null by
            // the time the list creates holders.
            containersFactory = object : ContainersFactory(params, viewType!! as IFieldModelProvider, viewType, mInitialParameters ?: Parameters.empty()) {
                override fun provideViewHolder(parent: ViewGroup, viewType: Int): TableContainerViewHolder {
                    val holder = super.provideViewHolder(parent, viewType)
                    holder.setActivityClickListener(mActivityClickListener!!)
                    holder.setClickListener(mClickableClickListener!!)
                    return holder
                }
            }
        }
        containersFactory?.setItemsPerSnap(stylesApplyHandler.itemsPerSnap)
        // The column count comes from the main grid's columns, or otherwise from the view type's
        // mosaic columns. For example, a main grid with 3 columns gives 3.
        var spanSize = mainGrid?.columns?.size ?: viewType.mosaicViewsColumns.size
        containersFactory?.setColCount(spanSize)
        // The lookup reads containersFactory when it runs, so it sees whichever factory is
        // current.
        stylesHandler.spanSizeLookup = provideCustomSpanSizeLookup()
        // Built as a nested list, since it lives inside an outer list's view holder.
        return stylesApplyHandler.provideListConfiguration(baseViewHolder.itemView.context, isNested = true)
    }

    /**
     * Load events of the table list go to this logger.
     */
    private fun provideListener(): IDataAdapterEventsListener {
        return TableVHPresenterLoadErrorLogger()
    }

    /**
     * Returns the first param whose placement name is exactly main_grid, or null when none
     * matches.
     */
    private fun getMainGridParam(params: List<TableParam>): TableParam? {
        for (param in params) {
            if ("main_grid" == param.adPlacementOptionNameSn) {
                return param
            }
        }
        return null
    }

    /**
     * Keeps the order of tableParams. Requires tableParams to be non-null.
     */
    private fun getTableParamsForDisplayType(viewType: StructuredTableViewType, displayType: DisplayType): List<TableParam> {
        val params = ArrayList<TableParam>()
        for (param in viewType.tableParams!!) {
            if (param.supportedDisplayType == displayType) {
                params.add(param)
            }
        }
        return params
    }

    /**
     * Table items with a matching param get their tile size, items without a match get 1x1, and
     * any other data item gets null.
     */
    private fun provideCustomSpanSizeLookup(): ((Int,RecyclerView) -> MosaicLayoutManager.SpanSize?) {
        return {position, list->
            val dataItem = (list.adapter as DataAdapter<*, *>).getDataItem(position)
            if (dataItem is StructuredTableItem) {
                val param = containersFactory!!.provideParamForItem(dataItem)
                if (param != null) {
                    // With rowsHeight 50 and tileHeight 2, this gives 50 / 100 × 2 = 1.0, and 0.01
                    // is passed on below.
                    val rowHeightPercent = (param.rowsHeight / 100.0f * param.tileHeight)
                    val spanSize = MosaicLayoutManager.SpanSize(param.tileWidth, param.tileHeight)
                    spanSize.setRowsHeightPercent(rowHeightPercent/100)
                    // A flexible param makes the tile wrap its content rather than keep a fixed
                    // height.
                    spanSize.isWrapContent = param.isFlexible
                    spanSize
                } else {
                    MosaicLayoutManager.SpanSize(1, 1)
                }
            } else {
                null
            }
        }
    }

}
