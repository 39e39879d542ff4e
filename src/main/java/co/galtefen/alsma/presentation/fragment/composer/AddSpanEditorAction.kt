/*
 * Applies a formatting span over start..end of an EditText and supports undo and redo. Undo
 * removes the span, saves the covered text, deletes it if isNeedToDeleteText is set, and collapses
 * end to start. Redo puts the text back if it was deleted and reapplies the span over its length.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.text.Spanned
import android.widget.EditText

open class AddSpanEditorAction(var modeType: BigComposerEditModeType, spans: Array<Any>?, start: Int, end: Int) : EditorAction(spans, start, end) {
    var isActiveState = false
    var isUndoMode = false
    var text = ""
    var isNeedToDeleteText = true

    override fun apply(editText: EditText) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
        setSpan(editText, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        isActiveState = true
    }

    override fun undo(editText: EditText) {
        removeSpan(editText)
        text = editText.text.subSequence(start, end).toString()
        isUndoMode = true

        if (isNeedToDeleteText) {
            editText.text.replace(start, end, "")
        }

        end = start
        isActiveState = false
        editText.setSelection(start)
    }

    override fun redo(editText: EditText) {
        if (isNeedToDeleteText) {
            editText.text.insert(start, text)
        }
        // end is rebuilt from the saved text; for example, start 3 with "abc" gives end 6.
        end = start + text.length


        setSpan(editText, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        isActiveState = true

        editText.setSelection(0)
        isUndoMode = false
        editText.setSelection(end)
    }

    fun setSpanInactive() {
        isActiveState = false
    }
}
