/*
 * Hosts a picker view inside a full-screen dialog that must be shown as a child of a fragment
 * implementing IExplorableContainer. newInstance puts the view type, parameters, callback and
 * items in plain fields and only the title in arguments. onViewCreated builds the picker through
 * pickSingle and places it in a generated-id container. The picker's SingleSubscriber calls
 * onSelected and then dismisses. The router borrows the parent's router but takes over back and
 * the toolbar.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter

import rx.SingleSubscriber

import timber.log.Timber

/**
 * Dialog that shows a picker view of the cart (a payment option, an address) and reports the
 * picked row with the item id the picker was opened for and the view's first field, then closes.
 * A view that can not pick closes the dialog at once. The picker routes through the cart screen,
 * except that going back closes the dialog.
 */
class ShoppingCartPickerDialogFragment : DialogFragment(), IExplorableContainer {

    /**
     * This field and the four below are set only by newInstance and are not saved, so they are
     * null after the system recreates the fragment; onCreate relies on that.
     */
    private var viewType: IViewType<*>? = null
    private var parameters: Parameters? = null
    private var onSelected: ((StructuredListItem, String, String?) -> Unit)? = null
    private var currentSelected: IItemIdentificable? = null
    private var items: List<IItemIdentificable>? = null
    /**
     * Generated per instance with View.generateViewId, so it cannot clash with resource ids in the
     * parent's layout.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing to show again after the host was recreated: the view type and callback are gone.
        if (viewType == null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The content is just an empty FrameLayout carrying the container id; the picker fragment
     * fills it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(inflater.context).apply { id = containerId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A picker is already in the container, and adding another would stack two pickers.
        if (childFragmentManager.findFragmentById(containerId) != null) return
        // The parameters are copied into a local so the subscriber below can use them as non-null;
        // a mutable property would not smart-cast.
        val pickerViewType = viewType as? IPickerViewType<*>
        val params = parameters
        if (pickerViewType == null || params == null) {
            dismissAllowingStateLoss()
            return
        }
        // Without a current item the picker marks the one its opener passed as "selected_item".
        val preselected = currentSelected ?: params.populateWithParams?.get("selected_item")?.let { IItemIdentificable.Stub(it) }
        // A null items list becomes an empty one before it reaches the picker.
        val picker = pickerViewType.pickSingle(params, preselected, items ?: emptyList(), 0,
                object : SingleSubscriber<IItemIdentificable>() {
                    override fun onSuccess(value: IItemIdentificable?) {
                        (value as? StructuredListItem)?.let {
                            // Only StructuredListItem results reach onSelected. A null item id
                            // becomes an empty string. The field name comes from the first field
                            // of the original view type, or is null when it has no fields.
                            onSelected?.invoke(it, params.itemId.orEmpty(), viewType?.fields?.firstOrNull()?.dataName)
                        }
                        // Dismisses even when the value was null or not a row, so every success
                        // closes the dialog.
                        dismissAllowingStateLoss()
                    }

                    // On error onSelected is never called; the dialog just closes.
                    override fun onError(error: Throwable?) {
                        Timber.e(error)
                        dismissAllowingStateLoss()
                    }
                })
        // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after the
        // host's state has been saved.
        childFragmentManager.beginTransaction()
                .replace(containerId, picker)
                .commitAllowingStateLoss()
    }

    /**
     * Built lazily on first use, after attachment. The cast throws if the parent fragment is
     * missing or is not an IExplorableContainer. The delegate is evaluated once, so later changes
     * to the parent's router are not seen.
     */
    private val router by lazy {
        object : IExplorableRouter by (parentFragment as IExplorableContainer).explorableRouter {
            /**
             * Going back closes the dialog instead of popping the parent's stack.
             */
            override fun performBackClick() = dismissAllowingStateLoss()
            // the dialog roots the picker's stack, so the picker lays out and fills its own toolbar
            override fun isRoot() = true
            /**
             * The toolbar is updated with null right here and is not forwarded to the parent.
             */
            override fun requestToolbarUpdate(toolbarHandler: ToolbarHandler?) { toolbarHandler?.updateToolbar(null) }
        }
    }

    override fun getExplorableRouter(): IExplorableRouter = router

    /**
     * Unlike router, this reads the parent's router again on every call.
     */
    override fun getParentExplorableRouter(): IExplorableRouter = (parentFragment as IExplorableContainer).explorableRouter

    override fun getExplorableContainerData(): IExplorableContainerData? = null

    override fun getNestedChildren(): List<IExplorableContainer>? = null

    /**
     * Always reports that no view was updated.
     */
    override fun checkAndUpdateViewIfNecessary(viewId: String?, itemId: String?) = false

    override fun onStart() {
        super.onStart()
        // Sized in onStart, when the dialog and its window already exist, to fill the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // A title appears only when newInstance was given one.
        arguments?.getString(KEY_TITLE)?.let { dialog?.setTitle(it) }
    }

    companion object {
        /**
         * The only way to supply the view type and callback. An instance built with the default
         * constructor keeps viewType null and dismisses itself in onCreate.
         */
        fun newInstance(viewType: IViewType<*>,
                        parameters: Parameters,
                        onSelected: (StructuredListItem, String, String?) -> Unit,
                        currentSelected: IItemIdentificable?,
                        items: List<IItemIdentificable>?,
                        title: String?): ShoppingCartPickerDialogFragment {
            return ShoppingCartPickerDialogFragment().also {
                it.viewType = viewType
                it.parameters = parameters
                it.onSelected = onSelected
                it.currentSelected = currentSelected
                it.items = items
                // arguments stay unset when there is no title.
                title?.let { value -> it.arguments = Bundle().apply { putString(KEY_TITLE, value) } }
            }
        }

        /**
         * Key under which the title is stored in arguments.
         */
        private const val KEY_TITLE = "title"
    }
}
