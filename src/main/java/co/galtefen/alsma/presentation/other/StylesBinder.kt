/*
 * Passes the text view to the label style's apply method, which styles it.
 */
package co.galtefen.alsma.presentation.other

import co.galtefen.alsma.data.model.form.style.label.ILabelStyle
import co.galtefen.alsma.presentation.view.text.AbsTextView

object StylesBinder {

    fun bindLabelStyle(labelStyle: ILabelStyle, textView: AbsTextView) {
        labelStyle.apply(textView)
    }

}
