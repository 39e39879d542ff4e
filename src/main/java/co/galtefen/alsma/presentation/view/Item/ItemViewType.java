/*
 * Enumerates the kinds of list item views in declaration order; getTypeByIndex maps an ordinal
 * back to its constant and returns null for any index outside 0 to 12, since there are 13
 * constants.
 */
package co.galtefen.alsma.presentation.view.Item;

public enum ItemViewType {
    CHAT_GROUP_ITEM,
    USER_ITEM,
    USER_MESSAGE_ITEM,
    OWN_MESSAGE_ITEM,
    FOOTER_ITEM,
    GROUP_HEADER_ITEM,
    PARENT_TWO_LEVELS_AGENDA_STYLE_ITEM,
    CHILD_TWO_LEVELS_AGENDA_STYLE_ITEM,
    BRAND_ITEM,
    BRAND_INFO_ITEM,
    ICONIC_ITEM,
    ICONIC_SELECTION_ITEM,
    NOT_AUTH_HEADER;

    public static ItemViewType getTypeByIndex(int index) {
        ItemViewType[] values = ItemViewType.values();
        if (index < 0 || index >= values.length) {
            return null;
        }
        return values[index];
    }
}
