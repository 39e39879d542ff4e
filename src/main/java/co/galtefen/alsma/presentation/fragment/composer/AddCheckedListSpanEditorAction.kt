/*
 * Checklist form of AddListSpanEditorAction that also carries a mutable checked flag.
 */
package co.galtefen.alsma.presentation.fragment.composer

class AddCheckedListSpanEditorAction(var isChecked: Boolean, listItemsCount: Int, modeType: BigComposerEditModeType, spans: Array<Any>?, start: Int, end: Int) : AddListSpanEditorAction(listItemsCount, modeType, spans, start, end) {
}
