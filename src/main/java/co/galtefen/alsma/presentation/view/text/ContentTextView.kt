/*
 * A text view that takes styles through the four styleable interfaces it implements: a decimal
 * number pattern, a monospace typeface and an optional line limit. Number formatting reuses one
 * NumberFormatTextStyle in the inherited textDelegates list and adds it on first use. It then sets
 * the pattern on that handler, enables it and rewrites the current text through it.
 */
package co.galtefen.alsma.presentation.view.text

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import co.galtefen.alsma.data.model.form.style.inversion.DataFormatStyleable
import co.galtefen.alsma.data.model.form.style.inversion.IContentStyleable
import co.galtefen.alsma.data.model.form.style.inversion.MaxLinesStyleable
import co.galtefen.alsma.data.model.form.style.inversion.MonoSpaceStyleable
import co.galtefen.alsma.presentation.view.text.textStyleHandler.NumberFormatTextStyle

class ContentTextView : AbsTextView, IContentStyleable,DataFormatStyleable,MonoSpaceStyleable,MaxLinesStyleable{
    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
    }

    override fun setBackground(background: Drawable?) {
        super.setBackground(background)
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun apply(format: String) {
        val textHandler = textDelegates?.firstOrNull { it is NumberFormatTextStyle} ?: kotlin.run {
            NumberFormatTextStyle().also {
                textDelegates?.add(it)
            }
        }
        // The cast is needed because firstOrNull returns the list's element type, not
        // NumberFormatTextStyle.
        textHandler as NumberFormatTextStyle
        textHandler.format = format
        textHandler.turnOn()
        text = textHandler.apply(text)
    }

    override fun applyMonoStyle() {
        typeface = Typeface.MONOSPACE
    }

    override fun applyMaxLinesStyle(maxLines: Int?) {
        // A null limit leaves the current max lines unchanged.
        maxLines?.let {
            this.setMaxLines(it)
        }
    }
}
