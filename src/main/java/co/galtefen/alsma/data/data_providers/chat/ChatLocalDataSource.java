/*
 * Reads and writes the chat cache in the default Realm: streams, messages, offline messages,
 * users, recent emojis, stream view state, download info, the last-online record and call history.
 * Reads either return Rx streams built on getDatabase or return objects straight from a query.
 * Query results are often detached with copyFromRealm before dates are converted or before they
 * leave the method. Writes run inside executeTransaction, usually through
 * performActionInTransaction or a short-lived Realm. Methods that take a Realm argument expect the
 * caller to own that instance and to have a write transaction already open.
 */
package co.galtefen.alsma.data.data_providers.chat;

import android.text.TextUtils;

import co.galtefen.alsma.data.data_providers.datastrategy.DataSource;
import co.galtefen.alsma.data.error.NotInDatabaseException;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.CallHistory;
import co.galtefen.alsma.data.models.chat.FileDownloadCacheInfo;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.response.ChatMessagesResponse;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.fragment.chat.event.UpdateChatMessageEvent;
import co.galtefen.alsma.utils.CollectionsUtil;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ChatLocalDataSource implements DataSource {

    /**
     * Runs checkMessages for a stream's group id right after saveMessages or saveMessage commits.
     */
    private ChatDatabaseSizeController mChatDatabaseSizeController = new ChatDatabaseSizeController();

    /**
     * Emits a one-stream response for the numeric id, or NotInDatabaseException when no stream has
     * that mId. Long.valueOf throws on a non-numeric id. The match is copied out of Realm so
     * convertDates changes only the copy.
     */
    Observable<ChatStreamsResponse> getChatGroupObservable(String id) {
        return getDatabase().flatMap(userRealm -> {
            SynergyStream g =
                    userRealm.where(SynergyStream.class).equalTo("mId", Long.valueOf(id)).findFirst();
            if (g == null) {
                return Observable.error(new NotInDatabaseException());
            }
            SynergyStream g2 = userRealm.copyFromRealm(g);
            g2.convertDates();
            return Observable.just(g2);
        }).compose(groupToResponse());
    }

    /**
     * Returns the managed, live object for the id, or null, from an instance this method does not
     * close.
     */
    SynergyStream getSynergyStream(String streamId) {
        return Realm.getDefaultInstance().where(SynergyStream.class).equalTo("mId", Long.valueOf(streamId)).findFirst();
    }

    /**
     * copyToRealmOrUpdate needs primary keys, so saving an emoji that is already stored overwrites
     * it instead of adding a duplicate.
     */
    void saveRecentEmojis(List<RecentEmoji> recentEmojis) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(recentEmojis));
        }
    }

    /**
     * Newest first by mLatestDate, returned as detached copies.
     */
    List<RecentEmoji> getRecentEmojis() {
        Realm realm = Realm.getDefaultInstance();
        return realm.copyFromRealm(realm
                .where(RecentEmoji.class)
                .findAllSorted("mLatestDate", Sort.DESCENDING));
    }

    /**
     * Without an id, every stream matching notAuth comes back in ascending mLastUpdateDT order;
     * with an id, the query matches on mId only. An empty result becomes NotInDatabaseException
     * before the network filter runs. The filter can therefore still emit an empty list, for
     * example when two streams exist but neither lists the requested networkId.
     */
    Observable<ChatStreamsResponse> getChatGroups(String conversationId, String id, Integer offset, Integer limit, Boolean notAuth, String networkId) {
        return getDatabase().flatMap(userRealm -> {
            RealmQuery<SynergyStream> q = userRealm.where(SynergyStream.class);
            if (id != null) {
                q.equalTo("mId", Long.valueOf(id));
            }
            // A null notAuth leaves the flag out of the query, so both authorised and unauthorised
            // streams match.
            if (notAuth != null)
                //mNotAuth is stored as an int
                q.equalTo("mNotAuth", notAuth ? 1 : 0);
            List<SynergyStream> gs;
            if (id == null) {
                gs = q.findAllSorted("mLastUpdateDT");
            } else {
                gs = q.findAll();
            }
            if (gs.isEmpty()) {
                return Observable.error(new NotInDatabaseException());
            }
            List<SynergyStream> gs2 = new ArrayList<>();

            for (SynergyStream g : gs) {
                // An empty or null networkId keeps every stream. Otherwise a stream is kept once
                // if any of its network ids equals networkId.
                if (!TextUtils.isEmpty(networkId)) {
                    for (String netId : g.getNetworkIds()) {
                        if (netId.equals(networkId)) {
                            gs2.add(userRealm.copyFromRealm(g));
                            gs2.get(gs2.size() - 1).convertDates();
                            // Stops after the first match so a stream whose network ids repeat is
                            // not added twice.
                            break;
                        }
                    }
                } else {
                    gs2.add(userRealm.copyFromRealm(g));
                    gs2.get(gs2.size() - 1).convertDates();
                }
            }

            return Observable.just(gs2);
        }).compose(groupsToResponse());
    }

    /**
     * Passes null for notAuth, so this overload never filters on that flag.
     */
    Observable<ChatStreamsResponse> getChatGroups(String conversationId, String id, Integer offset, Integer limit, String networkId) {
        return getChatGroups(conversationId, id, offset, limit, null, networkId);
    }

    void saveLastTimeOnlineInfo(final LastTimeOnline lastTimeOnline) {
        performActionInTransaction(r -> r.insertOrUpdate(lastTimeOnline));
    }

    void deleteLastTimeOnlineInfo() {
        performActionInTransaction(r -> r.delete(LastTimeOnline.class));
    }

    /**
     * lastActual fills both the general actual date and the message actual date. The setters run
     * inside a write transaction, which Realm needs when lastTimeOnline is a managed object such
     * as the one getLastTimeOnline returns.
     */
    void updateLastTimeOnline(final LastTimeOnline lastTimeOnline, final Long lastActual, final Long lastSeqId, final Long lastTimeOnlineMilis, final Long lastTimeOfflineMilis, final Long actualDtForUsers, final Long actualDtForStreamsDiffs) {
        performActionInTransaction(r -> {
            lastTimeOnline.setLastActualDt(lastActual);
            lastTimeOnline.setLastSeqId(lastSeqId);
            lastTimeOnline.setLastTimeOffline(lastTimeOfflineMilis);
            lastTimeOnline.setLastTimeOnline(lastTimeOnlineMilis);
            lastTimeOnline.setLastActualDtForUsers(actualDtForUsers);
            lastTimeOnline.setLastMessageActualDt(lastActual);
        });
    }

    /**
     * Returns the managed record, or null if none is stored. loadPairsIntoMap runs inside a
     * transaction so it can touch managed fields before the caller reads the map.
     */
    LastTimeOnline getLastTimeOnline() {
        LastTimeOnline lastTimeOnline = Realm.getDefaultInstance().where(LastTimeOnline.class).findFirst();

        if (lastTimeOnline != null) {
            performActionInTransaction(r -> lastTimeOnline.loadPairsIntoMap());
        }

        return lastTimeOnline;
    }

    /**
     * Opens and closes its own Realm around the action. Managed objects captured by the action
     * must belong to the same thread.
     */
    void performActionInTransaction(Action1<Realm> action) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(action::call);
        }
    }

    /**
     * Emits nothing when no users are stored, and toSingle turns that into an error instead of an
     * empty list.
     */
    Single<List<AlsmUser>> getAllUsers() {
        return getDatabase().flatMap(u -> {
            RealmResults<AlsmUser> users = u.where(AlsmUser.class).findAll();
            if (users.isEmpty()) {
                return Observable.empty();
            }
            return Observable.just(u.copyFromRealm(users));
        }).toSingle();
    }

    /**
     * Skips users with a null mUpdatedDt and takes the first of a descending sort, which is the
     * greatest mUpdatedDt. The result is a detached copy with convertDt applied, or null when no
     * user qualifies.
     */
    AlsmUser getOldestUser() {
        RealmResults<AlsmUser> users = Realm.getDefaultInstance().where(AlsmUser.class).notEqualTo("mUpdatedDt", (String) null).findAllSorted("mUpdatedDt", Sort.DESCENDING);
        AlsmUser updatedUser = null;

        if (CollectionsUtil.isNotEmpty(users)) {
            updatedUser = users.get(0);
        }

        if (updatedUser != null) {
            updatedUser = Realm.getDefaultInstance().copyFromRealm(updatedUser);
            updatedUser.convertDt();
            return updatedUser;
        }

        return null;
    }

    /**
     * Writes into the managed lastTimeOnline, so it must be the object read on this thread.
     */
    void updateActualDtForStreamDiff(LastTimeOnline lastTimeOnline, final String streamId, final Long actualDt) {
        performActionInTransaction(r -> lastTimeOnline.addActualDtForStream(streamId, actualDt));
    }

    /**
     * A null or empty list returns an empty list without opening the database.
     */
    Single<List<AlsmUser>> getUsersInfo(List<String> ids) {
        if (ids == null || ids.isEmpty()) {
            return Single.just(Collections.emptyList());
        }

        return getDatabase().flatMap(u -> {
            Long[] idsLongArray = new Long[ids.size()];

            // The array is sized to the list, so toArray fills it in place. Any id that is not
            // numeric throws NumberFormatException.
            Stream.of(ids).map(Long::valueOf).collect(ArrayList::new, ArrayList::add).toArray(idsLongArray);

            RealmResults<AlsmUser> users = u
                    .where(AlsmUser.class)
                    .in("mId", idsLongArray)
                    .notEqualTo("mAvaLine", (String)null)
                    .findAll();

            // All requested users must be cached with a non-null mAvaLine, otherwise the caller
            // gets NotInDatabaseException. Duplicate ids also fail: ["5","5"] gives size 2 but
            // only one row.
            if (users.isEmpty() || ids.size() != users.size()) {
                return Observable.error(new NotInDatabaseException());
            }
            return Observable.just(u.copyFromRealm(users));
        }).toSingle();
    }

    /**
     * Messages of one stream come back oldest first by mDate, or as NotInDatabaseException when
     * there are none. Dates are converted on the detached copies and then wrapped in an unmanaged
     * RealmList.
     */
    Observable<ChatMessagesResponse> getChatMessages(Long id) {
        return getDatabase().flatMap(u -> {
            List<SynergyChatMessage> msgs = u.where(SynergyChatMessage.class).equalTo("mGroupId", id).findAllSorted("mDate", Sort.ASCENDING);
            if (msgs.isEmpty()) {
                return Observable.error(new NotInDatabaseException());
            }
            return Observable.just(u.copyFromRealm(msgs));
        }).doOnNext(s -> Stream.of(s).forEach(SynergyChatMessage::convertDateCreation)).flatMap(s -> {
            ChatMessagesResponse response = new ChatMessagesResponse();
            response.chatMessages = new RealmList<>();
            response.chatMessages.addAll(s);

            return Observable.just(response);
        });
    }

    /**
     * Only messages that are both in streamId and among the given ids are marked, so messages from
     * another stream in the list are left alone. An empty or null list is a no-op.
     */
    void setReadMessages(Long streamId, List<SynergyChatMessage> msgs) {
        if (CollectionsUtil.isEmpty(msgs)) {
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Long[] ids = new Long[msgs.size()];
                Stream.of(msgs).map(SynergyChatMessage::getId).collect(ArrayList::new, ArrayList::add).toArray(ids);
                RealmResults<SynergyChatMessage> response = r.where(SynergyChatMessage.class)
                        .equalTo("mGroupId", streamId).in("mId", ids).findAll();

                Stream.of(response).forEach(m -> m.setRead(true));
            });
        }
    }

    /**
     * Same as setReadMessages but takes the ids directly. Null or empty does nothing.
     */
    void setReadMessagesById(Long streamId, List<Long> msgsIds) {
        if (CollectionsUtil.isEmpty(msgsIds)) {
            return;
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Long[] ids = new Long[msgsIds.size()];
                Stream.of(msgsIds).collect(ArrayList::new, ArrayList::add).toArray(ids);
                RealmResults<SynergyChatMessage> response = r.where(SynergyChatMessage.class)
                        .equalTo("mGroupId", streamId).in("mId", ids).findAll();

                Stream.of(response).forEach(m -> m.setRead(true));
            });
        }
    }

    /**
     * Returns how many messages were unread before the call, for example 3 when three unread
     * messages existed. Returns 0 when none were unread.
     */
    Integer setReadMesssagesForStream(Long streamId) {
        Integer unreadMessagesCount = 0;
        try (Realm realm = Realm.getDefaultInstance()) {
            List<SynergyChatMessage> messages = new ArrayList<>(realm.where(SynergyChatMessage.class)
                    .equalTo("mGroupId", streamId).equalTo("mRead", false)
                    .findAll());

            final int size = messages.size();
            unreadMessagesCount = size;

            // The live results are filtered on mRead == false and shrink as messages are marked,
            // so the loop walks a copy taken before.
            realm.executeTransaction(r -> {
                for (int i = 0; i < size; i++) {
                    messages.get(i).setRead(true);
                }
            });
        }

        return unreadMessagesCount;
    }

    /**
     * Observable.just opens the instance on the calling thread when the method is called. Realm
     * instances are confined to their thread, so the chain stays on the main thread and is meant
     * to be called from there.
     */
    private Observable<Realm> getDatabase() {
        return Observable.just(Realm.getDefaultInstance()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike groupsToResponse, this leaves isFromApi at its default.
     */
    private Observable.Transformer<SynergyStream, ChatStreamsResponse> groupToResponse() {
        return o -> o.map(g -> {
            ChatStreamsResponse cgr = new ChatStreamsResponse();
            cgr.streams = new ArrayList<>();
            cgr.streams.add(g);
            return cgr;
        });
    }

    /**
     * Marks the response as coming from the cache by setting isFromApi to false.
     */
    private Observable.Transformer<List<SynergyStream>, ChatStreamsResponse> groupsToResponse() {
        return o -> o.map(gs -> {
            ChatStreamsResponse cgr = new ChatStreamsResponse();
            cgr.isFromApi = false;
            cgr.streams = new ArrayList<>();
            cgr.streams.addAll(gs);
            return cgr;
        });
    }

    /**
     * Returns live managed results, not copies.
     */
    List<OfflineChatMessage> getOfflineMessages() {
        return Realm.getDefaultInstance().where(OfflineChatMessage.class).findAll();
    }

    /**
     * The size check runs after the transaction has committed, using the same still-open instance,
     * so it sees the new messages.
     */
    Consumer<List<SynergyChatMessage>> saveMessages(long groupId) {
        return m -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(m));

                mChatDatabaseSizeController.checkMessages(realm, groupId);
            }
        };
    }

    /**
     * Uses the message's own group id for the size check.
     */
    Consumer<SynergyChatMessage> saveMessage() {
        return m -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(m));

                mChatDatabaseSizeController.checkMessages(realm, m.getGroupId());
            }
        };
    }

    /**
     * The returned consumer writes into the caller's Realm, so it must run inside a transaction
     * that the caller opened.
     */
    Consumer<List<AlsmUser>> saveUsers(Realm realm) {
        return realm::copyToRealmOrUpdate;
    }

    Consumer<OfflineChatMessage> saveOfflineMessage() {
        return offlineMsg -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(offlineMsg));
            }
        };
    }

    /**
     * Deletes offline messages by their string id. An empty list does nothing.
     */
    void deleteOfflineMessages(List<OfflineChatMessage> offlineMsgs) {
        // A null list throws here rather than being treated as empty.
        if (offlineMsgs.isEmpty()) {
            return;
        }
        // The ids are collected before the Realm is opened, and deletion matches on the string
        // mId.
        final String[] ids = new String[offlineMsgs.size()];
        Stream.of(offlineMsgs).map(OfflineChatMessage::getId).collect(ArrayList::new, ArrayList::add).toArray(ids);
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.where(OfflineChatMessage.class).in("mId", ids).findAll().deleteAllFromRealm());
        }
    }

    void deleteMessagesForStream(long streamId, boolean includeMessagesFakeId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                RealmQuery<SynergyChatMessage> query = r.where(SynergyChatMessage.class).equalTo("mGroupId", streamId);
                // With includeMessagesFakeId false, messages whose mId is 0 survive. For example,
                // a stream holding ids 0, 7 and 9 keeps only the 0 message.
                if (!includeMessagesFakeId) {
                    query.notEqualTo("mId", 0L);
                }

                query.findAll().deleteAllFromRealm();
            });
        }
    }

    void saveStreamViewState(StreamViewState streamViewState) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(streamViewState));
        }
    }

    /**
     * Detached copies of every stored stream, in no specific order.
     */
    List<SynergyStream> getAllStreams() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<SynergyStream> streams = realm.where(SynergyStream.class).findAll();

        return realm.copyFromRealm(streams);
    }

    /**
     * Returns the managed state, or null when nothing is saved for the stream.
     */
    StreamViewState getStreamViewState(long streamId) {
        return Realm.getDefaultInstance().where(StreamViewState.class)
                .equalTo("mStreamId", streamId)
                .findFirst();
    }

    /**
     * Removing a state that does not exist is a no-op.
     */
    void removeStreamViewState(long streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                StreamViewState currentStreamState =
                        r.where(StreamViewState.class)
                                .equalTo("mStreamId", streamId)
                                .findFirst();

                if (currentStreamState != null) {
                    currentStreamState.deleteFromRealm();
                }
            });
        }
    }

    void addFileDownloadIdInfo(FileDownloadCacheInfo fileDownloadIdInfo) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.insertOrUpdate(fileDownloadIdInfo));
        }
    }

    /**
     * Does nothing when no attachment has that file_id. Otherwise it stores the cache path and
     * notifies listeners about the first message whose file links to that attachment, posting
     * while the transaction is still open.
     */
    void cacheAttachmentByRemoteUrl(String attachtmentFileId, String cachePath) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                AlsmChatAttachment attach = r.where(AlsmChatAttachment.class)
                        .equalTo("file_id", attachtmentFileId)
                        .findFirst();
                if (attach != null) {
                    attach.setCachedPath(cachePath);
                    r.insertOrUpdate(attach);

                    SynergyChatMessage existingMessage =
                            r.where(SynergyChatMessage.class)
                                    .equalTo("file.file_id",
                                            attachtmentFileId)
                                    .findFirst();

                    if (existingMessage != null) {
                        EventBus.getDefault().post(new UpdateChatMessageEvent(existingMessage));
                    }
                }
            });
        }
    }

    /**
     * Caller must already be in a write transaction. An empty list skips the write.
     */
    void saveStreams(Realm realm, List<SynergyStream> streams) {
        if (streams.isEmpty()) {
            return;
        }
        realm.insertOrUpdate(streams);
    }

    /**
     * Caller must already be in a write transaction.
     */
    void saveStream(Realm realm, SynergyStream stream) {
        realm.insertOrUpdate(stream);
    }

    /**
     * Self-contained variant that opens its own transaction.
     */
    void saveStream(SynergyStream synergyStream) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.insertOrUpdate(synergyStream);
            });
        }
    }

    /**
     * Returns the managed record, or null when the download id is unknown.
     */
    FileDownloadCacheInfo getFileDownloadInfo(long internalDownloadId) {
        return Realm.getDefaultInstance().where(FileDownloadCacheInfo.class)
                .equalTo("downloadId", internalDownloadId)
                .findFirst();
    }

    /**
     * The offline record is kept, and only its message's deleted flag is set. A missing id does
     * nothing.
     */
    void removeOfflineMessage(String offlineMsgId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                OfflineChatMessage message =
                        r.where(OfflineChatMessage.class).equalTo("mId", offlineMsgId).findFirst();

                if (message != null) {
                    message.getMessage().setDeleted(true);
                }
            });
        }
    }

    /**
     * The query is not filtered on mRead, so the live results do not shrink as messages are
     * marked. Indexing over them is therefore correct here, unlike in setReadMesssagesForStream.
     */
    void markAllMessagesAsReadForStream(long streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                List<SynergyChatMessage> streamMessages =
                        r
                                .where(SynergyChatMessage.class)
                                .equalTo("mGroupId", streamId)
                                .findAll();

                if (!streamMessages.isEmpty()) {
                    for (int i = 0; i < streamMessages.size(); i++) {
                        streamMessages.get(i).setRead(true);
                    }
                }
            });
        }
    }

    /**
     * Deleting an id that is not stored does nothing.
     */
    void removeStream(long streamId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                SynergyStream stream =
                        r.where(SynergyStream.class).equalTo("mId", streamId)
                                .findFirst();

                if (stream != null) {
                    stream.deleteFromRealm();
                }
            });
        }
    }

    /**
     * Caller must already be in a write transaction.
     */
    void clearStreams(Realm realm) {
        realm.where(SynergyStream.class).findAll().deleteAllFromRealm();
    }

    void clearStreams() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                r.where(SynergyStream.class).findAll().deleteAllFromRealm();
            });
        }
    }

    /**
     * The query runs only when at least one id was collected, so an empty list issues no delete.
     */
    void removeStreams(final List<SynergyStream> streams) {
        performActionInTransaction(realm -> {
            Long[] ids = new Long[streams.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = streams.get(i).getIdLong();
            }

            if (ids.length > 0) {
                realm.where(SynergyStream.class).in("mId", ids).findAll().deleteAllFromRealm();
            }
        });
    }

    /**
     * Reads or creates the single call-history record first, then changes it inside a separate
     * transaction.
     */
    void onCallStarted(long streamId, long timeStampMillis) {
        CallHistory callHistory = getCallHistory();

        performActionInTransaction(realm -> callHistory.callStarted(streamId, timeStampMillis));
    }

    void onCallEnded(long streamId, long timeStampMillis) {
        CallHistory callHistory = getCallHistory();

        performActionInTransaction(realm -> callHistory.callEnded(streamId, timeStampMillis));
    }

    /**
     * Creates the single record when it is missing and then queries again. That second call finds
     * the new object, so it recurses at most once.
     */
    CallHistory getCallHistory() {
        CallHistory callHistory =
                Realm.getDefaultInstance().where(CallHistory.class).findFirst();
        if (callHistory == null) {
            performActionInTransaction(realm -> {
                realm.createObject(CallHistory.class);
            });

            callHistory = getCallHistory();
        }
        return callHistory;
    }
}
