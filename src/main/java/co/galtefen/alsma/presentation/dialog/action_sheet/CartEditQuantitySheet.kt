/*
 * Bottom sheet for editing a cart item's quantity, with a number field, plus and minus buttons,
 * Done and Cancel. Typing and both buttons all go through checkCount, which stores the new count,
 * rewrites the field and enables Done only while the count lies within the measure's start and
 * end, showing an error message otherwise. Done passes the count as a string to onDone and closes
 * the sheet. Every close hides the keyboard before the slide-out animation. The companion show
 * builds the sheet, displays it and returns it.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.SheetEditQuantityBinding

class CartEditQuantitySheet(
    context: Context,
    private val quantity: SynergyMeasure,
    val onDone: (quantity: String) -> Unit
) : BottomSheetDialog(context) {

    private val binding: SheetEditQuantityBinding = SheetEditQuantityBinding.inflate(LayoutInflater.from(context))
    /**
     * isValid starts true and checkCount is not run for this initial value, so Done accepts it
     * without a bounds check.
     */
    private var currentCount: Int = if(quantity.quantity != null) quantity.quantity!!.toInt() else 0
    private var step: Int = 1
    private val minimumValue: Int = if(quantity.start != null) quantity.start!!.toInt() else 1
    /**
     * A missing start gives a minimum of 1, and a missing end leaves no practical upper bound.
     */
    private val maximumValue: Int = if(quantity.end != null) quantity.end!!.toInt() else Integer.MAX_VALUE
    private var isValid: Boolean = true

    init {
        binding.quantityText.setText(currentCount.toString())
        binding.quantityText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s) && TextUtils.isDigitsOnly(s)) {
                    // Empty or non-digit text is ignored and currentCount stays as it was; a digit
                    // string too long for Int becomes Integer.MAX_VALUE, so "99999999999" counts
                    // as 2147483647 and fails any finite end.
                    checkCount(if (s != null) s.toString().toIntOrNull() ?: Integer.MAX_VALUE else 0)
                }
            }
        })
        binding.plus.setOnClickListener { incrementCount() }
        binding.minus.setOnClickListener { decrementCount() }
        // Done does nothing while the count is invalid.
        binding.done.setOnClickListener { if(isValid) { onDone(currentCount.toString()); dismiss(); } }
        binding.cancel.setOnClickListener{ dismiss(); }
    }

    private fun checkCount(newCount: Int) {
        // This early return also ends the loop started by setText below, which fires
        // afterTextChanged again with the same number.
        if (newCount == currentCount) {
            return
        }

        currentCount = newCount
        binding.quantityText.setText(currentCount.toString())
        // Rewriting the text resets the cursor, so it is moved back to the end for further typing.
        binding.quantityText.setSelection(binding.quantityText.text.length)

        // With start 2 and end 10, a count of 11 shows the maximum message with 10, a count of 1
        // shows the minimum message with 2, and the field keeps showing the out-of-range number.
        if (minimumValue > newCount || maximumValue < newCount) {
            binding.done.setEnabled(false);
            isValid = false

            val text =
                if (newCount > maximumValue) {
                    App.getApplication(context).stringResources.getString(SR.maximum_num_allowed, maximumValue)
                } else {
                    App.getApplication(context).stringResources.getString(SR.minimum_num_allowed, minimumValue)
                }

            binding.setErrorText(text.toString())
            return
        }

        binding.setErrorText(null)
        binding.done.setEnabled(true);
        isValid = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window resizes for the keyboard instead of letting it cover the sheet.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    override fun show() {
        super.show()
        binding.quantityText.requestFocus()
	}

    override fun dismiss() {
        // The keyboard is hidden on every close path, including Done and Cancel, before the base
        // class starts the slide-out animation.
        DeviceUtils.hideSoftKeyboard(getWindow(), binding.quantityText);
        super.dismiss()
    }

    override fun provideContentView(): View = binding.root

    private fun incrementCount() {
        // Plus and minus move the count by one and get the same bounds check as typed input.
        checkCount(currentCount + 1)
    }

    private fun decrementCount() {
        checkCount(currentCount - 1)
    }

    /**
     * Only the content view slides, not the whole root.
     */
    override fun getRootViewToAnimate(): View = binding.content

    companion object {
        fun show(
            context: Context,
            quantity: SynergyMeasure,
            onDone: (quantity: String) -> Unit
        ): CartEditQuantitySheet {

            val sheet = CartEditQuantitySheet(context, quantity, onDone)
            sheet.show()
            return sheet
        }
    }
}
