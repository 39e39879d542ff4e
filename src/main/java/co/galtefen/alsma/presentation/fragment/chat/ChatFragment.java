/*
 * Shows one chat stream: its message list, a composer, @mentions, a toolbar with call buttons, a
 * header for pending contact requests and a connection status bar. The stream arrives in the
 * arguments, and loadStream builds a stream module that installs the list adapter; mAdapter is
 * then read back from the RecyclerView, so anything touching mAdapter relies on loadStream having
 * run first. Live changes reach the screen in three ways: socket events while resumed, EventBus
 * events while started, and Rx streams from the chat data provider, which are tied to the
 * fragment's subscriptions. Read receipts are sent in batches: a scroll or an incoming message
 * from someone else restarts a two-second timer, and when it fires the visible unread messages are
 * sent as read.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.chat.Operation;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.LastTimeOnline;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.chat.factory.ChatMessageFactory;
import co.galtefen.alsma.data.models.chat.view.StreamViewState;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.data.provider.discussion_board.DiscussionBoardAdapterDataProvider;
import co.galtefen.alsma.data.provider.discussion_board.UsersProvider;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.data.socket.SocketApi;
import co.galtefen.alsma.data.socket.SocketMessageType;
import co.galtefen.alsma.data.socket.SocketResponse;
import co.galtefen.alsma.interactor.DeviceEventsInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapter;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates.AppInForegroundChatMessagesDelegate;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.IStreamModule;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.IStreamView;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamInitializerFactory;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ChatActualTimeDelegate;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ChatMentionDelegate;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ChatStatusBarDelegate;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ComposerDelegate;
import co.galtefen.alsma.presentation.fragment.chat.delegates.MessageInteractionDelegate;
import co.galtefen.alsma.presentation.fragment.chat.event.CallChangeEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.ContactActionEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.UpdateChatMessageEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.UpdatePartsEvent;
import co.galtefen.alsma.presentation.fragment.chat.video.CustomPlayerSelector;
import co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment;
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.SearchSmilesDialogFragment;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.fragment.support.SupportFragment;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.ComposerUserMentionCallback;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.HtmlParser.HtmlParser;
import co.galtefen.alsma.utils.HtmlParser.IHtmlParser;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.utils.RecyclerViewUtils;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;
import co.galtefen.alsma.webrtc.ui.CallFragment;
import co.galtefen.databinding.ChatBottomLiftViewBinding;
import co.galtefen.databinding.ChatLayoutBinding;
import co.galtefen.databinding.ChatTopLiftViewBinding;
import co.galtefen.databinding.DialogDeleteMessageAlertBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

/**
 * Acts as the socket listener between onResume and onPause, as the scroll and adapter host for the
 * stream module, as the composer and toolbar callback target, and as the user source for mentions.
 */
public class ChatFragment extends SupportFragment<IExplorableContainer> implements SocketApi.TrackingListener
        , AuthWatcher.Holder
       , ComposerDelegate.IComposerListener, DiscussionBoardAdapter.IMessagesEvents, DiscussionBoardAdapterDataProvider.IDiscussionBoardDataProviderCallbacks, IStreamView, ChatToolbarHandler.IChatToolbarEventsListener, UsersProvider {
    /**
     * Argument key for the parcelable stream. onViewCreated reads it with no null check, so every
     * instance needs arguments holding it.
     */
    public static final String GROUP = "chat_group";
    /**
     * Argument key for the profile view id given to the message interaction delegate.
     * updateCallButtons(SynergyStream) later replaces it with the stream's own value.
     */
    public static final String PROFILE_VIEW_ID = "profile_view_id";

    /**
     * Holds the only pending read-check timer. It is cancelled before each new timer starts, so a
     * burst of scroll events ends in a single check two seconds after the last one.
     */
    @Nullable
    private Subscription mCheckReadMessagesSubscription;
    /**
     * The stream on screen. It is swapped for a fresh instance by stream updates, the group
     * refresh, participant edits and onNewChatGroup, and most handlers compare incoming ids
     * against it.
     */
    SynergyStream mGroup;
    /**
     * The participant entry whose id equals the account id. It stays null when the account is not
     * among the participants, and callers then fall back to the account itself.
     */
    private AlsmUser mMyUser;
    AbsTextView mFooterView;
    private DiscussionBoardAdapterWrapper mAdapter;
    /**
     * Set after the first send. onDestroy then posts a ContactActionEvent.
     */
    private boolean mMessageSent = false;
    private ViewInfoInteractor mViewInfoInteractor;
    private MessageInteractionDelegate mMessageInteractionDelegate;

    private IChatDataProvider mChatDataProvider;
    private IStringResources mStringResources;
    private ChatMessageFactory mChatMessageFactory;
    private ErrorHandler mErrorHandler;
    private ChatActualTimeDelegate mActualTimeDelegate;
    private AppInForegroundChatMessagesDelegate mUpdateMessagesDelegate;
    private DiscussionBoardAdapterDataProvider mDataProvider;
    /**
     * Users keyed by id. It starts from the stream's participants, is replaced wholesale when
     * initChatGroup returns, and is merged with the users diff. Mentions, provideUsers and author
     * substitution for incoming messages all read it.
     */
    private Map<String, AlsmUser> mUsersMap = new HashMap<>();
    private IStreamModule mStreamModule;
    private PublishSubject<String> mMentionsSubject;

    private Subscription mMentionsSearchSubscription;

    private DeviceEventsInteractor mDeviceEventsInteractor;
    private ChatMentionDelegate mMentionDelegate;
    private SynergyChatMessage mEditMessage;
    private IHtmlParser mHtmlParser = new HtmlParser();
    private EmojiHandler mEmojiHandler;
    /**
     * Set by onDisconnected. onConnect does a full reload with the cache cleared only when this
     * flag is set, then resets it.
     */
    private boolean mDidSocketDisconnect = false;
    private StreamInitializerFactory mStreamModuleFactory;
    private ChatToolbarHandler mChatToolbar;
    private ChatLayoutBinding mBinding;
    private ChatStatusBarDelegate mChatStatusBarDelegate;
    private ComposerDelegate mComposerDelegate;
    private String mProfileViewId;
    private AlsmSDK mAlsmSDK;

    public ChatFragment() {
        mMentionsSubject = PublishSubject.create();
    }

    /**
     * Gives other classes in this package access to the private group refresh. The refresh only
     * runs when groupId equals the shown stream's string id.
     */
    static void updateCallButtonsOf(ChatFragment fragment, String groupId) {
        fragment.updateCallButtons(groupId);
    }

    /**
     * Pulls dependencies from the component and builds the delegates, all of which share one chat
     * data provider. onCreateView uses mAlsmSDK and mStringResources set here, so this has to run
     * before it.
     */
    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        super.onSetupWithComponent(component);
        mViewInfoInteractor = component.getViewInfoInteractor();
        mAlsmSDK = component.getAlsmSdk();
        mStringResources = App.getApplication(getContext()).getStringResources();
        mErrorHandler = component.getErrorHandler();
        mChatDataProvider = component.provideChatDataProvider();
        mChatMessageFactory = new ChatMessageFactory();
        mMessageInteractionDelegate = new MessageInteractionDelegate(mAlsmSDK, mStringResources, mChatDataProvider);
        mActualTimeDelegate = new ChatActualTimeDelegate(mChatDataProvider);
        // When the app comes back to the foreground, this delegate reloads the whole list with the
        // cache cleared. It is unregistered and nulled in onDestroyView.
        mUpdateMessagesDelegate = new AppInForegroundChatMessagesDelegate(() -> update(true));
        mDeviceEventsInteractor = component.getDeviceEventsInteractor();
        mDeviceEventsInteractor.registerAppDelegate(mUpdateMessagesDelegate);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching to the container; the fragment machinery attaches the
        // returned root.
        mBinding = ChatLayoutBinding.inflate(inflater, container, false);

        mChatStatusBarDelegate = new ChatStatusBarDelegate(mBinding, mAlsmSDK, mStringResources);

        // The join-call button stays hidden until updateHasCall works out whether a call can be
        // joined.
        mBinding.setHasCall(false);

        mBinding.joinCallButton.setOnClickListener(v -> startCall(false));

        setCurrentScreenName(getClass());

        // The pick callback reads mComposerDelegate when a user is picked, not now, so it is fine
        // that the composer delegate is only created later in onViewCreated.
        mMentionDelegate = new ChatMentionDelegate(this,
                mBinding.mentionsListContainer,
                mBinding.mentionsListHeightContainer,
                mBinding.mentionsList,
                user -> mComposerDelegate.mention(user));

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEmojiHandler = EmojiHandler.Companion.getInstance(view.getContext());
        // Both arguments are read here. The stream must be present because its participants are
        // streamed right below.
        mGroup = getArguments().getParcelable(GROUP);
        mProfileViewId = getArguments().getString(PROFILE_VIEW_ID);
        mMessageInteractionDelegate.setProfileViewId(mProfileViewId);

        // Seeds the user map from the participant list. If two participants share an id, the later
        // one wins.
        mUsersMap = Stream.of(mGroup.getParticipants())
                .collect(HashMap::new, (map, alsmUser) -> map.put(alsmUser.getId(), alsmUser));

        mBinding.list.setPlayerSelector(new CustomPlayerSelector());

        mChatToolbar = new ChatToolbarHandler(mBinding.toolbarHolder, mStringResources, this,
                ((IExplorableContainer) getRouter()).getExplorableRouter().getToolbarStyle());
        mChatToolbar.setSynergyStream(mGroup);

        updateActionBar();

        // The composer delegate takes the host activity as MainActivity, so this fragment only
        // works inside that activity.
        mComposerDelegate = new ComposerDelegate(mBinding.messageBox, mAlsmSDK, mErrorHandler, mStringResources, this, (MainActivity) getActivity());

        // Created before loadStream, because the stream module receives this data provider when it
        // installs the RecyclerView.
        mDataProvider = new DiscussionBoardAdapterDataProvider(mGroup, this, mChatDataProvider, this);
        // Builds the stream module and sets mAdapter; the subscriptions and handlers below depend
        // on it.
        loadStream(mGroup);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with the list as parent so it gets the right layout params, but not attached.
        // It starts hidden.
        mFooterView = (AbsTextView) inflater.inflate(R.layout.chat_footer_layout, mBinding.list, false);
        showFooter(false);

        // Cancelling an edit only drops the edit target and leaves edit mode; the composer text
        // stays as it is.
        mBinding.editCancel.setOnClickListener(v -> {
            mEditMessage = null;
            invalidateMessageContainer();
        });
        mBinding.editOk.setOnClickListener(v -> editOk());

        // Each scroll restarts the two-second read-check timer, so messages are marked read once
        // scrolling has settled.
        mBinding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                addCheckReadSubscription();
            }
        });

        // mEditMessage is still null here, so edit mode starts off.
        invalidateMessageContainer();

        initChatGroup();

        // The header shows the first participant other than the user. In a stream where the user
        // is the only participant, the first participant is used instead.
        AlsmUser partnerUser;
        if (mGroup.getParticipantsWithOutMe().size() == 0) {
            partnerUser = mGroup.getParticipants().get(0);
        } else {
            partnerUser = mGroup.getParticipantsWithOutMe().get(0);
        }

        // Only sets mMyUser when the account is among the participants; otherwise it stays null
        // and the account is used as a fallback.
        Stream.of(mGroup.getParticipants()).filter(alsmUser -> alsmUser.getId().equals(AlsmSDK.getInstance().getAccount().getId()))
                .findFirst().executeIfPresent(alsmUser -> mMyUser = alsmUser);

        mBinding.setUser(partnerUser);
        // NOT_AUTH gets the "not a contact" text and AUTH_PENDING the "confirm new contact" text.
        // NORMAL sets no subtitle and hides the header, and the accept and decline buttons are
        // shown only for NOT_AUTH.
        if (mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NOT_AUTH)) {
            mBinding.setSubTitleText(mStringResources.getString(SR.not_a_contact_warning_text, partnerUser.getName()));
        } else if (mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.AUTH_PENDING)) {
            mBinding.setSubTitleText(mStringResources.getString(SR.new_contact_add_confirm_text, partnerUser.getName()));
        }
        mBinding.setAcceptDeclineVisibility(mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NOT_AUTH));
        mBinding.setNewContactHeaderVisibility(!mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NORMAL));
        // Loads the partner's avatar into the request header, showing an initials drawable until
        // the image arrives, and crops it to a circle.
        Glide.with(getContext())
                .load(ImageData.ofRelativeUrl(partnerUser.getImgFileUrl()))
                .placeholder(new InitialsDrawable(getContext(), partnerUser.getAvaLine()))
                .bitmapTransform(new CircleStrokeTransformation(getContext(), 0, 0))
                .into(mBinding.newRequestLayout.image);
        // Applies the binding variables set above right away instead of on the next frame.
        mBinding.executePendingBindings();
        mBinding.acceptBtn.setOnClickListener(v -> acceptNewContactRequest());
        mBinding.deleteBtn.setOnClickListener(v -> deleteChatRequest());

        // Watches stream changes from the data provider. An ADD_UPDATE batch that contains this
        // stream's id replaces mGroup and refreshes the data provider, the call buttons and the
        // toolbar. Any other operation that names this id shows the no-access dialog, and
        // dismissing that dialog leaves the screen.
        addSubscription(
                mChatDataProvider.streamUpdates()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(pair -> {
                                    if (pair.getFirst() == Operation.ADD_UPDATE) {
                                        Stream.of(pair.getSecond())
                                                .filter(stream -> stream.getId().equals(mGroup.getId()))
                                                .findFirst()
                                                .executeIfPresent(stream -> {
                                                    mGroup = stream;
                                                    mDataProvider.updateStream(mGroup);
                                                    updateCallButtons(mGroup);
                                                    mChatToolbar.setSynergyStream(mGroup);
                                                });
                                    } else {
                                        Stream.of(pair.getSecond())
                                                .filter(stream -> stream.getId().equals(mGroup.getId()))
                                                .findFirst()
                                                .executeIfPresent(stream -> showNoAccessAlertDialog());
                                    }
                                }
                                , Timber::e));

        // Decides whether participant details must be fetched again. A refresh runs when this
        // stream is not yet in the updated list, when either timestamp is missing, or when the
        // last offline time is later than the last actual time. Example: offline 1000 and actual
        // 900 give a refresh; offline 900 and actual 1000, with the stream listed, skip it.
        LastTimeOnline lastTimeOnlineInfo = mChatDataProvider.getLastTimeOnlineInfo();
        if (lastTimeOnlineInfo != null) {

            boolean streamIsPresent = false;
            //check stream
            for (String streamId : lastTimeOnlineInfo.getStreamIdsWithUpdatedUsers()) {
                if (streamId.equals(mGroup.getId())) {
                    streamIsPresent = true;
                    break;
                }
            }

            boolean hasLastOfflineNull = lastTimeOnlineInfo.getLastTimeOffline() == null;
            boolean hasLastActualNull = lastTimeOnlineInfo.getLastActualDtForUsers() == null;
            boolean lastTimeOfflineIsLast = false;
            if (!hasLastOfflineNull && !hasLastActualNull) {
                lastTimeOfflineIsLast = lastTimeOnlineInfo.getLastTimeOffline() > lastTimeOnlineInfo.getLastActualDtForUsers();
            }

            if (!streamIsPresent || hasLastOfflineNull || hasLastActualNull || lastTimeOfflineIsLast) {

                // On a computation thread, picks the base time for the diff: the stream's own
                // actual time if one is stored, otherwise the oldest updated user's updatedDt.
                // With neither, the chain completes empty, so nothing is fetched and the stream is
                // not recorded as updated.
                addSubscription(Observable.just(true)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(Schedulers.computation())
                        .flatMap(aBoolean -> Observable.just(mChatDataProvider.getOldestUpdatedUser()))
                        .flatMap(oldestUser -> {
                            long actualDtForStream = 0L;
                            Long oldestActualDt = lastTimeOnlineInfo.getActualDtForStream(mGroup.getId());
                            if (oldestActualDt == null) {
                                if (oldestUser == null) {
                                    return Observable.empty();
                                }
                                actualDtForStream = oldestUser.getUpdatedDt().getTime();
                            } else {
                                actualDtForStream = oldestActualDt;
                            }

                            // Asks for the users of this stream that changed since the base time,
                            // passing the ids currently in the map.
                            return mChatDataProvider.getUsersDiff(mGroup.getId(), actualDtForStream, new ArrayList<>(mUsersMap.keySet()));
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(alsmUsers -> {
                                    // Each returned user overwrites the map entry with the same
                                    // id. The stream is then recorded against this online info, so
                                    // a later open with the same info can skip the refresh.
                                    for (AlsmUser user : alsmUsers) {
                                        mUsersMap.put(user.getId(), user);
                                    }
                                    mChatDataProvider.addUpdatedUsersForStream(lastTimeOnlineInfo, mGroup.getId());
                                }
                                , Timber::e));
            }
        }

        // Read events come as pairs of group id and message ids. Only this stream's events pass
        // the filter, and their ids are handed to the adapter to update read state.
        addSubscription(
                mChatDataProvider.getMessageReadEvents()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(messageReadItem -> messageReadItem.getFirst() == mGroup.getIdLong())
                        .subscribe(pair -> {
                            mAdapter.setUnReadMessagesById(pair.getSecond());

                        }, Timber::e));


        // Starting a mention first limits the list height and then searches. Typing further
        // searches again, and ending the mention hides the list and cancels any pending search.
        mBinding.messageBox.setMentionsCallback(new ComposerUserMentionCallback() {
            @Override
            public void onMentioned(String searchString) {
                Timber.i("on mention: %s", searchString);
                mentionSearch(searchString);
            }

            @Override
            public void onStartedMention(String searchString) {
                Timber.i("on started mention: %s", searchString);
                showMention();
                mentionSearch(searchString);
            }

            @Override
            public void onEndMention() {
                Timber.i("on end mention");
                ChatFragment.this.hideMention();
            }
        });
    }

    @NonNull
    @Override
    public Collection<AlsmUser> provideUsers() {
        // Returns the map's live values view, not a copy, or an empty list when no users are
        // known.
        return mUsersMap.isEmpty()
                ? Collections.emptyList()
                : mUsersMap.values();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.list;
    }

    @Override
    public ChatTopLiftViewBinding getTopLiftView() {
        return mBinding.topLiftView;
    }

    @Override
    public ChatBottomLiftViewBinding getBottomLiftView() {
        return mBinding.bottomLiftView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus registration is limited to the started state, so the @Subscribe handlers below
        // only run between onStart and onStop.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Declines a contact request. After the server confirms, the stream is marked as not allowed
     * to be seen and saved, the screen goes back, and a ContactActionEvent is posted. Failures are
     * only logged.
     */
    private void deleteChatRequest() {
        addSubscription(
                mChatDataProvider.deleteInvite(mGroup.getIdLong())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dummy -> {
                            mGroup.setIsAllowedToSeeStream(false);
                            mChatDataProvider.saveStream(mGroup);
                            ((IExplorableContainer) getRouter()).getExplorableRouter().performBackClick();
                            EventBus.getDefault().post(new ContactActionEvent());
                        }, e -> {
                            Timber.e(e, "Error load messages");
                        }));
    }

    /**
     * Accepts the request for the first other participant, with progress shown for the life of the
     * subscription. On success the status becomes NORMAL and is saved, the buttons hide, the list
     * reloads without clearing the cache, and the adapter leaves no-reply mode. The header stays
     * visible and now shows the "accepted" text.
     */
    private void acceptNewContactRequest() {
        addSubscription(
                mChatDataProvider.acceptInvite(mGroup, mGroup.getParticipantsWithOutMe().get(0).getId())
                        .doOnSubscribe(this::showProgress)
                        .doOnUnsubscribe(this::cancelProgress)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(dummy -> {
                            mBinding.setSubTitleText(mStringResources.getString(SR.you_accepted_chat_text, mGroup.getParticipantsWithOutMe().get(0).getName()));
                            mGroup.setNotAuthStatus(SynergyStream.NotAuthStatus.NORMAL);
                            mBinding.setAcceptDeclineVisibility(false);
                            updateActionBar();
                            EventBus.getDefault().post(new ContactActionEvent());
                            update(false);
                            mChatDataProvider.saveStream(mGroup);
                            mAdapter.setIsNoReply(false);
                        }, e -> {
                            Timber.e(e, "Error load messages");
                        }));
    }

    /**
     * Fetches full user info for all participants from the cache, falling back to the network. The
     * result replaces the stream's participants and the whole user map. The toolbar is refreshed
     * once now and again when the result arrives.
     */
    private void initChatGroup() {
        List<String> list = Stream.of(mGroup.getParticipants()).map(AlsmUser::getId)
                .collect(ArrayList::new, ArrayList::add);

        addSubscription(
                mChatDataProvider.getUsersInfo(list, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(users -> {
                            mGroup.setParticipants(users);
                            mDataProvider.updateStream(mGroup);

                            mUsersMap = Stream.of(users)
                                    .collect(HashMap::new, (map, alsmUser) -> map.put(alsmUser.getId(), alsmUser));
                            updateActionBar();
                        }, Timber::e));
        updateActionBar();
    }

    private void invalidateMessageContainer() {
        mBinding.setEditMode(mEditMessage != null);
    }

    /**
     * Switches the screen to another stream. It refreshes the data provider, users, list, toolbar
     * and call state, and finally rebuilds the stream module.
     */
    public void onNewChatGroup(SynergyStream stream) {
        mGroup = stream;
        mDataProvider.updateStream(mGroup);
        initChatGroup();
        update(false);
        updateCallButtons(mGroup.getStringId());
        mChatToolbar.setSynergyStream(mGroup);
        loadStream(mGroup);
    }

    /**
     * Since the socket listener is removed here, disconnects while paused are not tracked, so the
     * flag is reset. The screen state is saved so that onResume can restore it, and the pending
     * read check and mention search are cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        App.setCurrentChatOpened(null);
        AlsmSDK.getInstance().getSocketApi().removeListener(this);
        saveChatState();
        clearCheckReadSubscription();
        if (mMentionsSearchSubscription != null && !mMentionsSearchSubscription.isUnsubscribed()) {
            mMentionsSearchSubscription.unsubscribe();
            mMentionsSearchSubscription = null;
        }
        mDidSocketDisconnect = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only a disconnected socket needs an update now. A connected one reports through
        // onConnect once the listener is added.
        if (!AlsmSDK.getInstance().getSocketApi().isConnected()) {
            mChatStatusBarDelegate.onConnectionChanged();
        }

        // Records this chat as the open one and clears its notifications. onPause and
        // onDestroyView clear the record again.
        App.setCurrentChatOpened(Long.toString(mGroup.getIdLong()));
        App.getApplication(getContext()).clearNotificationForChatGroup(mGroup.getIdLong());
        AlsmSDK.getInstance().getSocketApi().addListener(this);
        restoreChatState();
        updateActionBar();
        // Fetches the stream from the network so the toolbar and call buttons match the server.
        updateCallButtons(mGroup.getId());
    }

    private void clearCheckReadSubscription() {
        if (mCheckReadMessagesSubscription != null) {
            mCheckReadMessagesSubscription.unsubscribe();
            mCheckReadMessagesSubscription = null;
        }
    }

    private void mentionSearch(String startPattern) {
        if (mMentionsSearchSubscription != null && !mMentionsSearchSubscription.isUnsubscribed()) {
            mMentionsSearchSubscription.unsubscribe();
            mMentionsSearchSubscription = null;
        }
        // This subscription is not added to the fragment's subscriptions; onPause, hideMention and
        // the next search cancel it.
        mMentionsSearchSubscription = Observable.just(startPattern)
                .delay(200, TimeUnit.MILLISECONDS)
                .map(item -> {
                    if (item != null) {
                        return item.replaceAll("@", "");
                    }
                    return null;
                })
                .subscribeOn(Schedulers.computation())
                .flatMap(item -> {
                    final List<AlsmUser> mentionItems = new ArrayList<>(mUsersMap.values());
                    if (item == null) {
                        return Observable.just((List) mentionItems);
                    }
                    return Observable.just((List) Stream.of(mentionItems)
                            .filter(user -> user.getName().contains(item))
                            .collect(ArrayList::new, ArrayList::add));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mentionItems -> {
                    mMentionDelegate.setItems(mentionItems);
                    if (CollectionsUtils.isNotEmpty(mentionItems)) {

                        if (!mMentionDelegate.isVisible()) {
                            mMentionDelegate.show();
                        }
                    } else {
                        if (mMentionDelegate.isVisible()) {
                            mMentionDelegate.hide();
                        }
                    }

                }, Timber::e);
    }

    private void showMention() {
        // Limits the mention list to the space between the toolbar and the composer. Example: a
        // composer top at y=1500 and a toolbar 200 px tall give a height of 1300.
        mMentionDelegate.setMaxHeight((int) mBinding.messageBox.getY() - mBinding.toolbarHolder.getRoot().getMeasuredHeight());
    }

    private void hideMention() {
        if (mMentionDelegate.isVisible()) {
            mMentionDelegate.hide();
        }
        if (mMentionsSearchSubscription != null && !mMentionsSearchSubscription.isUnsubscribed()) {
            mMentionsSearchSubscription.unsubscribe();
            mMentionsSearchSubscription = null;
        }
    }

    @Override
    public void onStartDataLoad() {
        // mAdapter is still null until a stream module has installed the list, so load callbacks
        // before that are ignored by the adapter.
        if (mAdapter != null) {
            mAdapter.startLoad(mBinding.list);
        }
    }

    @Override
    public void onStopDataLoad() {
        if (mAdapter != null) {
            mAdapter.stopLoad();
        }

        mChatStatusBarDelegate.onStopDataLoad();
    }

    @Override
    public void checkRead() {
        addCheckReadSubscription();
    }

    /**
     * Restarts the read-check timer, which fires once after two seconds on the main thread. It is
     * also added to the fragment's subscriptions, so clearSubscriptions cancels it.
     */
    private void addCheckReadSubscription() {
        clearCheckReadSubscription();
        mCheckReadMessagesSubscription =
                Observable.timer(2L, TimeUnit.SECONDS)
                        .onBackpressureBuffer()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> checkNonReadMessages(), e -> Timber.e(e, "Error addCheckReadSubscription"));
        addSubscription(mCheckReadMessagesSubscription);
    }

    /**
     * Collects the unread messages in the visible position range and sends them as read in one
     * batch. Positions below zero, returned when nothing is visible, and the footer are skipped.
     * Example: with positions 3 to 7 visible and only 4 and 6 unread, two messages are sent.
     */
    private void checkNonReadMessages() {
        RecyclerView.LayoutManager layoutManager = mBinding.list.getLayoutManager();
        int firstVisiblePos = RecyclerViewUtils.findFirstVisiblePostion(layoutManager);
        int lastVisiblePos = RecyclerViewUtils.findLastVisiblePostion(layoutManager);

        List<SynergyChatMessage> messages = new ArrayList<>();
        for (int position = firstVisiblePos; position <= lastVisiblePos; position++) {
            if (position >= 0 && !mAdapter.isFooterPosition(position)) {
                SynergyChatMessage message = mAdapter.getMessageAt(position);
                if (!message.isRead()) {
                    messages.add(message);
                }
            }
        }
        if (!messages.isEmpty()) {

            sendReadMessages(messages);
        }
    }

    /**
     * With participants, shows the "people added" text built from the names of all participants
     * except the user; otherwise hides the footer.
     */
    private void showFooter(boolean hasParticipants) {
        if (hasParticipants) {
            mFooterView.setText(
                    mStringResources.getString(SR.chat_added_people_footer, mGroup.getParticipantsNameWithOutMe()));
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the adapter's data. The foreground, reconnect and network-regained paths pass true;
     * accepting a contact and switching streams pass false.
     */
    void update(boolean clearCache) {
        mAdapter.reloadAll(clearCache);
    }

    @Override
    public void onSendMessage(@Nullable SynergyChatMessage emptyMessage, @NonNull Spanned text, @Nullable String fileId) {
        // Builds the message through the factory, which is told whether the network is up and uses
        // mMyUser or the account as the author.
        final SynergyChatMessage newMessage = getNewMessage(emptyMessage);
        newMessage.setFileId(fileId);

        addSubscription(mChatDataProvider.sendMessage(getContext(), newMessage, text)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dummy -> {
                    Timber.i("OK");
                }, Timber::e));
        // The message is added to the list right away, before the send completes; a failed send is
        // only logged.
        mAdapter.add(newMessage);
        // Only a brand-new message scrolls the list to the last item. When a message object is
        // passed in, the scroll position is left alone.
        if (emptyMessage == null) {
            ((LinearLayoutManager) mBinding.list.getLayoutManager())
                    .scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
        }
        mMessageSent = true;
    }


    @Override
    public void onOpenSearchSmilesFragment() {
        FragmentManager fm = getFragmentManager();

        if (fm != null) {
            // A picked emoji goes into the composer; a null result only hides the keyboard.
            SearchSmilesDialogFragment.Companion.showSearchSmiles(fm, item -> {
                if (item != null) {
                    mComposerDelegate.insertEmoji(item);
                } else {
                    DeviceUtils.hideSoftKeyboard(getActivity(), mBinding.messageBox.getEditText());
                }
            });
        }
    }

    @Override
    public void onOpenBigComposer(@NonNull Spanned text, @Nullable File file, @Nullable String fileName) {
        final FragmentManager fm = getFragmentManager();
        if (fm != null) {
            DeviceUtils.hideSoftKeyboard(getActivity());
            // The text and file from the big composer replace the chat composer's content.
            BigComposerFragment.Companion.showBigComposer(fm, text, file, fileName, (bigComposerText, file1, fileName1) ->
                    mComposerDelegate.setChatComposerText(bigComposerText, file1, fileName1));
        }
    }


    /**
     * Starts editing one of the user's messages: its text goes into the composer, and the edit's OK
     * sends the change.
     */
    private void editMessage(SynergyChatMessage message) {
        mEditMessage = message;
        mComposerDelegate.setChatComposerText(message.getSpannedMessage(), null, null);
        invalidateMessageContainer();
    }

    /**
     * Confirming an edit sends the composer's text as the message's new text, which the message
     * shows once the server has it. With no network the edit is refused with a warning and stays
     * open.
     */
    private void editOk() {
        if (!NetworkUtil.isConnected(getContext())) {
            new AlertDialog.Builder(getContext())
                    .setMessage(mStringResources.getString(SR.chat_message_offline_edit_warning_text))
                    .setNegativeButton(mStringResources.getString(SR.cancel_text), null)
                    .show();
            return;
        }
        // The composer is emptied before the request is sent. On failure only a log entry is
        // written, and the edit target and edit mode stay as they are.
        String newText = mComposerDelegate.getComposerEditText().getText().toString().trim();
        mComposerDelegate.getComposerEditText().setText("");
        addSubscription(mChatDataProvider.updateMessage(mEditMessage.getGroupId(), mEditMessage.getId(), newText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dummy -> applyEditedMessage(newText, dummy), ChatFragment::logEditError));
    }

    private void applyEditedMessage(String newText, Dummy dummy) {
        // The local copy gets the new text right away, without reloading the message.
        mEditMessage.setMessage(newText);
        // The message shows the text parsed from it
        mEditMessage.parseMessageHtml(mHtmlParser, mEmojiHandler);
        mAdapter.updateMessage(mEditMessage, true);
        // Clearing the edit target after the update switches the container out of edit mode.
        mEditMessage = null;
        invalidateMessageContainer();
    }

    private static void logEditError(Throwable throwable) {
        Timber.e(throwable, "Error updating message");
    }

    /**
     * Offline, only a warning dialog with a cancel button is shown and nothing changes. A message
     * with id 0 and a guid exists only locally, so it is removed from offline storage and marked
     * deleted in the list without a server call. Other messages are marked deleted at once, and
     * then the server delete is sent.
     */
    public void deleteMessage(SynergyChatMessage message) {
        if (!NetworkUtil.isConnected(getContext())) {
            String text = mStringResources.getString(SR.chat_message_offline_delete_warning_text).toString();
            String cancel = mStringResources.getString(SR.cancel_text).toString();
            DialogDeleteMessageAlertBinding binding =
                    DialogDeleteMessageAlertBinding.inflate(LayoutInflater.from(getContext()));
            final AlertDialog dialog = new AlertDialog.Builder(getContext())
                    .setView(binding.getRoot())
                    .create();
            binding.cancelBtn.setOnClickListener(v -> dialog.dismiss());
            dialog.show();
            return;
        }
        // The deleted flag is set on a copy, so the message object passed in keeps its state.
        SynergyChatMessage updated = new SynergyChatMessage(message);
        if (message.getId() == 0 && message.getGuid() != null) {
            updated.setDeleted(true);
            mChatDataProvider.removeOfflineMessage(message.getGuid());
            mAdapter.updateMessage(updated, true);
        } else {
            updated.setDeleted(true);
            mAdapter.updateMessage(updated, true);
            // An edit of this message whose answer is still to come must not show it again
            if (mEditMessage != null && mEditMessage.getId() == message.getId()) {
                mEditMessage.setDeleted(true);
            }

            addSubscription(mChatDataProvider.removeChatMessage(message)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mErrorHandler.builder()
                            .setApiErrorPolicy(0)
                            .setNetworkErrorPolicy(-1)
                            .createPolicySingle())
                    .subscribe(dummyItem -> {

                    }, e -> Timber.e(e, "Error delete message")));
        }
    }

    /**
     * Goes back only when a router and its explorable router exist.
     */
    @Override
    public void onBack() {
        if (getRouter() != null && ((IExplorableContainer) getRouter()).getExplorableRouter() != null) {
            ((IExplorableContainer) getRouter()).getExplorableRouter().performBackClick();
        }
    }

    @Override
    public void onStartCall(boolean withVideo) {
        startCall(withVideo);
    }

    @Override
    public void showPeopleFragment() {
        showProgress();
        // Opens a contact picker preselected with the current participants' ids, with the
        // account's own id in the second list. The picker result goes to
        // ChatFragmentEditParticipantsSubscriber. Progress stays on until the picker screen is
        // built or building it fails.
        addSubscription(mViewInfoInteractor.getChatContactsConfirmedView()
                .observeOn(AndroidSchedulers.mainThread())
                .map(resources -> resources.pickMultiple(Parameters.empty(),
                        Stream.of(new ArrayList<>(mGroup.getParticipants()))
                                .map(alsmUser -> alsmUser.getIdLong())
                                .map(id -> String.valueOf(id))
                                .map(IItemIdentificable.Stub::new)
                                .collect(ArrayList::new, ArrayList::add),
                        Collections.singletonList(new IItemIdentificable.Stub(String.valueOf(mAlsmSDK.getAccount().getIdLong()))),
                        2,
                        new ChatFragmentEditParticipantsSubscriber(this, "Error pick peoples")))
                .subscribe(fragment -> {
                    cancelProgress();
                    ((IExplorableContainer) getRouter()).getExplorableRouter().showScreen(fragment);
                }, e -> {
                    cancelProgress();
                    Timber.e(e, "Error open peoples screen");
                }));
    }

    @Override
    public void showChatSettings() {
        showProgress();
        // The settings screen is opened in EDIT state for this stream's id, through the view the
        // stream names as its click view.
        Parameters parameters = Parameters.newBuilder()
                .setViewState(ViewState.EDIT)
                .itemId(Long.toString(mGroup.getIdLong()))
                .build();
        addSubscription(mViewInfoInteractor.getViewInfoById(mGroup.getOnClickViewId())
                .observeOn(AndroidSchedulers.mainThread())
                .map(data -> data.provideView(parameters, new ChatFragmentSettingsChangesSubscriber(this)))
                .subscribe(fragment -> {
                    cancelProgress();
                    if (getRouter() != null) {
                        ((IExplorableContainer) getRouter()).getExplorableRouter().showScreen(fragment);
                    }
                }, e -> {
                    cancelProgress();
                    Timber.e(e, "Error loading main screen");
                }));
    }

    @Override
    public void onLeaveGroupClick() {
        // Leaves the group with progress shown. On success any active call is hung up and the
        // screen goes back.
        addSubscription(mChatDataProvider.leaveGroup(mGroup)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showProgress)
                .doOnUnsubscribe(this::cancelProgress)
                .compose(mErrorHandler.builder()
                    .setNetworkErrorPolicy(0, 1)
                    .setApiErrorPolicy(0)
                    .createPolicySingle())
                .subscribe(dummy -> {
                    if (getActivity() != null && getActivity() instanceof MainActivity) {
                        ((MainActivity) getActivity()).hangupActiveCall();
                    }
                    ((IExplorableContainer) getRouter()).getExplorableRouter().performBackClick();
                }, Timber::e));
    }


    /**
     * A default private group is not edited in place: a new group is created from the picked users
     * and this stream's id, and the screen switches to it. Other groups are edited directly, and
     * the first entry of the response becomes the new stream.
     */
    final void editParticipants(List<IItemIdentificable> users) {
        if (mGroup.isDefaultPrivateGroup()) {

            addSubscription(
                    mChatDataProvider.createChatGroup(AlsmSDK.toStringList(users), mGroup.getStringId())
                            .toObservable()
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(mErrorHandler.<CreateChatGroupResponse>builder()
                                    .setNetworkErrorPolicy(-1)
                                    .setApiErrorPolicy(-1)
                                    .createPolicy())
                            .subscribe(response -> {
                                        cancelProgress();
                                        if (response != null) {
                                            onNewChatGroup(response.group);
                                            EventBus.getDefault().post(new ContactActionEvent());
                                        }
                                    }, e -> {
                                        cancelProgress();
                                        Timber.e(e, "Error create chat group");
                                    }
                            ));
        } else {
            addSubscription(mChatDataProvider.editChatGroup(mGroup.getIdLong(), mGroup.getName(), users)
                    .toObservable()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::showProgress)
                    .doOnUnsubscribe(this::cancelProgress)
                    .compose(mErrorHandler.<ChatGroupEditResponse>builder()
                            .setApiErrorPolicy(0)
                            .setNetworkErrorPolicy(-1)
                            .createPolicy())
                    .subscribe(response -> {
                        mGroup = (SynergyStream) response.getInfo().get(0);
                        mDataProvider.updateStream(mGroup);
                        showFooter(false);
                        updateActionBar();
                    }, e -> Timber.e(e, "Error edit participants")));
        }
    }

    @Override
    public void onDestroyView() {
        // Tears down the stream module's list setup, then undoes what onResume and
        // onSetupWithComponent registered before the view goes.
        if (mBinding.list != null) {
            mStreamModule.clearAll(this);
        }
        clearCheckReadSubscription();
        App.clearCurrentChatOpened();
        AlsmSDK.getInstance().getSocketApi().removeListener(this);
        mDeviceEventsInteractor.unregisterAppDelegate(mUpdateMessagesDelegate);
        mUpdateMessagesDelegate.clear();
        mUpdateMessagesDelegate = null;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // A ContactActionEvent is posted only when this screen sent at least one message.
        if (mMessageSent) {
            EventBus.getDefault().post(new ContactActionEvent());
        }
        AlsmSDK.getInstance().getSocketApi().removeListener(this);
        super.onDestroy();
    }

    /**
     * Marks a batch as read on the server only. On success the stream's unread count drops by the
     * batch size and the stream is saved and pushed to the data provider. Example: 5 unread with a
     * batch of 2 leaves 3. Each message is then flagged read in the SDK and locally, saved for the
     * group, and redrawn.
     */
    private void sendReadMessages(List<SynergyChatMessage> messages) {
        final int size = messages.size();
        if (size > 0) {
            final long groupId = mGroup.getIdLong();

            addSubscription(mChatDataProvider.readMessages(groupId, messages, DataStrategy.NETWORK_ONLY).toObservable()
                    .onBackpressureBuffer(1000)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (!messages.isEmpty()) {
                            mGroup.setUnreadCount(mGroup.getUnreadCount() - messages.size());
                            mChatDataProvider.saveStream(mGroup);
                            mDataProvider.updateStream(mGroup);
                        }
                        mAlsmSDK.markReadMessages(messages);
                        Stream.of(messages).forEach(message -> message.setRead(true));

                        mChatDataProvider.saveMessages(groupId).accept(messages);
                        mAdapter.invalidateMessages(messages);
                    }, e -> Timber.e(e, "Error mark messages read")));
        }
    }

    /**
     * Does nothing without an activity. Otherwise it tells the data provider a call started and
     * asks MainActivity to show the call screen for this stream.
     */
    private void startCall(boolean startVideo) {
        if (getActivity() == null) {
            return;
        }

        mChatDataProvider.onCallStarted(mGroup.getIdLong());

        ((MainActivity) getActivity()).startCallFragment(mGroup, startVideo, this, false);
    }

    @Override
    public void onConnect() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Socket callbacks may come off the main thread, so view work is moved onto the UI thread.
        activity.runOnUiThread(() -> {
            // Reloads with the cache cleared only after a disconnect was seen while resumed, then
            // clears the flag. The status bar is updated on every connect.
            if (mDidSocketDisconnect) {
                update(true);
                mDidSocketDisconnect = false;
            }
            mChatStatusBarDelegate.onConnectionChanged();
        });

    }

    @Override
    public void onDisconnected() {
        mDidSocketDisconnect = true;
    }

    @Override
    public void onReceive(SocketResponse response) {
        // Handles new messages for this stream. Each one is prepared (dates converted, HTML parsed
        // into text, parent trail loaded), passed to the data provider, checked for mentions
        // against a snapshot of known users, given the cached author if there is one, and added to
        // the list.
        if (response.getEvent() == SocketMessageType.CHAT_MESSAGE && response.getData() instanceof SynergyChatMessage) {
            SynergyChatMessage chatMessage = (SynergyChatMessage) response.getData();
            if (chatMessage != null && chatMessage.getGroupId() == mGroup.getIdLong()) {
                chatMessage.convertDateCreation();
                chatMessage.parseMessageHtml(mHtmlParser, mEmojiHandler);
                chatMessage.getParentsTrail();
                final ArrayList usersList = new ArrayList<>(provideUsers());
                mChatDataProvider.handleChatMessage(chatMessage);
                chatMessage.handleMentions(usersList);
                AlsmUser cachedUser = mUsersMap.get(chatMessage.getAuthor().getId());
                if (cachedUser != null) {
                    chatMessage.setAuthor(cachedUser);
                }

                mAdapter.add(chatMessage);
                // Messages that this user wrote are added without touching unread counters or
                // scheduling a read check. The account itself is used when mMyUser was not set
                // from the participants list.
                AlsmUser me = mMyUser == null ? AlsmSDK.getInstance().getAccount() : mMyUser;
                if (chatMessage.getAuthor().getId().equals(me.getId())) {
                    return;
                }
                // Messages from others refresh the unread counter and restart the read check, so
                // they are marked read once they have been visible for two seconds.
                updateUnreadMessagesAmount(chatMessage);
                addCheckReadSubscription();
            }
        } else if (response.getEvent() == SocketMessageType.CHAT_DELETE_MESSAGE
                && response.getData() instanceof SynergyChatMessage) {
            SynergyChatMessage chatMessage = (SynergyChatMessage) response.getData();
            if (chatMessage.getGroupId() == mGroup.getIdLong()) {
                // For this stream, the author is swapped for the cached user before the list shows
                // the deleted message.
                AlsmUser cachedUser = mUsersMap.get(chatMessage.getAuthor().getId());
                if (cachedUser != null) {
                    chatMessage.setAuthor(cachedUser);
                }
            }
            mAdapter.updateMessage((SynergyChatMessage) response.getData(), true);
        } else if (response.getEvent() == SocketMessageType.CHAT_ACCEPT_INVITE && response.getData() instanceof SynergyChatMessage) {
            SynergyChatMessage chatMessage = (SynergyChatMessage) response.getData();
            // The other side accepted the invite. The same state change as a local accept is
            // applied: NORMAL status, header and buttons hidden, toolbar refreshed, event posted,
            // and the list reloaded without clearing the cache.
            if (chatMessage.getGroupId() == mGroup.getIdLong()) {
                mGroup.setNotAuthStatus(SynergyStream.NotAuthStatus.NORMAL);
                mBinding.setNewContactHeaderVisibility(!mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NORMAL));
                mBinding.setAcceptDeclineVisibility(false);
                updateActionBar();
                EventBus.getDefault().post(new ContactActionEvent());
                update(false);
            }
        }
    }

    public void updateActionBar() {
        mChatToolbar.updateToolbar();
        updateHasCall();
    }

    private void updateHasCall() {
        // A call is joinable when no call screen exists or it belongs to another stream. Example:
        // an active call in a different group still shows this stream's join button.
        boolean isNewCall = getCallFragment() == null
                || (getCallFragment() != null && !mGroup.getId().equals(getCallFragment().getChatGroup().getId()));
        // The join button also needs a connected socket, a media chat id and fewer than ten
        // participants.
        mBinding.setHasCall(AlsmSDK.getInstance().getSocketApi().isConnected()
                && mGroup.getMediaChatId() != null
                && isNewCall
                && isSmallChat());
    }

    private CallFragment getCallFragment() {
        if (getActivity() == null) {
            return null;
        }
        // Assumes the host is MainActivity and that its current call fragment is a CallFragment.
        return (CallFragment) ((MainActivity) getActivity()).getCurrentCallFragment();
    }

    private void updateUnreadMessagesAmount(SynergyChatMessage message) {
        // Only a message already flagged read passes its unread count to the SDK's unread counter.
        if (message.isRead()) {
            updateUnreadMessagesAmount(message.getUnreadCount());
        }
    }

    private void updateUnreadMessagesAmount(int unreadMessagesAmount) {
        mAlsmSDK.setUnreadMessagesCount().call(unreadMessagesAmount);
    }

    private void restoreChatState() {
        if (mGroup == null) {
            return;
        }
        // Loads the saved view state by stream id. The stream module restores its part if it
        // exists, and the composer always restores its part.
        StreamViewState state = mChatDataProvider.getStreamViewState(mGroup.getIdLong());

        if (mStreamModule != null) {
            mStreamModule.restoreState(state, this);
        }
        mComposerDelegate.restoreState(state);
    }

    private void saveChatState() {
        // Nothing is saved before a stream module exists. The composer adds its part to the
        // module's state object before the object is persisted.
        if (mStreamModule != null) {
            StreamViewState state = mStreamModule.saveState();
            mComposerDelegate.saveState(state);
            mChatDataProvider.saveStreamViewState(state);
        }
    }

    private SynergyChatMessage getNewMessage(SynergyChatMessage message) {
        boolean hasInternet = NetworkUtil.isConnected(getContext());
        AlsmUser author = mMyUser == null ? AlsmSDK.getInstance().getAccount() : mMyUser;
        return mChatMessageFactory.createMessage(hasInternet, mGroup.getIdLong(), author, message);
    }


    private boolean isSmallChat() {
        // A missing stream or participant list counts as small. Example: 9 participants count as
        // small, 10 do not.
        return mGroup == null || mGroup.getParticipants() == null || mGroup.getParticipants().size() < 10;
    }


    /**
     * Call changes for any group arrive here; updateCallButtons ignores ids other than this
     * stream's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CallChangeEvent event) {
        updateCallButtons(event.getGroupId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternetConnectionChanged(ConnectionChange connectionChange) {
        // A full reload runs only when the device is online again, but the status bar is updated
        // on every change.
        if (NetworkUtil.isConnected(getContext())) {
            update(true);
        }
        mChatStatusBarDelegate.onConnectionChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageUpdated(UpdateChatMessageEvent event) {
        final SynergyChatMessage message = event.getMessage();

        // Updates from other screens replace the message in the list; a null message is ignored.
        if (message != null) {
            mAdapter.updateMessage(message, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateParts(UpdatePartsEvent event) {
        // The participant update carries a whole stream, so the screen is switched to it just as
        // for a new group.
        onNewChatGroup(event.getUpdatedStream());
    }

    private void updateCallButtons(String groupId) {
        // Only this stream's id triggers the fetch. Empty responses are filtered out, so toSingle
        // fails and the failure is logged. The error handler policy applies only while online.
        if (mGroup.getStringId().equals(groupId)) {
            addSubscription(
                    mChatDataProvider.getChatGroup(Long.toString(mGroup.getIdLong()), DataStrategy.NETWORK_ONLY)
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(chatGroupResponse -> chatGroupResponse.streams != null && !chatGroupResponse.streams.isEmpty())
                            .compose(observable -> NetworkUtil.isConnected(getContext())
                                    ? observable.compose(mErrorHandler.builder()
                                    .setApiErrorPolicy(0)
                                    .setNetworkErrorPolicy(-1)
                                    .createPolicy())
                                    : observable)
                            .toSingle()
                            .subscribe(groups -> {

                                        updateCallButtons(groups.streams.get(0));
                                    }
                                    , e -> {
                                        Timber.e(e, "Error edit chat group name");
                                    })
            );
        }
    }

    private void updateCallButtons(SynergyStream stream) {
        // Adopts the fetched stream: the toolbar, profile view id and data provider are updated.
        // The module is rebuilt only when the new feed type needs it. mMyUser is replaced only
        // when the account is still a participant.
        if (mGroup.getStringId().equals(stream.getId())) {
            mGroup = stream;
            mChatToolbar.setSynergyStream(mGroup);
            mProfileViewId = stream.getProfileViewId();
            mMessageInteractionDelegate.setProfileViewId(mProfileViewId);
            mDataProvider.updateStream(mGroup);
            final Optional<AlsmUser> optional = Stream.of(mGroup.getParticipants())
                    .filter(alsmUser -> alsmUser.getId().equals(AlsmSDK.getInstance().getAccount().getId()))
                    .findFirst();
            if (mStreamModule != null && mStreamModule.needReInit(mGroup.getStreamFeedType())) {
                loadStream(mGroup);
            }
            if (optional.isPresent()) {
                mMyUser = optional.get();
            }
            updateActionBar();
        }
    }

    private void loadStream(SynergyStream group) {
        // No-reply mode follows mGroup's NOT_AUTH status. The stream id and feed type come from
        // the stream passed in.
        StreamBluePrint bluePrint = StreamBluePrint.newBuilder()
                .streamId(group.getStringId())
                .setIsWidget(false)
                .setNoReply(mGroup.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NOT_AUTH))
                .type(group.getStreamFeedType())
                .build();

        // The old module is torn down first. When the feed type changes, this stream's cache is
        // cleared so the new module does not load data cached for the old type.
        if (mStreamModule != null) {
            mStreamModule.clearAll(this);
            if (mStreamModule.needReInit(group.getStreamFeedType())) {
                mChatDataProvider.clearCacheForStream(group.getIdLong());
            }
        }

        mStreamModuleFactory = new StreamInitializerFactory();
        mStreamModule = mStreamModuleFactory.provideStreamInitializer(bluePrint);
        mStreamModule.installRecyclerView(
                this,
                this,
                mDataProvider,
                Glide.with(this));
        // The module installs the adapter on the list, and it is read back from there. The cast
        // requires it to be a DiscussionBoardAdapterWrapper.
        mAdapter = (DiscussionBoardAdapterWrapper) mBinding.list.getAdapter();
    }

    @Override
    public void clearSubscriptions() {
        // Besides the base subscriptions, this also clears the composer and tears down the status
        // bar delegate.
        super.clearSubscriptions();
        mComposerDelegate.clear();
        mChatStatusBarDelegate.destroy();
    }

    @Override
    public void onReplyForMessage(SynergyChatMessage message) {
        // Sets up the composer to reply to the message and opens the keyboard on it.
        mComposerDelegate.onReply(message);
        DeviceUtils.showSoftKeyboard(getActivity(), mComposerDelegate.getComposerEditText());
    }

    @Override
    public void onAttachmentClick(AlsmChatAttachment attachment) {
        mMessageInteractionDelegate.onAttachmentClick(getContext(), attachment);
    }

    @Override
    public void onMessagePopUp(SynergyChatMessage message) {
        // The popup gets this fragment's delete and edit handlers, so actions chosen there come
        // back through deleteMessage and editMessage.
        mMessageInteractionDelegate.onMessagePopUp(getContext(),
                getRouter().getExplorableRouter(),
                message,
                this::deleteMessage,
                this::editMessage);
    }

    private void showNoAccessAlertDialog() {
        final Context context = mBinding.getRoot().getContext();
        final IStringResources stringResources = App.getApplication(context).getStringResources();
        // Any dismissal, through OK or otherwise, leaves the screen, since access to this stream
        // was lost.
        new AlertDialog.Builder(context)
                .setNeutralButton(stringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    dialog.dismiss();
                })
                .setOnDismissListener(dialog -> onBack())
                .setMessage(stringResources.getString(SR.stream_no_access_warning))
                .show();
    }
}
