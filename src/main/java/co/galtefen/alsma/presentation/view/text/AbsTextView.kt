/*
 * Extends AppCompatTextView so the style interfaces can apply form styling: typeface, colour,
 * size, case, gravity, margins, padding, a border, a text prefix, rich text and a checked drawable
 * state. At construction, init reads the AbsFont attributes once to pick a typeface. Later style
 * calls change the typeface, paint flags, layout params or the set of text handlers. Every setText
 * then runs the text through the handlers in priority order. The constructors assign textDelegates
 * only after the superclass constructor has run, so any text set before that bypasses the
 * handlers.
 */
package co.galtefen.alsma.presentation.view.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

import co.galtefen.R
import co.galtefen.alsma.data.model.form.style.OnClickLinkStyle
import co.galtefen.alsma.data.model.form.style.ad.FontStyle
import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.ad.TextDecoration
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.inversion.IFontCaseStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IFontColorable
import co.galtefen.alsma.data.model.form.style.inversion.IFontDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IFontSizeable
import co.galtefen.alsma.data.model.form.style.inversion.IFontStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IFontWeightStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IGravityStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IMarginStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IPaddingStyleable
import co.galtefen.alsma.data.model.form.style.inversion.PrefixStyleable
import co.galtefen.alsma.data.model.form.style.text.CaseStyle
import co.galtefen.alsma.presentation.fragment.universal.form.IRichText
import co.galtefen.alsma.presentation.other.BindingAdapters
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.view.delegate.ApplyMarginsDelegate
import co.galtefen.alsma.presentation.view.delegate.ApplyPaddingDelegate
import co.galtefen.alsma.presentation.view.delegate.BorderDrawerDelegate
import co.galtefen.alsma.presentation.view.text.textStyleHandler.ITextViewTextStyleHandler
import co.galtefen.alsma.presentation.view.text.textStyleHandler.LowercaseTextStyleHandler
import co.galtefen.alsma.presentation.view.text.textStyleHandler.PrefixTextStyleHandler
import co.galtefen.alsma.presentation.view.text.textStyleHandler.RichTextStyleHandler
import co.galtefen.alsma.utils.DeviceUtils

import java.util.TreeSet

/**
 * Checkable lets the view report android:state_checked, so selector drawables can style the
 * checked state.
 */
open class AbsTextView : AppCompatTextView, Checkable, IFontColorable, IFontSizeable, IColorable,
        IFontDecoration, IFontStyleable,
        IGravityStyleable, IFontCaseStyleable, IFontWeightStyleable, IMarginStyleable, IBorderDecoration, IPaddingStyleable, IRichText, PrefixStyleable {

    /**
     * Backing field for Checkable; it changes only through setChecked, which also refreshes the
     * drawable state.
     */
    private var checked: Boolean = false
    private var isLowercase: Boolean = false

    /**
     * Remembered so a later applyFontWeight keeps the italic chosen by
     * applyStyle(FontStyle.Style).
     */
    private var isItalic: Boolean = false
    /**
     * Last applied weight; null until a weight or style call sets it.
     */
    private var weight: FontWeight.Weight? = null
    /**
     * Accumulates the OR of every applyGravity call and is never cleared, so gravities only ever
     * add up.
     */
    private var innerGravity: Int = 0

    private var onClickLinkStyle: OnClickLinkStyle? = null
    /**
     * Starts true when setCollapsable gets a style, and flips on each click.
     */
    private var isCollapsed = false
    /**
     * Holds the border from applyBorder; onDraw paints it.
     */
    private val borderDrawer = BorderDrawerDelegate()
    /**
     * Ordered by handler priority. TreeSet treats an equal compare as a duplicate, so a handler
     * with the same priority as one already present is not added.
     */
    protected var textDelegates: TreeSet<ITextViewTextStyleHandler>? = null

    /**
     * init runs while textDelegates is still null, since it is assigned afterwards.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
        textDelegates = TreeSet<ITextViewTextStyleHandler> { o1, o2 -> o1.priority().compareTo(o2.priority()) }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        init(context, attributeSet)
        textDelegates = TreeSet<ITextViewTextStyleHandler> { o1, o2 -> o1.priority().compareTo(o2.priority()) }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyles: Int
    ) : super(context, attributeSet, defStyles) {
        init(context, attributeSet)
        textDelegates = TreeSet<ITextViewTextStyleHandler> { o1, o2 -> o1.priority().compareTo(o2.priority()) }
    }

    /**
     * Reads AbsFont attributes by index: 0 weight name, 1 area, 2 underline, 3 default-font flag.
     * An area wins and gives a name of the form "<area>-<weight>". Otherwise the default-font flag
     * chooses between the default and the regular font lookup. A missing weight falls back to
     * REGULAR's weightName. The typeface lookup is skipped in edit mode.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, R.styleable.AbsFont)
        var weightAttr = obtainStyledAttributes.getString(0)
        val isUnderline = obtainStyledAttributes.getBoolean(2, false)
        if (isUnderline) paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        val areaAttr = obtainStyledAttributes.getString(1)
        val useDefaultFont = obtainStyledAttributes.getBoolean(3, useDefaultFontByDefault())

        // The typed array is recycled before any FontsHelper call, because every attribute value
        // has already been read.
        obtainStyledAttributes.recycle()
        if (!this.isInEditMode) {
            when {
                areaAttr != null -> typeface =
                    FontsHelper.getSpecificTypeFace(context, "$areaAttr-${weightAttr
                        ?: FontWeight.Weight.REGULAR.weightName}")
                useDefaultFont -> typeface =
                    FontsHelper.getDefaultTypeFace(context, weightAttr
                        ?: FontWeight.Weight.REGULAR.weightName)
                else -> typeface =
                    FontsHelper.getTypeFace(context, weightAttr
                        ?: FontWeight.Weight.REGULAR.weightName)
            }
        }
    }

    /**
     * Subclasses override this to change the default of the default-font attribute when the layout
     * does not set it.
     */
    open fun useDefaultFontByDefault(): Boolean {
        return false
    }

    /**
     * The relative size is the prefix size in pixels divided by the current text size. For
     * example, a prefix that converts to 24px over 48px text gives 0.5. The absolute pixel size is
     * passed too, so applyFontSize can recompute the ratio later.
     */
    override fun applyPrefix(prefix: String, size: Float?, weight: FontWeight.Weight?, color: Int?) {
        val prefixTextSize = size?.let {
            DeviceUtils.convertSpToPixel(it, context) / textSize
        }
        val handler =
            PrefixTextStyleHandler(
                prefix,
                context,
                color,
                weight,
                prefixTextSize,
                isItalic,
                size?.let { DeviceUtils.convertSpToPixel(it, context) })
        handler.turnOn()
        handler.apply(prefix)
        // The prefix shows up on the next setText, which runs every stored handler.
        this.textDelegates?.add(handler)
    }

    /**
     * Returns plain characters only; any spans are dropped by toString.
     */
    fun text() = text.toString()

    /**
     * Clearing autoLinkMask stops TextView auto-linking from replacing the handler's spans.
     * LinkMovementMethod makes the links respond to taps.
     */
    override fun applyRichTextStyle() {
        autoLinkMask = 0
        if (movementMethod !is LinkMovementMethod) {
            movementMethod = LinkMovementMethod.getInstance()
        }
        // An existing rich-text handler is reused, so repeated calls do not stack handlers.
        var handler = this.textDelegates?.find { it is RichTextStyleHandler }
        if (handler == null) {
            handler = RichTextStyleHandler()
            this.textDelegates?.add(handler)
        }
        handler.turnOn()
        handler.apply(text)
        handler.afterApplyAction(this@AbsTextView)
    }

    /**
     * One extra slot is reserved so state_checked can be merged without overflowing the array.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) View.mergeDrawableStates(drawableState, STATE_CHECKABLE)
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        // The drawable state is refreshed only on a real change.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun applyBorder(borderDecoration: BorderDecoration) {
        borderDrawer.setBorder(borderDecoration)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The border is drawn after super, so it lies over the background and text.
        super.onDraw(canvas)
        borderDrawer.draw(this, canvas)
    }

    /**
     * fontStyle is a string resource id; the resolved string is the font name passed to
     * FontsHelper.
     */
    fun setFontStyle(fontStyle: Int) {
        val fontStyleText = context.resources.getString(fontStyle)
        typeface = FontsHelper.getTypeFace(context, fontStyleText)
    }

    fun setUnderline(underline: Boolean) {
        // Sets or clears only the underline bit and leaves the other paint flags as they are.
        paintFlags =
                if (underline) paintFlags or Paint.UNDERLINE_TEXT_FLAG else paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
    }

    override fun applyPadding(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        ApplyPaddingDelegate.applyPadding(this, left, top, right, bottom)
    }

    /**
     * A resource id of 0 means no drawable on that side.
     */
    override fun setCompoundDrawablesWithIntrinsicBounds(left: Int, top: Int, right: Int, bottom: Int) {
        setCompoundDrawablesWithIntrinsicBounds(
                if (left != 0) AppCompatResources.getDrawable(context, left) else null,
                if (top != 0) AppCompatResources.getDrawable(context, top) else null,
                if (right != 0) AppCompatResources.getDrawable(context, right) else null,
                if (bottom != 0) AppCompatResources.getDrawable(context, bottom) else null
        )
    }

    override fun isChecked(): Boolean {
        return this.checked;
    }

    override fun toggle() {
        // Goes through the isChecked setter, that is setChecked, so the drawable state refreshes.
        isChecked = !checked;
    }

    @Suppress("unused")
    fun setTextCompat(stringId: SR) {
        BindingAdapters.setText(this, stringId)
    }

    @Suppress("unused")
    fun setHintCompat(stringId: SR) {
        BindingAdapters.setHint(this, stringId)
    }

    override fun setColor(color: Int) {
        this.setBackgroundColor(color)
    }


    override fun applyStyle(fontColor: Int) {
        setTextColor(fontColor)
    }

    override fun applyStyle(fontDecoration: TextDecoration.Decoration) {
        this.setUnderline(fontDecoration == TextDecoration.Decoration.UNDERLINE)
    }

    /**
     * Italic is reset first, so only ITALIC and BOLD_ITALIC leave it on. For example, ITALIC gives
     * REGULAR plus italic. Other values keep the previous weight. If no weight was ever set, the
     * typeface stays unchanged.
     */
    override fun applyStyle(fontStyle: FontStyle.Style) {
        isItalic = false
        weight = when (fontStyle) {
            FontStyle.Style.BOLD -> FontWeight.Weight.BOLD
            FontStyle.Style.BOLD_ITALIC -> {
                isItalic = true
                FontWeight.Weight.BOLD
            }
            FontStyle.Style.ITALIC -> {
                isItalic = true
                FontWeight.Weight.REGULAR
            }
            FontStyle.Style.NORMAL -> FontWeight.Weight.REGULAR
            else -> weight
        }
        weight?.let {
            typeface = FontsHelper.provideFontWeight(context, it, isItalic)
        }
    }

    /**
     * The value is passed as SP to setTextSize, so textSize afterwards is in pixels. The prefix
     * ratio is then rebuilt from its stored pixel size: 24px over a new 60px gives 0.4.
     */
    override fun applyFontSize(fontSizeInPixel: Int) {
        val size = fontSizeInPixel.toFloat()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        val handler = this.textDelegates?.find { it is PrefixTextStyleHandler }
        if (handler is PrefixTextStyleHandler) {
            handler.textSizeRelative = handler.realTextSize?.let { it / textSize }
        }
    }

    /**
     * Creates the lowercase handler on first use and switches it on or off. Assigning text then
     * goes through setText, which runs every handler again.
     */
    private fun setAllLowerCase(value: Boolean) {
        var handler = this.textDelegates?.find { it is LowercaseTextStyleHandler }
        if (handler === null) {
            handler = LowercaseTextStyleHandler()
            this.textDelegates?.add(handler)
        }
        if (value) {
            handler.turnOn()
        } else {
            handler.turnOff()
        }
        text = handler.apply(text)
    }

    /**
     * Each handler is applied to the incoming text, not to the previous handler's output.
     * super.setText is called once per handler, so the last handler in priority order decides the
     * visible text. Rich text is stored as SPANNABLE so its spans stay editable and clickable.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        if (!isInEditMode) {
            // The handlers are skipped in edit mode and when the set is null or empty; the text
            // then goes straight to super.
            if (this.textDelegates != null && this.textDelegates?.isNotEmpty() == true) {
                for (handler in this.textDelegates!!) {
                    super.setText(handler.apply(text), if (handler is RichTextStyleHandler) {
                        TextView.BufferType.SPANNABLE
                    } else {
                        type
                    })
                    handler.afterApplyAction(this)
                }
                return
            }
        }
        super.setText(text, type)
    }

    override fun applyMargins(left: Int?, top: Int?, right: Int?, bottom: Int?) {
        ApplyMarginsDelegate.applyMargins(this, left, top, right, bottom)
    }

    /**
     * Lowercasing and all-caps are mutually exclusive; each branch turns the other one off.
     */
    override fun applyFontCaseStyle(caseStyle: CaseStyle.Case) {
        when (caseStyle) {
            CaseStyle.Case.NONE -> {
                isAllCaps = false
                setAllLowerCase(false)
            }
            CaseStyle.Case.LOWERCASE -> {
                isAllCaps = false
                setAllLowerCase(true)
            }
            else -> {
                setAllLowerCase(false)
                isAllCaps = true
            }
        }
    }

    /**
     * For Frame and Linear parents the gravity is ORed into the layout gravity. Reassigning
     * layoutParams requests a new layout.
     */
    override fun applyGravity(gravity: Int) {
        if(layoutParams is FrameLayout.LayoutParams) {
            val params = layoutParams as FrameLayout.LayoutParams
            params.gravity = params.gravity or gravity
            layoutParams = params
        } else if(layoutParams is LinearLayout.LayoutParams) {
            val params = layoutParams as LinearLayout.LayoutParams
            params.gravity = params.gravity or gravity
            layoutParams = params
        } else if(layoutParams is RelativeLayout.LayoutParams) {
            val params = layoutParams as RelativeLayout.LayoutParams
            if(gravity == Gravity.CENTER_HORIZONTAL) {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            if(gravity == Gravity.CENTER_VERTICAL) {
                params.addRule(RelativeLayout.CENTER_VERTICAL)
            }
            if(gravity == Gravity.LEFT) {
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            }
            if(gravity == Gravity.RIGHT) {
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            }
            if(gravity == Gravity.TOP) {
                params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            if(gravity == Gravity.BOTTOM) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
        // The text gravity inside the view always gets the same bits, whatever the parent.
        innerGravity = (innerGravity or gravity)
        setGravity(innerGravity)
    }

    /**
     * Keeps the italic flag from the last applyStyle call.
     */
    override fun applyFontWeight(weight: FontWeight.Weight) {
        this.weight = weight
        typeface = FontsHelper.provideFontWeight(context, weight, isItalic)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
    }

    /**
     * Replaces any existing click listener. Each click flips isCollapsed and reports the new
     * value, even when onClickLinkStyle is null.
     */
    fun setCollapsable(onClickLinkStyle: OnClickLinkStyle?, collapseStateChange: OnCollapseStateChange) {
        this.onClickLinkStyle = onClickLinkStyle
        this.isCollapsed = onClickLinkStyle != null
        this.setOnClickListener { view ->
            this.isCollapsed = !isCollapsed
            collapseStateChange.onChange(isCollapsed)
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    fun setTextColor(colorStr: String) {
        setTextColor(Color.parseColor(colorStr))
    }

    interface OnCollapseStateChange {
        fun onChange(isCollapsed: Boolean)
    }

    companion object {
        /**
         * Merged into the drawable state only while the view is checked.
         */
        private val STATE_CHECKABLE = intArrayOf(android.R.attr.state_checked)
    }
}
