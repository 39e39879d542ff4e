/*
 * Declares the chat data contract: sending, editing and removing messages, managing contacts,
 * invites and group streams, and keeping local state such as per-stream view state, offline
 * messages, file downloads and recent emojis. Remote-style operations return rx Single or
 * Observable, while local lookups and writes are plain synchronous calls. Several reads take a
 * DataStrategy so the caller chooses between cache and network. Stream changes and read events are
 * exposed as Observables of Kotlin Pairs.
 */
package co.galtefen.alsma.data.data_providers.chat;

import android.content.Context;
import android.text.Spanned;

import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.CallHistory;
import co.galtefen.alsma.data.models.chat.FileDownloadCacheInfo;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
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

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Set;

import kotlin.Pair;

import rx.Observable;
import rx.Single;

public interface IChatDataProvider
{
	/**
	 * The message model and the Spanned text are passed separately, so formatted text travels
	 * alongside the message object.
	 */
	Single<Dummy> sendMessage(Context context, SynergyChatMessage chatMessage, Spanned spannable);

	Single<Dummy> blockContact(String userId);

	Single<Dummy> unblockContact(String userId);

	/**
	 * size is a boxed Integer here while getChatMessages takes a primitive int, so only this call
	 * can be handed null for size.
	 */
	Observable<ChatStreamsResponse> getChatGroups(GetSynergyStreamsRequest getSynergyStreamsRequest, Integer size, DataStrategy dataStrategy);

	Observable<ChatMessagesResponse> getChatMessages(GetChatMessagesRequest request, int size, DataStrategy dataStrategy);

	/**
	 * Batch lookup: a single emission carries the list for all given ids.
	 */
	Single<List<AlsmUser>> getUsersInfo(List<String> userId, DataStrategy dataStrategy);

	Single<CreateChatGroupResponse> createChatGroup(List<String> participantIds, String groupIdOrigin);

	/**
	 * Overload without the origin group id taken by the previous method.
	 */
	Single<CreateChatGroupResponse> createChatGroup(List<String> participantIds);

	Single<ChatGroupEditResponse> editChatGroup(Long id, String groupTitle, List<IItemIdentificable> participants);

	Single<Dummy> removeChatMessage(SynergyChatMessage synergyMessage);

	/**
	 * Deprecated; unlike sendMessage it takes the text as a plain String plus a parent id and
	 * returns a BaseResponse.
	 */
	@Deprecated
	Single<BaseResponse> sendChatMessage(SynergyChatMessage chatMessage, String message, String parentId);

	/**
	 * Reactive read marking uses message objects and a DataStrategy. The next two methods are
	 * synchronous: one takes message ids, the other a whole stream and returns an int.
	 */
	Single<BaseResponse> readMessages(Long streamId, List<SynergyChatMessage> unreadMessages, DataStrategy dataStrategy);

	void readMessagesById(Long streamId, List<Long> unreadMessages);

	int readMessagesForStream(Long streamId);

	CallHistory getCallHistory();

	List<Emoji> getRecentEmojis();

	AlsmUser getOldestUpdatedUser();

	Single<Dummy> deleteInvite(Long inviteId);

	Single<Dummy> blockInvite(Long inviteId, String trackingId);

	Single<Dummy> acceptInvite(SynergyStream synergyStream, String trackingId);

	Single<Dummy> sendOfflineMessage(OfflineChatMessage offlineChatMessage);

	Single<Dummy> sendOfflineMessages();

	Single<Dummy> updateMessage(long streamId, long messageId, String text);

	Single<Dummy> deleteContact(String userId);

	void handleChatMessage(SynergyChatMessage synergyChatMessage);

	/**
	 * These return Consumers instead of saving directly, so a caller can get the save action and
	 * apply it later. saveMessages fixes the stream id when the consumer is created.
	 */
	Consumer<SynergyChatMessage> saveMessage();

	Consumer<List<SynergyChatMessage>> saveMessages(long streamId);

	Consumer<OfflineChatMessage> saveOfflineMessage();

	Single<Boolean> isContact(String userId);

	Observable<ChatStreamsResponse> getChatGroup(String trackingId, DataStrategy dataStrategy);

	/**
	 * Filters by a set of type strings, a feed type and an Integer user status that, being boxed,
	 * may be null.
	 */
	Single<List<SynergyChatMessage>> getFurthermostUnreadMessage(long streamId, Set<String> types, SynergyStream.StreamFeedType feedType, Integer userStatus);

	Single<Dummy> leaveGroup(SynergyStream synergyStream);

	void onCallStarted(long streamId);

	void onCallEnded(long streamId);

	Single<Dummy> cancelAllUnreadMessages(long streamId);


	StreamViewState getStreamViewState(long streamId);

	/**
	 * Save takes no separate id, while get and remove work by stream id.
	 */
	void saveStreamViewState(StreamViewState streamState);

	void removeStreamViewState(long streamId);

	void removeOfflineMessage(String tcpMessageId);

	void saveLastTimeOnlineInfo(LastTimeOnline lastTimeOnline);

	LastTimeOnline getLastTimeOnlineInfo();

	void addUpdatedUsersForStream(LastTimeOnline lastTimeOnline, String userId);

	Observable<List<AlsmUser>> getUsersDiff(String email, Long time, List<String> streams);
	/**
	 * All timing arguments are boxed Longs, so any of them may be passed as null.
	 */
	void updateLastTimeOnline(LastTimeOnline lastTimeOnline, Long chatStreamsTiming, Long chatMessagesTiming, Long offLineTiming, Long officeAssistantViewTiming,
							  Long renderScriptTiming, Long calendarTiming);

	void clearStreamIdsForUpdatedUsers(LastTimeOnline lastTimeOnline);

	Observable<Pair<Long, List<Long>>> getMessageReadEvents();

	void clearCacheForStream(long id);

	void clearStreams();

	/**
	 * Each emission pairs an Operation with the streams it applies to.
	 */
	Observable<Pair<Operation, List<SynergyStream>>> streamUpdates();

	void saveStream(SynergyStream chatStream);


    void addFileDownloadIdInfo(FileDownloadCacheInfo fileDownloadInfo);

	/**
	 * Looks up what addFileDownloadIdInfo stored, by download id.
	 */
	FileDownloadCacheInfo getFileDownloadInfo(long downloadId);

	void cacheAttachmentByFileId(String fileName, String fileId);
}
