/*
 * Every call is served by two injected sources: mApi for the server and mLocalDb for the Realm
 * cache. A DataStrategy argument picks the cache, the server, or the two chained. Server results
 * are written to the cache in doOnNext or doOnSuccess, so the cache is updated only when a result
 * arrives, just before subscribers see it. mMessageReadEvents and mStreamUpdates tell listeners of
 * read messages and changed streams. mSentByGuid links a message being sent to the socket's copy
 * of it, whichever arrives first.
 */
package co.galtefen.alsma.data.data_providers.chat;

import android.app.Application;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.NetworkError;
import co.galtefen.alsma.data.error.NotInDatabaseException;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.CallHistory;
import co.galtefen.alsma.data.models.chat.FileDownloadCacheInfo;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
import co.galtefen.alsma.data.models.chat.ParentPair;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.request.models.GetChatMessagesRequest;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.ChatMessagesResponse;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.utils.HtmlParser.HtmlParser;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.alsma.utils.NetworkUtil;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.Pair;

import rx.Observable;
import rx.Single;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * The chat data of the app over the API and the Realm cache. Streams fetched from the API are
 * cached and announced through streamUpdates; messages fetched from the API go to the cache as
 * the stream's cache strategy decides. A message sent while offline, or whose sending fails for
 * want of a network, waits in the outbox of OfflineChatMessage rows until sendOfflineMessages
 * sends the outbox in one batch.
 */
public class ChatDataProvider implements IChatDataProvider {

    /**
     * Package-private so the chat component can inject them. They are null until the constructor
     * has run.
     */
    ChatApiDataSource mApi;
    ChatLocalDataSource mLocalDb;
    EmojiHandler mEmojiHandler;

    /**
     * Turns the composer's spans into message HTML for sendMessage.
     */
    private final IHtmlParser mHtmlParser = new HtmlParser();
    /**
     * Chooses, per stream, how fetched messages are written to the cache.
     */
    private final MessagesStrategyProvider mStrategyProvider = new MessagesStrategyProvider();
    /**
     * Carries the stream id and the read message ids. A PublishSubject reaches only subscribers
     * present when it emits.
     */
    private final PublishSubject<Pair<Long, List<Long>>> mMessageReadEvents = PublishSubject.create();
    /**
     * Carries the operation and the streams it applies to, for stream lists to apply to
     * themselves.
     */
    private final PublishSubject<Pair<Operation, List<SynergyStream>>> mStreamUpdates = PublishSubject.create();
    /**
     * Holds a message from sendMessage until the server's answer or the socket's copy gives it its
     * server id.
     */
    private final Map<String, SynergyChatMessage> mSentByGuid = new HashMap<>();

    public ChatDataProvider(Application application, AlsmSDK sdk) {
        // Builds a chat component from the application and the SDK and injects mApi, mLocalDb and
        // mEmojiHandler.
        DaggerChatComponentDI.builder()
                .chatModuleDI(new ChatModuleDI(application, sdk))
                .build()
                .inject(this);
    }

    //region Messages
    /**
     * The text becomes the message's HTML at once, so the message can be shown while it is sent.
     * Online it goes to the server; offline, or when the network fails, it waits in the outbox.
     * Either way the message is kept in the cache of its stream.
     */
    @Override
    public Single<Dummy> sendMessage(Context context, SynergyChatMessage chatMessage, Spanned spannable) {
        // An empty spannable keeps whatever text chatMessage already holds.
        if (!TextUtils.isEmpty(spannable)) {
            chatMessage.setMessage(mHtmlParser.toHtml(spannable));
        }
        // Parses the HTML now in the message, with emojis resolved, so the cached copy renders at
        // once.
        chatMessage.parseMessageHtml(mHtmlParser, mEmojiHandler);
        // Saved before the network is consulted, so the message shows in the stream even if
        // sending fails.
        mLocalDb.saveMessage().accept(chatMessage);
        mSentByGuid.put(chatMessage.getGuid(), chatMessage);

        // Offline, no request is made and the message goes straight to the outbox.
        if (!NetworkUtil.isConnected(context)) {
            return putToOutbox(chatMessage);
        }
        ParentPair parent = chatMessage.getDirectParent();
        // A top-level message has no parent and sends a null parent id.
        return mApi.sendChatMessage(chatMessage, parent == null ? null : parent.getId(), chatMessage.getFileId())
                .map(response -> {
                    // With the server's id, the copy of the message that the socket brings is this one
                    chatMessage.setId(Long.parseLong(response.id));
                    // The answer arrived first, so the socket's copy no longer needs the map
                    // entry.
                    mSentByGuid.remove(chatMessage.getGuid());
                    return Dummy.INSTANCE;
                })
                .onErrorResumeNext(throwable -> throwable instanceof NetworkError
                        ? putToOutbox(chatMessage)
                        : Single.error(throwable));
    }

    private Single<Dummy> putToOutbox(SynergyChatMessage chatMessage) {
        // The caller gets success, as a queued message counts as handed over.
        saveOfflineMessage().accept(new OfflineChatMessage(chatMessage));
        return Single.just(Dummy.INSTANCE);
    }

    @Deprecated
    @Override
    public Single<BaseResponse> sendChatMessage(SynergyChatMessage chatMessage, String message, String parentId) {
        // The text goes out as given, with no HTML conversion, no cache save and no outbox.
        chatMessage.setMessage(message);
        return mApi.sendChatMessage(chatMessage, parentId, chatMessage.getFileId());
    }

    /**
     * Sends one message now, as a batch of one; nothing is kept when it fails.
     */
    @Override
    public Single<Dummy> sendOfflineMessage(OfflineChatMessage offlineChatMessage) {
        return mApi.sendMessagesBatch(Collections.singletonList(offlineChatMessage))
                .map(response -> Dummy.INSTANCE);
    }

    /**
     * Sends the whole outbox in one batch and empties it once the server took it.
     */
    @Override
    public Single<Dummy> sendOfflineMessages() {
        // The copy is taken before the request, so only the messages that were sent are deleted.
        // Messages queued meanwhile wait for the next call.
        final List<OfflineChatMessage> outbox = new ArrayList<>(mLocalDb.getOfflineMessages());
        if (outbox.isEmpty()) {
            return Single.just(Dummy.INSTANCE);
        }
        return mApi.sendMessagesBatch(outbox)
                .doOnSuccess(response -> mLocalDb.deleteOfflineMessages(outbox))
                .map(response -> Dummy.INSTANCE);
    }

    @Override
    public Consumer<OfflineChatMessage> saveOfflineMessage() {
        return mLocalDb.saveOfflineMessage();
    }

    @Override
    public void removeOfflineMessage(String tcpMessageId) {
        mLocalDb.removeOfflineMessage(tcpMessageId);
    }

    /**
     * page is 1 for the first page; the request carries the paging cursor.
     */
    @Override
    public Observable<ChatMessagesResponse> getChatMessages(GetChatMessagesRequest request, int page, DataStrategy dataStrategy) {
        Observable<ChatMessagesResponse> api = mApi.getChatMessages(request.getGroupId(),
                request.getSearchQuery(),
                request.getLastMessageId(),
                request.getItemsPerPage(),
                request.getFeedType(),
                request.getSinceTime(),
                request.getTreeDirection(),
                request.getLoadDirection(),
                request.getDepthLimit())
                .doOnNext(response -> {
                    response.parseDate();
                    // A null list becomes empty, so the strategy handler always gets a list.
                    if (response.chatMessages == null) {
                        response.chatMessages = new RealmList<>();
                    }
                    // The request's stream picks the strategy that decides which of these messages
                    // are kept in the cache.
                    mStrategyProvider.provideStrategy(request.getStream()).handle(response.chatMessages, mLocalDb);
                });
        Observable<ChatMessagesResponse> local = mLocalDb.getChatMessages(request.getGroupId());

        // CACHE_ONLY reads the cache. CACHE_WITH_NETWORK_FALLBACK asks the server only on
        // NotInDatabaseException, passing other errors on. CACHE_THEN_NETWORK emits the cache,
        // skipping its error, then the server. Any other strategy asks the server.
        switch (dataStrategy) {
            case CACHE_ONLY:
                return local;
            case CACHE_WITH_NETWORK_FALLBACK:
                return local.onErrorResumeNext(throwable -> throwable instanceof NotInDatabaseException
                        ? api
                        : Observable.error(throwable));
            case CACHE_THEN_NETWORK:
                return Observable.concat(local.onErrorResumeNext(throwable -> Observable.empty()), api);
            default:
                return api;
        }
    }

    /**
     * A message from the socket for an open stream: an outbox entry with its guid has been
     * delivered, and the message joins the cache. The copy sent from here, known by the same guid,
     * takes its server id, so the socket's copy is this one also when it comes before the answer.
     */
    @Override
    public void handleChatMessage(SynergyChatMessage synergyChatMessage) {
        // If this device sent the message, its copy gets the server id here, whether or not the
        // send answer has come yet.
        SynergyChatMessage sent = mSentByGuid.remove(synergyChatMessage.getGuid());
        if (sent != null) {
            sent.setId(synergyChatMessage.getId());
        }
        if (synergyChatMessage.getGuid() != null) {
            // The guid is matched against outbox ids, and the first match is deleted so the
            // message is not sent again.
            for (OfflineChatMessage offline : mLocalDb.getOfflineMessages()) {
                if (synergyChatMessage.getGuid().equals(offline.getId())) {
                    mLocalDb.deleteOfflineMessages(Collections.singletonList(offline));
                    break;
                }
            }
        }
        mLocalDb.saveMessage().accept(synergyChatMessage);
    }

    @Override
    public Consumer<SynergyChatMessage> saveMessage() {
        return mLocalDb.saveMessage();
    }

    @Override
    public Consumer<List<SynergyChatMessage>> saveMessages(long streamId) {
        return mLocalDb.saveMessages(streamId);
    }

    @Override
    public Single<Dummy> updateMessage(long streamId, long messageId, String text) {
        return mApi.updateMessage(streamId, messageId, text);
    }

    /**
     * Once the server removed it, the cached message is flagged as deleted.
     */
    @Override
    public Single<Dummy> removeChatMessage(SynergyChatMessage synergyMessage) {
        return mApi.removeChatMessage(synergyMessage)
                .doOnSuccess(dummy -> {
                    // A flagged copy is saved, so the object passed in keeps its own deleted
                    // state.
                    SynergyChatMessage deleted = new SynergyChatMessage(synergyMessage);
                    deleted.setDeleted(true);
                    mLocalDb.saveMessage().accept(deleted);
                });
    }

    @Override
    public void clearCacheForStream(long id) {
        mLocalDb.deleteMessagesForStream(id, false);
    }
    //endregion

    //region Read state and unread counts
    /**
     * CACHE_ONLY marks the messages read in the cache alone; the other strategies tell the server
     * first. Listeners of getMessageReadEvents hear of the read ids.
     */
    @Override
    public Single<BaseResponse> readMessages(Long streamId, List<SynergyChatMessage> unreadMessages, DataStrategy dataStrategy) {
        // CACHE_ONLY makes no request and returns an empty BaseResponse at once.
        if (dataStrategy == DataStrategy.CACHE_ONLY) {
            markReadLocally(streamId, unreadMessages);
            return Single.just(new BaseResponse());
        }
        return mApi.readMessages(streamId, unreadMessages)
                .doOnSuccess(response -> markReadLocally(streamId, unreadMessages));
    }

    private void markReadLocally(Long streamId, List<SynergyChatMessage> messages) {
        mLocalDb.setReadMessages(streamId, messages);
        // The event carries ids, so listeners need not hold the message objects.
        mMessageReadEvents.onNext(new Pair<>(streamId, Stream.of(messages).map(SynergyChatMessage::getId).toList()));
    }

    /**
     * Messages read elsewhere, for example on another device.
     */
    @Override
    public void readMessagesById(Long streamId, List<Long> unreadMessages) {
        mLocalDb.setReadMessagesById(streamId, unreadMessages);
        mMessageReadEvents.onNext(new Pair<>(streamId, unreadMessages));
    }

    /**
     * Marks every cached message of the stream read and clears its unread count; returns how many
     * were unread.
     */
    @Override
    public int readMessagesForStream(Long streamId) {
        // Returns the count from the cache before clearUnreadCount resets the stream's counter.
        int read = mLocalDb.setReadMesssagesForStream(streamId);
        clearUnreadCount(streamId);
        return read;
    }

    @Override
    public Single<Dummy> cancelAllUnreadMessages(long streamId) {
        // An empty id list marks every message of the stream read on the server.
        return mApi.readMessages(streamId, null)
                .doOnSuccess(response -> {
                    // Cache and counter change only after the server has accepted.
                    mLocalDb.markAllMessagesAsReadForStream(streamId);
                    clearUnreadCount(streamId);
                })
                .map(response -> Dummy.INSTANCE);
    }

    private void clearUnreadCount(long streamId) {
        // Streams are looked up by their id as a string.
        SynergyStream stream = mLocalDb.getSynergyStream(String.valueOf(streamId));
        // A stream already at zero sends no update event.
        if (stream != null && stream.getUnreadCount() != 0) {
            // The counter is changed inside a cache transaction.
            mLocalDb.performActionInTransaction(realm -> stream.setUnreadCount(0));
            // A detached copy goes to listeners, so they get an object that stays usable after
            // this Realm instance is closed in finally.
            Realm realm = Realm.getDefaultInstance();
            SynergyStream copy;
            try {
                copy = realm.copyFromRealm(stream);
            } finally {
                realm.close();
            }
            // The copy's dates are converted before listeners receive it.
            copy.convertDates();
            mStreamUpdates.onNext(new Pair<>(Operation.ADD_UPDATE, Collections.singletonList(copy)));
        }
    }

    /**
     * The server's unread messages of the stream, without those whose ids are given.
     */
    @Override
    public Single<List<SynergyChatMessage>> getFurthermostUnreadMessage(long streamId, Set<String> types, SynergyStream.StreamFeedType feedType, Integer userStatus) {
        return mApi.getUnreadMessage(streamId, feedType, userStatus)
                .map(messages -> types == null || types.isEmpty()
                        ? messages
                        : Stream.of(messages).filterNot(message -> types.contains(message.getIdString())).toList());
    }

    @Override
    public Observable<Pair<Long, List<Long>>> getMessageReadEvents() {
        return mMessageReadEvents;
    }
    //endregion

    //region Streams
    /**
     * page is the page of the stream list, or null. A search always asks the server, the cache
     * cannot search.
     */
    @Override
    public Observable<ChatStreamsResponse> getChatGroups(GetSynergyStreamsRequest request, Integer page, DataStrategy dataStrategy) {
        // Server results are cached before the strategy chain emits them.
        Observable<ChatStreamsResponse> api = mApi.getChatGroup(request, page).doOnNext(this::cacheStreams);
        Observable<ChatStreamsResponse> local = mLocalDb.getChatGroups(request.getSearchQuery(),
                request.getGroupId(),
                page,
                request.getItemsPerPage(),
                request.getNotAuth(),
                request.getNetworkIdQuery());
        // A non-empty search query forces NETWORK_ONLY, whatever the caller asked for.
        DataStrategy strategy = TextUtils.isEmpty(request.getSearchQuery()) ? dataStrategy : DataStrategy.NETWORK_ONLY;
        // Missed calls are marked on cached and server results alike.
        return withStrategy(local, api, strategy).map(this::markMissedCalls);
    }

    @Override
    public Observable<ChatStreamsResponse> getChatGroup(String trackingId, DataStrategy dataStrategy) {
        Observable<ChatStreamsResponse> api = mApi.getChatGroup(trackingId).doOnNext(this::cacheStreams);
        return withStrategy(mLocalDb.getChatGroupObservable(trackingId), api, dataStrategy).map(this::markMissedCalls);
    }

    /**
     * Same strategy mapping as in getChatMessages.
     */
    private Observable<ChatStreamsResponse> withStrategy(Observable<ChatStreamsResponse> local,
                                                         Observable<ChatStreamsResponse> api,
                                                         DataStrategy dataStrategy) {
        switch (dataStrategy) {
            case CACHE_ONLY:
                return local;
            case CACHE_WITH_NETWORK_FALLBACK:
                return local.onErrorResumeNext(throwable -> throwable instanceof NotInDatabaseException
                        ? api
                        : Observable.error(throwable));
            case CACHE_THEN_NETWORK:
                return Observable.concat(local.onErrorResumeNext(throwable -> Observable.empty()), api);
            default:
                return api;
        }
    }

    /**
     * Streams from the server replace their cached copies; those the user may no longer see leave
     * the cache.
     */
    private void cacheStreams(ChatStreamsResponse response) {
        // Times are parsed before the empty check, so even an empty response comes back parsed.
        response.parseTime();
        if (response.streams == null || response.streams.isEmpty()) {
            return;
        }
        List<SynergyStream> allowed = new ArrayList<>();
        List<SynergyStream> removed = new ArrayList<>();
        // The server's visibility flag splits the streams into those saved and those removed.
        for (SynergyStream stream : response.streams) {
            (stream.realmGet$is_allowed_to_see_stream() ? allowed : removed).add(stream);
        }
        if (!allowed.isEmpty()) {
            // All allowed streams are saved in one transaction, then announced as one ADD_UPDATE
            // event. Removals follow as one REMOVE event.
            mLocalDb.performActionInTransaction(realm -> mLocalDb.saveStreams(realm, allowed));
            mStreamUpdates.onNext(new Pair<>(Operation.ADD_UPDATE, allowed));
        }
        if (!removed.isEmpty()) {
            mLocalDb.removeStreams(removed);
            mStreamUpdates.onNext(new Pair<>(Operation.REMOVE, removed));
        }
    }

    private ChatStreamsResponse markMissedCalls(ChatStreamsResponse response) {
        if (response.streams != null && !response.streams.isEmpty()) {
            // The call history is read once and then looked up per stream by its id.
            CallHistory callHistory = mLocalDb.getCallHistory();
            for (SynergyStream stream : response.streams) {
                stream.checkMissedCall(callHistory.getCallForStream(stream.getIdLong()));
            }
        }
        return response;
    }

    /**
     * A stream the user may no longer see is removed instead of saved.
     */
    @Override
    public void saveStream(SynergyStream chatStream) {
        if (chatStream.realmGet$is_allowed_to_see_stream()) {
            mLocalDb.saveStream(chatStream);
            mStreamUpdates.onNext(new Pair<>(Operation.ADD_UPDATE, Collections.singletonList(chatStream)));
        } else {
            mLocalDb.removeStream(chatStream.getIdLong());
            mStreamUpdates.onNext(new Pair<>(Operation.REMOVE, Collections.singletonList(chatStream)));
        }
    }

    @Override
    public void clearStreams() {
        mLocalDb.clearStreams();
    }

    @Override
    public Observable<Pair<Operation, List<SynergyStream>>> streamUpdates() {
        return mStreamUpdates;
    }

    @Override
    public Single<CreateChatGroupResponse> createChatGroup(List<String> participantIds, String groupIdOrigin) {
        // The new group is cached through saveStream, so its visibility flag decides save or
        // removal and listeners are told.
        return mApi.createChatGroup(participantIds, groupIdOrigin).doOnSuccess(this::cacheCreatedGroup);
    }

    @Override
    public Single<CreateChatGroupResponse> createChatGroup(List<String> participantIds) {
        return mApi.createChatGroup(participantIds).doOnSuccess(this::cacheCreatedGroup);
    }

    private void cacheCreatedGroup(CreateChatGroupResponse response) {
        // A response without a group leaves the cache as it was.
        if (response != null && response.group != null) {
            response.group.convertDates();
            saveStream(response.group);
        }
    }

    @Override
    public Single<ChatGroupEditResponse> editChatGroup(Long id, String groupTitle, List<IItemIdentificable> participants) {
        return mApi.editChatGroup(id, groupTitle, participants)
                .doOnSuccess(response -> {
                    // Each stream in the answer goes through saveStream with its dates converted.
                    if (response.getInfo() != null) {
                        for (SynergyStream stream : response.getInfo()) {
                            stream.convertDates();
                            saveStream(stream);
                        }
                    }
                });
    }

    @Override
    public Single<Dummy> leaveGroup(SynergyStream synergyStream) {
        // The stream leaves the cache only after the server confirmed the leave.
        return mApi.leaveGroup(synergyStream).doOnSuccess(dummy -> removeStream(synergyStream));
    }

    private void removeStream(SynergyStream stream) {
        mLocalDb.removeStream(stream.getIdLong());
        mStreamUpdates.onNext(new Pair<>(Operation.REMOVE, Collections.singletonList(stream)));
    }

    @Override
    public StreamViewState getStreamViewState(long streamId) {
        return mLocalDb.getStreamViewState(streamId);
    }

    @Override
    public void saveStreamViewState(StreamViewState streamState) {
        mLocalDb.saveStreamViewState(streamState);
    }

    @Override
    public void removeStreamViewState(long streamId) {
        mLocalDb.removeStreamViewState(streamId);
    }
    //endregion

    //region Contacts and invites
    @Override
    public Single<Dummy> blockContact(String userId) {
        return mApi.blockContact(userId);
    }

    @Override
    public Single<Dummy> unblockContact(String userId) {
        return mApi.unblockContact(userId);
    }

    @Override
    public Single<Dummy> deleteContact(String userId) {
        return mApi.deleteContact(userId);
    }

    @Override
    public Single<Boolean> isContact(String userId) {
        return mApi.isContact(userId);
    }

    @Override
    public Single<Dummy> acceptInvite(SynergyStream synergyStream, String trackingId) {
        return mApi.acceptInvite(synergyStream.getIdLong(), trackingId);
    }

    @Override
    public Single<Dummy> blockInvite(Long inviteId, String trackingId) {
        return mApi.blockInvite(inviteId, trackingId);
    }

    @Override
    public Single<Dummy> deleteInvite(Long inviteId) {
        return mApi.deleteInvite(inviteId);
    }
    //endregion

    //region Users
    /**
     * Users from the server are cached; a Single cannot emit twice, so CACHE_THEN_NETWORK asks the
     * server.
     */
    @Override
    public Single<List<AlsmUser>> getUsersInfo(List<String> userId, DataStrategy dataStrategy) {
        // Built here but sent only when the chosen branch subscribes to it. CACHE_THEN_NETWORK
        // falls to the default.
        Single<List<AlsmUser>> api = mApi.getUsersInfo(userId).doOnSuccess(this::saveUsers);
        switch (dataStrategy) {
            case CACHE_ONLY:
                return mLocalDb.getUsersInfo(userId);
            case CACHE_WITH_NETWORK_FALLBACK:
                return mLocalDb.getUsersInfo(userId).onErrorResumeNext(throwable -> throwable instanceof NotInDatabaseException
                        ? api
                        : Single.error(throwable));
            default:
                return api;
        }
    }

    private void saveUsers(List<AlsmUser> users) {
        // A null or empty list opens no transaction.
        if (users != null && !users.isEmpty()) {
            mLocalDb.performActionInTransaction(realm -> mLocalDb.saveUsers(realm).accept(users));
        }
    }

    /**
     * Users of the stream changed since the given time, fetched and cached; the stream's sync time
     * is recorded when online info exists.
     */
    @Override
    public Observable<List<AlsmUser>> getUsersDiff(String email, Long time, List<String> streams) {
        return mApi.getUsersDiff(email, time)
                .toObservable()
                .flatMap(diff -> {
                    LastTimeOnline lastTimeOnline = mLocalDb.getLastTimeOnline();
                    // The sync time is stored only when local online info and a server time both
                    // exist.
                    if (lastTimeOnline != null && diff.getActualDtTs() != null) {
                        mLocalDb.updateActualDtForStreamDiff(lastTimeOnline, email, diff.getActualDtTs());
                    }
                    List<String> changed = diff.getPersonsIds();
                    // No changed users means an empty list and no second request.
                    if (changed == null || changed.isEmpty()) {
                        return Observable.just(Collections.<AlsmUser>emptyList());
                    }
                    // NETWORK_ONLY fetches fresh data, and the fetched users are cached by
                    // saveUsers.
                    return getUsersInfo(changed, DataStrategy.NETWORK_ONLY).toObservable();
                });
    }

    @Override
    public AlsmUser getOldestUpdatedUser() {
        return mLocalDb.getOldestUser();
    }
    //endregion

    //region Online time
    @Override
    public void saveLastTimeOnlineInfo(LastTimeOnline lastTimeOnline) {
        mLocalDb.saveLastTimeOnlineInfo(lastTimeOnline);
    }

    @Override
    public LastTimeOnline getLastTimeOnlineInfo() {
        return mLocalDb.getLastTimeOnline();
    }

    @Override
    public void addUpdatedUsersForStream(LastTimeOnline lastTimeOnline, String userId) {
        // The change to the passed object runs inside a cache transaction.
        mLocalDb.performActionInTransaction(realm -> lastTimeOnline.addStreamId(userId));
    }

    @Override
    public void updateLastTimeOnline(LastTimeOnline lastTimeOnline, Long chatStreamsTiming, Long chatMessagesTiming, Long offLineTiming, Long officeAssistantViewTiming,
                                     Long renderScriptTiming, Long calendarTiming) {
        mLocalDb.updateLastTimeOnline(lastTimeOnline, chatStreamsTiming, chatMessagesTiming, offLineTiming, officeAssistantViewTiming,
                renderScriptTiming, calendarTiming);
    }

    @Override
    public void clearStreamIdsForUpdatedUsers(LastTimeOnline lastTimeOnline) {
        mLocalDb.performActionInTransaction(realm -> lastTimeOnline.clearStreamIds());
    }
    //endregion

    //region Calls
    /**
     * Times are in server time, as the stream's call times are.
     */
    @Override
    public void onCallStarted(long streamId) {
        // Server-adjusted time keeps call start and end comparable with times that come from the
        // server.
        mLocalDb.onCallStarted(streamId, AlsmSDK.getCurrentTimeWithServerDiff());
    }

    @Override
    public void onCallEnded(long streamId) {
        mLocalDb.onCallEnded(streamId, AlsmSDK.getCurrentTimeWithServerDiff());
    }

    @Override
    public CallHistory getCallHistory() {
        return mLocalDb.getCallHistory();
    }
    //endregion

    //region Emojis and files
    /**
     * Recently used emojis, newest first; names no longer known are skipped.
     */
    @Override
    public List<Emoji> getRecentEmojis() {
        List<Emoji> emojis = new ArrayList<>();
        // The order follows what the cache returns.
        for (RecentEmoji recentEmoji : mLocalDb.getRecentEmojis()) {
            try {
                emojis.add(EmojiHandler.Companion.getEmojiForName(recentEmoji.getEmoji()));
            } catch (NoSuchElementException e) {
                Timber.w("Unknown recent emoji %s", recentEmoji.getEmoji());
            }
        }
        return emojis;
    }

    @Override
    public void addFileDownloadIdInfo(FileDownloadCacheInfo fileDownloadInfo) {
        mLocalDb.addFileDownloadIdInfo(fileDownloadInfo);
    }

    @Override
    public FileDownloadCacheInfo getFileDownloadInfo(long downloadId) {
        return mLocalDb.getFileDownloadInfo(downloadId);
    }

    /**
     * The arguments are the attachment's file id and the local path it was saved to.
     */
    @Override
    public void cacheAttachmentByFileId(String fileName, String fileId) {
        mLocalDb.cacheAttachmentByRemoteUrl(fileName, fileId);
    }
    //endregion
}
