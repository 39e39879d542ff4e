/*
 * Badge counters for the menu: total and unread counts plus a style value.
 */
package co.galtefen.alsma.data.response;

public class GetBadgeItemsResponse extends BaseResponse {
    private String current_user_id;
    private int total;
    private int unread;
    private String menu_badge_style_value;

    public int getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }

    public String getMenuBadgeStyleValue() {
        return menu_badge_style_value;
    }
}
