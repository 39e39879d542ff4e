/*
 * Gives bottom action sheets a shared frame: a container layout with a title, a cancel cross, a
 * content area and a bottom button area. The binding is inflated when the sheet is constructed,
 * and the cancel cross is wired to dismiss right away. When the dialog asks for its content, the
 * final provideContentView adds the subclass's extra top padding. It then picks the scroll view or
 * the independent scroll container and inserts the subclass's view there. Subclasses fill in the
 * title and optional buttons through the protected helpers.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.Extensions
import co.galtefen.databinding.SheetContainerMarketplaceBinding

import java.text.DecimalFormat

abstract class MarketplaceActionSheet(context: Context,
                                      internal val callbacks: NavigationCallbacks?) : BottomSheetDialog(context) {


    /**
     * Formats with exactly two decimals for subclasses; for example, 3.5 becomes 3.50.
     */
    protected val decimalFormat = DecimalFormat("0.00")
    private val binding = SheetContainerMarketplaceBinding.inflate(LayoutInflater.from(context))

    init {
        binding.cancelCross.setOnClickListener { dismiss() }
    }


    protected fun setOrderName(name: String) {
        // The title reads as the localized order-number label, a colon, a space and the name.
        setTitleName("${Extensions.asString(SR.order_number, context)}: $name")
    }

    protected fun setTitleName(titleName: String) {
        binding.titleName = titleName
    }

    protected fun setCancelCrossVisibility(isVisible: Boolean) {
        // INVISIBLE keeps the cross's space in the layout, so the title does not shift when the
        // cross is hidden.
        binding.cancelCross.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
    }

    abstract fun provideContentView(context: Context): View

    protected open fun getPaddingTop(): Int = 0
    protected open fun isIndependentScrollable(): Boolean = false

    /**
     * Each call adds getPaddingTop to the root's current top padding and sets start, end and
     * bottom padding to zero; for example, 8 px existing plus 11 px gives 19 px. Only the
     * container that receives the content is made visible.
     */
    final override fun provideContentView(): View {
        val rootViewToAnimate = getRootViewToAnimate()
        rootViewToAnimate.setPaddingRelative(0, rootViewToAnimate.paddingTop + getPaddingTop(), 0, 0)
        if (isIndependentScrollable()) {
            binding.scroll.visibility = View.GONE
            binding.independentScrollContainer.visibility = View.VISIBLE
            binding.independentScrollContainer.addView(provideContentView(context))
        } else {
            binding.scroll.visibility = View.VISIBLE
            binding.independentScrollContainer.visibility = View.GONE
            binding.contentContainer.addView(provideContentView(context))
        }
        return rootViewToAnimate
    }

    protected fun addBottomButtons(buttons: View, lp: FrameLayout.LayoutParams?) {
        // A null lp lets addView fall back to the container's default layout params.
        if (lp == null) {
            binding.bottomContainer.addView(buttons)
        } else {
            binding.bottomContainer.addView(buttons, lp)
        }
    }

    /**
     * Final, so the root handed to the dialog is always this container's root.
     */
    final override fun getRootViewToAnimate(): View = binding.root

    /**
     * Both overloads are final and only delegate to the parent dialog, so subclasses cannot change
     * how content is set.
     */
    final override fun setContentView(view: View) {
        super.setContentView(view)
    }

    final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
    }

    interface NavigationCallbacks {
        fun showViewById(viewId: String, itemId: String?)
        fun showViewBySn(viewSn: String, itemId: String?)
        fun showSaveViewBySnInActionSheet(viewSn: String, itemId: String?)
        fun showPickerViewBySn(viewSn: String, itemId: String, preselected: String)
    }
}
