/*
 * Builds table container view holders for a list adapter, choosing a TableParam layout for each
 * item by its spObjectType. At construction the params are turned into a map keyed by object type,
 * with header layouts under a fixed dummy key. getViewType turns an item's type string into an
 * integer view type and remembers the string. provideViewHolder then uses that string to find the
 * param, sizes the container width, and has ContainerPrototypeCreator build the content. Call
 * setItemsPerSnap and setColCount before holders are created, since widths are fixed when each
 * holder is made.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import co.galtefen.alsma.data.model.StructuredTableItem
import co.galtefen.alsma.data.model.TableHeaderItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory
import co.galtefen.alsma.presentation.adapter.holder.table.TableContainerViewHolder
import co.galtefen.alsma.presentation.model.view.type.table.prototype.ContainerPrototypeCreator
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewFactory
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ItemTableContainerBinding

open class ContainersFactory : IViewHolderFactory<BaseViewHolder<StructuredTableItem>, StructuredTableItem> {

    /**
     * Keyed by spObjectType, or by the header dummy type for header layouts.
     */
    private lateinit var mParams: Map<String, TableParam>
    /**
     * Maps the integer view type back to the spObjectType string it came from.
     */
    private val mTypesMap = SparseArray<String>()
    private var itemsPerSnap = NONE
    private var colCount = 1
    private val mContainerCreator :  ContainerPrototypeCreator
    private val viewType: IViewType<*>
    private val parameters: Parameters

    /**
     * This variant builds containers from a field model provider.
     */
    constructor(
        params: List<TableParam>,
        fieldModelProvider: IFieldModelProvider,
        viewType: IViewType<*>,
        parameters: Parameters
    ) {
        initParams(params)
        mContainerCreator = ContainerPrototypeCreator(fieldModelProvider, null, null,
            viewType = viewType,
            parameters = parameters
        )
        this.viewType = viewType
        this.parameters = parameters
    }
    /**
     * This variant builds containers from an element view factory.
     */
    constructor(params: List<TableParam>, elementViewFactory: IElementViewFactory, viewType: IViewType<*>, parameters: Parameters) {
        initParams(params)
        mContainerCreator = ContainerPrototypeCreator(elementViewFactory, viewType = viewType, parameters = parameters)
        this.viewType = viewType
        this.parameters = parameters
    }
    private fun initParams(params: List<TableParam>) {
        params.forEach { it.isFlexible }
        // Params with placement "main_grid" are dropped. If two params share a key, toMap keeps
        // the last one.
        mParams = params.filter {
                if ("main_grid" == it.adPlacementOptionNameSn)
                    return@filter false
                return@filter true }
            .map { if (it.isHeaderLayout)
                Pair(TableHeaderItem.DUMMY_SP_OBJECT_TYPE, it)
            else Pair(it.spObjectType, it)}
            .toMap().toMutableMap()

    }

    /**
     * Lookup order: exact object type, then the entry stored under an empty key, then any first
     * value; gives null only when the map is empty.
     */
    fun provideParamForItem(item: StructuredTableItem) : TableParam? = mParams[item.spObjectType] ?: mParams[""] ?:  mParams.values.firstOrNull()
    /**
     * Null types all share view type 0. Other types use their string hash, so two strings with
     * equal hashes share a view type and map back to the first one registered.
     */
    override fun getViewType(item: StructuredTableItem): Int {
        if (item.spObjectType == null)
            return 0
        val key = item.spObjectType.hashCode()

        if (mTypesMap[key] == null) {

            mTypesMap.put(
                key, item.spObjectType
            )
        }

        return key
    }

    fun getParamsCounts() = mParams.size

    fun setItemsPerSnap(itemsPerSnap: Int) {
        // Zero means "not set" and is stored as DECIDE. DECIDE and NONE both size items by column
        // count.
        if (itemsPerSnap != 0)
        this.itemsPerSnap = itemsPerSnap
        else
            this.itemsPerSnap = DECIDE
    }

    fun setColCount(colCount: Int) {
        this.colCount = colCount
    }

    override fun provideViewHolder(parent: ViewGroup, viewType: Int): TableContainerViewHolder {
        val binding= ItemTableContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // With a snap count and a measured parent, the width is a share of the parent minus 8dp
        // and padding. For example, width 1080 and 3 per snap give 360; if convertDpToPixel
        // returns 24 for 8dp, that is 336, and with 16px padding on each side the width becomes
        // 304.
        if (itemsPerSnap != NONE && itemsPerSnap != DECIDE && parent.measuredWidth != 0) {
            val dp8 = DeviceUtils.convertDpToPixel(8F, parent.context)
            val itemWidth = (parent.measuredWidth / itemsPerSnap) - dp8
            val layoutParams = binding.root.layoutParams
            layoutParams.width = itemWidth - parent.paddingStart - parent.paddingEnd
            binding.root.layoutParams = layoutParams
        } else {
            // Otherwise the parent width is split evenly by columns; for example, 1080 across 2
            // columns gives 540 before padding is taken off.
            val itemWidth = parent.measuredWidth / colCount
            val layoutParams = binding.root.layoutParams
            layoutParams.width = itemWidth - parent.paddingStart - parent.paddingEnd
            binding.root.layoutParams = layoutParams
        }


        val key = mTypesMap[viewType]
        // Unknown keys fall back to the first param; an empty param map throws here.
        val param: TableParam = mParams[key]  ?: mParams.values.first()

        val container = mContainerCreator.provideContainer(param)

        return TableContainerViewHolder(binding, container)
    }

    companion object {
        const val DECIDE = -3
        const val NONE = -4
    }

}
