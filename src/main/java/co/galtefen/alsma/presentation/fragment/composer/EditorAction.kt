/*
 * Base for an undoable editing step that holds span objects and a text range; subclasses implement
 * undo, apply and redo on an EditText, using setSpan and removeSpan on the stored spans.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.widget.EditText

abstract class EditorAction{

    var spans: Array<Any>? = null
    var start : Int = -1
    var end : Int = -1

    constructor(spans: Array<Any>?, start : Int, end : Int){
        this.spans = spans
        this.start = start
        this.end = end
    }

    /**
     * When end is before start, isEmpty and isNotEmpty are both false.
     */
    val isEmpty get() = start == end

    fun isNotEmpty() : Boolean {
        return end > start
    }

    abstract fun undo(editText: EditText)
    abstract fun apply(editText: EditText)
    abstract fun redo(editText: EditText)

    /**
     * Attaches every stored span only when 0 <= start < length and start < end <= length. For text
     * of length 5, (2, 5) is applied, while (5, 5) and (3, 2) are ignored.
     */
    open fun setSpan(editText: EditText, start: Int, end : Int, flags : Int){

        val spanEnd = end

        val spanStart = start

        if(spanStart < 0 || editText.text.length <= spanStart) return

        if(spanEnd < 0 || editText.text.length < spanEnd) return

        if(spanStart >= spanEnd) return

        spans?.forEach {
            editText.text.setSpan(it, spanStart, spanEnd, flags)
        }
    }

    open fun removeSpan(editText: EditText){
        spans?.forEach {
            editText.text.removeSpan(it)
        }
    }
}
