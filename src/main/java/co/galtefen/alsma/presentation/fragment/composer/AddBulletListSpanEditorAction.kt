/*
 * Bullet-list form of AddListSpanEditorAction; it adds no behaviour and stays open for
 * subclassing.
 */
package co.galtefen.alsma.presentation.fragment.composer

open class AddBulletListSpanEditorAction(listItemPosition: Int, modeType: BigComposerEditModeType, spans: Array<Any>?, start: Int, end: Int) : AddListSpanEditorAction(listItemPosition, modeType, spans, start, end) {
}
