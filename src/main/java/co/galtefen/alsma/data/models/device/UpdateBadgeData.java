package co.galtefen.alsma.data.models.device;

import co.galtefen.alsma.data.socket.SocketData;

/**
 * Badge counters received over the socket.
 * Pay attention that {@link SocketData#toStringShort()} and {@link SocketData#getRemoteId()} methods return NULL.
 */
public class UpdateBadgeData implements SocketData {

    private int id;
    private String menu_badge_style_value;
    private int total;
    private int unread;

    /**
     * The menu_badge_style_value key names which badge the total and unread counts belong to.
     */
    public String getBadgeName() {
        return menu_badge_style_value;
    }

    public int getTotal() {
        return total;
    }

    public int getUnread() {
        return unread;
    }

    @Override
    public String getRemoteId() {
        return null;
    }

    @Override
    public String toStringShort() {
        return null;
    }
}
