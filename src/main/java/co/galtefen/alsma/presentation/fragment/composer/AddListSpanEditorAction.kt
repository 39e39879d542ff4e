/*
 * Lets an inserted list item, text and span together, be undone and redone in an EditText. Undo
 * removes the span and cuts the item's text, plus one extra character before it when one exists,
 * and saves that text for redo.
 */
package co.galtefen.alsma.presentation.fragment.composer

import android.widget.EditText

open class AddListSpanEditorAction(var listItemPosition: Int, modeType: BigComposerEditModeType, spans: Array<Any>?, start: Int, end: Int) : AddSpanEditorAction(modeType, spans, start, end) {
    var isFirstItem: Boolean = false
    private var textInList = ""
    private var startShifted = false

    override fun undo(editText: EditText) {
        removeSpan(editText)
        // For example, start 5 and end 10 cuts 4..10 and leaves start and end at 4.
        startShifted = start > 0
        if (startShifted) {
            start--
        }
        textInList = editText.text.subSequence(start, end).toString()
        isUndoMode = true
        editText.text.replace(start, end, "")
        end = start
        isActiveState = false
        editText.setSelection(start)
    }

    override fun redo(editText: EditText) {
        isUndoMode = false
        // For a first item not at position 0, the saved leading character is skipped, so end grows
        // by one less.
        editText.text.insert(start, textInList, if (isFirstItem && start > 0) 1 else 0, textInList.length)
        end = start + if (isFirstItem && start > 0) textInList.length - 1 else textInList.length
        if (startShifted && !isFirstItem) {
            start++
        }
        isActiveState = true
        editText.setSelection(end)
    }

    override fun removeSpan(editText: EditText) {
        super.removeSpan(editText)
    }
}
