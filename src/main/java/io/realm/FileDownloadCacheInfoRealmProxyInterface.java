/*
 * Links a primitive long download id to a String file id, with one getter and one setter for each.
 */
package io.realm;

/**
 * Accessor contract for the stored link between a download id and the attachment file id.
 */
public interface FileDownloadCacheInfoRealmProxyInterface {
    public long realmGet$downloadId();
    public String realmGet$fileId();
    public void realmSet$downloadId(long value);
    public void realmSet$fileId(String value);
}
