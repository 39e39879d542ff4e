/*
 * Declares accessors for a sync record identified by a primitive long index. The record holds six
 * boxed values: the streams' last actual date, the last sequence id, the last message date, the
 * last online and offline times, and the last actual date for users. It also holds two linked
 * lists: per-stream date pairs and the ids of streams whose users were updated. Each setter writes
 * the field that its matching getter reads.
 */
package io.realm;

import co.galtefen.alsma.data.models.chat.factory.StreamUsersActualDtPair;
import co.galtefen.alsma.utils.RealmString;

/**
 * Accessor contract for the stored sync state. The timestamps are boxed Longs, so an unset value
 * reads back as null; the two lists hold linked objects.
 */
public interface LastTimeOnlineRealmProxyInterface {
    public long realmGet$index();
    public Long realmGet$mStreamsLastActualDt();
    /**
     * The sequence id is boxed like the timestamps, so a record that never had it set reads back
     * null rather than 0.
     */
    public Long realmGet$mLastSeqId();
    public Long realmGet$mLastMessageActualDt();
    public Long realmGet$mLastTimeOnline();
    public Long realmGet$mLastTimeOffline();
    public Long realmGet$mLastActualDtForUsers();
    public RealmList<StreamUsersActualDtPair> realmGet$streamsActualDtPairs();
    public RealmList<RealmString> realmGet$streamsWithUpdatedUsers();
    public void realmSet$index(long value);
    public void realmSet$mStreamsLastActualDt(Long value);
    public void realmSet$mLastSeqId(Long value);
    public void realmSet$mLastMessageActualDt(Long value);
    public void realmSet$mLastTimeOnline(Long value);
    public void realmSet$mLastTimeOffline(Long value);
    public void realmSet$mLastActualDtForUsers(Long value);
    public void realmSet$streamsActualDtPairs(RealmList<StreamUsersActualDtPair> value);
    public void realmSet$streamsWithUpdatedUsers(RealmList<RealmString> value);
}
