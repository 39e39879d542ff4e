/*
 * Stores a Realm object that pairs a long id with a view id string. Both constructors inject the
 * Realm object context when the instance is a proxy, and the getters read through the realmGet$
 * accessors.
 */
package co.galtefen.alsma.data.models.chat;

import io.realm.ChatGroupProfileViewIdHolderRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ChatGroupProfileViewIdHolder extends RealmObject implements ChatGroupProfileViewIdHolderRealmProxyInterface {

    private long mId;

    private String mViewId;

    /**
     * Sets both values through realmSet$ after the context injection, so a proxy subclass sees its
     * context in place before its setters run.
     */
    public ChatGroupProfileViewIdHolder(long id, String mViewId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mId(id);
        realmSet$mViewId(mViewId);
    }

    public ChatGroupProfileViewIdHolder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getId() {
        return realmGet$mId();
    }

    public String getViewId() {
        return realmGet$mViewId();
    }

    @Override
    public long realmGet$mId() {
        return mId;
    }

    @Override
    public String realmGet$mViewId() {
        return mViewId;
    }

    @Override
    public void realmSet$mId(long mId) {
        this.mId = mId;
    }

    @Override
    public void realmSet$mViewId(String mViewId) {
        this.mViewId = mViewId;
    }
}
