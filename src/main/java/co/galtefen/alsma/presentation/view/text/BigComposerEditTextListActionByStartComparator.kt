/*
 * Sorting rule for editor-action lists. Equal starts return zero, so a stable sort leaves such
 * actions in their original order.
 */
package co.galtefen.alsma.presentation.view.text

import co.galtefen.alsma.presentation.fragment.composer.AddSpanEditorAction

/**
 * Orders AddSpanEditorAction items by start ascending; any other element type throws
 * ClassCastException.
 */
class BigComposerEditTextListActionByStartComparator<T>:Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as AddSpanEditorAction).start,(o2 as AddSpanEditorAction).start)
    }
}
