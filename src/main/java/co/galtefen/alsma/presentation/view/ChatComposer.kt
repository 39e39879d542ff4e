/*
 * A chat input bar that inflates its layout, wires its buttons to an IComposerCallbacks listener,
 * and keeps the send and clear controls in step with the typed text and an optional attached file.
 * While the attachment widget is visible, the send button follows the flag passed to
 * setUploadDone; otherwise it follows whether the trimmed text is non-empty. The send click passes
 * the typed spans and, only while a recipient span remains, the message chosen through addUser.
 * setFile checks the size of an attached file, and clear resets the text, the file and the parent
 * message, then notifies the listener.
 */
package co.galtefen.alsma.presentation.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import co.galtefen.R
import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.data.models.chat.SynergyChatMessage
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.text.ChatComposerEditText
import co.galtefen.alsma.presentation.view.text.ComposerUserMentionCallback
import co.galtefen.alsma.utils.FileUtils
import java.io.File

/**
 * Subclasses can replace the layout and the views through the open provide methods, which are all
 * called from init during construction.
 */
open class ChatComposer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Set only by addUser and reset by clear.
     */
    var parentMessage: SynergyChatMessage? = null
        private set

    interface IComposerCallbacks {
        fun onSendClick(parent: SynergyChatMessage?, text: Spanned)

        fun onAddAttachmentClick()

        fun onSearchSmilesClick()

        fun onBigComposerClick()

        fun onClear()
    }

    fun setSendListener(listener: IComposerCallbacks) {
        mListener = listener
    }

    private var mEditText: ChatComposerEditText? = null
    private var mAttachmentWidget: AttachmentWidget? = null
    private var mSendBtn: ImageView? = null
    private var mClearBtn: View? = null
    private var mAttachmentBtn: View? = null
    private var mBigComposerBtn: View? = null
    private var mSearchsmilesBtn: View? = null
    private var mListener: IComposerCallbacks? = null
    private var isUploadDone = false
    /**
     * Holds the attached file only when it passed the size check in setFile; otherwise it is null.
     */
    private var mFile: File? = null

    init {
        init()
    }

    private fun init() {
        // Inflating into this view attaches the children, so the findViewById lookups below find
        // them.
        LayoutInflater.from(context).inflate(provideLayoutId(), this as ViewGroup)

        mEditText = provideEditText()
        mClearBtn = provideClearButton()
        mSendBtn = provideSendButton()
        mAttachmentBtn = provideAttachmentButton()
        mAttachmentWidget = provideAttachmentWidget()

        // setEnableSendMessage only changes the tint when the state flips, so starting disabled
        // means the first call with true applies the enabled color.
        mSendBtn!!.isEnabled = false

        mBigComposerBtn = findViewById(R.id.big_composer_btn)
        mSearchsmilesBtn = findViewById(R.id.search_smiles_btn)

        mAttachmentWidget = findViewById<View>(R.id.attachment_widget) as AttachmentWidget

        mClearBtn!!.setOnClickListener { clear() }
        mSendBtn!!.setOnClickListener {
            if (mListener != null) {
                // The parent message is sent only while a recipient span is still in the text, so
                // deleting the mention turns a reply into a plain message.
                mListener!!.onSendClick(if (mEditText!!.hasRecipientSpan()) parentMessage else null, mEditText!!.spannedMessageText)
            }
        }

        mAttachmentBtn?.setOnClickListener {
            if (mListener != null)
                mListener!!.onAddAttachmentClick()
        }

        mBigComposerBtn?.setOnClickListener {

            if (mListener != null) {
                mListener!!.onBigComposerClick()
            }
        }
        mSearchsmilesBtn?.setOnClickListener {

            if (mListener != null) {
                mListener!!.onSearchSmilesClick()
            }
        }

        // Recomputes the send and clear state after every edit.
        mEditText!!.addTextChangedListener(object : TextWatcher {
            internal var lastLines = mEditText!!.lineCount
            internal var lastLength = 0
            override fun afterTextChanged(s: Editable) {


                // With a visible attachment and no finished upload, typing "hi" keeps send
                // disabled; with no attachment, typing only spaces trims to an empty string and
                // also keeps it disabled.
                setEnableSendMessage(if (mAttachmentWidget!!.visibility == View.VISIBLE)
                    isUploadDone
                else
                    mEditText!!.messageText.trim { it <= ' ' }.length > 0)
                // Clear stays available while an attachment is shown, even if the text is blank.
                setEnableClear(s.toString().trim { it <= ' ' }.length > 0 || mAttachmentWidget!!.visibility == View.VISIBLE)

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                lastLength = s.length
                lastLines = mEditText!!.lineCount
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // resetting the spacing forces the text area to re-measure its lines
                val spacingExtra = mEditText!!.lineSpacingExtra
                val spacingMultiplier = mEditText!!.lineSpacingMultiplier
                mEditText!!.setLineSpacing(0f, 1f)
                mEditText!!.setLineSpacing(spacingExtra, spacingMultiplier)


            }
        })

    }

    /**
     * These hooks run during the superclass constructor, so an override cannot use its own
     * subclass's properties, which are not initialized yet.
     */
    protected open fun provideEditText(): ChatComposerEditText {
        return findViewById<ChatComposerEditText>(R.id.composer_text_area)!!
    }

    protected open fun provideClearButton(): View {
        return findViewById<View>(R.id.clear_btn)!!
    }

    protected open fun provideSendButton(): ImageView {
        return findViewById<ImageView>(R.id.send_btn)!!
    }

    protected open fun provideAttachmentButton(): View {
        return findViewById<View>(R.id.attachment_btn)!!
    }

    protected open fun provideAttachmentWidget(): AttachmentWidget {
        return findViewById<AttachmentWidget>(R.id.attachment_widget)!!
    }

    /**
     * onClear runs before parentMessage is reset, so the listener can still read the parent
     * message during the callback.
     */
    fun clear() {
        clearText()
        mAttachmentWidget!!.visibility = View.GONE
        setEnableClear(false)
        setEnableSendMessage(false)
        mFile = null
        if (mListener != null) {
            mListener!!.onClear()
        }
        parentMessage = null
    }

    /**
     * Resets only the spans and states inside the edit text, and leaves the attachment and the
     * buttons as they are.
     */
    fun clearSpannedText() {
        mEditText!!.clearSpannedText()
        mEditText!!.clearActionStates()
        mEditText!!.clearRecipientSpan()
    }

    fun setEnableSendMessage(isEnabled: Boolean) {
        // The check skips redundant updates, and the color filter tints the send icon to match its
        // state.
        if (mSendBtn!!.isEnabled != isEnabled) {
            mSendBtn!!.isEnabled = isEnabled
            mSendBtn!!.setColorFilter(if (isEnabled) sEnabledColor else sDisabledColor)
        }
    }

    fun setText(text: String) {
        mEditText!!.clear()
        mEditText!!.setText(text)
    }

    fun insertEmoji(emoji: Emoji) {
        mEditText!!.insertEmoji(emoji)
    }

    /**
     * Old recipient and spanned content are removed first, so the new text is inserted at the
     * current recipient offset without duplicating earlier spans.
     */
    fun setSpannedText(text: Spanned?) {
        mEditText!!.clearRecipientSpan()
        mEditText!!.clearSpannedText()
        mEditText!!.updateSpans()
        mEditText!!.addSpannedText(text, mEditText!!.recipientSpanOffset)
        if (!TextUtils.isEmpty(text)) {
            // A trailing space is appended only after non-empty text, so further typing starts as
            // a separate word.
            mEditText!!.append(" ")
        }
    }

    fun clearText() {
        mEditText!!.clear()
    }

    fun setEnableClear(isEnabled: Boolean) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the text area does
        // not shift.
        mClearBtn!!.visibility = if (isEnabled) View.VISIBLE else View.INVISIBLE
    }

    fun getFile(): File? {
        return mFile
    }


    val messageText: String
        get() = mEditText!!.messageText.trim { it <= ' ' }


    val spannedMessageText: Spanned
        get() = mEditText!!.spannedMessageText

    /**
     * Set atached file
     * if file is null widget and clear button will hide
     *
     * @param file attached file
     */
    fun setFile(file: File?) {
        if (file == null) {
            mAttachmentWidget!!.visibility = View.GONE
            setEnableClear(false)
            mFile = null
        } else {
            // The model is set before the size check, so a rejected file is still displayed
            // together with its error.
            mAttachmentWidget!!.setModel(AttachmentWidget.Model(file))

            val isVideo = FileUtils.isVideoFile(file)

            // The limits differ by type: 200 for video and 100 for everything else, in the unit
            // FileUtils uses. An oversized file is still shown with an error, but mFile is
            // cleared, so getFile() never returns it or an earlier file.
            if (isVideo && FileUtils.isSizeMoreOrEqualThan(file, 200) || !isVideo && FileUtils.isSizeMoreOrEqualThan(file, 100)) {
                mAttachmentWidget!!.onUploadError(SR.file_upload_toobig)
                mFile = null
            } else
                mFile = file

            // Both accepted and rejected files make the widget visible, which then ties the send
            // button to the upload flag through setUploadDone.
            mAttachmentWidget!!.visibility = View.VISIBLE
            setEnableClear(true)
        }
    }

    fun addUser(message: SynergyChatMessage) {
        // Stores the message so the send click can pass it as the parent while its author's
        // mention remains in the text.
        parentMessage = message
        mEditText!!.addSingle(message.author)
        mEditText!!.requestFocus()
    }

    fun setUploadDone(isUploadDone: Boolean) {
        this.isUploadDone = isUploadDone
        // Applies the same rule as the text watcher, so the button updates as soon as the upload
        // state changes without waiting for an edit.
        setEnableSendMessage(if (mAttachmentWidget!!.visibility == View.VISIBLE)
            isUploadDone
        else
            mEditText!!.messageText.trim { it <= ' ' }.length > 0)
    }

    fun getProgressListener(): AlsmApi.IUploadProgressListener? {
        // The attachment widget itself serves as the upload progress listener.
        return mAttachmentWidget
    }

    val editText: EditText?
        get() = mEditText

    fun onUploadError(message: String) {
        mAttachmentWidget!!.onUploadError(message)
    }

    var mentionsCallback: ComposerUserMentionCallback? = null
        get() = field
        set(value) {
            // Forwards the callback to the edit text and keeps a copy for the getter.
            mEditText?.setMentionCallback(value)
            field = value
        }

    protected open fun provideLayoutId(): Int {
        return R.layout.chat_composer
    }

    companion object {
        /**
         * Both colors are parsed once and shared by all instances.
         */
        private val sEnabledColor = Color.parseColor("#2580e5")
        private val sDisabledColor = Color.parseColor("#e6e6e6")
    }
}
