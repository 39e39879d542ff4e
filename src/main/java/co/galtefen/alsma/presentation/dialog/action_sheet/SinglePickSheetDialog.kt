/*
 * Three parts work together here. The explore provider fetches pages of PAGE_LIMIT rows,
 * SinglePickSheetItemsLoadDelegate feeds them into SinglePickSheetAdapter, and the nested
 * ViewHolderFactory builds rows and remembers the picked one. The factory and the adapter refer to
 * each other, so the adapter must be handed to the factory before any row is typed or picked.
 * Callers normally use show, which turns a null preselected id into an empty string.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import co.galtefen.alsma.data.model.IExploreListModel
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.response.StructuredListExploreResponse
import co.galtefen.alsma.presentation.adapter.IAdapterDataProvider
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.AddMoreButton
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.MarketplaceActionSheetViewHolderFactory
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.SheetSelectItemViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.SinglePickSheetAdapter
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.SingleSelectSheetItem
import co.galtefen.alsma.presentation.controllers.marketplace.SinglePickSheetItemsLoadDelegate
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType
import co.galtefen.alsma.presentation.provider.ExploreDataProvider
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Extensions
import co.galtefen.databinding.ItemAddComponentsButtonBinding
import co.galtefen.databinding.ItemSheetContentRadioOptionBinding
import co.galtefen.databinding.SheetSelectLayoutBinding

import com.bumptech.glide.Glide

import rx.Observable

/**
 * Bottom sheet that loads the items of a structured list view page by page and lists them as
 * single-choice radio rows. Choosing one reports it, with the item id the list was loaded for and
 * the name of the view's field at the given index, then dismisses the sheet. When the view can
 * create new items a last row adds a new one.
 */
class SinglePickSheetDialog(
    context: Context,
    private val dataProvider: IExploreDataProvider<IExploreListModel>,
    preselected: String,
    private val viewType: StructuredListViewType?,
    onSelected: (StructuredListItem, String, String?) -> Unit,
    private val onAddNew: (String) -> Unit,
    index: Int
) : MarketplaceActionSheet(context, null) {

    /**
     * The item the list was loaded for; an empty string when the provider has none.
     */
    private val itemId: String = (dataProvider as? ExploreDataProvider<*>)?.itemId.orEmpty()

    /**
     * Null when there is no view type or the index lies outside its fields. For example, index 2
     * with two fields gives null.
     */
    private val fieldName: String? = viewType?.fields?.getOrNull(index)?.dataName

    /**
     * This value also decides whether the add row exists: null means no button row in either the
     * adapter or the factory.
     */
    private val addNewSr: SR? = when {
        viewType?.newableViewId == null -> null
        // Shipping group pickers get their own label, and every other view that can create items
        // uses the address label.
        viewType.viewSymbolicName == "cart_select_shipping_group" -> SR.add_shipping_group
        else -> SR.add_more_addresses
    }

    // Forwards the picked item and closes the sheet
    private val selectedCallback = { item: StructuredListItem ->
        onSelected(item, itemId, fieldName)
        dismiss()
    }

    /**
     * The sheet closes before the item id is reported, so whatever onAddNew opens appears after
     * the sheet is gone.
     */
    private val viewHolderFactory = ViewHolderFactory(context, selectedCallback, preselected, addNewSr) {
        dismiss()
        onAddNew(itemId)
    }

    /**
     * The adapter is built after the factory and then handed back to it. The factory needs it for
     * view types and picks, and onPicked throws without it.
     */
    private val adapter = SinglePickSheetAdapter(addNewSr, viewHolderFactory).apply {
        // Lets the adapter mark the row whose id exactly equals the preselected id.
        checkPreselect = viewHolderFactory.checkPreselect
        viewHolderFactory.adapter = this
        // Each page request asks the provider for PAGE_LIMIT (20) rows. A response of another type
        // ends that page with no rows instead of an error.
        loadDelegate = SinglePickSheetItemsLoadDelegate(this, IAdapterDataProvider<StructuredListExploreResponse> { page ->
            dataProvider.getData(PAGE_LIMIT, page)
                .flatMap { response ->
                    // Only a structured list response carries rows this sheet can show.
                    if (response is StructuredListExploreResponse) Observable.just(response) else Observable.empty<StructuredListExploreResponse>()
                }
        })
    }

    override fun provideContentView(context: Context): View {
        val select = Extensions.asString(SR.select_text, context)
        // The title is the localized select word, a space and the view name. For example, "Select"
        // and "Addresses" give "Select Addresses"; without a view type only the word and the space
        // remain.
        setTitleName("$select ${viewType?.viewName.orEmpty()}")
        val binding: SheetSelectLayoutBinding = SheetSelectLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            // The root is the list itself; disable change animations to avoid flicker on re-pick
            val s = (root as RecyclerView).itemAnimator as SimpleItemAnimator
            s.supportsChangeAnimations = false
        }
        // Handed to the layout as a binding variable instead of being set on the list here.
        binding.adapter = adapter
        return binding.root
    }

    override fun getPaddingTop(): Int = DeviceUtils.convertDpToPixel(11f, context)

    override fun isIndependentScrollable(): Boolean = true

    /**
     * Builds radio rows and the add button row, and tracks the single picked item across rows.
     */
    private class ViewHolderFactory(
        private val context: Context,
        onSelected: (StructuredListItem) -> Unit,
        val preselected: String,
        private val addNewSr: SR?,
        private val onAddNewClick: () -> Unit
    ) : MarketplaceActionSheetViewHolderFactory<SingleSelectSheetItem<Any>> {

        /**
         * Set by the dialog right after the adapter is built. Until then getViewType counts zero
         * items and onPicked throws.
         */
        var adapter: SinglePickSheetAdapter? = null

        /**
         * Remembers the last pick so the next pick can clear it directly. Before the first pick,
         * the old row is found by scanning for isPicked, such as a preselected item.
         */
        private var currentPickedStructuredListItem: StructuredListItem? = null

        val checkPreselect = { item: StructuredListItem -> item.id == preselected }

        /**
         * Clears the previous pick and refreshes its row before marking the new one.
         */
        private val onPicked: (StructuredListItem, Int) -> Unit = { item: StructuredListItem, index: Int ->
            adapter!!.apply {
                (currentPickedStructuredListItem ?: data.firstOrNull { it.isPicked })?.let {
                    it.isPicked = false
                    notifyItemChanged(data.indexOf(it))
                }
                item.isPicked = true
                currentPickedStructuredListItem = item
                notifyItemChanged(index)
                // The dialog is told last, so the radio states are already updated when it
                // dismisses the sheet.
                onSelected(item)
            }
        }

        /**
         * The row after the last item is the add button.
         */
        override fun getViewType(position: Int): Int =
            if (addNewSr != null && position >= (adapter?.data?.size ?: 0)) BUTTON_TYPE else NORMAL_TYPE

        /**
         * The unchecked cast lets the radio row holder share one SingleSelectSheetItem<Any> type
         * with the button holder.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createViewHolder(parent: ViewGroup, viewType: Int): SingleSelectSheetItem<Any> =
            if (viewType == BUTTON_TYPE) {
                // addNewSr!! cannot fail here, because getViewType returns BUTTON_TYPE only when
                // addNewSr is set.
                AddMoreButton(
                    ItemAddComponentsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    addNewSr!!
                ).apply {
                    binding.root.setOnClickListener { onAddNewClick() }
                }
            } else {
                // All rows share one Glide request manager for the sheet's context and report
                // picks to onPicked.
                SheetSelectItemViewHolder(
                    ItemSheetContentRadioOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    Glide.with(context),
                    onPicked
                ) as SingleSelectSheetItem<Any>
            }

        companion object {
            /**
             * With 5 loaded items and an add label, positions 0 to 4 give NORMAL_TYPE and position
             * 5 gives BUTTON_TYPE. Without an adapter, every position counts as past the end.
             */
            private const val NORMAL_TYPE = 0
            private const val BUTTON_TYPE = 1
        }
    }

    companion object {
        private const val PAGE_LIMIT = 20

        fun show(
            context: Context,
            dataProvider: IExploreDataProvider<IExploreListModel>,
            preselected: String?,
            viewType: StructuredListViewType?,
            onSelected: (StructuredListItem, String, String?) -> Unit,
            onAddNew: (String) -> Unit,
            index: Int
        ): SinglePickSheetDialog {
            // A null preselected id becomes an empty string, so the constructor always gets a
            // string.
            val dialog = SinglePickSheetDialog(context, dataProvider, preselected.orEmpty(), viewType, onSelected, onAddNew, index)
            // The dialog is shown before it is returned, so the caller gets a live dialog it can
            // dismiss.
            dialog.show()
            return dialog
        }
    }
}
