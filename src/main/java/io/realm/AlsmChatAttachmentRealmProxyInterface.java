/*
 * Declares get and set accessors for a stored chat attachment: its file id and name, two URLs,
 * MIME type, size, pixel width and height, and a cachedPath. Each realmSet$ writes the value that
 * the matching realmGet$ reads back.
 */
package io.realm;

/**
 * Accessor contract for the stored chat attachment, one realmGet$ and realmSet$ pair per
 * persisted field. The width and height are plain ints, so they are never null.
 */
public interface AlsmChatAttachmentRealmProxyInterface {
    public String realmGet$file_id();
    public String realmGet$file_name();
    public String realmGet$file_url();
    public String realmGet$file_icon_url();
    public String realmGet$file_mime_type();
    /**
     * The size is declared as a String, so a caller has to parse it before doing any arithmetic.
     */
    public String realmGet$file_size();
    public int realmGet$width();
    public int realmGet$height();
    public String realmGet$cachedPath();
    public void realmSet$file_id(String value);
    public void realmSet$file_name(String value);
    public void realmSet$file_url(String value);
    public void realmSet$file_icon_url(String value);
    public void realmSet$file_mime_type(String value);
    public void realmSet$file_size(String value);
    public void realmSet$width(int value);
    public void realmSet$height(int value);
    public void realmSet$cachedPath(String value);
}
