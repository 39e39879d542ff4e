/*
 * Supplies chat messages for one discussion stream to the adapter. Each load fetches from
 * IChatDataProvider with a chosen data strategy, loads unknown authors into mUsersMap, resolves
 * mentions, swaps in cached authors, then records the first message's id on the request as the
 * paging cursor. mTaskQueue counts active subscriptions, so the view callbacks hear one start when
 * the first load begins and one stop when the last ends. updateStream swaps the stream and either
 * reuses or rebuilds mRequest.
 */
package co.galtefen.alsma.data.provider.discussion_board;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.NotInDatabaseException;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.request.models.GetChatMessagesRequest;
import co.galtefen.alsma.presentation.adapter.chat.IDiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.NetworkUtil;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class DiscussionBoardAdapterDataProvider implements IDiscussionBoardAdapterDataProvider {
	private IDiscussionBoardDataProviderCallbacks mCallbacks;
	private SynergyStream mStream;
	/**
	 * Author cache keyed by user id; filled by addMissingUsers and read by authorsSetter.
	 */
	private HashMap<String, AlsmUser> mUsersMap = new HashMap<>();
	private GetChatMessagesRequest mRequest;
	/**
	 * Reset to true by getForceReloadData; when false, loadMessages clears the request's last
	 * message id.
	 */
	private boolean hasMore = true;

	private final IChatDataProvider mChatDataProvider;

	private PublishSubject<SynergyStream> mGroupUpdates = PublishSubject.create();
	private List<Dummy> mTaskQueue = new ArrayList<>();
	private final UsersProvider mUsersProvider;


	public DiscussionBoardAdapterDataProvider(SynergyStream synergyStream, IDiscussionBoardDataProviderCallbacks viewCallbacks, IChatDataProvider chatDataProvider, UsersProvider usersProvider) {
		// Called before the fields below are set; with mStream still null it takes the rebuild
		// branch, so mRequest exists before any load.
		updateStream(synergyStream);
		this.mCallbacks = viewCallbacks;
		this.mChatDataProvider = chatDataProvider;
		this.mUsersProvider = usersProvider;
	}

	public void updateStream(SynergyStream synergyStream) {
		// The same id and feed type keeps the existing request and its paging cursor, refreshing
		// only the stream object and emitting it; any other stream gets a fresh request of 50
		// items per page with no cursor.
		if (mStream != null && mStream.getIdLong() == synergyStream.getIdLong() && mStream.getStreamFeedType() == synergyStream.getStreamFeedType()) {
			mStream = synergyStream;
			mRequest.setFeedType(synergyStream.getStreamFeedType());
			mGroupUpdates.onNext(synergyStream);
			return;
		}
		mStream = synergyStream;
		mRequest = GetChatMessagesRequest.newBuilder()
				.setStream(synergyStream)
				.setFeedType(synergyStream.getStreamFeedType())
				.setItemsPerPage(50)
				.build();
		mGroupUpdates.onNext(synergyStream);
	}

	@Override
	public Observable<List<SynergyChatMessage>> getDataProvider(int page) {
		boolean isNetworkAvailable = NetworkUtil.isConnected(AbsContext.getInstance().getContext());
		DataStrategy fetchDataStrategy = DataStrategy.CACHE_WITH_NETWORK_FALLBACK;
		// On the first page, a SNAPSHOT-cached stream with network reads the cache and then the
		// network, otherwise the cache with network fallback; later pages always go to the
		// network, so page 2 is NETWORK_ONLY whatever the connection.
		DataStrategy processingStrategy = (isNetworkAvailable && mStream.getCacheType() == SynergyStream.CacheType.SNAPSHOT) ? DataStrategy.CACHE_THEN_NETWORK : fetchDataStrategy;

		if (page > 1) {
			processingStrategy = DataStrategy.NETWORK_ONLY;
		}

		return loadMessages(mRequest, page, processingStrategy);
	}

	@Override
	public Single<List<SynergyChatMessage>> getFurthermostUnreadMessage(Set<String> chatMsgIds) {
		// Limit of 50 messages; the result's first message id becomes the paging cursor of
		// mRequest.
		return mChatDataProvider.getFurthermostUnreadMessage(mStream.getIdLong(), chatMsgIds, mStream.getStreamFeedType(), 50)
				.flatMap(chatMessages -> this.addMissingUsers(chatMessages).toSingle())
				.flatMap(chatMessages -> this.handleMentions(chatMessages).toSingle())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(() -> {
					// Example: two overlapping loads grow the list to 1 then 2, firing
					// onStartDataLoad once; their unsubscribes shrink it to 1 then 0, firing
					// onStopDataLoad once.
					mTaskQueue.add(Dummy.INSTANCE);
					if (mTaskQueue.size() == 1) {
						mCallbacks.onStartDataLoad();
					}
				})
				.doOnUnsubscribe(() -> {
					if (mTaskQueue.size() > 0) {
						mTaskQueue.remove(mTaskQueue.size() - 1);
					}
					if (mTaskQueue.size() == 0) {
						mCallbacks.onStopDataLoad();
					}
				})
				.doOnSuccess(result -> {
					if (result != null && !result.isEmpty()) {
						SynergyChatMessage message = result.get(0);
						mRequest.setLastMessageId(String.valueOf(message.getId()));
					}
				});
	}

	@Override
	public Single<Dummy> cancelAllUnreadMessages() {
		return mChatDataProvider.cancelAllUnreadMessages(mStream.getIdLong()).doOnSuccess((result) -> {
			// Reports the stream's unread count to the SDK as read after the server call succeeds.
			AlsmSDK.getInstance().markReadMessages(mStream.getUnreadCount());
		});
	}

	@Override
	public Observable<SynergyStream> streamUpdates() {
		// Returned directly, so subscribers get only streams passed to updateStream after they
		// subscribe.
		return mGroupUpdates;
	}

	private Observable<List<SynergyChatMessage>> addMissingUsers(List<SynergyChatMessage> chatMessages) {
		if (chatMessages == null || chatMessages.isEmpty()) {
			return Observable.just(chatMessages);
		}

		// Distinct ids of authors not yet cached; for example, messages by A, B and A with A
		// cached give [B].
		List<String> userIds = Stream.of(chatMessages)
				.filter(chatMessage -> mUsersMap.get(chatMessage.getAuthor().getId()) == null)
				.map(chatMessage -> chatMessage.getAuthor().getId())
				.distinct()
				.collect(ArrayList::new, ArrayList::add);

		if (userIds.isEmpty()) {
			return Observable.just(chatMessages);
		}

		return mChatDataProvider.getUsersInfo(userIds, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
				.observeOn(AndroidSchedulers.mainThread())
				.toObservable()
				.onErrorResumeNext(e -> {
					if (e instanceof NotInDatabaseException) {
						return mChatDataProvider.getUsersInfo(userIds, DataStrategy.NETWORK_ONLY)
								.observeOn(AndroidSchedulers.mainThread())
								.toObservable();
					} else {
						return Observable.error(e);
					}
				})
				.doOnNext(usernameFromNetwork -> Stream.of(usernameFromNetwork).forEach(item -> mUsersMap.put(item.getId(), item)))
				.flatMap(list -> Observable.just(chatMessages));
	}

	private Observable<List<SynergyChatMessage>> handleMentions(final List<SynergyChatMessage> items) {
		if (CollectionsUtils.isEmpty(items)) {
			return Observable.just(items);
		}
		// Copies the users once, so every message in this batch is matched against the same list.
		final List<AlsmUser> mentionedUsers = new ArrayList<>(mUsersProvider.provideUsers());
		return Observable.just(items).flatMap(baseModels -> {
			for (SynergyChatMessage item : baseModels) {
				item.handleMentions(mentionedUsers);
			}
			return Observable.just(baseModels);
		});
	}

	@Override
	public Observable<List<SynergyChatMessage>> getForceReloadData(boolean isHoleAboveFilling, SynergyChatMessage messageForId) {
		hasMore = true;
		// Null unless the message and its modified date exist; used only when filling the hole
		// above.
		final Long sinceTime = (messageForId != null && messageForId.getModifiedDate() != null) ? messageForId.getModifiedDate().getTime() : null;
		return loadMessages(
				GetChatMessagesRequest.newBuilder()
						.setItemsPerPage(isHoleAboveFilling ? 0 : 50)
						.setStream(mRequest.getStream())
						.setFeedType(mRequest.getFeedType())
						.setSinceTime(isHoleAboveFilling ? sinceTime : null)
						.setLoadDirection(isHoleAboveFilling ? StreamLoadDirection.FUTURE : StreamLoadDirection.PAST)
						.build(), 1, DataStrategy.NETWORK_ONLY);
	}

	private Observable<List<SynergyChatMessage>> loadMessages(GetChatMessagesRequest request, int page, DataStrategy dataStrategy) {
		return mChatDataProvider.getChatMessages(request, page, dataStrategy).map(response -> response.chatMessages)
				.flatMap(list -> addMissingUsers(list))
				.flatMap(list -> handleMentions(list))
				.doOnSubscribe(() -> {
					mTaskQueue.add(Dummy.INSTANCE);
					if (mTaskQueue.size() == 1) {
						mCallbacks.onStartDataLoad();
					}
				})
				.doOnUnsubscribe(() -> {
					if (mTaskQueue.size() > 0) {
						mTaskQueue.remove(mTaskQueue.size() - 1);
					}
					if (mTaskQueue.size() == 0) {
						mCallbacks.onStopDataLoad();
					}
				})
				.compose(authorsSetter())
				.doOnNext(result -> {
					if (result != null && !result.isEmpty()) {
						// Mutates the request passed in, which is mRequest for getDataProvider but
						// a throwaway one for force reloads and hole fills; checkRead runs only
						// for non-empty pages.
						request.setLastMessageId(hasMore ? Long.toString(result.get(0).getId()) : null);
						mCallbacks.checkRead();
					}
				});
	}

	@Override
	public Single<List<SynergyChatMessage>> fillDataHoleAtIndex(final SynergyChatMessage messageForId, StreamLoadDirection direction) {
		// The given message anchors the request, and direction picks which side of it to load.
		String lastMsgId = messageForId.getIdString();

		return loadMessages(
				GetChatMessagesRequest.newBuilder().setFeedType(mRequest.getFeedType())
						.setStream(mRequest.getStream())
						.setItemsPerPage(50)
						.setLoadDirection(direction)
						.setLastMessageId(lastMsgId)
						.build(), 1,
				DataStrategy.NETWORK_ONLY).toSingle();
	}

	@Override
	public SynergyStream getSynergyStream() {
		return mStream;
	}

	private Observable.Transformer<List<SynergyChatMessage>, List<SynergyChatMessage>> authorsSetter() {
		// Replaces each author with the cached full user when one exists; unknown authors keep
		// their original object.
		return source -> source.doOnNext(chatMessages -> {
			if (chatMessages != null && !chatMessages.isEmpty()) {
				Stream.of(chatMessages)
						.forEach(chatMessage -> {
							AlsmUser user = mUsersMap.get(chatMessage.getAuthor().getId());
							if (user != null) {
								chatMessage.setAuthor(user);
							}
						});
			}
		});
	}

	/**
	 * onStartDataLoad and onStopDataLoad bracket all active loads; checkRead follows each
	 * non-empty loaded page.
	 */
	public interface IDiscussionBoardDataProviderCallbacks {
		void onStartDataLoad();
		void onStopDataLoad();
		void checkRead();
	}
}
