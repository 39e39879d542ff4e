/*
 * Realm model that maps a stream id to a Long actual-dt value. The public getters and setters go
 * through the realmGet$/realmSet$ accessors, so Realm's managed proxy subclasses can override them
 * to read and write the database. An unmanaged instance just uses the plain fields.
 */
package co.galtefen.alsma.data.models.chat.factory;

import io.realm.RealmObject;
import io.realm.StreamUsersActualDtPairRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;

public class StreamUsersActualDtPair extends RealmObject implements StreamUsersActualDtPairRealmProxyInterface {

    @PrimaryKey
    @Required
    private String mStreamId;
    /**
     * Boxed Long, so the value may be null.
     */
    private Long mActualDt;

    /**
     * Realm needs a no-arg constructor. When the instance is a proxy, its Realm context is
     * injected before use.
     */
    public StreamUsersActualDtPair() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getmStreamId() {
        return realmGet$mStreamId();
    }

    public void setmStreamId(String mStreamId) {
        realmSet$mStreamId(mStreamId);
    }

    public Long getmActualDt() {
        return realmGet$mActualDt();
    }

    public void setmActualDt(Long mActualDt) {
        realmSet$mActualDt(mActualDt);
    }

    @Override
    public Long realmGet$mActualDt() {
        return mActualDt;
    }

    @Override
    public String realmGet$mStreamId() {
        return mStreamId;
    }

    @Override
    public void realmSet$mActualDt(Long mActualDt) {
        this.mActualDt = mActualDt;
    }

    @Override
    public void realmSet$mStreamId(String mStreamId) {
        this.mStreamId = mStreamId;
    }
}
