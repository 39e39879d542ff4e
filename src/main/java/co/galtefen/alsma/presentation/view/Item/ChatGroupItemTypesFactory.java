/*
 * Creates the item view for an ItemViewType: NOT_AUTH_HEADER and CHAT_GROUP_ITEM get their own
 * views, and any other type gets null, which callers must handle.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;

public class ChatGroupItemTypesFactory {

    public static BasicItemView create(Context context, ItemViewType type) {
        switch (type) {
            case NOT_AUTH_HEADER:
                return new NotAuthHeaderItemView(context);
            case CHAT_GROUP_ITEM:
                return new ChatGroupItemView(context);
            default:
                return null;
        }
    }
}
