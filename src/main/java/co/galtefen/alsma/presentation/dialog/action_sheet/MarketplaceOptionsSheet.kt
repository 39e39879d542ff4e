/*
 * Shows a bottom sheet of actions for one order item: move it to a shipment group, remove it from
 * the order, or cancel. While the sheet is built, the window is dimmed to half and pinned to the
 * bottom with wrapped height. Each action calls the matching callback and then dismisses the
 * sheet.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.databinding.SheetOptionsBinding

class MarketplaceOptionsSheet(context: Context, private val callback: OptionsCallbacks, private val orderItem: SynergyOrderItem) : BottomSheetDialog(context) {

    private val binding: SheetOptionsBinding = SheetOptionsBinding.inflate(LayoutInflater.from(context))

    override fun provideContentView(): View = getRootViewToAnimate()

    override fun getRootViewToAnimate(): View = binding.root

    init {
        window?.setDimAmount(0.5f)
        // Wrap the content height and pin the sheet to the bottom of the screen
        window?.attributes = window?.attributes?.apply {
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
        }
        // isDigital is nullable, and only true hides the move action; null or false shows it.
        binding.moveToSg.visibility = if (orderItem.isDigital == true) View.GONE else View.VISIBLE
        // The callback runs before dismiss, so it runs while the sheet is still showing.
        binding.moveToSg.setOnClickListener {
            callback.onMoveToShipmentGroup()
            dismiss()
        }
        binding.removeFromOrder.setOnClickListener {
            callback.onRemoveFromOrder()
            dismiss()
        }
        // Cancel only dismisses and calls no callback.
        binding.cancel.setOnClickListener { dismiss() }
    }

    /**
     * Hands the sheet's actions to the given callbacks and adds the further order item actions
     * (survey, comments, cancel), which do nothing unless overridden.
     */
    abstract class CallbacksAdapter(callbacks: OptionsCallbacks) : OptionsCallbacks by callbacks {

        open fun customizeSurvey() {}

        open fun showComments() {}

        open fun showSurvey() {}

        open fun cancelItem() {}
    }

    companion object {
        /**
         * Builds the sheet and shows it at once, returning it so the caller can dismiss it later.
         */
        fun show(context: Context, orderItem: SynergyOrderItem, callback: OptionsCallbacks): MarketplaceOptionsSheet {
            val dialog = MarketplaceOptionsSheet(context, callback, orderItem)
            dialog.show()
            return dialog
        }
    }
}
