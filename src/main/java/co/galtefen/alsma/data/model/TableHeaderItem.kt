/*
 * Fixed header row for a structured table, with the constant object type "table_header" and no
 * click reaction; both its id and its item id are "-2".
 */
package co.galtefen.alsma.data.model

import co.galtefen.alsma.data.model.IClickable.ClickReaction

class TableHeaderItem: StructuredTableItem() {
    companion object {
        var DUMMY_SP_OBJECT_TYPE = "table_header"
            private set
        private const val ID = "-2"
    }

    /**
     * Hash of a constant string, so every header instance has the same view type.
     */
    val viewType: Int
        get() = DUMMY_SP_OBJECT_TYPE.hashCode()

    override fun getSpObjectType() = DUMMY_SP_OBJECT_TYPE

    override fun getClickReaction(): ClickReaction = ClickReaction.none()

    override fun getId() = "-2"

    override fun getItemId() = "-2"
}
