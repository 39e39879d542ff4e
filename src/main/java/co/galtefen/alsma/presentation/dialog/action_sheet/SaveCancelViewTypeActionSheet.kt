/*
 * A bottom-anchored dialog hosts a screen built from a view type and adds save and cancel buttons
 * around it. onViewCreated asks an INestedViewType for its fragment and places it in the content
 * container. Apply either submits a FormViewFragment or asks a ContentFragment's ListPresenter
 * router to save. The sheet is its own router for child screens, which it stacks in its child
 * fragment manager, and it forwards menus, actions, styles and auth to the parent router. Build it
 * through newInstance so that viewType, parameters and listener are set before the view is
 * created.
 */
package co.galtefen.alsma.presentation.dialog.action_sheet

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText

import androidx.fragment.app.Fragment

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.view.type.INestedViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.response.ChatStreamsResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.fragment.AuthWatcher
import co.galtefen.alsma.presentation.fragment.base.BaseDialogFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.content.ContentFragment
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewFragment
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.databinding.ActionSheetSaveCancelViewTypeBinding

import rx.SingleSubscriber

import timber.log.Timber

class SaveCancelViewTypeActionSheet : BaseDialogFragment<IExplorableContainer>(), IExplorableContainer, IExplorableRouter {

    internal var viewType: IViewType<*>? = null
    internal var parameters: Parameters? = null
    /**
     * The fragment now shown in R.id.content. showScreen replaces it and performBackClick resets
     * it, and the button handlers read it to decide what apply and cancel do.
     */
    internal var innerFragment: Fragment? = null
    private var binding: ActionSheetSaveCancelViewTypeBinding? = null
    /**
     * Called only when a FormViewFragment reports success through its changes subscriber, not on
     * the ListPresenter save path.
     */
    private var listener: OnSaveListener? = null

    /**
     * Needs an attached context because of context!!. The !! on getColorInt throws if no colour is
     * resolved for CR.colorPrimaryDark. The window dims what lies behind it to half, wraps its
     * content height and sits at the bottom gravity, so the dialog shows as a sheet along the
     * screen's lower edge.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.ActionSheet)
        val window = dialog.window
        if (window != null) {
            val application = App.getApplication(context)
            val colorResources = application.colorResources
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor = colorResources.getColorInt(CR.colorPrimaryDark)!!
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(0.5f)
            val attributes = window.attributes
            attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes?.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ActionSheetSaveCancelViewTypeBinding.inflate(inflater, container, false)
        // For a form, submit(null) starts the save, and the sheet is dismissed later in the
        // changes subscriber's onSuccess. For a list, onSave runs and then performBackClick pops
        // the child stack without dismissing. Any other inner fragment makes the click do nothing.
        binding?.bottomButtons?.applyButton?.setOnClickListener {
            var form: FormViewFragment? = null
            if (innerFragment is FormViewFragment) {
                form = innerFragment as? FormViewFragment
                form?.submit(null)
            } else if (innerFragment is ContentFragment) {
                (innerFragment as ContentFragment).explorableRouter
                        ?.let { router ->
                            if (router is ListPresenter) {
                                router.onSave()
                                performBackClick()
                            }
                        }
            }
        }
        // The title is null if viewType was never set, for example when the sheet is built without
        // newInstance.
        binding?.setTitle(viewType?.name)
        // The soft keyboard is hidden only when a form is shown, and the focused EditText is
        // passed when there is one. dismiss runs either way, even when the dialog has no window.
        binding?.cancelCross?.setOnClickListener {
            dialog?.window?.let { window ->
                if (innerFragment is FormViewFragment) {
                    val form = innerFragment as? FormViewFragment
                    val focusedView = form?.focusedView
                    if (focusedView is EditText) {
                        DeviceUtils.hideSoftKeyboard(window, focusedView)
                    } else {
                        DeviceUtils.hideSoftKeyboard(window)
                    }
                }
            }
            dismiss()
        }
        // Same behaviour as the cross: hide the keyboard for a form, then dismiss.
        binding?.bottomButtons?.cancelButton?.setOnClickListener {
            dialog?.window?.let { window ->
                if (innerFragment is FormViewFragment) {
                    val form = innerFragment as? FormViewFragment
                    val focusedView = form?.focusedView
                    if (focusedView is EditText) {
                        DeviceUtils.hideSoftKeyboard(window, focusedView)
                    } else {
                        DeviceUtils.hideSoftKeyboard(window)
                    }
                }
            }
            dismiss()
        }
        // binding was assigned a few lines above, so !! cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relabels the shared bottom apply button with the save text.
        binding?.bottomButtons?.applyButton?.setTextCompat(SR.save_text)

        // A local copy lets the smart cast to INestedViewType work on the mutable property. If the
        // type is not nested, the content area stays empty.
        val viewType = viewType
        if (viewType is INestedViewType<*>) {
            innerFragment = viewType.provideNestedView(null, parameters)
            (innerFragment as? FormViewFragment)?.setChangesSubscriber(object : SingleSubscriber<Boolean>() {
                override fun onSuccess(t: Boolean?) {
                    listener?.onSave()
                    dismiss()
                }

                override fun onError(error: Throwable?) {
                    Timber.e(error)
                }
            })
            // commitNow attaches the first screen before this method returns. It adds no
            // back-stack entry, so this screen is the base that performBackClick falls back to.
            childFragmentManager.beginTransaction().replace(R.id.content, innerFragment!!)
                    .commitNowAllowingStateLoss()
        }
    }

    override fun getExplorableRouter(): IExplorableRouter = this

    /**
     * router comes from BaseDialogFragment. Menu style, toolbar style and auth watcher below are
     * all read from this parent.
     */
    override fun getParentExplorableRouter(): IExplorableRouter = router.explorableRouter

    override fun getMenuStyle(): MenuStyle? = parentExplorableRouter.menuStyle

    override fun getToolbarStyle(): ToolbarLayoutManager.ToolbarStyle? = parentExplorableRouter.toolbarStyle

    override fun getAuthWatcher(): AuthWatcher = parentExplorableRouter.authWatcher

    /**
     * Pops synchronously, then takes the last fragment still in the child manager as current.
     * last() throws if that list is empty. Example: a base form plus one screen pushed by
     * showScreen; the pop removes the pushed screen, and innerFragment becomes the form again.
     */
    override fun performBackClick() {
        childFragmentManager.popBackStackImmediate()
        val fragments = childFragmentManager.fragments
        innerFragment = fragments.last()
    }

    override fun showMainMenu(anchor: View?, extraItems: MutableList<MenuItem?>?) {
        parentExplorableRouter.showMainMenu(anchor, extraItems)
    }

    override fun showEditModeScreen(anchor: View?) { parentExplorableRouter.showEditModeScreen(anchor) }
    /**
     * A null view is ignored. Each screen goes on the back stack as "opened" so that
     * performBackClick can return to the previous one. This commit is asynchronous, unlike the
     * initial commitNow, but innerFragment is updated at once.
     */
    override fun showScreen(view: Fragment?) {
        view?.let {
            innerFragment = view
            childFragmentManager.beginTransaction()
                    .replace(R.id.content, view)
                    .addToBackStack("opened")
                    .commitAllowingStateLoss()
        }
    }

    override fun handleAction(item: Any?, activity: AlsmaActivity?) {
        parentExplorableRouter.handleAction(item, activity)
    }

    /**
     * The remaining routing hooks do nothing or return fixed values: stack position 0, not root,
     * no update performed, and null container data, children and window behaviour.
     */
    override fun showAppModeManageScreen() {}
    override fun showChatGroupScreen(chatGroup: SynergyStream?, chatStreamsResponse: ChatStreamsResponse?) {}
    override fun showChatGroupScreen(chatGroupId: String?) {}
    override fun showScreen(clickable: IClickable?) {}
    override fun showScreen(container: IMediaContainer?) {}
    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?) {}
    override fun showScreen(viewType: IViewType<out BaseExploreResponse<*>>?, parameters: Parameters?, changesCallback: SingleSubscriber<Boolean>?) {}
    override fun showScreen(viewId: String?, parameters: Parameters?) {}
    override fun showScreen(viewId: String?, parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?) {}
    override fun showScreen(containers: MutableList<IMediaContainer>?, current: IMediaContainer?) {}
    override fun checkAndUpdateViewIfNecessary(viewId: String?, itemId: String?): Boolean = false
    override fun connectChildren(nestedBinder: INestedChild?) {}
    override fun getExplorableContainerData(): IExplorableContainerData? { return null }
    override fun getNestedChildren(): MutableList<IExplorableContainer>? { return null }
    override fun getStackPosition(fragment: Fragment?) = 0
    override fun isRoot(): Boolean { return false }
    override fun onSetupWindowBehavior(): WindowBehavior? { return null }
    override fun onSetupWithComponent(screenComponent: ScreenComponent?) {}
    override fun requestToolbarUpdate(toolbarHandler: ToolbarHandler?) {}

    companion object {
        /**
         * Sets the three values directly on the new instance through apply. They are kept in plain
         * fields, not in fragment arguments.
         */
        fun newInstance(viewType: IViewType<*>, parameters: Parameters, onSaveListener: OnSaveListener?)
                = SaveCancelViewTypeActionSheet().apply {
            this.viewType = viewType
            this.parameters = parameters
            this.listener = onSaveListener
        }

    }

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface OnSaveListener {

        fun onSave()
    }
}
