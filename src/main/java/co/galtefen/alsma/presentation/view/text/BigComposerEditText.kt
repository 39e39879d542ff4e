/*
 * Rich-text editor view that tracks formatting as a history of AddSpanEditorAction ranges over its
 * plain text. Toolbar requests come in through setEditMode, which starts, ends or converts actions
 * via addEditorAction and changeActiveEditMode. onTextChanged then stretches, shrinks and shifts
 * action ranges, rebuilds list items and reapplies spans, while onSelectionChanged decides which
 * actions are active at the cursor and reports them to the callback. actionStates,
 * actionStateHeadIndex and currentlyActiveModes are shared by all of these, and undo and redo move
 * the head through the history. Spanned content is turned into actions by a position scan, emoji
 * codes become SMILES actions, and programmatic inserts set isTextInitiation so the edit
 * bookkeeping skips them.
 */
package co.galtefen.alsma.presentation.view.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet

import co.galtefen.R
import co.galtefen.alsma.presentation.fragment.composer.AddBulletListSpanEditorAction
import co.galtefen.alsma.presentation.fragment.composer.AddCheckedListSpanEditorAction
import co.galtefen.alsma.presentation.fragment.composer.AddListSpanEditorAction
import co.galtefen.alsma.presentation.fragment.composer.AddSpanEditorAction
import co.galtefen.alsma.presentation.fragment.composer.BigComposerEditModeType
import co.galtefen.alsma.presentation.fragment.composer.IBigComposerCallBack
import co.galtefen.alsma.presentation.fragment.composer.IBigComposerEditor
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiEndSymbols
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiImageSpan
import co.galtefen.alsma.presentation.fragment.composer.emojis.IEmojiObject
import co.galtefen.alsma.presentation.fragment.composer.emojis.WritableEmojiHandler
import co.galtefen.alsma.presentation.fragment.composer.span_factory.SpansFactory
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.spans.ColorDependableSpan
import co.galtefen.alsma.presentation.view.spans.TextViewDependableSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CheckboxSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.CustomBulletSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.ListSpan
import co.galtefen.alsma.presentation.view.spans.bullet_spans.NumberBulletSpan
import co.galtefen.alsma.presentation.view.spans.line_spans.CodeStyleSpan
import co.galtefen.alsma.presentation.view.spans.margin_spans.CustomQuoteSpan
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.HtmlParser.HtmlParser
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser
import co.galtefen.alsma.utils.HtmlParser.span_factory.span_creator.HeadingSizes
import co.galtefen.alsma.utils.ResourcesUtils
import kotlin.math.abs

/**
 * Formatting lives as action ranges over the text: actionStates is the ordered history and
 * currentlyActiveModes is the subset that new typing extends.
 */
open class BigComposerEditText : AbsEditText, IBigComposerEditor {

	/**
	 * Builds the span array for a mode type from its optional color, list position, checked flag,
	 * link or emoji drawable.
	 */
	private val spansFactory = SpansFactory()
	private var writableEmojiHandler: WritableEmojiHandler? = null

	private var bigComposerCallBackListener: IBigComposerCallBack? = null
	/**
	 * History of every formatting action in the order it was added, except that list items go in
	 * right after their list container while currItemListIndex is set; undo and redo read the
	 * entry at actionStateHeadIndex.
	 */
	private var actionStates: ArrayList<AddSpanEditorAction>? = null
	/**
	 * Index of the newest applied action in actionStates, where -1 means none. Each add raises it
	 * by one and undo lowers it, so the entries above it form the redo history that the next edit
	 * after an undo discards.
	 */
	private var actionStateHeadIndex: Int = -1
	/**
	 * Actions that typing at the cursor extends. onSelectionChanged rebuilds this list from
	 * scratch, and its mode types are what the callback shows as active.
	 */
	private var currentlyActiveModes: MutableList<AddSpanEditorAction>? = null
	private var htmlParser: IHtmlParser? = null

	/**
	 * When set, addEditorAction and updateCurrentList insert new actions right after this index
	 * instead of appending, so rebuilt list items stay next to their container; onTextChanged
	 * resets it to null after a list pass.
	 */
	private var currItemListIndex: Int? = null
	/**
	 * Set by undo and by emoji deletion. While it is true, the next length-changing edit drops
	 * every action above the head and disables redo.
	 */
	private var isUndoModeActive: Boolean = false
	/**
	 * Raised while text is inserted programmatically. onTextChanged then skips all range
	 * bookkeeping, addEditorAction does not format a selection at once, and onSelectionChanged
	 * does not toggle checkboxes.
	 */
	private var isTextInitiation: Boolean = false
	/**
	 * Lowered only during a SMILES redo, so that onTextChanged does not parse the restored emoji
	 * code into a second SMILES action.
	 */
	private var isNeedToParseEmoji: Boolean = true

	/**
	 * Both constructors run init after the superclass is built, so the lists and the seed NORMAL
	 * action exist before any user edit.
	 */
	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}

	//<editor-fold desc="Init">

	private fun init() {
		setHintCompat(SR.type_here)
		this.actionStates = ArrayList()
		this.currentlyActiveModes = mutableListOf()
		htmlParser = HtmlParser()
		// The emoji handler gets this view, the shared emoji catalog and the HTML parser. Its
		// three callbacks below feed emoji deletion, emoji undo and parsed HTML back into the
		// action history.
		writableEmojiHandler = WritableEmojiHandler(this,
				EmojiHandler.getInstance(context),
				this.htmlParser!!,
				object : WritableEmojiHandler.HandlerEventsListener {
					// Deleting an emoji counts as an undo step for each active SMILES action: the
					// head moves back one, redo becomes available and the next edit will drop the
					// redo history. The action is then deactivated and the cursor placed at its
					// start.
					override fun onEmojiDeleted() {
						this@BigComposerEditText.currentlyActiveModes?.filter { it.modeType == BigComposerEditModeType.SMILES }?.forEach {
							this@BigComposerEditText.actionStateHeadIndex = this@BigComposerEditText.actionStateHeadIndex - 1
							this@BigComposerEditText.bigComposerCallBackListener?.setRedoBtnEnabled(true)
							this@BigComposerEditText.bigComposerCallBackListener?.setUndoBtnEnabled(this@BigComposerEditText.actionStateHeadIndex >= 0 && this@BigComposerEditText.text.toString().trim().isNotEmpty())
							this@BigComposerEditText.isUndoModeActive = true
							it.isActiveState = false
							setSelection(it.start)
						}
					}

					// Marks active SMILES actions as undone but still active, and stores in each
					// action's text the characters its range covers now.
					override fun undoEmoji() {
						this@BigComposerEditText.currentlyActiveModes?.filter { it.modeType == BigComposerEditModeType.SMILES }?.forEach {
							it.isUndoMode = true
							it.isActiveState = true
							it.text = (this@BigComposerEditText.text?.subSequence(it.start, it.end) ?: "").toString()
						}
					}

					// The parsed HTML replaces start..end, then the whole text is rescanned so
					// that any emoji codes it contains become SMILES actions.
					override fun onHtmlTextParser(spannedText: Spanned, start: Int, end: Int) {
						this@BigComposerEditText.insertSpannedText(spannedText, start, end)
						applyEmojis(EmojiHandler.getInstance(context).parseText(this@BigComposerEditText.text.toString()))
					}
				})
		// Seeds the history with an empty NORMAL action at 0..0, so the head starts at 0.
		addEditorAction(BigComposerEditModeType.NORMAL, start = 0, end = 0)
		// Adds 2.5dp of extra line spacing, converted to pixels, with a multiplier of 1.
		setLineSpacing(DeviceUtils.convertDpToPixel(2.5f, context).toFloat(), 1.0f)
	}
	//</editor-fold>

	fun insertSpannedText(text: Spanned?, offset: Int, end: Int) {
		// Replaces offset..end with the plain characters of text and replays its spans as actions.
		// Nothing happens when text is null or empty, or when either bound lies outside 0..current
		// length.
		if (text != null && text.isNotEmpty() && offset in 0..(this.text?.length
						?: 0) && end in 0..(this.text?.length ?: 0)) {
			this.setSelection(0)
			// The deletion runs with isTextInitiation false, so onTextChanged shifts and shrinks
			// existing actions for it.
			this.text?.replace(offset, end, "")
			// Each setSelection call runs onSelectionChanged, which rebuilds currentlyActiveModes
			// for the new cursor position.
			this.setSelection((this.text?.length ?: 0))
			this.setSelection(0)
			if ((this.text?.length ?: 0) >= offset) {
				// Only the string is inserted, so the spans of text are dropped here and rebuilt
				// by the replay below. The flag is raised after this insert, so the insert itself
				// still goes through onTextChanged.
				this.text?.insert(offset, text.toString())
				this@BigComposerEditText.isTextInitiation = true
				addSpannedTextToActionStates(text, offset)
				this@BigComposerEditText.isTextInitiation = false
				// The cursor lands right after the inserted text.
				this.setSelection(text.length + offset)
			}
		}
	}

	/**
	 * Appends the characters of text and rebuilds the history from its spans alone, because the
	 * old history is cleared first. Spans are replayed at offset, not at the append point, so
	 * offset must equal the current length in a non-empty editor; the default 0 fits an empty one.
	 */
	fun addSpannedText(text: Spanned?, offset: Int = 0) {
		if (text != null && text.isNotEmpty()) {
			this.clearActionStates()
			this.isTextInitiation = true
			// isTextInitiation keeps onTextChanged from shifting or stretching any action for this
			// append.
			this.append(text.toString())
			addSpannedTextToActionStates(text, offset)
			this.isTextInitiation = false
			// Emoji codes anywhere in the full text become SMILES actions after the spans are in
			// place.
			applyEmojis(EmojiHandler.getInstance(context).parseText(this.text.toString()))
		}
	}

	/**
	 * Converts the spans of text into actions, with ranges moved by offset. Positions 0..length
	 * are scanned in order, and at each one the spans starting there are converted, so actions
	 * enter actionStates sorted by start. A ListSpan only resets the item counter and marks the
	 * next item as the first of a new list; that first item then creates the list container
	 * through addEditorAction. Spans whose type maps to null are skipped.
	 */
	@Suppress("DEPRECATION")
	private fun addSpannedTextToActionStates(text: Spanned?, offset: Int) {
		if (text != null) {
			if (text.isNotEmpty()) {
				val spanList: MutableList<Any> = mutableListOf()
				var listItemPositionHandler = 0
				var listItemPositionHandlerl = true
				(text.getSpans(0, text.length, Any::class.java).toMutableList()).let {
					// The loop runs to text.length inclusive so that spans starting at the very
					// end are still picked up; the break ends the scan there.
					for (i in 0..text.length) {
						it.forEach loop@{ span ->
							if (i == text.getSpanStart(span)) {
								spanList.add(span)
							}
						}
						spanList.forEach loop@{ span ->
							if (span is ListSpan<*>) {
								listItemPositionHandler = 0
								listItemPositionHandlerl = true
								return@loop
							}
							// Item index: a NumberBulletSpan uses its number minus one (number 3
							// gives index 2), while bullet and checkbox items use the running
							// count of items since the last ListSpan.
							getEditorActionTypeFromSpan(span)?.let { spanEditorActionType: BigComposerEditModeType ->
								val args = when (span) {
									is NumberBulletSpan -> span.number.toInt() - 1
									is CustomBulletSpan -> listItemPositionHandler
									is CheckboxSpan -> listItemPositionHandler
									else -> null
								}
								val color = if (span is ForegroundColorSpan) span.foregroundColor else null
								val isChecked = if (span is CheckboxSpan) span.isChecked else null
								val emoji = if (span is EmojiImageSpan) span.drawable else null
								// A link is built here directly, because addEditorAction would
								// insert a space and the label into text that already holds them.
								// It is applied and then deactivated so later typing is not
								// linked.
								if (spanEditorActionType == BigComposerEditModeType.LINK) {
									val action = AddSpanEditorAction(
											modeType = BigComposerEditModeType.LINK,
											spans = spansFactory.getSpanFrom(BigComposerEditModeType.LINK, null, null, null, (span as? URLSpan)?.url) as Array<Any>?,
											start = text.getSpanStart(span) + offset,
											end = text.getSpanEnd(span) + offset)
									this@BigComposerEditText.actionStates?.add(action)
									this@BigComposerEditText.actionStateHeadIndex = this@BigComposerEditText.actionStateHeadIndex + 1
									this@BigComposerEditText.currentlyActiveModes?.add(action)
									action.apply(this)
									this.setSpanInactive(BigComposerEditModeType.LINK)
								} else {
									addEditorAction(
											type = spanEditorActionType,
											color = color,
											listItemPosition = args,
											isNewList = listItemPositionHandlerl,
											isChecked = isChecked,
											start = text.getSpanStart(span) + offset,
											end = text.getSpanEnd(span) + offset,
											emojiImage = emoji
									)
								}
								// After each list item the counter grows and later items join the
								// same list. When the last list container ends exactly one
								// character before this item, it is stretched to the item's end: a
								// container 0..5 followed by an item 6..10 becomes 0..10.
								if (spanEditorActionType.isModeTypeAnyList()) {
									(listItemPositionHandler++)
									listItemPositionHandlerl = false
									(this@BigComposerEditText.currentlyActiveModes?.lastOrNull { it.spans?.get(0) is ListSpan<*> } as? AddListSpanEditorAction)?.let { action ->
										if (action.end == text.getSpanStart(span) + offset - 1) action.end = text.getSpanEnd(span) + offset
									}
								}
							}
						}
						// spanList holds only the spans that start at i, so it is emptied before
						// the next position.
						spanList.clear()
						if (i == text.length) break
					}
				}
				// Keeps at least a NORMAL mode active when the replay leaves nothing active.
				if (this.currentlyActiveModes?.isEmpty() == true && !isActiveMode(BigComposerEditModeType.NORMAL)) {
					addEditorAction(BigComposerEditModeType.NORMAL)
				}
			}
			// Applies every non-empty action, including ones that existed before the replay.
			this.actionStates?.forEach { action ->
				if (action.isNotEmpty()) {
					action.apply(this)
				}
			}
			// Moving the cursor to 0 and then to text.length runs onSelectionChanged twice. Here
			// text.length is the length of the replayed text, not of the editor.
			setSelection(0)
			setSelection(text.length)
			// The first history entry, usually the seed NORMAL action, is applied once more at the
			// end.
			this.actionStates?.firstOrNull()?.apply(this)
		}
	}

	/**
	 * Builds a copy of the text from offset with its spans cleared, then sets the spans of each
	 * non-empty action that is not undone, so the result follows the action history. The cast
	 * relies on subSequence of the editor's Editable returning an Editable, as
	 * SpannableStringBuilder does.
	 */
	fun getSpannedText(offset: Int = 0, hasOffset: Boolean = false): Spanned {
		val span = text!!.subSequence(offset, text!!.length) as Editable
		span.clearSpans()
		// With hasOffset, bounds at or past offset are shifted back by it: with offset 10, an
		// action 12..15 becomes 2..5, while a bound below offset stays as it is. Without hasOffset
		// no bound is shifted.
		this.actionStates?.filter { !it.isUndoMode && it.isNotEmpty() }?.forEach { action ->
			action.spans?.forEach { span.setSpan(it, action.start - if (hasOffset && action.start >= offset) offset else 0, action.end - if (hasOffset && action.end >= offset) offset else 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
		}
		return span
	}

	/**
	 * Empties the text and its spans but leaves actionStates untouched; clearActionStates resets
	 * the history separately.
	 */
	fun clearSpannedText() {
		this.text?.clearSpans()
		this.setText(null as CharSequence?)
	}

	/**
	 * After this the head is -1, so undo has nothing to step back to until an action is added.
	 */
	fun clearActionStates() {
		this.actionStates?.clear()
		this.actionStateHeadIndex = -1
		this.currentlyActiveModes?.clear()
	}

	//region Editor Actions
	override fun setEditMode(modeType: BigComposerEditModeType, color: Int?, linkLabel: String?, link: String?) {
		// A request for an active mode turns it off, or recolors or relinks it. A request for an
		// inactive mode turns it on, except that a list or header request made while another list
		// or header is active converts that one instead of nesting.
		if (isActiveMode(modeType)) {
			if (modeType == BigComposerEditModeType.NORMAL) {
				// The loop walks a filtered copy, so entries can be removed from the live list
				// inside it. Block modes move the cursor one past their end when that spot lies at
				// least two characters before the text end.
				this.currentlyActiveModes?.filter { it.modeType != BigComposerEditModeType.NORMAL }?.forEach {
					it.setSpanInactive()
					this.currentlyActiveModes?.remove(it)
					if (it.modeType.shouldBreakForSpan()) {
						if (it.end + 1 < text!!.length - 1) setSelection(it.end + 1)
					}
				}
				if (!isActiveMode(BigComposerEditModeType.NORMAL)) {
					addEditorAction(BigComposerEditModeType.NORMAL)
				}
			} else {
				// A color or link request on an active color or link mode swaps the span over the
				// same range instead of switching the mode off.
				if (modeType == BigComposerEditModeType.FONT_COLOR && color != null) {
					changeActiveEditMode(modeType, modeType, color)
				} else if (modeType == BigComposerEditModeType.LINK && link != null) {
					changeActiveEditMode(modeType, modeType, link = link, linkLabel = linkLabel)
				} else if (modeType != BigComposerEditModeType.NORMAL) {
					// Any other active mode is switched off: it leaves currentlyActiveModes but
					// stays in history, so its span over already written text remains.
					val action: AddSpanEditorAction? = this.currentlyActiveModes?.firstOrNull { it.modeType == modeType }
					this.setSpanInactive(modeType)
					if (modeType.shouldBreakForSpan() && action != null) {
						// An empty block action is removed from history outright. A newline found
						// at its end position is deleted, then one found at its start position,
						// read after the first deletion; these are the kind of breaks
						// setBreakForSpan adds.
						if (action.isEmpty) {
							this.currentlyActiveModes?.remove(action)
							this.actionStates?.remove(action)
							action.removeSpan(this)
							val nextSymbolPosition = action.end
							val previousSymbolPosition = action.start
							val nextSymbol = if (nextSymbolPosition < (this.text?.length
											?: 0)) this.text?.get(nextSymbolPosition) else null
							if (nextSymbol != null && nextSymbol == '\n') {
								this.text?.delete(nextSymbolPosition, nextSymbolPosition + 1)
							}
							val previousSymbol = if (previousSymbolPosition < (this.text?.length
											?: 0)) this.text?.get(previousSymbolPosition) else null
							if (previousSymbol != null && previousSymbol == '\n') {
								this.text?.delete(previousSymbolPosition, previousSymbolPosition + 1)
							}
						} else {
							// A non-empty block moves the cursor past its end. At the end of the
							// text a newline is added first unless one already precedes it: with
							// text "abc" and a block ending at 3, "\n" is inserted and the cursor
							// goes to 4.
							val position: Int = action.end
							if (position == text!!.length) {
								var offset = 0
								if (position != 0 && text!![position - 1] != '\n') {
									text?.insert(position, "\n")
									offset = 1
								}
								setSelection(position + offset)
							} else if (position + 1 <= text!!.length) {
								setSelection(position + 1)
							}
						}
					}
					if (!isActiveMode(BigComposerEditModeType.NORMAL)) {
						addEditorAction(BigComposerEditModeType.NORMAL)
					}
					bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes(), color)
				}
			}
		} else if (modeType == BigComposerEditModeType.NORMAL) {
			// NORMAL while inactive clears every other mode the same way, but skips two characters
			// after a block end, and only when that spot lies at least two characters before the
			// end.
			this.currentlyActiveModes?.filter { it.modeType != BigComposerEditModeType.NORMAL }?.forEach {
				it.setSpanInactive()
				this.currentlyActiveModes?.remove(it)
				if (it.modeType.shouldBreakForSpan()) {
					if (it.end + 2 < text!!.length - 1) setSelection(it.end + 2)
				}
			}
			if (!isActiveMode(BigComposerEditModeType.NORMAL)) {
				addEditorAction(BigComposerEditModeType.NORMAL)
			}
		} else if (isActiveModeAnyList() && modeType.isModeTypeAnyList()) {
			// Conversion touches the first active list container; the request is ignored when that
			// container is not an AddListSpanEditorAction.
			val action: AddListSpanEditorAction? = this.currentlyActiveModes?.firstOrNull { it.spans?.get(0) is ListSpan<*> } as? AddListSpanEditorAction
			if (action != null) changeTypeCurrentList(action, modeType)
		} else if (isActiveModeAnyHeader() && modeType.isModeTypeAnyHeader()) {
			val headerEditorAction: AddSpanEditorAction? = this.currentlyActiveModes?.firstOrNull { it.modeType.isModeTypeAnyHeader() }
			if (headerEditorAction != null) {
				// Headers replace one another over the same range through changeActiveEditMode.
				changeActiveEditMode(headerEditorAction.modeType, modeType)
			}
		} else {
			// Block modes first get line breaks around the cursor so that they start on their own
			// line.
			if (modeType.shouldBreakForSpan()) {
				setBreakForSpan(modeType)
			}
			// isNewList is true only for list types, which makes addEditorAction create the list
			// container before the first item.
			addEditorAction(modeType, color, isNewList = (if (modeType.isModeTypeAnyList()) true else null), linkLabel = linkLabel, link = link)
		}
	}

	/**
	 * True when any of the four header levels is among the active modes; the extension below asks
	 * the same of a single type.
	 */
	private fun isActiveModeAnyHeader() = isActiveMode(BigComposerEditModeType.H1) || isActiveMode(BigComposerEditModeType.H2) || isActiveMode(BigComposerEditModeType.H3) || isActiveMode(BigComposerEditModeType.H4)

	private fun BigComposerEditModeType.isModeTypeAnyHeader() = isOf(BigComposerEditModeType.H1) || isOf(BigComposerEditModeType.H2) || isOf(BigComposerEditModeType.H3) || isOf(BigComposerEditModeType.H4)

	/**
	 * The same check for the three list kinds, used to choose between converting a list and
	 * starting a new one.
	 */
	private fun isActiveModeAnyList() = isActiveMode(BigComposerEditModeType.LIST) || isActiveMode(BigComposerEditModeType.NUMBER_LIST) || isActiveMode(BigComposerEditModeType.CHECK_LIST)

	private fun BigComposerEditModeType.isModeTypeAnyList() = isOf(BigComposerEditModeType.LIST) || isOf(BigComposerEditModeType.NUMBER_LIST) || isOf(BigComposerEditModeType.CHECK_LIST)

	/**
	 * Steps back one history entry by undoing the action at the head. When the entry below it is a
	 * list container, that container is undone as well and the head drops by two: head 5 on an
	 * item with its container at 4 ends at 3. Undo is disabled once the head falls below 0 or the
	 * text is blank.
	 */
	override fun undo() {
		if (this.actionStates != null && this.actionStates!!.isNotEmpty()) {
			this.isUndoModeActive = false
			this.actionStates?.let {
				var currentAction: AddSpanEditorAction? = it[this.actionStateHeadIndex]
				// An empty action at the head gets no undo step of its own. Empty actions are
				// purged, which lowers the head once per purged entry, and the entry at the head
				// is read again.
				if (currentAction?.isEmpty == true) {
					clearEmptyActions()
					currentAction = if (it.isNotEmpty()) it[this.actionStateHeadIndex] else null
				}
				if (currentAction != null) {
					// The cursor goes to the end of the action before undo runs on it.
					setSelection(currentAction.end)
					val previousAction = if (this.actionStateHeadIndex == 0) null else it[this.actionStateHeadIndex - 1]
					val isListAction = previousAction != null && previousAction.spans?.get(0) is ListSpan<*>
					if (isListAction && previousAction != null) {
						// The container's start is pulled back one character, not below 0, before
						// it is marked undone and inactive.
						if (previousAction.start > 0) {
							previousAction.start = previousAction.start - 1
						}
						previousAction.isUndoMode = true
						previousAction.isActiveState = false
					}
					currentAction.undo(this)
					this.actionStateHeadIndex = this.actionStateHeadIndex - if (previousAction != null && previousAction.spans?.get(0) is ListSpan<*>) 2 else 1
					this.bigComposerCallBackListener?.setRedoBtnEnabled(true)
					this.bigComposerCallBackListener?.setUndoBtnEnabled(this.actionStateHeadIndex >= 0 && this.text.toString().trim().isNotEmpty())
					// Marks that an undo happened, so the next length-changing edit discards the
					// redo history.
					this.isUndoModeActive = true
				}
				if (this.text!!.isEmpty()) bigComposerCallBackListener?.setUndoBtnEnabled(false)
			}
		} else {
			bigComposerCallBackListener?.setUndoBtnEnabled(false)
		}
	}

	/**
	 * Moves the head up one and redoes that action. A list container is reactivated first, with a
	 * newline put back before it when it does not start at 0. The head then moves on to the
	 * container's first item, which is redone with isFirstItem set. Redo stays enabled only while
	 * entries remain above the head.
	 */
	override fun redo() {
		if (this.actionStates != null && this.actionStates!!.isNotEmpty()) {
			this.isUndoModeActive = false
			this.actionStates?.let {
				this.actionStateHeadIndex = this.actionStateHeadIndex + 1
				var currentAction = it[this.actionStateHeadIndex]
				setSelection(if (currentAction.start > 0) currentAction.start else 0)
				if (currentAction.spans?.get(0) is ListSpan<*>) {
					if (currentAction.start > 0) text?.insert(currentAction.start, "\n")
					currentAction.isUndoMode = false
					currentAction.isActiveState = true
					this.currentlyActiveModes?.add(currentAction)
					this.actionStateHeadIndex = this.actionStateHeadIndex + 1
					currentAction = it[this.actionStateHeadIndex]
					(currentAction as? AddListSpanEditorAction)?.isFirstItem = true
				}
				this.currentlyActiveModes?.add(currentAction)
				// For an action at 0, every other non-undone action at 0 is activated too, so all
				// formats starting at the text start come back together.
				if (currentAction.start == 0) {
					it.filter { it != currentAction && it.start == 0 }.forEach { if (!it.isUndoMode && this.currentlyActiveModes?.contains(it) == false) this.currentlyActiveModes?.add(it) }
				}
				setSelection(if (currentAction.start > 0) currentAction.start else 0)
				// A SMILES redo is forced active, and emoji parsing stays off until it finishes so
				// that onTextChanged does not add a duplicate SMILES action.
				if (currentAction.modeType == BigComposerEditModeType.SMILES) {
					currentAction.isActiveState = true
					isNeedToParseEmoji = false
				}
				currentAction.redo(this)
				(currentAction as? AddListSpanEditorAction)?.isFirstItem = false
				isNeedToParseEmoji = true
				bigComposerCallBackListener?.setUndoBtnEnabled(true)
				bigComposerCallBackListener?.setRedoBtnEnabled(this.actionStateHeadIndex < it.size - 1)
				// While entries remain above the head, the next edit still discards them.
				this.isUndoModeActive = this.actionStateHeadIndex < it.size - 1
			}
		} else {
			bigComposerCallBackListener?.setRedoBtnEnabled(false)
		}
	}

	override fun setCallBackListener(callBack: IBigComposerCallBack) {
		this.bigComposerCallBackListener = callBack
	}

	/**
	 * Inserts the emoji's first code at the cursor followed by a space, with a leading space
	 * unless the cursor is at 0 or after a newline: after "hi" the string " code " goes in. The
	 * insert reaches onTextChanged with more than one character added, which starts the emoji scan
	 * that turns the code into an image.
	 */
	override fun insertEmoji(emoji: Emoji) {
		val codeString = emoji.codes?.get(0)
		val builder = StringBuilder()
		if (this.selectionStart != 0) {
			val previousSymbol = this.getPreviousSymbol()
			if (previousSymbol == null || previousSymbol != '\n') builder.append(' ')
		}
		val emojiString = builder.append("$codeString ").toString()
		this.editableText.insert(this.selectionStart, emojiString)
	}

	/**
	 * Returns the character before position, or before the cursor when no position is given;
	 * returns null at position 0.
	 */
	private fun getPreviousSymbol(position: Int? = null): Char? {
		val pos = position ?: this.selectionStart
		return if (pos > 0) this.editableText[pos - 1] else null
	}

	/**
	 * Deletes one character before the selection end, like a backspace, and does nothing at
	 * position 0.
	 */
	override fun deleteSymbol() {
		if (this.selectionEnd > 0) this.text?.delete(this.selectionEnd - 1, this.selectionEnd)
	}

	/**
	 * Turns each parsed emoji into a SMILES action unless an existing SMILES action has the same
	 * range or reaches into its start or its end. With an existing action 5..8, a new one at 6..9
	 * is skipped, while 8..10 is added. Objects outside the text bounds are skipped. New actions
	 * are applied at once but not made active.
	 */
	private fun applyEmojis(emojiObjects: List<IEmojiObject>) {
		emojiObjects.forEach { emojiObject ->
			val noOverlap = this.actionStates?.none {
				it.modeType == BigComposerEditModeType.SMILES && ((emojiObject.start == it.start && emojiObject.end == it.end)
						|| it.start + 1 <= emojiObject.start && it.end > emojiObject.start
						|| it.start <= emojiObject.end && it.end > emojiObject.end)
			}
			if (noOverlap == true) {
				if (emojiObject.start in 0..text!!.length && emojiObject.end in 0..text!!.length) {
					val action = AddSpanEditorAction(BigComposerEditModeType.SMILES,
							spans = arrayOf<Any>(EmojiImageSpan(context, emojiObject.emoji, emojiObject.drawable)),
							start = emojiObject.start, end = emojiObject.end)
					this.actionStates?.add(action)
					this.actionStateHeadIndex = this.actionStateHeadIndex + 1
					action.apply(this)
					// After each new emoji, the first history entry is applied once more.
					this.actionStates?.firstOrNull()?.apply(this)
				}
			}
		}
	}

	/**
	 * Maps a span to the mode it stands for, or to null for spans the editor does not track. Style
	 * spans other than plain, bold and italic give null, and so do size spans that match none of
	 * the four heading sizes exactly. Both ListSpan and CustomBulletSpan map to LIST.
	 */
	private fun getEditorActionTypeFromSpan(span: Any): BigComposerEditModeType? = when (span) {
		is StyleSpan -> when (span.style) {
			Typeface.NORMAL -> BigComposerEditModeType.NORMAL
			Typeface.BOLD -> BigComposerEditModeType.BOLD
			Typeface.ITALIC -> BigComposerEditModeType.ITALIC
			else -> null
		}
		is UnderlineSpan -> BigComposerEditModeType.UNDERLINE
		is StrikethroughSpan -> BigComposerEditModeType.STRIKETHROUGH
		is ForegroundColorSpan -> BigComposerEditModeType.FONT_COLOR
		is RelativeSizeSpan -> when (span.sizeChange) {
			HeadingSizes.H1.fontSize -> BigComposerEditModeType.H1
			HeadingSizes.H2.fontSize -> BigComposerEditModeType.H2
			HeadingSizes.H3.fontSize -> BigComposerEditModeType.H3
			HeadingSizes.H4.fontSize -> BigComposerEditModeType.H4
			else -> null
		}
		is CodeStyleSpan -> BigComposerEditModeType.CODE
		is CustomQuoteSpan -> BigComposerEditModeType.QUOTE
		is ListSpan<*> -> BigComposerEditModeType.LIST
		is CustomBulletSpan -> BigComposerEditModeType.LIST
		is NumberBulletSpan -> BigComposerEditModeType.NUMBER_LIST
		is CheckboxSpan -> BigComposerEditModeType.CHECK_LIST
		is URLSpan -> BigComposerEditModeType.LINK
		is EmojiImageSpan -> BigComposerEditModeType.SMILES
		else -> null
	}

	/**
	 * Creates an action for type over start..end and records it in the history and in the active
	 * modes. The range defaults to the selection, or to the text end when the selection is -1. For
	 * list types with isNewList true, a ListSpan container action goes in first, so container and
	 * item share one range.
	 */
	private fun addEditorAction(type: BigComposerEditModeType, color: Int? = null, listItemPosition: Int? = null, isNewList: Boolean? = null, isChecked: Boolean? = null, start: Int? = null, end: Int? = null, emojiImage: Drawable? = null, linkLabel: String? = null, link: String? = null) {
		val startPos: Int = start ?: if (this.selectionStart == -1) this.text!!.length else this.selectionStart
		val endPos: Int = end ?: if (this.selectionEnd == -1) this.text!!.length else this.selectionEnd
		var listItemAction: AddListSpanEditorAction? = null
		val action: AddSpanEditorAction = when (type) {
			BigComposerEditModeType.LIST, BigComposerEditModeType.NUMBER_LIST -> {
				if (isNewList == true) {
					listItemAction = AddListSpanEditorAction(0, type, arrayOf<Any>(ListSpan(type)), startPos, endPos)
				}
				AddBulletListSpanEditorAction(listItemPosition ?: 0, type, spansFactory.getSpanFrom(type, null, listItemPosition) as Array<Any>?, startPos, endPos)
			}
			BigComposerEditModeType.CHECK_LIST -> {
				if (isNewList == true) {
					listItemAction = AddListSpanEditorAction(0, type, arrayOf<Any>(ListSpan(type)), startPos, endPos)
				}
				AddCheckedListSpanEditorAction(isChecked ?: false, listItemPosition
						?: 0, type, spansFactory.getSpanFrom(type, null, listItemPosition, isChecked
						?: false) as Array<Any>?, startPos, endPos)
			}
			BigComposerEditModeType.LINK -> {
				// A link inserts a space, then its label (or the link itself when there is no
				// label), at the cursor. Because the cursor moves past text inserted at it, the
				// action covers just the label: with the cursor at 4 and the label "abc", the
				// action spans 5..8.
				text?.insert(startPos, " ")
				text?.insert(if (this.selectionEnd == -1) this.text!!.length else this.selectionEnd, linkLabel ?: link ?: "")
				AddSpanEditorAction(type, spansFactory.getSpanFrom(type, null, null, null, link) as Array<Any>?, startPos + 1, if (this.selectionEnd == -1) this.text!!.length else this.selectionEnd)
			}
			else -> AddSpanEditorAction(type, spansFactory.getSpanFrom(type, color, null, null, null, emojiImage) as Array<Any>?, startPos, endPos)
		}
		listItemAction?.let {
			this.actionStates?.add(it)
			this.actionStateHeadIndex = this.actionStateHeadIndex + 1
			this.currentlyActiveModes?.add(it)
		}
		// With currItemListIndex set, the action goes right after the previous insert and the
		// index advances: a container at index 3 gets its items at 4, 5 and so on. An index beyond
		// the list size inserts at 0.
		this.currItemListIndex?.let {
			this.currItemListIndex = it + 1
			this.actionStates?.add(if (this.currItemListIndex!! <= (this.actionStates?.size ?: 0)) this.currItemListIndex!! else 0, action)
		} ?: this.actionStates?.add(action)
		// The head rises by one even when the action was inserted in the middle of the history.
		this.actionStateHeadIndex = this.actionStateHeadIndex + 1
		this.currentlyActiveModes?.add(action)
		// A non-empty selection made outside programmatic inserts is formatted at once, and the
		// cursor moves to its end. Lists and links handle their ranges elsewhere.
		if (!this.isTextInitiation && action.end > action.start && !action.modeType.isModeTypeAnyList() && !action.modeType.isOf(BigComposerEditModeType.LINK)) {
			action.isNeedToDeleteText = false
			action.apply(this)
			setSelection(action.end)
		}
		bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes(), color)
		// Code spans get the view and the code background color before they draw.
		if (type.isOf(BigComposerEditModeType.CODE)) updateBackgroundForCodeSpan()
		// A link is closed right away: its span is applied, it is deactivated, a trailing space is
		// added and NORMAL is restored, so further typing is plain text.
		if (type.isOf(BigComposerEditModeType.LINK)) {
			action.apply(this)
			setSpanInactive(BigComposerEditModeType.LINK)
			text?.insert(if (this.selectionEnd == -1) this.text!!.length else this.selectionEnd, " ")
			if (!isActiveMode(BigComposerEditModeType.NORMAL)) {
				addEditorAction(BigComposerEditModeType.NORMAL)
			}
		}
	}

	private fun isActiveMode(editModeType: BigComposerEditModeType) = this.currentlyActiveModes?.any { it.modeType.isOf(editModeType) } == true

	private fun getTypesOfActiveModes() = this.currentlyActiveModes?.map { it.modeType }?.toMutableList()

	/**
	 * Retypes a list. The container gets a fresh ListSpan of the new type, and every other action
	 * inside its range is removed and re-added as an item of the new type at the same range, right
	 * after the container through currItemListIndex. Items are then applied and left inactive, and
	 * the active modes are reapplied and reported.
	 */
	private fun changeTypeCurrentList(currentList: AddListSpanEditorAction, newType: BigComposerEditModeType) {
		this.currItemListIndex = this.actionStates?.indexOf(currentList)
		currentList.removeSpan(this)
		currentList.spans = null
		currentList.spans = arrayOf<Any>(ListSpan(newType))
		currentList.modeType = newType
		currentList.apply(this)
		val list: MutableList<AddSpanEditorAction> = mutableListOf()
		this.actionStates?.filter { it.spans?.get(0) !is ListSpan<*> && it.start >= currentList.start && it.end <= currentList.end }?.forEach { list.add(it.apply { this.removeSpan(this@BigComposerEditText) }) }
		list.forEach {
			this.actionStates?.remove(it)
			this.actionStateHeadIndex = this.actionStateHeadIndex - 1
			this.currentlyActiveModes?.remove(it)
			addEditorAction(type = newType, listItemPosition = (it as? AddListSpanEditorAction)?.listItemPosition, start = it.start, end = it.end)
		}
		this.actionStates?.filter { it.spans?.get(0) !is ListSpan<*> && it.start >= currentList.start && it.end <= currentList.end }?.forEach {
			it.apply(this)
			it.isActiveState = false
		}
		this.currentlyActiveModes?.forEach {
			it.apply(this)
		}
		bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes())
	}

	/**
	 * Rebuilds the items of one list from the newlines in its text. Three newlines in a row split
	 * it: the list ends at the first of them and a new container starts after the third. Otherwise
	 * each non-empty line becomes an item whose index counts empty lines too. Checked states of
	 * the removed check items are carried over by index.
	 */
	private fun updateCurrentList(currentList: AddListSpanEditorAction) {
		this.currItemListIndex = this.actionStates?.indexOf(currentList)
		val listText = this.text!!.subSequence(currentList.start, currentList.end).toString()
		var countDoneEnter = 0
		var isPreviousEnter = false
		var haveDoneEnter = false
		var newPosition = 0
		var endCurrentPosition = 0
		// Stops at the first triple or double line break inside the list
		loop@ for (i in listText.indices) {
			if (listText[i] == '\n') {
				if (i < listText.length - 2 && listText[i + 1] == '\n' && listText[i + 2] == '\n') {
					isPreviousEnter = false
					newPosition = currentList.start + i
					endCurrentPosition = currentList.end
					haveDoneEnter = true
					break@loop
				}
				// countDoneEnter counts the newlines up to and including the first one of a double
				// newline; for "a\nb\n\nc" it ends at 2 with isPreviousEnter set.
				countDoneEnter++
				if (i < listText.length - 1 && listText[i + 1] == '\n') {
					isPreviousEnter = true
					break@loop
				}
			}
		}
		val listToDelete: MutableList<AddSpanEditorAction> = mutableListOf()
		val cleanEnters: MutableList<AddSpanEditorAction> = mutableListOf()
		val oldCheckedList: MutableMap<Int, Boolean> = mutableMapOf()
		// Items inside the list that are not undone are removed from history together with their
		// spans; undone ones are set aside in cleanEnters.
		this.actionStates?.filter { !it.isUndoMode && it.spans?.get(0) !is ListSpan<*> && it.start >= currentList.start && it.end <= currentList.end }
				?.forEach { listToDelete.add(it.apply { this.removeSpan(this@BigComposerEditText) }) }
		this.actionStates?.filter { it.isUndoMode && it.spans?.get(0) !is ListSpan<*> && it.start >= currentList.start && it.end <= currentList.end }
				?.forEach { cleanEnters.add(it) }
		// After an empty line, checked states from that count onward move up one index: in
		// "a\nb\n\nc", item 2 is stored under key 3, which is the split index "c" gets below.
		listToDelete.forEach { action ->
			if (action is AddCheckedListSpanEditorAction) oldCheckedList[if (isPreviousEnter && action.listItemPosition >= countDoneEnter) action.listItemPosition + 1 else action.listItemPosition] = action.isChecked
			this.actionStates?.remove(action)
			this.actionStateHeadIndex = this.actionStateHeadIndex - 1
			this.currentlyActiveModes?.remove(action)
		}
		// For list text "ab\ncd\n\n\nef" starting at 0, the break is found at 5. The list becomes
		// 0..5 with items 0..2 and 3..5, and a new list 8..10 gets the item "ef".
		if (haveDoneEnter) {
			currentList.end = newPosition
			currentList.apply(this)
			var itemStart = currentList.start
			text!!.subSequence(currentList.start, currentList.end).toString().split('\n').forEachIndexed { i, it ->
				val newLastPosition = itemStart + it.length
				addEditorAction(type = currentList.modeType, listItemPosition = i, isNewList = false, isChecked = if (currentList.modeType == BigComposerEditModeType.CHECK_LIST) oldCheckedList[i] else null, start = itemStart, end = newLastPosition)
				itemStart = newLastPosition + 1
				this.currentlyActiveModes?.filter { it.isNotEmpty() }?.forEach {
					it.apply(this)
				}
			}
			// Actions inside the shortened list leave the active modes, so typing continues in the
			// new list only.
			this.currentlyActiveModes?.filter { it.start >= currentList.start && it.end <= currentList.end }?.forEach {
				it.setSpanInactive()
				this.currentlyActiveModes?.remove(it)
			}
			// Adding 3 skips the three newlines.
			itemStart = newPosition + 3
			val action = AddListSpanEditorAction(0, currentList.modeType, arrayOf<Any>(ListSpan(currentList.modeType)), itemStart, endCurrentPosition)
			this.currentlyActiveModes?.add(action)
			this.currItemListIndex?.let {
				this.currItemListIndex = it + 1
				this.actionStates?.add(if (this.currItemListIndex!! <= (this.actionStates?.size ?: 0)) this.currItemListIndex!! else 0, action)
			} ?: this.actionStates?.add(action)
			this.actionStateHeadIndex = this.actionStateHeadIndex + 1
			text!!.subSequence(itemStart, endCurrentPosition).toString().split('\n').forEachIndexed { i, it ->
				val newLastPosition = itemStart + it.length
				addEditorAction(type = currentList.modeType, listItemPosition = i, isNewList = false, isChecked = if (currentList.modeType == BigComposerEditModeType.CHECK_LIST) oldCheckedList[i] else null, start = itemStart, end = newLastPosition)
				itemStart = newLastPosition + 1
				this.currentlyActiveModes?.filter { it.isNotEmpty() }?.forEach {
					it.apply(this)
				}
			}
		} else {
			// Undone actions inside the list are removed before the items are rebuilt, then put
			// back after them, so they stay right after the list in history.
			cleanEnters.forEach {
				this.actionStates?.remove(it)
				this.actionStateHeadIndex = this.actionStateHeadIndex - 1
			}
			var itemStart = currentList.start
			listText.split('\n').forEachIndexed { i, it ->
				val newLastPosition = itemStart + it.length
				if (it.isNotEmpty())
					addEditorAction(type = currentList.modeType, listItemPosition = i, isNewList = false, isChecked = if (currentList.modeType == BigComposerEditModeType.CHECK_LIST) oldCheckedList[i] else null, start = itemStart, end = newLastPosition)
				itemStart = newLastPosition + 1
				this.currentlyActiveModes?.filter { it.isNotEmpty() }?.forEach {
					it.apply(this)
				}
			}
			cleanEnters.forEach { action ->
				this.currItemListIndex?.let {
					this.currItemListIndex = it + 1
					this.actionStates?.add(if (this.currItemListIndex!! <= (this.actionStates?.size ?: 0)) this.currItemListIndex!! else 0, action)
				} ?: this.actionStates?.add(action)
				this.actionStateHeadIndex = this.actionStateHeadIndex + 1
			}
		}
	}

	/**
	 * Removes from history every empty action that is not in undo mode, lowering the head once per
	 * removal but never below 0.
	 */
	private fun clearEmptyActions() {
		val emptyActions = this.actionStates?.filter {
			it.isEmpty && !it.isUndoMode
		}
		emptyActions?.reversed()
		emptyActions?.forEach {
			this.actionStates?.remove(it)
			if (this.actionStateHeadIndex > 0) this.actionStateHeadIndex = this.actionStateHeadIndex - 1
		}
	}

	/**
	 * Replaces the active action of oldModeType with one of newModeType, or of the same type, from
	 * the same start, and appends it to the history. When no active action of oldModeType exists,
	 * the new range starts at 0..0. For links, the old text range is replaced by the new label and
	 * the action ends at the selection end after that insert.
	 */
	private fun changeActiveEditMode(oldModeType: BigComposerEditModeType, newModeType: BigComposerEditModeType?, color: Int? = null, linkLabel: String? = null, link: String? = null) {
		var start = 0
		var end = 0
		this.currentlyActiveModes?.firstOrNull { it.modeType == oldModeType }?.let { oldEditorAction ->
			start = oldEditorAction.start
			end = oldEditorAction.end
			oldEditorAction.removeSpan(this)
			this.actionStates?.remove(oldEditorAction)
			this.actionStateHeadIndex = this.actionStateHeadIndex - 1
			this.currentlyActiveModes?.remove(oldEditorAction)
		}
		if (oldModeType == BigComposerEditModeType.LINK) {
			text?.delete(start, end)
			text?.insert(start, linkLabel ?: link ?: "")
		}
		val action = AddSpanEditorAction(newModeType
				?: oldModeType,
				spansFactory.getSpanFrom(newModeType ?: oldModeType, color, null, null, link) as Array<Any>?,
				start,
				if (oldModeType == BigComposerEditModeType.LINK) if (this.selectionEnd == -1) this.text!!.length else this.selectionEnd else end)
		this.actionStates?.add(action)
		// The head jumps to the last entry, so this replacement is what the next undo reverts, and
		// redo is turned off.
		this.actionStateHeadIndex = this.actionStates?.let { it.size - 1 } ?: -1
		this.bigComposerCallBackListener?.setUndoBtnEnabled(true)
		this.bigComposerCallBackListener?.setRedoBtnEnabled(false)
		this.currentlyActiveModes?.add(action)
		bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes(), color)
		action.apply(this)
		if (oldModeType == BigComposerEditModeType.LINK) {
			setSpanInactive(BigComposerEditModeType.LINK)
		}
	}

	/**
	 * Gives the first active check-list action a fresh checkbox span with the new state. Moving
	 * the cursor to the item's end reruns onSelectionChanged away from the item start, so the
	 * toggle there does not fire again.
	 */
	private fun setCheckedListItem(isChecked: Boolean) {
		this.currentlyActiveModes?.firstOrNull { it.modeType == BigComposerEditModeType.CHECK_LIST && it is AddCheckedListSpanEditorAction }?.let {
			it.removeSpan(this)
			it.spans = spansFactory.getSpanFrom(BigComposerEditModeType.CHECK_LIST, null, null, isChecked) as Array<Any>?
			it.apply(this)
			if (text!!.length > it.end) {
				setSelection(it.end)
			}
		}
	}

	/**
	 * Deactivates each active action of modeType and drops it from the active modes; it stays in
	 * history with its span.
	 */
	private fun setSpanInactive(modeType: BigComposerEditModeType) {
		this.currentlyActiveModes?.filter { it.modeType == modeType }?.forEach {
			it.setSpanInactive()
			this.currentlyActiveModes?.remove(it)
		}
	}

	/**
	 * Block modes that sit on their own lines.
	 */
	private fun BigComposerEditModeType.shouldBreakForSpan() = when (this) {
		BigComposerEditModeType.LIST, BigComposerEditModeType.CHECK_LIST, BigComposerEditModeType.NUMBER_LIST, BigComposerEditModeType.QUOTE, BigComposerEditModeType.CODE -> true
		else -> false
	}

	/**
	 * At position 0, one newline goes in and the cursor is put back before it. Elsewhere two
	 * newlines go in with the cursor between them, so "abc|" becomes "abc\n|\n". A list started
	 * after two newlines already in place gets only one. A selection of -1 changes nothing.
	 */
	private fun setBreakForSpan(modeType: BigComposerEditModeType) {
		when {
			this.selectionStart == 0 -> {
				this.text?.insert(this.selectionStart, "\n")
				this.setSelection(this.selectionStart - 1)
			}
			this.selectionStart > 0 -> {
				val builder = this.text
				if (this.selectionStart > 1) {
					if (modeType.isModeTypeAnyList() && builder != null && builder[this.selectionStart - 1] == '\n' && builder[this.selectionStart - 2] == '\n') {
						builder.insert(this.selectionStart, "\n")
					} else {
						builder?.insert(this.selectionStart, "\n\n")
					}
				} else {
					builder?.insert(this.selectionStart, "\n\n")
				}
				this.setSelection(this.selectionStart - 1)
			}
		}
	}

	/**
	 * Hands this view and the code background color to the spans of each active CODE action that
	 * depend on them.
	 */
	private fun updateBackgroundForCodeSpan() {
		this.currentlyActiveModes?.filter { it.modeType == BigComposerEditModeType.CODE }?.forEach { action ->
			action.spans?.forEach {
				(it as? TextViewDependableSpan)?.updateTextView(this)
				(it as? ColorDependableSpan)?.updateColor(ResourcesUtils.getColorCompat(context, R.color.big_composer_color_code_span_bg))
			}
		}
	}
	//</editor-fold>

	override fun onSelectionChanged(selStart: Int, selEnd: Int) {
		// Rebuilds the active modes from scratch for the new selection. An empty action counts
		// when selEnd lies within start..end. A non-empty one counts when start < selEnd <= end,
		// when both the selection and the action start at 0 (not for emoji), or for a check item
		// whose start equals selStart. With an action 3..7, selEnd 3 leaves it inactive, while 4
		// to 7 make it active.
		this.currentlyActiveModes?.clear()
		this.actionStates?.forEach { action ->
			val isInBound = if (action.isEmpty && action.start <= selEnd && action.end >= selEnd) true
			else if (action.isNotEmpty()) action.start + 1 <= selEnd && action.end >= selEnd || (action.modeType != BigComposerEditModeType.SMILES && (selStart == 0 && action.start == 0)) || (action.modeType == BigComposerEditModeType.CHECK_LIST && action.start == selStart && action.isNotEmpty())
			else false
			if (isInBound && !action.isUndoMode) {
				this.currentlyActiveModes?.add(action)
				// Tapping the start of a check item toggles its checked state, except while text
				// is being inserted programmatically.
				if (!this.isTextInitiation && action.modeType == BigComposerEditModeType.CHECK_LIST && action is AddCheckedListSpanEditorAction && action.start == selStart && action.isNotEmpty()) {
					action.isChecked = !action.isChecked
					this.setCheckedListItem(action.isChecked)
				}
			} else {
				action.setSpanInactive()
			}
		}
		// The color of the first active color span is reported along with the active modes.
		val color = (this.currentlyActiveModes?.firstOrNull { it.modeType == BigComposerEditModeType.FONT_COLOR }?.spans?.get(0) as? ForegroundColorSpan)?.foregroundColor
		bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes(), color)

		super.onSelectionChanged(selStart, selEnd)
	}

	/**
	 * Keeps action ranges in step with each edit that changes the text length. In order, it seeds
	 * or truncates the history, leaves a list on a double newline, stretches active actions,
	 * shifts inactive ones, rebuilds lists, updates undo, reapplies spans and parses emoji. Edits
	 * that keep the length, and programmatic inserts, skip all of it.
	 */
	override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
		if (lengthBefore != lengthAfter && !isTextInitiation) {
			// The first character typed into an editor with no history seeds an empty NORMAL
			// action at 0.
			if (start == 0 && lengthBefore == 0 && this.actionStates?.isEmpty() == true) {
				addEditorAction(BigComposerEditModeType.NORMAL, start = 0, end = 0)
			}
			if (this.actionStates != null && this.actionStates!!.isNotEmpty() && this.actionStateHeadIndex < this.actionStates!!.size - 1) {
				if (this.isUndoModeActive) {
					// After an undo, the next edit discards every action above the head, so redo
					// can no longer restore them; an emptied history is reseeded with NORMAL.
					val toDelete: MutableList<AddSpanEditorAction> = mutableListOf()
					((this.actionStates!!.size - 1) downTo 0).forEach {
						if (it > this.actionStateHeadIndex) toDelete.add(this.actionStates!![it])
					}
					toDelete.forEach {
						this.actionStates?.remove(it)
					}
					this.bigComposerCallBackListener?.setRedoBtnEnabled(false)
					this.isUndoModeActive = false
					if (this.actionStates!!.size == 0) {
						addEditorAction(BigComposerEditModeType.NORMAL, start = 0, end = 0)
					}
				}
			}

			val dif = abs(lengthAfter - lengthBefore)
			// Two newlines just before a collapsed cursor, right after the end of the active list
			// container, end the list: list mode is dropped, the cursor moves past the container
			// and NORMAL returns.
			if (lengthAfter > 0 && this.text!!.length > 1 && this.selectionStart == this.selectionEnd && (this.selectionEnd > 1 && this.text!![this.selectionEnd - 1] == '\n' && this.text!![this.selectionEnd - 2] == '\n')) {
				val action: AddSpanEditorAction? = this.currentlyActiveModes?.firstOrNull { it.spans?.get(0) is ListSpan<*> }
				if (action != null && action.end == this.selectionEnd - 1) {
					setSpanInactive(action.modeType)
					setSelection(action.end + 1)
					if (!isActiveMode(BigComposerEditModeType.NORMAL)) {
						addEditorAction(BigComposerEditModeType.NORMAL)
					}
					bigComposerCallBackListener?.setActiveEditModes(getTypesOfActiveModes())
				}
			}
			// The edit point is start + lengthBefore. Active actions touching it grow by the
			// length difference on insert and shrink on delete, never below their start. Emoji
			// actions are marked active instead of resized, and left as they are on delete. For
			// example, an active bold 2..5 with one character typed at 5 becomes 2..6.
			this.currentlyActiveModes?.forEach { action ->
				if (((action.isEmpty || start + lengthBefore == 0) && action.start <= start + lengthBefore && action.end >= start + lengthBefore) || (action.isNotEmpty() && action.start + 1 <= start + lengthBefore && action.end >= start + lengthBefore)) {
					if (lengthAfter > 0 && lengthAfter > lengthBefore) {
						if (action.modeType != BigComposerEditModeType.SMILES) {
							action.end = action.end + dif
						} else {
							action.isActiveState = true
						}
						if (action.isNotEmpty()) action.apply(this)
					} else if (lengthAfter < lengthBefore) {
						if (action.modeType != BigComposerEditModeType.SMILES) {
							action.end = if (action.end - dif >= action.start) action.end - dif else action.start
							if (action.isNotEmpty()) action.apply(this)
						}
					}
				}
			}
			// Inactive actions at or after the edit point are moved. On insert, only list actions,
			// and emoji actions starting at or after start, move forward by the difference. On
			// delete, each such action starting after start moves back. Undone actions are skipped
			// unless they are lists.
			this.actionStates?.sortedWith(BigComposerEditTextActionByStartComparator<AddSpanEditorAction>())?.forEach { action ->
				if (!action.isActiveState && (action.modeType.isModeTypeAnyList() || !action.isUndoMode)) {
					if ((start + lengthBefore <= action.start || action.start < 0) && lengthAfter > 0 && lengthAfter > lengthBefore) {
						if (!action.modeType.isModeTypeAnyList()) {
							if (start <= action.start && action.modeType == BigComposerEditModeType.SMILES) {
								action.start = action.start + dif
								action.end = action.end + dif
							}
						} else {
							action.start = action.start + dif
							action.end = action.end + dif
						}
					} else if (start < action.start && lengthAfter < lengthBefore) {
						action.start = action.start - dif
						action.end = action.end - dif
					}
					if (action.isNotEmpty()) action.apply(this)
				}
			}
			if (lengthBefore != lengthAfter && isActiveModeAnyList()) {
				// With a list active, each list container from the active one onward is rebuilt
				// from its text in comparator order. currItemListIndex is then cleared so that
				// later adds append again.
				this.actionStates?.filter {
					if (it.spans?.get(0) is ListSpan<*>) it.start >= (this.currentlyActiveModes?.firstOrNull { it.spans?.get(0) is ListSpan<*> }?.start
							?: 0) else false
				}?.sortedWith(BigComposerEditTextListActionByStartComparator<AddSpanEditorAction>())?.forEach {
					if (it is AddListSpanEditorAction && it.start in 0..this.text!!.length && it.end in 0..this.text!!.length) {
						this.updateCurrentList(it)
					}
				}
				this.currItemListIndex = null
			}

			// Undo is off while every action is empty; otherwise it follows the head and whether
			// the text is blank.
			if (this.actionStates?.filter {
						it.isNotEmpty()
					}?.isEmpty() == true) {
				bigComposerCallBackListener?.setUndoBtnEnabled(false)
			} else {
				bigComposerCallBackListener?.setUndoBtnEnabled(this.actionStateHeadIndex >= 0 && this.text.toString().trim().isNotEmpty())
			}
			// After a typed space or newline, or after any replacement, actions from the last word
			// boundary onward are reapplied. The boundary is the last space, else the last
			// newline, else 0, in the text before the newest character: typing the final space of
			// "hi there " gives boundary 2.
			if (lengthAfter > 0) {
				val lastSymbol: Char
				val subString: CharSequence = if (this.text!!.length > 1 && this.selectionStart == this.selectionEnd && this.selectionEnd > 0) {
					lastSymbol = this.text!![this.selectionEnd - 1]
					this.text!!.substring(0, this.selectionEnd - 1)
				} else {
					lastSymbol = ' '
					""
				}
				val localLastSpacePosition = subString.lastIndexOf(' ')
				val newLineLastPosition = subString.lastIndexOf('\n')
				val freeSpaceLastPosition = if (localLastSpacePosition != -1) localLastSpacePosition else if (newLineLastPosition > -1) newLineLastPosition else 0
				if (lengthBefore > 0 || lastSymbol == ' ' || lastSymbol == '\n') {
					this.actionStates?.filter { action -> action.isNotEmpty() && !action.isUndoMode && action.start >= freeSpaceLastPosition }?.forEach { action ->
						action.apply(this)
					}
				}
			}
			// Emoji parsing runs only with isNeedToParseEmoji set and characters added, and is
			// skipped when the added part holds both '<' and '>'. It then scans the whole text
			// when the text is shorter than the list of end symbols, when the last typed character
			// is an end symbol, or when more than one character came in at once.
			if (this.isNeedToParseEmoji && lengthAfter > 0 && lengthAfter > lengthBefore && this.text!!.length > 1 && this.selectionEnd > 0) {
				val insertedSequence = this.text!!.subSequence(start + lengthBefore, this.selectionEnd).toString()
				if (!insertedSequence.contains("<") || !insertedSequence.contains(">")) {
					val lastSymbol = this.text!![this.selectionEnd - 1]
					if (this.text!!.length < EmojiEndSymbols.endSymbols.size || EmojiEndSymbols.endSymbols.contains(lastSymbol) || dif > 1) {
						applyEmojis(EmojiHandler.getInstance(context).parseText(this.text.toString()))
					}
				}
			}
		}
		// The superclass sees every change after this bookkeeping, including the changes it
		// skipped.
		super.onTextChanged(text, start, lengthBefore, lengthAfter)
	}
}
