/*
 * Parses a prefix description once, on the first applyStyle call, into symbol, size, color and
 * weight, then passes them to a PrefixStyleable. The nested subclasses replace the support check
 * with a LabelTextView or ContentTextView check.
 */
package co.galtefen.alsma.data.model.form.style

import co.galtefen.alsma.data.model.form.style.ad.FontWeight
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.data.model.form.style.inversion.PrefixStyleable
import co.galtefen.alsma.presentation.view.text.ContentTextView
import co.galtefen.alsma.presentation.view.text.FontsHelper
import co.galtefen.alsma.presentation.view.text.LabelTextView

/**
 * Prefix parsed once from comma separated "key:value" pairs.
 */
open class PrefixStyle : IStyle, IStyleApplyHelper<PrefixStyleable> {

    private lateinit var value: String
    private var prefix = ""
    /**
     * Guards the one-time parse, so later calls reuse the stored fields even if value has changed.
     */
    private var isParsed = false
    private var textSize: Float? = null
    private var textColor: Int? = null
    private var textWeight: FontWeight.Weight? = null

    override fun applyStyle(t: PrefixStyleable?) {

        if (!isParsed) {
            val splitToSubStyles = value.split(",")
            splitToSubStyles.forEach {
                // Index 1 is read without a check, so every entry needs a colon; unknown keys are
                // skipped. E.g. "symbol:+,font_size:14px" sets prefix to + and textSize to 14.0.
                val subStyleSplit = it.split(":")
                val subStyleKey = subStyleSplit[0]
                val subStyleValue = subStyleSplit[1]
                when (subStyleKey) {
                    "font_size" -> {
                        textSize = subStyleValue.replace("px", "")
                            .toFloat()
                    }
                    "symbol" -> {
                        prefix = subStyleValue
                    }
                    "font_color" -> {
                        textColor = SynergyColorParser.parseColor(subStyleValue)
                    }
                    "font_weight" -> {
                        // FontsHelper maps the number to a FontWeight.Weight; a value that is not
                        // an integer makes toInt throw.
                        textWeight = FontsHelper.resolveFontWeightFromNumber(subStyleValue.toInt())
                    }
                }
            }
            isParsed = true
        }
        t?.applyPrefix(prefix, textSize, textWeight, textColor)
    }

    override fun isSupported(obj: Any?): Boolean = obj is PrefixStyleable

    /**
     * Supported only when the target is a LabelTextView.
     */
    class LabelPrefixStyle : PrefixStyle() {
        override fun isSupported(obj: Any?): Boolean {
            return obj is LabelTextView
        }
    }

    /**
     * Supported only when the target is a ContentTextView.
     */
    class ContentPrefixStyle : PrefixStyle() {
        override fun isSupported(obj: Any?): Boolean {
            return obj is ContentTextView
        }
    }
}
