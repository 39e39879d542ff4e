/*
 * Shows a bottom sheet of structured items from which one is picked, titled with a localized
 * select label followed by the given title. The dialog first builds a view-holder factory that
 * holds the preselection predicate and tracks the picked item. It then builds an adapter over the
 * items and links it back into the factory, so the factory has its adapter before any row is
 * tapped. A tap goes from the row's view holder to the factory's onPicked, which updates the
 * checked flags and redraws rows. It then reaches the dialog's callback, which reports the item
 * and dismisses the sheet.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.CustomDataSinglePickSheetAdapter
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.MarketplaceActionSheetViewHolderFactory
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.SheetSelectItemViewHolder
import co.galtefen.alsma.presentation.adapter.marketplace.sheets.SingleSelectSheetItem
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Extensions
import co.galtefen.databinding.ItemSheetContentRadioOptionBinding
import co.galtefen.databinding.SheetSelectLayoutBinding

import java.util.ArrayList

class CustomDataSinglePickSheetDialog(
    context: Context,
    private val title: String,
    private val items: ArrayList<StructuredListItem>,
    preselected: String,
    onSelected: (StructuredListItem) -> Unit
) : MarketplaceActionSheet(context, null) {

    // Forwards the picked item and closes the sheet
    private val selectedCallback = { item: StructuredListItem ->
        onSelected(item)
        dismiss()
    }

    /**
     * Created before the adapter, because the adapter takes this factory and copies its
     * preselection predicate.
     */
    private val viewHolderFactory = ViewHolderFactory(selectedCallback, preselected)
    /**
     * Linking the adapter into the factory here is what lets the non-null assertion in onPicked
     * hold; the factory's setter also copies checkPreselect, so the predicate reaches the adapter
     * either way.
     */
    private val adapter = CustomDataSinglePickSheetAdapter(items, viewHolderFactory).apply {
        this.checkPreselect = viewHolderFactory.checkPreselect
        viewHolderFactory.adapter = this
    }

    /**
     * Called by the base class while it builds the sheet; the title becomes the select label, a
     * space, and the given title.
     */
    override fun provideContentView(context: Context): View {
        val select = Extensions.asString(SR.select_text, context)
        setTitleName("$select $title")
        val binding: SheetSelectLayoutBinding = SheetSelectLayoutBinding.inflate(LayoutInflater.from(context)).apply {
            // The root is the list itself; disable change animations to avoid flicker on re-pick
            val s = (root as RecyclerView).itemAnimator as SimpleItemAnimator
            s.supportsChangeAnimations = false
        }
        binding.adapter = adapter
        return binding.root
    }

    /**
     * 11 dp converted to pixels, which the base class adds to the root's existing top padding.
     */
    override fun getPaddingTop(): Int = 1 * DeviceUtils.convertDpToPixel(11f, context)

    /**
     * Returning true makes the base class put the list in its independent scroll container instead
     * of its scroll view.
     */
    override fun isIndependentScrollable(): Boolean {
        return true
    }

    private class ViewHolderFactory(
        onSelected: (StructuredListItem) -> Unit,
        val preselected: String
    ) : MarketplaceActionSheetViewHolderFactory<SingleSelectSheetItem<Any>> {

        /**
         * The setter pushes this factory's predicate into whichever adapter is assigned, so a
         * replacement adapter also marks the preselected id.
         */
        var adapter: CustomDataSinglePickSheetAdapter? = null
            set(value) {
                field = value
                value?.checkPreselect = checkPreselect
            }

        /**
         * Null until the first tap; it holds only items picked through onPicked, so the previous
         * pick can be unchecked and redrawn.
         */
        private var currentPickedStructuredListItem: StructuredListItem? = null

        override fun getViewType(position: Int): Int = NORMAL_TYPE

        /**
         * An item counts as preselected only when its id equals the preselected string exactly.
         */
        val checkPreselect = { item: StructuredListItem -> item.id == preselected }

        /**
         * Example: picking row 3 after row 1 clears row 1's flag and redraws it at its index in
         * the adapter data, then sets row 3's flag, redraws index 3 and reports the item. Picking
         * the same row twice clears and then sets the same flag, redrawing it twice.
         */
        private val onPicked: (StructuredListItem, Int) -> Unit = { item: StructuredListItem, index: Int ->
            adapter!!.apply {
                currentPickedStructuredListItem?.isPicked = false
                currentPickedStructuredListItem?.let {
                    notifyItemChanged(data.indexOf(it))
                }
                item.isPicked = true
                currentPickedStructuredListItem = item
                notifyItemChanged(index)
                onSelected(item)
            }
        }

        /**
         * Every row uses the radio-option layout, because getViewType always returns the one type;
         * the cast to SingleSelectSheetItem<Any> is unchecked.
         */
        override fun createViewHolder(parent: ViewGroup, viewType: Int): SingleSelectSheetItem<Any> =
            SheetSelectItemViewHolder(
                ItemSheetContentRadioOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                null,
                onPicked
            ) as SingleSelectSheetItem<Any>

        companion object {
            private const val NORMAL_TYPE = 0
        }
    }

    companion object {
        fun show(
            context: Context,
            title: String,
            data: ArrayList<StructuredListItem>,
            preselected: String?,
            onSelected: (StructuredListItem) -> Unit
        ): CustomDataSinglePickSheetDialog {
            // A null preselected id becomes an empty string here, because the constructor takes a
            // non-null String.
            val dialog = CustomDataSinglePickSheetDialog(context, title, data, preselected.orEmpty(), onSelected)
            dialog.show()
            return dialog
        }
    }
}
