/*
 * Marks a rich text style as a field, ad and child-inheritable style, and applies it only to
 * targets that implement IRichText.
 */
package co.galtefen.alsma.data.model.form.style.text

import co.galtefen.alsma.data.model.form.style.InheritableByChild
import co.galtefen.alsma.data.model.form.style.ad.IAdStyle
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.presentation.fragment.universal.form.IRichText

class RichTextStyle(val value: String) : ITextFieldStyle, IStyleApplyHelper<IRichText>, IAdStyle, InheritableByChild {
    /**
     * A null target is skipped by the safe call, and nothing is passed to the target's method.
     */
    override fun applyStyle(richText: IRichText?) {
        richText?.applyRichTextStyle()
    }

    override fun isSupported(obj: Any?): Boolean {
        return obj is IRichText
    }
}
