/*
 * Hosts a rich-text composer as a dialog and returns the edited text and an optional attached file
 * to the caller when the dialog closes. BigComposerProcessor drives the editor and calls back to
 * update the menu buttons, the link form and the bottom panel. A ViewPager in the bottom panel
 * holds the pages for attachments, smiles, text style and colour; its adapter's events go back to
 * the processor or to BigComposerDelegate. A global layout listener measures the soft keyboard so
 * the panel can take the keyboard's place at the same height. showBigComposer must set the source
 * text, file and listener before show(), because onViewCreated loads them into the editor and
 * onDismiss reports the result to that listener once.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.base.BaseIndependentDialogFragment
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.SearchSmilesDialogFragment
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerAttachmentsType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerBottomContainerDataType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerBottomContainerPagerAdapter
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.IBigComposerBottomDataContainer
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.view_models.BigComposerPageAttachmentsViewModel
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.view_models.BigComposerPageColorPickerViewModel
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.view_models.BigComposerPageSmilesViewModel
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.view_models.BigComposerPageTextStyleViewModel
import co.galtefen.alsma.presentation.fragment.composer.delegates.BigComposerDelegate
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.view.text.AbsEditText
import co.galtefen.alsma.utils.Keyboard
import co.galtefen.alsma.utils.ResourcesUtils
import co.galtefen.databinding.FragmentBigComposerBinding

import java.io.File

import timber.log.Timber

class BigComposerFragment : BaseIndependentDialogFragment() {

    //#####
    //OVERRIDES
    //#####
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The fragment passes itself to its own dialog class and uses the SideMenuStyle theme.
        return BigComposerFragmentDialog(this, context!!, R.style.SideMenuStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is the only route to the views; every later method dereferences it with !!,
        // so it must be inflated before anything else runs.
        mBinding = FragmentBigComposerBinding.inflate(inflater, container, false)


        // The default colour is used whenever the processor reports no colour for the current
        // selection.
        mDefaultColor = ResourcesUtils.getColorCompat(context, R.color.big_composer_color_picker_item_0_1)
        mChosenTextColor = mDefaultColor
        // The icon order is fixed: setDrawableOnTextModeMenuButton reads indexes 0 to 6 in the
        // order NORMAL, H1, H2, H3, H4, QUOTE, CODE. Adding a style means adding an icon here at
        // the same position.
        mTextStyleIcons = arrayListOf(
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_normal_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h1_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h2_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h3_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_h4_text_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_quote_mode),
            ResourcesUtils.getDrawableCompat(context, R.drawable.ic_code_mode)
        )

        // The processor reports the editor state through these callbacks. The fragment only
        // mirrors that state on the buttons and never decides formatting itself.
        mBigComposerProcessor = BigComposerProcessor(object : BigComposerProcessor.IBigComposerEvents {

            // Each call starts by resetting every button to enabled and not highlighted, then
            // applies the reported modes. Stale highlights therefore never survive a selection
            // change.
            override fun setActiveMenuButtons(activeEditModes: List<BigComposerEditModeType>?, color: Int?) {
                mChosenTextColor = color ?: mDefaultColor
                mBinding!!.chosenTextColor = color ?: mDefaultColor

                setEnabledAllMenuButtons(true)
                setInactiveAllMenuButtons()

                // Block styles (NORMAL through CODE) replace the text-mode icon and sync the
                // text-style page. All other modes highlight their own button. For example, [H2,
                // BOLD] sets icon 2, stores position 2 and highlights the bold button.
                activeEditModes?.forEach { type ->

                    if (type == BigComposerEditModeType.NORMAL
                        || type == BigComposerEditModeType.H1
                        || type == BigComposerEditModeType.H2
                        || type == BigComposerEditModeType.H3
                        || type == BigComposerEditModeType.H4
                        || type == BigComposerEditModeType.QUOTE
                        || type == BigComposerEditModeType.CODE) {

                        setDrawableOnTextModeMenuButton(type)
                        pagerAdapter?.updateChosenTextStylePosition(mChosenTextStylePosition)
                    } else {

                        // While the selection is inside a link, every button is disabled except
                        // the link button, which is then highlighted below.
                        if (type == BigComposerEditModeType.LINK) {
                            setEnabledAllMenuButtons(false)
                            setEnabledButton(getMenuViewFromType(type), true)
                        }

                        if (type == BigComposerEditModeType.FONT_COLOR) {
                            pagerAdapter?.updateChosenTextColor(mChosenTextColor)
                        }

                        setActiveMenuButton(getMenuViewFromType(type), true)

                    }
                }

                // An empty list means plain text, so the icon falls back to NORMAL. A null list
                // only gets the reset above.
                if (activeEditModes != null && activeEditModes.isEmpty()) {
                    setDrawableOnTextModeMenuButton(BigComposerEditModeType.NORMAL)
                    pagerAdapter?.updateChosenTextStylePosition(mChosenTextStylePosition)
                }
            }

            // A null type first closes the link form and then goes to showBottomContainer with a
            // null type. When isShow is true, a null type opens the smiles page through the else
            // branch there.
            override fun showChooserContainer(isShow: Boolean, type: BigComposerEditModeType?) {

                if (type == null) {
                    showLinkContainer(false)
                }

                if (type == BigComposerEditModeType.LINK) {
                    showLinkContainer(isShow)
                } else {
                    showBottomContainer(isShow, type)
                }
            }

            override fun addLink() {

                val linkText = mBinding!!.bigComposerLinkContainerText.text.toString()

                val linkFromView = mBinding!!.bigComposerLinkContainerLink.text.toString()

                // An empty address does nothing, and the form stays open. The display text may be
                // empty.
                if (linkFromView.isNotEmpty()) {

                    val linkAddress = when {
                        linkFromView.startsWith("http://") || linkFromView.startsWith("https://") -> linkFromView
                        else -> "http://$linkFromView"
                    }
                    mBigComposerProcessor.setAddedLink(linkText, linkAddress)
                    showLinkContainer(false)
                    // Both fields are cleared so the next link starts from an empty form.
                    mBinding!!.bigComposerLinkContainerText.setText("") // clean after add
                    mBinding!!.bigComposerLinkContainerLink.setText("")

                }
            }

            override fun setUndoEnabled(isEnabled: Boolean) {
                setEnabledButton(mBinding!!.undoBtn, isEnabled)
            }

            override fun setRedoEnabled(isEnabled: Boolean) {
                setEnabledButton(mBinding!!.redoBtn, isEnabled)
            }


        })

        mBigComposerProcessor.setEditor(mBinding?.bigComposerTextViewArea)
        mBinding!!.controlsListener = mBigComposerProcessor

        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        mRootView = view

        // Keyboard height is derived from changes of the visible window frame
        val windowVisibleDisplayFrame = Rect()
        // 0 means no frame has been measured yet. The first layout pass only records a baseline
        // and changes no padding.
        var lastVisibleDecorViewHeight = 0

        mGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {

            mRootView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
            val visibleDecorViewHeight = windowVisibleDisplayFrame.height()

            if (lastVisibleDecorViewHeight != 0) {

                // A smaller visible frame means the keyboard opened. Its height is the root height
                // minus the visible height. For example, a root of 1800 px with a visible frame of
                // 1100 px gives 700 px, which becomes the bottom padding of the menu.
                if (lastVisibleDecorViewHeight > visibleDecorViewHeight) {
                    val keyboardHeight = mRootView.height - visibleDecorViewHeight
                    if (keyboardHeight > 0) {
                        mKeyboardHeight = keyboardHeight
                        setRootViewBottomPadding(mKeyboardHeight)
                    }
                } else if (lastVisibleDecorViewHeight < visibleDecorViewHeight) {
                    //Hiding keyboard
                    if (isNeedToDeleteBottomContainer) {
                        setRootViewBottomPadding(0)
                    }
                }
            }
            lastVisibleDecorViewHeight = visibleDecorViewHeight
        }
        mRootView.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)

        mBinding!!.chosenTextColor = ContextCompat.getColor(mRootView.context, R.color.big_composer_color_menu_button)

        // A Handler created with no arguments runs on the looper of the creating thread, here the
        // main thread. It carries the delayed panel collapse.
        mBottomContainerHandler = Handler()

        // Pages are selected by the ordinals of BigComposerBottomContainerDataType, so this list
        // order has to agree with that enum's order.
        sIDataContainers = arrayListOf(
            BigComposerPageAttachmentsViewModel(),
            BigComposerPageSmilesViewModel(),
            BigComposerPageTextStyleViewModel(),
            BigComposerPageColorPickerViewModel()
        )

        pagerAdapter = BigComposerBottomContainerPagerAdapter(
            sIDataContainers,
            object : BigComposerBottomContainerPagerAdapter.IPagerAdapterEventListener {

                override fun onDeleteSymbol() {
                    mBigComposerProcessor.onDeleteSymbol()
                }

                override fun onChosenEmoji(emoji: Emoji) {
                    mBigComposerProcessor.setChosenEmoji(emoji)
                }

                override fun onSearchSmiles() {
                    showSearchSmilesFragment()
                }

                // Choosing a style or colour applies it, brings the keyboard back and closes the
                // panel, so the user returns straight to typing.
                override fun onChosenTextStyleType(type: BigComposerEditModeType) {
                    setDrawableOnTextModeMenuButton(type)
                    mBigComposerProcessor.setChosenTextStyle(type)
                    Keyboard.show(activity, mBinding!!.bigComposerTextViewArea)
                    showBottomContainer(false, null)
                }

                override fun onChosenTextColor(color: Int) {
                    mBinding!!.chosenTextColor = color
                    mBigComposerProcessor.setChosenTextColor(color)
                    Keyboard.show(activity, mBinding!!.bigComposerTextViewArea)
                    showBottomContainer(false, null)
                }

                override fun onAddAttachmentsClick(type: BigComposerAttachmentsType) {
                    bigComposerDelegate?.onAddAttachmentsClick(type)
                }

                override fun onCancelAddFiles() {
                    bigComposerDelegate?.onCancelAddFiles()
                }
            })

        // The delegate receives the adapter and whatever the component fields hold at this point,
        // so onSetupWithComponent has to have run before this view is created.
        bigComposerDelegate = BigComposerDelegate(
            pagerAdapter,
            alsmSDK,
            errorHandler,
            stringResources,
            this
        )

        mBinding!!.adapter = pagerAdapter

        // This forces the adapter binding onto the ViewPager right away, so that the
        // setCurrentItem call below targets a pager that already has pages.
        mBinding!!.executePendingBindings()

        // The page is restored before the change listener is attached, so restoring it does not
        // trigger the highlight logic. On a new instance the index is 0.
        mBinding!!.bigComposerBottomViewPager.setCurrentItem(sCurrentIndex)

        mBinding!!.bigComposerBottomViewPager.addOnPageChangeListener(onPageChangeListener)

        // Keeping two pages on each side alive means switching between the four pages rarely
        // rebuilds them.
        mBinding!!.bigComposerBottomViewPager.offscreenPageLimit = 2

        // Undo and redo start disabled; the processor enables them through setUndoEnabled and
        // setRedoEnabled once there is history.
        setEnabledButton(mBinding!!.undoBtn, false)
        setEnabledButton(mBinding!!.redoBtn, false)

        mBinding!!.backClickListener = BigComposerFragmentBackClickListener(this)

        // This is posted so it runs after the editor is attached. The text, file and file id given
        // to showBigComposer are only loaded at this point, and the keyboard is requested once the
        // editor has focus.
        mBinding!!.bigComposerTextViewArea.post(object : Runnable {
            override fun run() {

                mBinding!!.bigComposerTextViewArea.clearSpannedText()
                mBinding!!.bigComposerTextViewArea.addSpannedText(mSourceText)

                pagerAdapter?.setFile(addedFile)
                bigComposerDelegate?.fileId = addedFileId

                mBinding?.bigComposerTextViewArea?.requestFocus()

                //#####FOR KEYBOARD SHOWING#####
                Keyboard.show(activity, mBinding!!.bigComposerTextViewArea)
                //#####FOR KEYBOARD SHOWING#####
            }
        })

        // This holds the current address so that the text field's listener can check it. It is
        // shared only by the two listeners below.
        var linkText = ""

        mBinding!!.bigComposerLinkContainerLink.setOnSimpleTextChangeListener(object : AbsEditText.OnSimpleTextChangeListener {
            override fun onTextChanged(element: String) {
                linkText = element
                // The confirm button is shown only while an address is present, because addLink
                // ignores an empty one.
                mBinding!!.bigComposerLinkContainerCheckBtn.visibility = if (element.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })

        mBinding!!.bigComposerLinkContainerText.setOnSimpleTextChangeListener(object : AbsEditText.OnSimpleTextChangeListener {
            override fun onTextChanged(text: String?) {
                // Editing the display text while the address is empty turns the address hint to
                // the error colour, prompting for the required field.
                mBinding!!.bigComposerLinkContainerCheckBtn.visibility = if (linkText.isNotEmpty()) View.VISIBLE else View.GONE
                mBinding!!.bigComposerLinkContainerLink.setHintTextColor(ResourcesUtils.getColorCompat(context,
                    if (linkText.isEmpty()) R.color.big_composer_edit_text_error_hint_color else R.color.big_composer_edit_text_hint_color))
            }
        })
    }

    /**
     * This swaps the keyboard for a panel of the keyboard's height, or swaps the panel back for
     * the keyboard. The link highlight is always cleared first, because the two containers exclude
     * each other.
     */
    private fun showBottomContainer(isShow: Boolean, type: BigComposerEditModeType?) {

        setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.LINK), false)

        if (isShow) {
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.FONT_COLOR), type == BigComposerEditModeType.FONT_COLOR)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.SMILES), type == BigComposerEditModeType.SMILES)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.ATTACHMENTS), type == BigComposerEditModeType.ATTACHMENTS)
            // Setting this to false keeps the layout listener from removing the bottom padding
            // when the keyboard hides below.
            isNeedToDeleteBottomContainer = false

            Keyboard.hideKeyboard(activity, mBinding!!.bigComposerTextViewArea)

            pagerAdapter?.updateChosenTextStylePosition(mChosenTextStylePosition)
            pagerAdapter?.updateChosenTextColor(mChosenTextColor)

            // Style types open the text-style page, FONT_COLOR opens the colour page and
            // ATTACHMENTS opens the attachments page. SMILES, null and anything else open the
            // smiles page.
            mBinding!!.bigComposerBottomViewPager.currentItem = when (type) {
                BigComposerEditModeType.NORMAL,
                BigComposerEditModeType.H1,
                BigComposerEditModeType.H2,
                BigComposerEditModeType.H3,
                BigComposerEditModeType.H4,
                BigComposerEditModeType.QUOTE,
                BigComposerEditModeType.CODE -> BigComposerBottomContainerDataType.TEXT_STYLE.ordinal

                BigComposerEditModeType.FONT_COLOR -> BigComposerBottomContainerDataType.COLOR_PICKER.ordinal

                BigComposerEditModeType.ATTACHMENTS -> BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal

                else -> BigComposerBottomContainerDataType.SMILES.ordinal
            }

            // The panel gets the last measured keyboard height. If no keyboard has been measured
            // yet, mKeyboardHeight is 0 and the panel opens with zero height.
            mBinding!!.bigComposerBottomMenu.setPadding(0, 0, 0, mKeyboardHeight)
            mBinding!!.bigComposerBottomContainer.layoutParams.height = mKeyboardHeight

            mBinding!!.bigComposerBottomContainer.visibility = View.VISIBLE

        } else {

            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.FONT_COLOR), false)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.SMILES), false)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.ATTACHMENTS), false)

            // Setting this to true lets the layout listener clear the padding if the keyboard
            // later closes with no panel open.
            isNeedToDeleteBottomContainer = true

            Keyboard.show(activity, mBinding!!.bigComposerTextViewArea)

            // The collapse waits KEYBOARD_DELAY milliseconds so the keyboard has time to rise into
            // the space before the panel leaves it. onDismiss cancels this callback if the dialog
            // closes first.
            mBottomContainerHandler?.postDelayed(object : Runnable {
                override fun run() {
                    mBinding!!.bigComposerBottomMenu.setPadding(0, 0, 0, mKeyboardHeight)
                    mBinding!!.bigComposerBottomContainer.layoutParams.height = 0
                    mBinding!!.bigComposerBottomContainer.visibility = View.INVISIBLE
                }
            }, KEYBOARD_DELAY)

        }
    }

    private fun showSearchSmilesFragment() {
        // Nothing opens while the fragment has no manager. A null emoji from the search dialog is
        // ignored.
        fragmentManager?.let {
            SearchSmilesDialogFragment.showSearchSmiles(it, object : SearchSmilesDialogFragment.ISearchSmilesResult {
                override fun onSendResult(emoji: Emoji?) {
                    emoji?.let { mBigComposerProcessor.setChosenEmoji(emoji) }
                }
            })
        }
    }

    private fun showLinkContainer(isShow: Boolean) {

        // While the link form is open, every menu button is disabled. The link button alone is
        // re-enabled at the end so it can close the form.
        setEnabledAllMenuButtons(!isShow)

        if (isShow) {
            // Any open panel is closed first, and focus and the keyboard move to the link text
            // field.
            showBottomContainer(false, null)

            mBinding!!.bigComposerLinkContainer.visibility = View.VISIBLE
            mBinding!!.bigComposerLinkContainerText.requestFocus()
            Keyboard.show(activity, mBinding!!.bigComposerLinkContainerText)
        } else {
            mBinding!!.bigComposerLinkContainer.visibility = View.GONE
            // On close, focus and the keyboard return to the editor.
            mBinding!!.bigComposerTextViewArea.requestFocus()
            Keyboard.show(activity, mBinding!!.bigComposerTextViewArea)
        }

        setEnabledButton(getMenuViewFromType(BigComposerEditModeType.LINK), true)

        setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.LINK), isShow)
    }

    /**
     * This returns null for modes that have no button of their own, such as H1 to H4, QUOTE and
     * CODE. Every caller accepts a null view and then does nothing.
     */
    private fun getMenuViewFromType(type: BigComposerEditModeType?): View? {
        when (type) {
            BigComposerEditModeType.NORMAL -> return mBinding!!.bigComposerTextModeBtn
            BigComposerEditModeType.BOLD ->   return mBinding!!.bigComposerBoldModeBtn
            BigComposerEditModeType.ITALIC ->   return mBinding!!.bigComposerItalicModeBtn
            BigComposerEditModeType.UNDERLINE ->   return mBinding!!.bigComposerUnderlineModeBtn
            BigComposerEditModeType.STRIKETHROUGH ->   return mBinding!!.bigComposerStrikethroughModeBtn
            BigComposerEditModeType.FONT_COLOR ->   return mBinding!!.bigComposerFontColorModeBtn
            BigComposerEditModeType.LIST ->   return mBinding!!.bigComposerListModeBtn
            BigComposerEditModeType.NUMBER_LIST ->   return mBinding!!.bigComposerNumberListModeBtn
            BigComposerEditModeType.CHECK_LIST ->   return mBinding!!.bigComposerCheckListModeBtn
            BigComposerEditModeType.SMILES ->   return mBinding!!.bigComposerEmojiModeBtn
            BigComposerEditModeType.LINK ->   return mBinding!!.bigComposerLinkModeBtn
            BigComposerEditModeType.ATTACHMENTS ->   return mBinding!!.bigComposerAttachmentsBtn
            else -> {}
        }
        return null
    }

    override fun onSetupWithComponent(screenComponent: ScreenComponent) {

        alsmSDK = screenComponent.alsmSdk
        // This needs the fragment to be attached, because the context is dereferenced with !!.
        stringResources = App.getApplication(context!!).stringResources
        errorHandler = screenComponent.errorHandler
    }

    override fun onSetupWindowBehavior(): WindowBehavior {
        return WindowBehavior.Builder()
            .adjustSoftInput(32)
            .build()
    }

    /**
     * Negative values are ignored, so the padding never shrinks below zero.
     */
    private fun setRootViewBottomPadding(padding: Int) {
        if (padding >= 0)
            mBinding!!.bigComposerBottomMenu.setPadding(0, 0, 0, padding)
    }

    override fun onDismiss(di: DialogInterface) {

        // The text is read before the editor is cleared below, because the result must carry the
        // edited content.
        val spannedString = mBinding!!.bigComposerTextViewArea.getSpannedText()

        var file: File? = null
        var fileId: String? = null

        // The file and its id are passed only when a delegate exists and reports no upload in
        // progress. With no delegate, the comparison is false and both stay null.
        if (bigComposerDelegate?.isUploading == false) {
            file = pagerAdapter?.getAttachmentsFile()
            fileId = bigComposerDelegate?.fileId
        }

        mResultListener?.onSendResult(spannedString, file, fileId)

        mBinding!!.bigComposerTextViewArea.clearSpannedText()
        mBinding!!.bigComposerTextViewArea.clearActionStates()

        // The listener is dropped so the result is delivered once per showBigComposer call.
        mResultListener = null

        // Pending panel-collapse callbacks are removed, so none runs against the binding after
        // dismissal.
        mBottomContainerHandler?.removeCallbacksAndMessages(null)
        mBottomContainerHandler = null

        super.onDismiss(di)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from pickers started for attachments are passed on to the delegate, which
        // handles the request codes.
        bigComposerDelegate?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun clearSubscriptions() {
        super.clearSubscriptions()
        // The delegate's own work is released together with the base subscriptions.
        bigComposerDelegate?.clear()
    }

    /**
     * Active buttons get the pressed colour and inactive ones white. Nothing happens when the
     * fragment is detached or the type has no button.
     */
    private fun setActiveMenuButton(view: View?, isActive: Boolean) {
        if (context != null && view != null) {
            view.setBackgroundColor(ContextCompat.getColor(context!!, if (isActive) R.color.color_button_big_composer_bg_pressed else R.color.white))
        }
    }

    /**
     * This sets the text-mode icon and records the style index that the text-style page
     * highlights. Types outside NORMAL to CODE are only logged and leave the index unchanged.
     */
    private fun setDrawableOnTextModeMenuButton(type: BigComposerEditModeType) {
        when(type) {
            BigComposerEditModeType.NORMAL -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[0])
                mChosenTextStylePosition = 0
            }
            BigComposerEditModeType.H1 -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[1])
                mChosenTextStylePosition = 1
            }
            BigComposerEditModeType.H2 -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[2])
                mChosenTextStylePosition = 2
            }
            BigComposerEditModeType.H3 -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[3])
                mChosenTextStylePosition = 3
            }
            BigComposerEditModeType.H4 -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[4])
                mChosenTextStylePosition = 4
            }
            BigComposerEditModeType.QUOTE -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[5])
                mChosenTextStylePosition = 5
            }
            BigComposerEditModeType.CODE -> {
                mBinding!!.bigComposerTextModeBtn.setImageDrawable(mTextStyleIcons[6])
                mChosenTextStylePosition = 6
            }
            else -> {
                Timber.e("Unknown EditModeType type: %s", type.toString())
            }
        }
    }

    /**
     * NORMAL is skipped, so the text-mode button keeps its current background. Types without a
     * button are skipped through the null view.
     */
    private fun setInactiveAllMenuButtons() {
        for (type in BigComposerEditModeType.values()) {
            if (type != BigComposerEditModeType.NORMAL) {
                setActiveMenuButton(getMenuViewFromType(type), false)
            }
        }
    }

    private fun setEnabledAllMenuButtons(isEnabled: Boolean) {
        for (type in BigComposerEditModeType.values()) {
            setEnabledButton(getMenuViewFromType(type), isEnabled)
        }
    }

    /**
     * Disabled buttons are half transparent as well as disabled, so their state is visible.
     */
    private fun setEnabledButton(view: View?, isEnabled: Boolean) {
        view?.alpha = if (isEnabled) 1f else 0.5f
        view?.isEnabled = isEnabled
    }

    override fun onDestroyView() {
        // The listener is removed with the view. Otherwise it would keep measuring frames for a
        // destroyed layout.
        mRootView.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
        super.onDestroyView()
    }


    //#####
    // PRIVATE / LISTENERS
    //#####
    private val onPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {

        // All three panel buttons are cleared and only the button of the new page is highlighted.
        // The text-style and colour pages are also synced with the current style and colour.
        override fun onPageSelected(position: Int) {

            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.SMILES), false)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.FONT_COLOR), false)
            setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.ATTACHMENTS), false)

            // This is remembered so the pager reopens on the same page when the view is recreated
            // within this instance.
            sCurrentIndex = position

            if (position == BigComposerBottomContainerDataType.SMILES.ordinal) {
                setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.SMILES), true)
            } else if (position == BigComposerBottomContainerDataType.TEXT_STYLE.ordinal) {
                pagerAdapter?.updateChosenTextStylePosition(mChosenTextStylePosition)
            } else if (position == BigComposerBottomContainerDataType.COLOR_PICKER.ordinal) {

                setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.FONT_COLOR), true)

                pagerAdapter?.updateChosenTextColor(mChosenTextColor)
            } else if (position == BigComposerBottomContainerDataType.ADD_ATTACHMENTS.ordinal) {
                setActiveMenuButton(getMenuViewFromType(BigComposerEditModeType.ATTACHMENTS), true)
            }
        }
    }

    //#####
    // VARIABLES
    //#####
    internal var mBinding: FragmentBigComposerBinding? = null
    /**
     * This is set only by showBigComposer and cleared in onDismiss after the one result is
     * delivered.
     */
    internal var mResultListener: IComposerResult? = null
    internal var pagerAdapter: BigComposerBottomContainerPagerAdapter? = null
    /**
     * This is null after dismissal, so later calls through ?. do nothing.
     */
    private var mBottomContainerHandler: Handler? = null
    internal var sCurrentIndex: Int = 0
    private var sIDataContainers: List<IBigComposerBottomDataContainer>? = null
    /**
     * The index into mTextStyleIcons and the text-style page, 0 to 6.
     */
    internal var mChosenTextStylePosition = 0
    /**
     * This stays 0 until the layout listener sees the keyboard open.
     */
    private var mKeyboardHeight: Int = 0
    internal lateinit var mBigComposerProcessor: BigComposerProcessor
    /**
     * While true, hiding the keyboard removes the bottom padding. While false, a panel is standing
     * in for the keyboard.
     */
    internal var isNeedToDeleteBottomContainer: Boolean = true
    internal var bigComposerDelegate: BigComposerDelegate? = null
    /**
     * These three hold the values from showBigComposer until the posted runnable in onViewCreated
     * loads them.
     */
    private var mSourceText: Spanned? = null
    private var addedFile: File? = null
    private var addedFileId: String? = null

    //Keyboard Height part
    internal lateinit var mRootView: View
    private lateinit var mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * This mirrors the colour at the cursor as reported by the processor, or mDefaultColor, and is
     * pushed to the colour page.
     */
    private var mChosenTextColor: Int = 0
    internal var mDefaultColor: Int = 0
    private lateinit var mTextStyleIcons: List<Drawable>


    //#####
    // COMPONENT
    //#####
    private var alsmSDK: AlsmSDK? = null

    private var stringResources: IStringResources? = null

    private var errorHandler: ErrorHandler? = null

    interface IComposerResult {
        fun onSendResult(text: Spanned?, file: File?, fileId: String?)
    }

    interface IComposerControlsListener {
        fun onUndoClick(v: View)
        fun onRedoClick(v: View)
        fun onTextClick(v: View)
        fun onBoldClick(v: View)
        fun onItalicClick(v: View)
        fun onUnderLineClick(v: View)
        fun onStrikethroughClick(v: View)
        fun onFontColorClick(v: View)
        fun onListClick(v: View)
        fun onNumberListClick(v: View)
        fun onCheckListClick(v: View)
        fun onLinkClick(v: View)
        fun onSmilesClick(v: View)
        fun addLinkBtnClick(v: View)
        fun onAttachmentsClick(v: View)
    }

    companion object {

        /**
         * The fields are set on the new instance before show(), because the view and the dismissal
         * logic read them later.
         */
        fun showBigComposer(fm: FragmentManager, sourceText: Spanned?, file: File?, fileId: String?, listener: IComposerResult) {

            with(BigComposerFragment()) {

                mResultListener = listener
                mSourceText = sourceText
                addedFile = file
                addedFileId = fileId

                show(fm, TAG)
            }
        }

        /**
         * The tag under which the dialog is added to the FragmentManager.
         */
        val TAG = "Big_composer"

        /**
         * The wait in milliseconds before the panel collapses behind the rising keyboard.
         */
        private val KEYBOARD_DELAY: Long = 500
    }
}
