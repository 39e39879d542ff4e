/*
 * Runs a full-screen barcode scanner that decodes codes through a presenter, plays a beep or error
 * sound, shows error text, and can slide a fragment container up over the preview. A fragment
 * launches it through show, which nests QrScannerActivityData in a bundle under "extra"; init
 * reads it back with the same keys and hands it to the presenter. Decoding stops while progress is
 * shown and restarts through the presenter when progress is cancelled. The camera preview pauses
 * in onPause and resumes only after camera permission is granted in onResume. Most routing
 * overrides are empty, so hosted fragments see a root router that ignores navigation requests.
 */
package co.galtefen.alsma.presentation.activity

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.PersistableBundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.chat.SynergyStream
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.response.ChatStreamsResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.presentation.activity.base.GoogleServicesDependedActivity
import co.galtefen.alsma.presentation.controllers.qr.NewQRScannerActivityPresenter
import co.galtefen.alsma.presentation.fragment.AuthWatcher
import co.galtefen.alsma.presentation.fragment.base.BaseFragment
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler
import co.galtefen.alsma.presentation.model.IExplorableContainerData
import co.galtefen.alsma.presentation.model.MenuStyle
import co.galtefen.alsma.presentation.resources.CR
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableContainer
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.presentation.router.INestedChild
import co.galtefen.alsma.utils.ColorStateListBuilder
import co.galtefen.alsma.utils.Extensions.asString
import co.galtefen.alsma.utils.FileChooserHelper
import co.galtefen.databinding.ActivityNewQrScannerBinding
import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback
import rx.SingleSubscriber

/**
 * Acts as router, container, auth holder and attachment picker for fragments placed in
 * content_container, but leaves both attachment callbacks empty.
 */
class NewQRScannerActivity : GoogleServicesDependedActivity(), IExplorableRouter, IExplorableContainer, AuthWatcher.Holder, IAttachmentPicker {

    /**
     * Both sounds are loaded into this pool in init; playOkSound and playErrorSound do nothing
     * while the pool or their id is null.
     */
    private var soundPool: SoundPool? = null
    /**
     * Ids returned by SoundPool.load, which loads asynchronously, so a play call made before
     * loading finishes may stay silent.
     */
    private var beepSound: Int? = null
    private var errorSound: Int? = null

    /**
     * Built once in init and returned with !! by getMenuStyle and getToolbarStyle, so those
     * getters throw if called before init.
     */
    private var menuStyle: MenuStyle? = null
    private var toolbarStyle: ToolbarLayoutManager.ToolbarStyle? = null

    internal var presenter: NewQRScannerActivityPresenter? = null

    internal lateinit var binding: ActivityNewQrScannerBinding

    /**
     * Cancelled and cleared in onDestroy so it does not keep running against a destroyed activity.
     */
    internal var animator: ValueAnimator? = null
    private var authWatcher: AuthWatcher? = null


    /**
     * Stops decoding so no further scan is handled while progress is shown; cancelProgress makes
     * the same handleDecoding call that init uses to start scanning.
     */
    override fun showProgress() {
        super.showProgress()
        binding.zxingBarcodeScanner.barcodeView.stopDecoding()
    }

    override fun cancelProgress() {
        super.cancelProgress()
        if (presenter != null) {
            val presenter1 = presenter
            presenter1?.handleDecoding(binding.zxingBarcodeScanner)
        }
    }

    val contentContainer: ViewGroup
        get() = binding.contentContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Routed to init like the one-argument overload; the system calls this variant only for
     * activities with a persistable mode.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        init()
    }

    /**
     * Any color lookup that returns null throws at its !!, before the window or layout is set up.
     */
    private fun init() {
        authWatcher = AuthWatcher(this, this)
        val tuner = App.getApplication(this)
        val colorResources = tuner.colorResources
        // Icons use the content color when selected and the disabled color otherwise.
        val menuIconsTint = ColorStateListBuilder.newBuilder()
            .addState(intArrayOf(android.R.attr.state_selected), colorResources.getColorInt(CR.toolbar_content_color)!!)
            .addState(intArrayOf(-android.R.attr.state_selected), colorResources.getColorInt(CR.toolbar_content_disabled_color)!!)
            .addDefaultState(
                    colorResources.getColorInt(CR.toolbar_content_disabled_color)!!).build()

        // Text is transparent unless selected, so only the selected item shows a label.
        val menuTextColor = ColorStateListBuilder.newBuilder()
            .addState(intArrayOf(android.R.attr.state_selected), colorResources.getColorInt(CR.toolbar_content_color)!!)
            .addState(intArrayOf(-android.R.attr.state_selected), Color.TRANSPARENT)
            .addDefaultState(Color.TRANSPARENT).build()
        val selectedTabUnderlineColor = colorResources.getColorInt(CR.colorPrimary)!!
        menuStyle = MenuStyle(selectedTabUnderlineColor, menuIconsTint, menuTextColor)

        val toolbarTint = colorResources.getColorInt(CR.colorPrimary)!!
        toolbarStyle = ToolbarLayoutManager.ToolbarStyle(toolbarTint)

        // The window feature must be requested before setContentView is called below.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Null when the "extra" bundle or "p_data" entry is missing; the presenter receives it as
        // is.
        val data = intent?.extras?.getBundle("extra")?.getParcelable<QrScannerActivityData>("p_data")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_qr_scanner)

        val attributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA).build()
        // Allows up to five sounds playing at once.
        soundPool = SoundPool.Builder()
            .setAudioAttributes(attributes)
            .setMaxStreams(5).build()
        beepSound = soundPool?.load(this, R.raw.new_qr_beep, 1)
        errorSound = soundPool?.load(this, R.raw.qr_error, 1)
        presenter = NewQRScannerActivityPresenter(this, data)
        if (presenter != null) {
            val presenter1 = presenter
            presenter1!!.handleDecoding(binding.zxingBarcodeScanner)
        }
        // Pushes each switch change into the presenter; setAutoValidate also fires this listener
        // when it changes the checked state.
        binding.autoValidateSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (presenter != null) {
                val presenter1 = presenter
                presenter1!!.isAutoValidate = isChecked
            }
        }
        // The presenter is told before the activity finishes.
        binding.close.setOnClickListener { view ->
            presenter?.onClose()
            finish()
        }
    }

    fun playOkSound() {
        // Arguments are left and right volume 1, priority 0, no loop, normal playback rate.
        if (beepSound != null && soundPool != null) soundPool!!.play(beepSound!!, 1f, 1f, 0, 0, 1f)
    }

    fun playErrorSound() {
        if (errorSound != null && soundPool != null) soundPool!!.play(errorSound!!, 1f, 1f, 0, 0, 1f)
    }

    fun showError(sr: SR) {
        showError(sr.asString(this))
    }

    /**
     * Stored in the binding's error variable; removeError clears it by passing null.
     */
    fun showError(text: String) {
        binding.setError(text)
    }

    fun removeError() {
        binding.setError(null)
    }

    /**
     * The scanner is paused before the superclass pause runs.
     */
    override fun onPause() {
        binding.zxingBarcodeScanner.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked on every resume; a refusal returns RESULT_CANCELED to the caller
        // and closes the screen.
        Nammu.askForPermission(this, Manifest.permission.CAMERA, object : PermissionCallback {
            override fun permissionGranted() {
                binding.zxingBarcodeScanner.resume()
            }

            override fun permissionRefused() {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        })
    }

    /**
     * The presenter is released first, then the animator is cancelled and dropped.
     */
    override fun onDestroy() {
        presenter?.onDestroy()
        if (animator != null) {
            animator!!.cancel()
        }
        animator = null
        super.onDestroy()
    }

    fun setAutoValidate(isAutoValidate: Boolean) {
        binding.autoValidateSwitch.isChecked = isAutoValidate
    }

    fun setHasAutoValidate(hasAutoValidate: Boolean) {
        binding.hasAutoValidateOption = hasAutoValidate
    }

    fun setAutoValidateText(autoValidateText: String) {
        binding.autoValidateText = autoValidateText
    }

    /**
     * Returns early when the container is already visible, so repeated calls do not start the
     * slide-up twice; the runnable is queued on the view rather than run immediately.
     */
    fun showContainer() {
        if (binding.contentContainer.visibility == View.VISIBLE) return
        binding.contentContainer?.post(NewQRScannerActivityContainerSlideUp(this))
    }

    override fun openFileChooser(fileChooserHelper: FileChooserHelper, isImage: Boolean) {}

    override fun openCamera(fileChooserHelper: FileChooserHelper) {}

    /**
     * Fragments go into the same container that showContainer reveals.
     */
    override fun getFragmentContainerId(): Int {

        return R.id.content_container
    }

    override fun getMenuStyle(): MenuStyle {

        return menuStyle!!
    }

    override fun getToolbarStyle(): ToolbarLayoutManager.ToolbarStyle {

        return toolbarStyle!!
    }

    override fun getAuthWatcher(): AuthWatcher {

        return authWatcher!!
    }

    // Position counted among BaseFragment entries only
    override fun getStackPosition(fragment: Fragment): Int {
        // Example: fragments [X (not BaseFragment), A, B]; asking for B gives count 1 at i=0, then
        // returns 2 - 1 = 1. A fragment that is not found also returns 0, the same as the first
        // position.
        val fragments = supportFragmentManager.fragments
        var count = 0
        for (i in fragments.indices) {
            val f = fragments[i]
            if (f !is BaseFragment<*>) {
                count++
            } else {
                if (f === fragment) {
                    return i - count
                }
            }
        }
        return 0
    }

    override fun requestToolbarUpdate(toolbarHandler: ToolbarHandler?) {
        // The handler always receives null.
        toolbarHandler?.updateToolbar(null)
    }

    override fun showMainMenu(anchor: View, menuItems: List<MenuItem>) {}

    override fun showEditModeScreen(anchor: View) {}

    override fun showChatGroupScreen(chatGroup: SynergyStream, streamsResponse: ChatStreamsResponse) {}

    override fun showChatGroupScreen(chatGroupId: String) {}

    override fun showAppModeManageScreen() {}


    override fun showScreen(viewId: String, parameters: Parameters) {}

    override fun showScreen(clickable: IClickable) {}

    override fun showScreen(view: Fragment) {}

    override fun showScreen(mediaList: List<IMediaContainer>, current: IMediaContainer) {}

    override fun showScreen(mediaContainer: IMediaContainer) {}

    override fun handleAction(item: Any?, activity: AlsmaActivity) {}

    override fun showScreen(type: IViewType<out BaseExploreResponse<*>>, parameters: Parameters) {}

    override fun showScreen(type: IViewType<out BaseExploreResponse<*>>, parameters: Parameters, changeSubscriber: SingleSubscriber<Boolean>?) {}

    override fun checkAndUpdateViewIfNecessary(viewId: String, itemId: String): Boolean { return false }

    override fun showScreen(viewID: String?, parameters: Parameters?, changeSubscriber: SingleSubscriber<Boolean>?) {}

    /**
     * Reports itself as its own router, with no container data and no parent, and as the root.
     */
    override fun getExplorableRouter(): IExplorableRouter? { return this }

    override fun getExplorableContainerData(): IExplorableContainerData? { return null }

    override fun isRoot(): Boolean { return true }

    override fun getParentExplorableRouter(): IExplorableRouter? { return null }

    override fun connectChildren(nestedBinder: INestedChild?) {}

    /**
     * Keeps only fragments that are IExplorableContainer, in manager order, as a new list; null is
     * returned only when the manager or its list is null.
     */
    override fun getNestedChildren(): List<IExplorableContainer>? {
        if (supportFragmentManager != null) {
            val fragments = supportFragmentManager.fragments
            if (fragments != null) {
                return fragments.filter { fr -> fr is IExplorableContainer }.map { f -> f as IExplorableContainer }.toMutableList()
            }
        }
        return null
    }

    /**
     * Fields are written in declaration order, and the Parcel constructor must read them in that
     * same order; changing one side alone corrupts every later field.
     */
    data class QrScannerActivityData(val viewIdForSearch: String,
                                     val viewSnOfQR: String,
                                     val selectorForSearch: String,
                                     val parameters: Parameters,
                                     val exploreRequest: ExploreRequest) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(viewIdForSearch)
            dest.writeString(viewSnOfQR)
            dest.writeString(selectorForSearch)
            dest.writeParcelable(parameters, flags)
            dest.writeParcelable(exploreRequest, flags)
        }

        /**
         * The framework looks up the static CREATOR field to rebuild instances from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<QrScannerActivityData> {
            override fun createFromParcel(parcel: Parcel): QrScannerActivityData {
                return QrScannerActivityData(parcel)
            }

            override fun newArray(size: Int): Array<QrScannerActivityData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Each !! makes unparcelling throw when a string or nested parcelable was written as null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<Parameters>(Parameters::class.java.classLoader)!!, parcel.readParcelable<ExploreRequest>(ExploreRequest::class.java.classLoader)!!) {
        }


    }

    /**
     * Carries a single raw JSON string through the same write-and-read contract.
     */
    data class QrScannerActivityResult(val rawJsonResponse: String) : Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()!!)

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(rawJsonResponse)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<QrScannerActivityResult> {
            override fun createFromParcel(parcel: Parcel): QrScannerActivityResult {
                return QrScannerActivityResult(parcel)
            }

            override fun newArray(size: Int): Array<QrScannerActivityResult?> {
                return arrayOfNulls(size)
            }
        }


    }

    companion object

    {

        // Passed to startActivityForResult so the launching fragment can tell this screen's
        // results apart in onActivityResult.
        const val REQUEST_CODE = 1312

        const val RESULT_DATA = "resulting_data"
        // Puts the data under "p_data" inside a bundle stored as "extra", matching init's lookup;
        // launching from the fragment delivers the result to that fragment.
        fun show(fragment: Fragment, data: QrScannerActivityData) {

            val intent = Intent(fragment.context, NewQRScannerActivity::class.java)
            val extras = Bundle()
            extras.putParcelable("p_data", data)
            intent.putExtra("extra", extras)
            fragment.startActivityForResult(intent, REQUEST_CODE)
        }
    }

}
