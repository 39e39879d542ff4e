/*
 * Persists sync bookmarks for the chat as a Realm object: timestamps, a sequence id, and two lists
 * tied to stream ids. Each persisted RealmList has an @Ignore in-memory mirror that is built
 * lazily from it: a map of stream id to actual-dt, and a plain list of stream ids whose users were
 * updated. The add methods write to both the RealmList and its mirror, so the two stay in step.
 * The mirror must exist before an add appends to it, and the add methods build it when it is
 * absent.
 */
package co.galtefen.alsma.data.models.chat;

import co.galtefen.alsma.data.models.chat.factory.StreamUsersActualDtPair;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.RealmString;

import io.realm.LastTimeOnlineRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LastTimeOnline extends RealmObject implements LastTimeOnlineRealmProxyInterface {

    /**
     * The constructor sets this to 0, so every newly built instance carries the same index value.
     */
    long index;

    private Long mStreamsLastActualDt;
    private Long mLastSeqId;
    private Long mLastMessageActualDt;

    private Long mLastTimeOnline;
    private Long mLastTimeOffline;
    private Long mLastActualDtForUsers;


    /**
     * Persisted list of stream/actual-dt pairs, which may hold several pairs for one stream
     * because addActualDtForStream only appends.
     */
    private RealmList<StreamUsersActualDtPair> streamsActualDtPairs;
    private RealmList<RealmString> streamsWithUpdatedUsers;

    @Ignore
    private Map<String, Long> __userDiffsActualDt;
    @Ignore
    private List<String> __streamsWithUpdatedUsers;

    public Long getLastActualDt() { return realmGet$mStreamsLastActualDt(); }
    public void setLastActualDt(Long lastActualDt) { realmSet$mStreamsLastActualDt(lastActualDt); }

    public Long getLastSeqId() { return realmGet$mLastSeqId(); }
    public void setLastMessageActualDt(Long lastMessageActualDt) { realmSet$mLastMessageActualDt(lastMessageActualDt); }

    public Long getLastMessageActualDt() { return realmGet$mLastMessageActualDt(); }
    public void setLastSeqId(Long mLastSeqId) { realmSet$mLastSeqId(mLastSeqId); }

    public void setLastTimeOnline(Long lastTimeOnline) {
        realmSet$mLastTimeOnline(lastTimeOnline);
    }

    public void setLastTimeOffline(Long lastTimeOffline) {
        realmSet$mLastTimeOffline(lastTimeOffline);
    }

    public LastTimeOnline(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$index(0L);
    }

    public Long getLastTimeOnline() {
        return realmGet$mLastTimeOnline();
    }

    public Long getLastTimeOffline() {
        return realmGet$mLastTimeOffline();
    }

    /**
     * Builds the map only once, on the first call. Pairs are put in list order, so when a stream
     * appears twice the later pair wins. For example, pairs (s1,10) and (s1,20) leave s1 mapped to
     * 20.
     */
    public void loadPairsIntoMap() {
        if(__userDiffsActualDt == null) {
            __userDiffsActualDt = new HashMap<>();
            if(CollectionsUtil.isNotEmpty(realmGet$streamsActualDtPairs())) {
                for (StreamUsersActualDtPair pair : (RealmList<StreamUsersActualDtPair>) realmGet$streamsActualDtPairs()) {
                    __userDiffsActualDt.put(pair.getmStreamId(), pair.getmActualDt());
                }
            }
        }
    }

    /**
     * Reads only the in-memory map, which loadPairsIntoMap or addActualDtForStream must have
     * created first. It returns null for a stream with no pair.
     */
    public Long getActualDtForStream(String streamId) {
        return __userDiffsActualDt.get(streamId);
    }

    /**
     * Copies the persisted strings into a plain list on the first call. Later calls return that
     * same list object, so additions made through addStreamId show up in a list a caller already
     * holds.
     */
    public List<String> getStreamIdsWithUpdatedUsers() {
        if(__streamsWithUpdatedUsers == null) {
            __streamsWithUpdatedUsers = new ArrayList<>();
            if(realmGet$streamsWithUpdatedUsers() != null) {
                for (RealmString string : (RealmList<RealmString>) realmGet$streamsWithUpdatedUsers()) {
                    __streamsWithUpdatedUsers.add(string.getString());
                }
            }
        }
        return __streamsWithUpdatedUsers;
    }

    /**
     * Creates the persisted list if absent and loads the mirror before appending, because
     * addStreamIdInner writes to both. Ids are not checked for duplicates, so adding "a" twice
     * stores it twice.
     */
    public void addStreamIds(List<String> streamIds) {
        if(realmGet$streamsWithUpdatedUsers() == null) {
            realmSet$streamsWithUpdatedUsers(new RealmList<>());
        }
        if(__streamsWithUpdatedUsers == null) {
            getStreamIdsWithUpdatedUsers();
        }
        for (int i=0;i<streamIds.size();i++) {
            String streamId = streamIds.get(i);
            addStreamIdInner(streamId);
        }
    }

    public void addStreamId(String streamId) {
        if(realmGet$streamsWithUpdatedUsers() == null) {
            realmSet$streamsWithUpdatedUsers(new RealmList<>());
        }
        if(__streamsWithUpdatedUsers == null) {
            getStreamIdsWithUpdatedUsers();
        }
        addStreamIdInner(streamId);
    }

    /**
     * Updates the map entry and also appends a new persisted pair without removing older ones.
     * After the calls (s1,10) and (s1,20), the map and a later reload both give 20, because reload
     * keeps the last pair in list order.
     */
    public void addActualDtForStream(String streamId, Long actualDt) {
        if(__userDiffsActualDt == null) {
            loadPairsIntoMap();
        }
        __userDiffsActualDt.put(streamId, actualDt);
        if(realmGet$streamsActualDtPairs() == null) {
            realmSet$streamsActualDtPairs(new RealmList<>());
        }
        StreamUsersActualDtPair pair = new StreamUsersActualDtPair();
        pair.setmActualDt(actualDt);
        pair.setmStreamId(streamId);
        realmGet$streamsActualDtPairs().add(pair);
    }

    /**
     * Requires both the persisted list and the mirror to be non-null; the two public add methods
     * ensure that before calling here.
     */
    private void addStreamIdInner(String streamId) {
        realmGet$streamsWithUpdatedUsers().add(new RealmString(streamId));
        this.__streamsWithUpdatedUsers.add(streamId);
    }

    /**
     * Empties both the mirror and the persisted list. Either one may be null and is then left
     * alone.
     */
    public void clearStreamIds() {
        if(this.__streamsWithUpdatedUsers != null) {
            this.__streamsWithUpdatedUsers.clear();
        }
        if(realmGet$streamsWithUpdatedUsers() != null) {
            realmGet$streamsWithUpdatedUsers().clear();
        }
    }

    public void setLastActualDtForUsers(Long lastActualDtForUsers) {
        realmSet$mLastActualDtForUsers(lastActualDtForUsers);
    }

    public Long getLastActualDtForUsers() {
        return realmGet$mLastActualDtForUsers();
    }

    @Override
    public long realmGet$index() {
        return index;
    }

    @Override
    public Long realmGet$mLastActualDtForUsers() {
        return mLastActualDtForUsers;
    }

    @Override
    public Long realmGet$mLastMessageActualDt() {
        return mLastMessageActualDt;
    }

    @Override
    public Long realmGet$mLastSeqId() {
        return mLastSeqId;
    }

    @Override
    public Long realmGet$mLastTimeOffline() {
        return mLastTimeOffline;
    }

    @Override
    public Long realmGet$mLastTimeOnline() {
        return mLastTimeOnline;
    }

    @Override
    public Long realmGet$mStreamsLastActualDt() {
        return mStreamsLastActualDt;
    }

    @Override
    public RealmList realmGet$streamsActualDtPairs() {
        return streamsActualDtPairs;
    }

    @Override
    public RealmList realmGet$streamsWithUpdatedUsers() {
        return streamsWithUpdatedUsers;
    }

    @Override
    public void realmSet$index(long index) {
        this.index = index;
    }

    @Override
    public void realmSet$mLastActualDtForUsers(Long mLastActualDtForUsers) {
        this.mLastActualDtForUsers = mLastActualDtForUsers;
    }

    @Override
    public void realmSet$mLastMessageActualDt(Long mLastMessageActualDt) {
        this.mLastMessageActualDt = mLastMessageActualDt;
    }

    @Override
    public void realmSet$mLastSeqId(Long mLastSeqId) {
        this.mLastSeqId = mLastSeqId;
    }

    @Override
    public void realmSet$mLastTimeOffline(Long mLastTimeOffline) {
        this.mLastTimeOffline = mLastTimeOffline;
    }

    @Override
    public void realmSet$mLastTimeOnline(Long mLastTimeOnline) {
        this.mLastTimeOnline = mLastTimeOnline;
    }

    @Override
    public void realmSet$mStreamsLastActualDt(Long mStreamsLastActualDt) {
        this.mStreamsLastActualDt = mStreamsLastActualDt;
    }

    @Override
    public void realmSet$streamsActualDtPairs(RealmList streamsActualDtPairs) {
        this.streamsActualDtPairs = streamsActualDtPairs;
    }

    @Override
    public void realmSet$streamsWithUpdatedUsers(RealmList streamsWithUpdatedUsers) {
        this.streamsWithUpdatedUsers = streamsWithUpdatedUsers;
    }
}
