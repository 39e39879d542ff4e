/*
 * Shows a full-screen dialog side menu over a half-size snapshot of the activity screen, with a
 * scrolling list of menu items, a separate sticky list, and account and language headers.
 * openSideMenu picks a window background and shows a fragment built by newInstance. onAttach takes
 * the snapshot, onCreateDialog applies the background, and onViewCreated applies colours, builds
 * both lists and wires the listeners. The first layout of the image view sets the snapshot,
 * measures the panel and starts the enter animation. Item clicks go through onSelectMenuItem to
 * handleMenuItemClick, which leaves the network, drills into a submenu tracked by mBreadcrumbs,
 * opens a screen or opens a link. dismiss plays exit animations and closes the dialog only when
 * they end, and mHasDismissed blocks any selection made after that.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.InstanceManager
import co.galtefen.alsma.data.SessionManager
import co.galtefen.alsma.data.SynergyNetwork
import co.galtefen.alsma.data.error.ApiError
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.MultipleAccountsData
import co.galtefen.alsma.data.model.TermsAndCondsData
import co.galtefen.alsma.data.model.change.NetworkChange
import co.galtefen.alsma.data.model.form.style.LeaveNetworkStyle
import co.galtefen.alsma.data.model.form.style.StickyMenuStyle
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuArrowColorStyle
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuSeparatorColorStyle
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.data.response.BaseResponse
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.activity.AuthActivity
import co.galtefen.alsma.presentation.activity.MainActivity
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment
import co.galtefen.alsma.presentation.fragment.base.BaseDialogFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable
import co.galtefen.alsma.utils.AndroidVersionHelper
import co.galtefen.alsma.utils.CollectionsUtils
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.TextUtilsExtend
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation
import co.galtefen.alsma.webrtc.ui.CallFragment
import co.galtefen.databinding.ItemSideMenuBinding
import co.galtefen.databinding.SideMenuBinding
import com.annimon.stream.function.Consumer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action0
import rx.functions.Action1
import timber.log.Timber
import java.util.ArrayList
import java.util.Locale

class SideMenuFragment : BaseDialogFragment<IExplorableContainer>(), TermsAndCondsFragment.TermsAndCondsRouter {

    /**
     * Set in onSetupWithComponent and used with !! for the account, API calls, current language
     * and popNetwork, so it must be set before onViewCreated runs.
     */
    internal var mAlsmSDK: AlsmSDK? = null
    /**
     * Builds the error policy for leaving a network; handleMenuItemClick reuses that builder to
     * show API error messages.
     */
    internal var mErrorHandler: ErrorHandler? = null

    /**
     * Null until onCreateView; dismiss checks it to decide whether to animate.
     */
    protected var mBinding: SideMenuBinding? = null

    /**
     * Width of the strip the items panel leaves uncovered, measured on first layout. For example,
     * a 1080 px root with an 800 px panel gives 280; the touch listener treats touches in that
     * strip as outside the menu.
     */
    internal var mLeftMargin: Int = 0

    /**
     * Root-level items, set only by newInstance; updateNavigation(null, …) and createStickyMenus
     * dereference it with !!.
     */
    internal var mMenuItems: List<MenuItem>? = null
    /**
     * Downscaled screenshot captured in onAttach and shown behind the panel; onDestroyView
     * recycles it and clears it.
     */
    protected var mScreenBitmap: BitmapResource? = null
    /**
     * Stack of drilled-into items. The top entry is the submenu on screen, and an empty stack
     * means the root list is showing.
     */
    private val mBreadcrumbs = ArrayList<MenuItem>()
    /**
     * Window background chosen by openSideMenu before show; onCreateDialog applies it, and null
     * keeps the style's background.
     */
    internal var mDrawable: Drawable? = null
    /**
     * Set by the first dismiss, so clicks during the exit animation are ignored by
     * onSelectMenuItem.
     */
    private var mHasDismissed: Boolean = false

    /**
     * Sticky items go only into the sticky container; createSideMenuBinding skips them in the
     * scrolling list.
     */
    private fun isSticky(menuItem: MenuItem): Boolean {
        return menuItem.styles.any { it is StickyMenuStyle }
    }

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {
        mErrorHandler = screenComponent.errorHandler
        mAlsmSDK = screenComponent.alsmSdk
    }

    /**
     * The screenshot is taken at attach time, before the dialog covers the activity, so it shows
     * the screen the menu opened over.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mScreenBitmap = screenshot(activity)
    }

    /**
     * Back press calls this fragment's dismiss instead of closing the dialog directly, so the exit
     * animation still plays.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            object : android.app.Dialog(context!!, R.style.SideMenuStyle) {
                override fun onBackPressed() {
                    this@SideMenuFragment.dismiss()
                }
            }.also {
                mDrawable?.let { cdrawable ->
                    it.window!!.setBackgroundDrawable(cdrawable)
                }
            }

    /**
     * Inflated without a parent because the dialog fragment attaches the returned root itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = SideMenuBinding.inflate(inflater, null, false)
        mBinding!!.setVersionText("v.9.0.2(2409)")
        return mBinding!!.root
    }

    /**
     * Per-item separator and arrow styles write their colours into the binding through IColorable
     * callbacks. When several items carry such styles, the binding holds whichever was applied
     * last at that point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (CollectionsUtils.isNotEmpty<MenuItem>(mMenuItems)) {
            for (menuItem in mMenuItems!!) {
                val styles = menuItem.styles
                        .filter { it is SideMenuSeparatorColorStyle || it is SideMenuArrowColorStyle }
                for (style in styles) {
                    if (style is SideMenuSeparatorColorStyle) {
                        style.applyStyle(object : IColorable {
                            override fun setColor(color: Int) {
                                mBinding?.setSeparatorColor(color)
                            }
                        })
                    } else {
                        (style as SideMenuArrowColorStyle).applyStyle(object : IColorable {
                            override fun setColor(color: Int) {
                                mBinding?.setArrowColor(color)
                            }
                        })
                    }
                }
            }
        }

        val application = App.getApplication(context!!)
        val colorResources = application.colorResources

        // Colour-resource values are written next; the arrow falls back to the actions text colour
        // when no arrow colour resolves.
        mBinding!!.setSeparatorColor(colorResources.getColorInt(CR.side_menu_divider_color))
        var arrowColor: Int? = colorResources.getColorInt(CR.side_menu_arrow_color)
        if (arrowColor == null) {
            arrowColor = colorResources.getColorInt(CR.side_menu_items_actions_text_color)
        }
        mBinding!!.setArrowColor(arrowColor)

        // The root list is built here, after the separator colour is set, because items without
        // their own line colour copy the binding's separator colour.
        setFullScreen()
        updateNavigation(null, false)
        // The login, register and logout rows get the current separator colour (0 if unset) and
        // arrow colour (black if null).
        mBinding?.setLoginViewModel(LoginMenuItem(context!!,
                mBinding?.getSeparatorColor() ?: 0,
                mBinding!!.getArrowColor() ?: Color.BLACK))
        mBinding?.setRegisterViewModel(RegisterMenuItem(context!!,
                mBinding?.getSeparatorColor() ?: 0,
                mBinding!!.getArrowColor() ?: Color.BLACK))
        mBinding?.setLogoutViewModel(LogoutMenuItem(context!!,
                mBinding?.getSeparatorColor() ?: 0,
                mBinding!!.getArrowColor() ?: Color.BLACK))
        // The binding's back control pops one breadcrumb for any non-null item.
        mBinding!!.setMenuItemClickListener(object : IMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem?) {
                onBackMenuClicked(menuItem)
            }
        })
        // Sticky rows are built after the colours are set, since they also fall back to the
        // binding's separator colour.
        createStickyMenus()

        // The listener removes itself so it runs once, on the first layout, when both widths are
        // known.
        mBinding!!.image.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                if (mScreenBitmap != null) {
                    mBinding!!.image.setImageBitmap(mScreenBitmap!!.get())
                }

                mLeftMargin = mBinding!!.root.width - mBinding!!.itemsContainer.width
                applyAppear()
            }

        })
        // Reacts only to ACTION_DOWN and returns false, so the touch is never consumed and the
        // item views still get their clicks.
        mBinding!!.container.setOnTouchListener({ view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // In RTL the panel sits on the left, so the outside strip is x greater than width
                // minus margin. With width 1080 and margin 280 that is x > 800; in LTR it is x <
                // 280.
                val isRTL = ViewCompat.getLayoutDirection(mBinding!!.container) == ViewCompat.LAYOUT_DIRECTION_RTL
                // a touch outside the items panel closes the menu
                val playSound: Boolean
                if (isRTL) {
                    playSound = if ((mBinding!!.container.width - mLeftMargin).toFloat() < event.x) {
                        true
                    } else {
                        false
                    }
                } else {
                    playSound = if (event.x < mLeftMargin.toFloat()) {
                        true
                    } else {
                        false
                    }
                }
                if (playSound) {
                    mBinding!!.container.playSoundEffect(SoundEffectConstants.CLICK)
                    mBinding!!.versionText.visibility = View.GONE
                    dismiss()
                }
            }
            false
        })
        // An account whose idLong is 0 counts as signed out: no name is shown and no avatar is
        // loaded.
        val account = mAlsmSDK!!.account
        val hasAccount = account.idLong != 0L
        mBinding!!.setName(if (hasAccount) account.name else null)
        if (hasAccount) {
            // The avatar shows an initials placeholder while loading, then is centre-cropped and
            // drawn as a circle with stroke arguments 0, 0.
            val imageUrl = ImageData.ofRelativeUrl(account.imageUrl)
            Glide.with(context)
                    .load<ImageData>(imageUrl)
                    .placeholder(InitialsDrawable(context!!, account.avaLine))
                    .transform(
                            CenterCrop(context),
                            CircleStrokeTransformation(context, 0, 0))
                    .dontAnimate()
                    .into(mBinding!!.userAvatar)
        }
        mBinding!!.setPreferences(InstanceManager.getCurrentInstancePreferences())
        if (mMenuItems != null) {
            // The first language item becomes the header button, and createSideMenuBinding keeps
            // language items out of the list. For a short code such as "de", the local name is
            // "Deutsch" and the US name is "German".
            val languageMenu = mMenuItems!!.firstOrNull { it.isLanguage }
            if (languageMenu != null) {
                mBinding!!.setHasLangMenu(true)
                mBinding!!.setLanguageClickListener(View.OnClickListener { onSelectMenuItem(languageMenu) })
                mAlsmSDK!!.currentLanguage.ifPresent(Consumer<LangsEntity> { entity ->
                    val locale = Locale(entity.shortCode)
                    mBinding!!.setLanguageNameLocal(TextUtilsExtend.firstCharToUp(locale.displayLanguage))
                    mBinding!!.setLanguageName(locale.getDisplayLanguage(Locale.US))
                })
            } else {
                mBinding!!.setHasLangMenu(false)
            }
        }

        // The logout listener receives this fragment. Login and register start AuthActivity
        // without dismissing the menu.
        mBinding?.logoutN?.setClickListener(SideMenuFragmentLogoutClickListener(this))
        mBinding?.loginN?.setClickListener(object : IMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem?) {
                startActivity(AuthActivity.intentForLogin(context))
            }
        })
        mBinding?.registerN?.setClickListener(object: IMenuItemClickListener {
            override fun onMenuItemClick(menuItem: MenuItem?) {
                startActivity(AuthActivity.intentForRegister(context))
            }
        })
    }

    /**
     * Ignores a null item and an empty stack, then pops the top entry and shows its parent, or the
     * root list if none is left. For a stack [A, B], B is removed and A's children are shown;
     * isBack is true, so A is not pushed again.
     */
    private fun onBackMenuClicked(menuItem: MenuItem?) {
        if (menuItem == null) {
            return
        }
        if (mBreadcrumbs.isEmpty()) {
            return
        }
        mBreadcrumbs.removeAt(mBreadcrumbs.size - 1)
        var menuItem: MenuItem? = null
        if (!mBreadcrumbs.isEmpty()) {
            menuItem = mBreadcrumbs[mBreadcrumbs.size - 1]
        }
        updateNavigation(menuItem, true)
    }

    /**
     * Emits false at once when there is no active media chat. Otherwise it rejects the call
     * through the API, closes the call in MainActivity on the main thread without sending a second
     * reject, and maps the response with SideMenuFragmentRejectCallResponseToTrue.
     */
    internal fun rejectCallBeforeLogOut(): Observable<Boolean> {
        return if (CallFragment.getActiveMediaChatId() != null) {
            mAlsmSDK!!.api
                    .userReject(CallFragment.getActiveGroupId(), CallFragment.getActiveMediaChatId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(Action1<BaseResponse> {
                        val act = activity
                        if (act is MainActivity) {
                            act.closeActiveCallWithoutReject()
                        }
                    })
                    .map(SideMenuFragmentRejectCallResponseToTrue)
        } else Observable.just<Boolean>(false)
    }

    /**
     * Does nothing after dismiss. Otherwise the item goes through the router's auth-checking
     * transformer before it is handled, and errors go to
     * SideMenuFragmentSelectMenuItemErrorLogger.
     */
    private fun onSelectMenuItem(menuItem: MenuItem) {
        if (mHasDismissed) {
            return
        }
        addSubscription(Single.just(menuItem)
                .compose(router.explorableRouter.authWatcher.withAuthCheckingSingle())
                .subscribe({ handleMenuItemClick(menuItem) }, SideMenuFragmentSelectMenuItemErrorLogger))
    }

    /**
     * Loads the item's icon and passes the side menu icon tint colour to
     * SideMenuFragmentIconTintListener.
     */
    private fun setImageFromItem(menuItem: MenuItem, binding: ItemSideMenuBinding) {
        val application = App.getApplication(binding.root.context)
        val iconTint = application.colorResources.getColorInt(CR.side_menu_items_icon_tint_color)
        Glide.with(context)
                .load<ImageData>(ImageData.ofImaginable(menuItem.icon))
                .listener(SideMenuFragmentIconTintListener(iconTint))
                .into(binding.image)
    }

    /**
     * The binding's current item is null at root level. A forward click pushes the item, and a
     * non-null item must have a non-null childrenList.
     */
    private fun updateNavigation(clickedItem: MenuItem?, isBack: Boolean) {
        mBinding!!.setCurrentMenuItem(clickedItem)
        if (clickedItem == null) {
            createNavigationViews(mMenuItems!!)
            return
        }
        if (!isBack) {
            mBreadcrumbs.add(clickedItem)
        }
        val menuItems = clickedItem.childrenList!!
        createNavigationViews(menuItems)
    }

    /**
     * Rebuilds the scrolling list from scratch. Each item's childMenuInListItems are added inline
     * right after it, and only when the parent itself produced a row.
     */
    private fun createNavigationViews(menuItems: List<MenuItem>) {
        val application = App.getApplication(context)
        val colorResources = application.colorResources
        // The arrow colour is resolved the same way as in onViewCreated: the arrow colour resource
        // first, then the actions text colour.
        var arrowColor = colorResources.getColorInt(CR.side_menu_arrow_color)
        if (arrowColor == null) {
            arrowColor = colorResources.getColorInt(CR.side_menu_items_actions_text_color)
        }
        val account = mAlsmSDK!!.account
        val isLoggedIn = account.idLong != 0L
        val inflater = LayoutInflater.from(context)
        val bindings = ArrayList<ItemSideMenuBinding>()
        for (item in menuItems) {
            val vn = SideMenuItemViewModel(
                    context!!,
                    item,
                    arrowColor = arrowColor)
            if (vn.lineColor == null) {
                vn.lineColor = mBinding!!.separatorColor
            }
            val binding = createSideMenuBinding(vn, isLoggedIn, inflater)
            if (binding != null) {
                bindings.add(binding)
                val internalItems = item.childMenuInListItems
                for (subItem in internalItems) {
                    val vni = SideMenuItemViewModel(
                            context!!,
                            subItem,
                            arrowColor = arrowColor)
                    if (vni.lineColor == null) {
                        vni.lineColor = mBinding!!.separatorColor
                    }
                    val backBinding = createSideMenuBinding(vni, isLoggedIn, inflater)
                    if (backBinding != null) {
                        bindings.add(backBinding)
                    }
                }
            }
        }
        // The last row's separator is hidden, so no line is drawn below the final item.
        if (CollectionsUtils.isNotEmpty<ItemSideMenuBinding>(bindings)) {
            val vm = bindings[bindings.size - 1].viewModel
            vm?.lineVisible = false
        }
        // Old rows are cleared and the scroll reset to the top, so a submenu always opens at its
        // first item; hasNavigation is false when nothing is left to show.
        mBinding!!.navigationItemsContainer.removeAllViews()
        mBinding!!.scrollContainer.scrollTo(0, 0)
        mBinding!!.setHasNavigation(!bindings.isEmpty())
        for (navBinding in bindings) {
            mBinding!!.navigationItemsContainer.addView(navBinding.root)
        }
    }

    /**
     * Returns null to skip leave-network items when no network is current, and to skip every
     * language or sticky item.
     */
    private fun createSideMenuBinding(viewModel: SideMenuItemViewModel, isLoggedIn: Boolean, inflater: LayoutInflater): ItemSideMenuBinding? {
        val hasNetwork = SessionManager.getCurrentNetworkId() != null
        if (!hasNetwork && isLeaveNetworkItem(viewModel.menuItem)) {
            return null
        }
        if (viewModel.menuItem.isLanguage) {
            return null
        }
        if (isSticky(viewModel.menuItem)) {
            return null
        } else if (viewModel.menuItem.isLanguage && isLoggedIn) {
            return null
        } else {
            // The navigation container is passed only for layout params; the caller adds the row.
            val binding = ItemSideMenuBinding.inflate(inflater, mBinding!!.navigationItemsContainer, false)
            binding.setViewModel(viewModel)
            binding.setClickListener(object : IMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem) {
                    onSelectMenuItem(menuItem)
                }
            })
            setImageFromItem(viewModel.menuItem, binding)
            return binding
        }
    }

    /**
     * Takes sticky items from the root list only. hasSticky becomes true only when at least one is
     * found, and the text colour is used as the arrow colour.
     */
    private fun createStickyMenus() {
        val application = App.getApplication(context)
        val colorResources = application.colorResources
        val textColor = colorResources.getColorInt(CR.side_menu_items_text_color)
        mBinding!!.stickyItemsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (item in mMenuItems!!.filter { isSticky(it) }) {
            val vn = SideMenuItemViewModel(
                    context!!,
                    item,
                    arrowColor = textColor)
            if (vn.lineColor == null) {
                vn.lineColor = mBinding!!.separatorColor
            }
            mBinding!!.setHasSticky(true)
            // The navigation container supplies layout params only; the row is added to the sticky
            // container.
            val binding = ItemSideMenuBinding.inflate(inflater, mBinding!!.navigationItemsContainer, false)
            binding.setViewModel(vn)
            binding.setClickListener(object : IMenuItemClickListener {
                override fun onMenuItemClick(menuItem: MenuItem) {
                    onSelectMenuItem(menuItem)
                }
            })
            setImageFromItem(item, binding)
            mBinding!!.stickyItemsContainer.addView(binding.root)
        }
    }

    /**
     * The checks run in order: leave network, drill down, open screen, open link. An item matching
     * none of them leaves the menu open and unchanged.
     */
    private fun handleMenuItemClick(menuItem: MenuItem) {
        if (isLeaveNetworkItem(menuItem)) {
            val errorPolicyBuilder = mErrorHandler!!.builder()
                    .setNetworkErrorPolicy(1)
                    .setApiErrorPolicy(-1)
            // Progress shows on subscribe and is cancelled on unsubscribe, so it closes on
            // success, error or disposal.
            addSubscription(mAlsmSDK!!.popNetwork()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(Action0 { showProgress() })
                    .doOnUnsubscribe(Action0 { cancelProgress() })
                    .compose(errorPolicyBuilder.createPolicySingle())
                    .subscribe(SideMenuFragmentLeaveNetworkSuccessHandler, object : Action1<Throwable> {
                        override fun call(throwable: Throwable?) {
                            Timber.e(throwable)
                            // Only ApiError is inspected; any other error is just logged. When the
                            // error has terms_and_conds data, the terms screen opens in the parent
                            // router with the optional accounts and a pop network, and the menu
                            // dismisses; otherwise the API message is shown.
                            if (throwable is ApiError) {
                                val apiError = throwable as ApiError?
                                var accounts: MultipleAccountsData? = null
                                if (apiError!!.getErrorData<MultipleAccountsData>("accounts") != null) {
                                    accounts = apiError.getErrorData("accounts") as MultipleAccountsData
                                }
                                if (apiError.getErrorData<TermsAndCondsData>("terms_and_conds") != null) {
                                    val data = apiError.getErrorData("terms_and_conds") as TermsAndCondsData
                                    router.parentExplorableRouter.showScreen(
                                            TermsAndCondsFragment.createInstance(
                                                    data,
                                                    accounts,
                                                    SynergyNetwork("", "pop")))
                                    dismiss()
                                } else {
                                    errorPolicyBuilder
                                            .showApiErrorMessage(apiError)
                                }
                            }
                        }
                    }))
        } else if (menuItem.isDrillDown) {
            // Drilling down pushes the item and shows its children.
            updateNavigation(menuItem, false)
        } else if (menuItem.viewInfo != null) {
            // The view info is checked for auth again, turned into a fragment by
            // SideMenuFragmentMenuItemFragmentBuilder, and shown; the menu then dismisses.
            addSubscription(Single.just(menuItem.viewInfo)
                    .compose(router.explorableRouter.authWatcher.withAuthCheckingSingle())
                    .map(SideMenuFragmentMenuItemFragmentBuilder(menuItem))
                    .subscribe({ fragment ->
                        router.explorableRouter.showScreen(fragment)
                        dismiss()
                    }, SideMenuFragmentHandleMenuItemClickErrorLogger))
        } else if (menuItem.link != null) {
            // The link opens through an ACTION_VIEW intent, and the menu dismisses.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(menuItem.link)))
            dismiss()
        }
    }

    private fun isLeaveNetworkItem(menuItem: MenuItem): Boolean {
        return menuItem.styles.any { it is LeaveNetworkStyle }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Recycling hands the bitmap back to the Glide pool it came from, so it must not be drawn
        // afterwards.
        if (mScreenBitmap != null) {
            mScreenBitmap!!.recycle()
            mScreenBitmap = null
        }
    }

    /**
     * Starts the activity as a new task with the old task cleared, then finishes the current
     * activity.
     */
    internal fun startActivityAndClearStack(activity: Class<*>) {
        val starter = Intent(context, activity)
        starter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(starter)
        getActivity()!!.finish()
    }

    /**
     * On Lollipop and later, the dialog content lays out under the status bar, matching a
     * screenshot that includes the status bar area.
     */
    private fun setFullScreen() {
        if (AndroidVersionHelper.hasLollipop()) {
            val view = dialog!!.window!!.decorView
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }

    /**
     * Skipped when the fragment has no activity; the image and the panel animate in together.
     */
    internal fun applyAppear() {
        val act = activity
        if (act != null) {
            val imageAnim = AnimationUtils.loadAnimation(act, R.anim.side_menu_image_enter_animation)
            val itemsAnim = AnimationUtils.loadAnimation(act, R.anim.side_menu_items_enter)
            mBinding!!.image.startAnimation(imageAnim)
            mBinding!!.itemsContainer.startAnimation(itemsAnim)
        }
    }

    /**
     * With no view the dialog closes at once. Otherwise the real dismiss runs only when the image
     * exit animation ends, and mHasDismissed is set first so clicks during that time are ignored.
     */
    override fun dismiss() {
        mHasDismissed = true
        if (mBinding == null) {
            super.dismiss()
        } else {
            val imageAnim = AnimationUtils.loadAnimation(context, R.anim.side_menu_image_exit_animation)
            val itemsAnim = AnimationUtils.loadAnimation(context, R.anim.side_menu_items_exit)
            imageAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    super@SideMenuFragment.dismiss()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            mBinding!!.image.startAnimation(imageAnim)
            mBinding!!.itemsContainer.startAnimation(itemsAnim)
        }
    }

    override fun onSetupWindowBehavior(): WindowBehavior? {
        return null
    }

    /**
     * Each terms-and-conditions callback publishes a NetworkChange with an empty id; the close
     * callback also clears the networks stack first.
     */
    override fun onTermsAndCondsSuccess() {
        AlsmSDK.getInstance().publishChange(NetworkChange(""))
    }

    override fun termsAndCondsClose() {
        SessionManager.clearNetworksStack()
        AlsmSDK.getInstance().publishChange(NetworkChange(""))
    }

    override fun termsAndCondsCodeValid(code: String, data: TermsAndCondsData) {
        AlsmSDK.getInstance().publishChange(NetworkChange(""))
    }

    /**
     * Opens the screen with only the item id as a parameter, and does nothing when the router or
     * its explorableRouter is null.
     */
    override fun showScreen(viewId: String, itemId: String) {
        val parameters = Parameters.newBuilder()
                .itemId(itemId)
                .build()
        if (router != null && router.explorableRouter != null) {
            router.explorableRouter.showScreen(viewId, parameters)
        }
    }

    companion object {
        /**
         * Fragment tag used for every show call.
         */
        val TAG = "Side_menu"

        /**
         * Downscale factor for the screenshot: 2 halves both sides, so a 1080 x 1920 content view
         * with a 63 px status bar gives 540 x 991.
         */
        private var SCREENSHOT_SAMPLING = 2.0f

        /**
         * A background image is loaded first and the fragment is handed to
         * SideMenuFragmentShowOnImageLoadedTarget instead of being shown here. Otherwise a side
         * menu colour becomes a ColorDrawable background, and with neither the fragment is shown
         * plainly.
         */
        fun openSideMenu(context: Context,
                         fragmentManager: FragmentManager,
                         menuItems: List<MenuItem>) {
            val pref = InstanceManager.getCurrentInstancePreferences()
            val fragment = newInstance(menuItems)
            if (pref != null && pref!!.sideMenuImage != null) {
                Glide.with(context).load(pref!!.sideMenuImage).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().dontTransform().into(SideMenuFragmentShowOnImageLoadedTarget(fragment, fragmentManager))
            } else if (pref != null && pref!!.sideMenuColor != null) {
                fragment.mDrawable = ColorDrawable(pref!!.sideMenuColor!!)
                fragment.show(fragmentManager, TAG)
            } else
                fragment.show(fragmentManager, TAG)
        }

        /**
         * The only place mMenuItems is assigned, so fragments must be created through here.
         */
        fun newInstance(menuItems: List<MenuItem>): SideMenuFragment {
            val fragment = SideMenuFragment()
            fragment.mMenuItems = menuItems
            return fragment
        }

        /**
         * Returns null without an activity. The status bar is added only on Lollipop and later
         * when the layout is not already full screen. A pooled bitmap is reused when available,
         * and the result is wrapped so recycling returns it to the same pool.
         */
        private fun screenshot(activity: Activity?): BitmapResource? {
            var bitmapResource: BitmapResource? = null
            if (activity != null) {
                val window = activity!!.window!!
                var statusBarHeight = 0
                var statusBarColor = 0
                if (AndroidVersionHelper.hasLollipop() && (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == 0) {
                    statusBarHeight = DeviceUtils.getSystemStatusBarHeight(activity)
                    statusBarColor = window.statusBarColor
                }
                val view = window.decorView.findViewById<View>(android.R.id.content)
                val viewWidth = (view!!.width.toFloat() / SCREENSHOT_SAMPLING).toInt()
                val viewHeight = ((view!!.height + statusBarHeight) / SCREENSHOT_SAMPLING).toInt()
                val glide = Glide.get(activity!!)
                val bitmapPool = glide.bitmapPool
                val bitmap = bitmapPool.get(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                val finalBitmap = if (bitmap != null) bitmap else Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
                val bitmapCanvas = Canvas(finalBitmap)
                // After scaling, drawing uses full-size coordinates: the status bar rect is
                // painted only if it has height and a visible colour, then the content is shifted
                // below it and drawn.
                bitmapCanvas.scale(1f / SCREENSHOT_SAMPLING, 1f / SCREENSHOT_SAMPLING)
                if (statusBarHeight > 0 && Color.alpha(statusBarColor) > 0) {
                    val statusBarPaint = Paint()
                    statusBarPaint.color = statusBarColor
                    bitmapCanvas.drawRect(0.toFloat(), 0.toFloat(), view!!.width.toFloat(), statusBarHeight.toFloat(), statusBarPaint)
                }
                bitmapCanvas.translate(0f, statusBarHeight.toFloat())
                view!!.draw(bitmapCanvas)
                bitmapResource = BitmapResource.obtain(finalBitmap, bitmapPool)
            }
            return bitmapResource
        }
    }
}
