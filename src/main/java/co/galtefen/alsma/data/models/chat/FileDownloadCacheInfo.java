/*
 * Stores a Realm object that links a long download id to a file id string. The two-argument
 * constructor injects the Realm context first and then assigns through the realmSet$ accessors.
 * The public getters read back through realmGet$.
 */
package co.galtefen.alsma.data.models.chat;

import io.realm.FileDownloadCacheInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class FileDownloadCacheInfo extends RealmObject implements FileDownloadCacheInfoRealmProxyInterface {

    /**
     * Holds the same text as the field name downloadId, for code that must name that field as a
     * string.
     */
    public static final java.lang.String DOWNLOAD_ID_FIELD_NAME = "downloadId";

    private long downloadId;

    private String fileId;

    public FileDownloadCacheInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Assigns after the context injection, so a proxy subclass has its context before its setters
     * run.
     */
    public FileDownloadCacheInfo(long downloadId, String fileId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$downloadId(downloadId);
        realmSet$fileId(fileId);
    }

    public long getDownloadId() {
        return realmGet$downloadId();
    }

    public String getFileId() {
        return realmGet$fileId();
    }

    @Override
    public long realmGet$downloadId() {
        return downloadId;
    }

    @Override
    public String realmGet$fileId() {
        return fileId;
    }

    @Override
    public void realmSet$downloadId(long downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void realmSet$fileId(String fileId) {
        this.fileId = fileId;
    }
}
