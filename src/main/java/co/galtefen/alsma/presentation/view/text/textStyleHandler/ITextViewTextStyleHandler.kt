/*
 * Contract for a switchable text step that turns text into Spanned, acts on the view afterwards
 * and reports a priority.
 */
package co.galtefen.alsma.presentation.view.text.textStyleHandler

import android.text.Spanned

import co.galtefen.alsma.presentation.view.text.AbsTextView

 interface ITextViewTextStyleHandler{
    fun apply(spanned: CharSequence?):  Spanned?
    fun turnOn()
    fun turnOff()
    fun afterApplyAction(absTextView:AbsTextView)
    fun priority():Int
}
