/*
 * A status bar delegate that, on construction, makes the status text view taller and pushes its
 * content down by the same 10dp, converted to pixels.
 */
package co.galtefen.alsma.presentation.fragment.marketplace

import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.LayoutStatusBarBinding

open class ShoppingCartStatusBarDelegate(statusBar: LayoutStatusBarBinding) : StatusBarDelegate(statusBar) {
    init {
        statusBar.apply {
            val context = rootView.context
            val dpToPixel = DeviceUtils.convertDpToPixel(10f, context).toInt()
            statusBarText.apply {
                // Height and top padding grow by the same amount, keeping the text's visible area
                // unchanged.
                layoutParams.height += dpToPixel
                setPadding(paddingLeft, paddingTop + dpToPixel, paddingRight, paddingBottom)
            }
        }
    }
}
