/*
 * Serves as the root screen of a signed-in session: it hosts content fragments, routes navigation
 * requests, reacts to realtime socket messages and runs incoming and active calls. onCreate sends
 * the user to AuthActivity unless a seance is active and any saved state is usable; otherwise it
 * wires the SDK, the chat provider and the socket listener, then loads the start screen. Socket
 * messages arrive in onReceive, which updates chat storage and unread counts, posts EventBus
 * events and funnels call signals through the incomeCall overloads into an IncomeCallDialog and
 * later a CallFragment. The socket and the update receiver live from onResume to onPause, and the
 * network receiver lives from onStart to onStop. mIsCloseChatCommand and
 * mIncomeCallDialogSubscription are shared between onReceive and incomeCall, so a close command
 * can cancel or suppress a pending call prompt.
 */
package co.galtefen.alsma.presentation.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.AlsmaRegisterFlow;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.data_providers.datastrategy.DataStrategy;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.IAuthenticable;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.ISchedulable;
import co.galtefen.alsma.data.model.IconicSelectionItem;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.MessageMarkedAsRead;
import co.galtefen.alsma.data.models.chat.StreamPermissionsUpdate;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.data.models.device.UpdateViewData;
import co.galtefen.alsma.data.models.media_chat.Command;
import co.galtefen.alsma.data.models.media_chat.MediaChatCommand;
import co.galtefen.alsma.data.models.media_chat.MediaChatNewParticipant;
import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.receiver.NetworkChangesReceiver;
import co.galtefen.alsma.data.receiver.UpdateReceiver;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.ExplorePushMeridianResponse;
import co.galtefen.alsma.data.socket.SocketApi;
import co.galtefen.alsma.data.socket.SocketMessageType;
import co.galtefen.alsma.data.socket.SocketResponse;
import co.galtefen.alsma.presentation.activity.base.GoogleServicesDependedActivity;
import co.galtefen.alsma.presentation.dialog.ChoiceAddEventDialog;
import co.galtefen.alsma.presentation.dialog.ChoiceAddEventDialog_;
import co.galtefen.alsma.presentation.dialog.menu.SideMenuFragment;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.chat.ChatFragment;
import co.galtefen.alsma.presentation.fragment.chat.IAttachmentPicker;
import co.galtefen.alsma.presentation.fragment.chat.delegates.ChatActualTimeDelegate;
import co.galtefen.alsma.presentation.fragment.chat.event.CallChangeEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.ChatAcceptInvite;
import co.galtefen.alsma.presentation.fragment.chat.event.ChatEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.ChatInviteEvent;
import co.galtefen.alsma.presentation.fragment.chat.event.UpdatePartsEvent;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.editor.EditPickDialog;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.model.MeridianPushDialogViewModel;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.presentation.router.INestedParent;
import co.galtefen.alsma.presentation.view.SwipeGestureListener;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.ColorStateListBuilder;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.FileChooserHelper;
import co.galtefen.alsma.utils.PermissionsUtil;
import co.galtefen.alsma.utils.kotlin.KActions;
import co.galtefen.alsma.webrtc.provider.ICallFragmentProvider;
import co.galtefen.alsma.webrtc.ui.CallFragment;
import co.galtefen.alsma.webrtc.ui.IncomeCallDialog;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Main container activity that holds content fragments, calls and system dialogs.
 */
public class MainActivity extends GoogleServicesDependedActivity
        implements SocketApi.TrackingListener, IExplorableRouter, AuthWatcher.Holder, IExplorableContainer, INestedParent, IncomeCallDialog.IncomeCallRouter, CallFragment.CallRouter, TermsAndCondsFragment.TermsAndCondsRouter, ISwipeDelegateCallbacks, IAttachmentPicker {

    /**
     * Key of exras for id of group in which make income call
     */
    public static final String CALL_GROUP_ID = "CALL_GROUP_ID";

    /**
     * Key of extras for a message object.
     */
    private static final String KEY_MESSAGE = "MESSAGE";

    /**
     * Tag for showing dialog fragment with editEntity actions.
     */
    private static final String TAG_EDIT_DIALOG = "TAG_EDIT_DIALOG";

    /**
     * Pack message for passing via start intent
     *
     * @param message for chat message item.
     * @return intent with set extra.
     */
    public static Intent startIntentWithMessage(Context context, IMessage message) {
        // The message travels under KEY_MESSAGE; once the activity runs, checkMessages offers it
        // to the connected children and removes it only after one of them handles it.
        Bundle extras = new Bundle();
        packMessageExtra(message, extras);
        return startIntent(context).putExtras(extras);
    }

    /**
     * @return start intent
     */
    public static Intent startIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    /**
     * Pack extra for passing message with non serializable data via custom parcicable
     *
     * @param message object to save int parcicable
     * @param bundle  bundle where extras should be saved
     */
    public static void packMessageExtra(IMessage message, Bundle bundle) {
        // putParcelable takes a Parcelable, so every IMessage passed here is one; checkMessages
        // reads it back with getParcelableExtra under the same key.
        bundle.putParcelable(KEY_MESSAGE, message);
    }

    /**
     * Auth watcher that activity will support.
     */
    private AuthWatcher mAuthWatcher;

    /**
     * List of children that can handle received messages.
     */
    private List<INestedChild> mChildren;

    /**
     * Current style of toolbar.
     */
    private ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

    /**
     * Gestures detector listener.
     */
    private SwipeGestureListener mGestureListener;

    /**
     * Future callback for selecting file.
     */
    private FileChooserHelper mCurrentFileChooser;

    /**
     * Detectors for swipes.
     */
    private GestureDetectorCompat mDetector;

    /**
     * Network changes receiver.
     */
    private NetworkChangesReceiver mNetworkChangesReceiver;

    /**
     * Base style of menu.
     */
    private MenuStyle mMenuStyle;

    /**
     * Built over the chat provider in onCreate, resumed in onResume, and given every non-null
     * socket message before onReceive dispatches that message by type.
     */
    private ChatActualTimeDelegate mActualTimeDelegate;

    /**
     * Every MEDIA_CHAT_COMMAND message sets this to whether the command is CLOSE_CHAT. The
     * incomeCall overloads consume it: when it is true they reset it and skip one prompt, so a
     * close arriving around a call signal suppresses the next incoming-call dialog. For example,
     * CLOSE_CHAT followed by MEDIA_CHAT_NEW_PARTICIPANT with a media chat id shows no dialog and
     * leaves the flag false.
     */
    private boolean mIsCloseChatCommand;

    /**
     * Started in onResume and stopped in onPause; each event it emits becomes an explore request
     * whose answer is shown through showDialogMeridianDialog.
     */
    private MeridianBroadcastInterceptor mInterceptor;
    /**
     * Last dialog built by showDialogMeridianDialog; while it is showing, newer models are dropped
     * rather than queued.
     */
    private AlertDialog mMeridianDialog;
    private IStringResources mStringResources;
    private IChatDataProvider mChatProvider;
    private AlsmSDK mAlsmSDK;
    /**
     * Dialog for the current incoming call; incomeCall(SynergyStream) replaces it and a CLOSE_CHAT
     * command dismisses it.
     */
    private IncomeCallDialog mIncomeCallDialog;
    private ICallFragmentProvider mCallFragmentProvider;
    /**
     * Pending group lookup started by incomeCall(String, String); only one exists at a time
     * because each new lookup cancels the previous one, and CLOSE_CHAT and onDestroy cancel it
     * too.
     */
    private Subscription mIncomeCallDialogSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // True when saved state exists but nothing was retained across a configuration change, as
        // after the process is recreated. Such state is handed to super as null so no stale
        // fragments come back, and the session branch below is skipped so the user goes to
        // AuthActivity.
        boolean isInvalidStateRestored = savedInstanceState != null && getLastNonConfigurationInstance() == null;
        super.onCreate(isInvalidStateRestored ? null : savedInstanceState);

        // Created once and reused by every onStart/onStop pair of register and unregister calls.
        if (mNetworkChangesReceiver == null) {
            mNetworkChangesReceiver = new NetworkChangesReceiver();
        }

        setContentView(R.layout.activity_main);
        Intent intent = getIntent();
        if (intent != null && intent.getStringExtra(CALL_GROUP_ID) != null) {
            getWindow().addFlags( //show over the lock screen and turn the screen on
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }

        // These are set before the session check because onDestroy runs even when the else branch
        // finishes the activity at once, and it uses mAlsmSDK.
        mAlsmSDK = this.getScreenComponent().getAlsmSdk();
        mChatProvider = this.getScreenComponent().provideChatDataProvider();
        mActualTimeDelegate = new ChatActualTimeDelegate(mChatProvider);
        mCallFragmentProvider = this.getScreenComponent().getCallFragmentProvider();
        IColorResources colorResources;
        // mAuthWatcher exists only inside this branch, and connectSocketIfNeed,
        // registerDeviceToken and updateUnreadMessages all read it, so they are called only after
        // it is built. The listener is added before connecting so the first socket messages reach
        // onReceive.
        if (!isInvalidStateRestored && mAlsmSDK.isSeanceActive()) {
            mAuthWatcher = new AuthWatcher(this, this);
            mStringResources = App.getApplication(this).getStringResources();
            App.clearCurrentChatOpened();
            registerDeviceToken();

            mAlsmSDK.getSocketApi().addListener(this);
            connectSocketIfNeed();
            // updateUnreadMessages only builds the action; call() runs it now.
            updateUnreadMessages().call();

            colorResources = App.getApplication(this).getColorResources();
            // Selected items use the toolbar content color; unselected and any other state use the
            // disabled color. In the background list, 0 is a fully transparent ARGB color, so only
            // a selected item gets a background.
            final ColorStateList menuContentColors = ColorStateListBuilder.newBuilder()
                    .addState(new int[]{android.R.attr.state_selected}, colorResources.getColorInt(CR.toolbar_content_color))
                    .addState(new int[]{-android.R.attr.state_selected}, colorResources.getColorInt(CR.toolbar_content_disabled_color))
                    .addDefaultState(colorResources.getColorInt(CR.toolbar_content_disabled_color))
                    .build();
            final ColorStateList menuBackgroundColors = ColorStateListBuilder.newBuilder()
                    .addState(new int[]{android.R.attr.state_selected}, colorResources.getColorInt(CR.toolbar_content_color))
                    .addState(new int[]{-android.R.attr.state_selected}, 0)
                    .addDefaultState(0)
                    .build();
            mMenuStyle = new MenuStyle(colorResources.getColorInt(CR.colorPrimary), menuContentColors, menuBackgroundColors);
            mToolbarStyle = new ToolbarLayoutManager.ToolbarStyle(colorResources.getColorInt(CR.colorPrimary));
            // The start screen loads only on a fresh launch; after a usable restore the fragment
            // manager already holds the restored screens.
            if (savedInstanceState == null) {
                loadStartScreen();
            }

            // Login reconnects the socket, re-registers the device token and refreshes the unread
            // count; logout only disconnects. Events are buffered and handled on the main thread.
            this.addSubscription(mAlsmSDK.authentications().onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(isAuthenticated -> {
                if (isAuthenticated) {
                    connectSocketIfNeed();
                    registerDeviceToken();
                    sendAnalytics();
                    updateUnreadMessages().call();
                } else {
                    disconnectSocket();
                }
            }));
        } else {
            // Without an active seance, or after a restore that cannot be used, the extras, a
            // pending message or call group included, go on to AuthActivity. The return also skips
            // everything below, which needs the fields and colorResources set only in the branch
            // above.
            startActivityAndClearStack(AuthActivity.class, getIntent().getExtras());
            finish();
            return;
        }

        sendAnalytics();

        // The detector is fed from dispatchTouchEvent; fragments register their swipe listeners
        // through addOnSwipeListener.
        mGestureListener = new SwipeGestureListener(this);
        this.mDetector = new GestureDetectorCompat(this, mGestureListener);
        mInterceptor = new MeridianBroadcastInterceptor();

        // Each interceptor event becomes an explore request for its campaign id in the current
        // language, as a list of at most 50 entries, page 1, with the "meridian_info" selector. A
        // failed request is logged and replaced by an empty stream, so one error does not end the
        // subscription and later events are still handled. flatMap lets several requests run at
        // once.
        addSubscription(mInterceptor.interceptorEvents().flatMap(eventInfo -> {
            final ExploreRequest exploreRequest =
                    ExploreRequest.newBuilder().itemId(eventInfo.getCampaignId())
                    .setLanguageId(mAlsmSDK.getCurrentLanguage().get().getId())
                    .setDisplayType(DisplayType.LIST)
                    .limit(50).page(1)
                    .setSelectorName("meridian_info")
                    .build();
            return mAlsmSDK.explore(exploreRequest, ExplorePushMeridianResponse.class).toObservable()
                    .onErrorResumeNext(throwable -> {
                        Timber.e(throwable, "Error in getting event from interceptor");
                        return Observable.empty();
                    });
        })
                .map(e -> (ExplorePushMeridianResponse) e)
                .map(explorePushMeridianResponse -> {
                    ExplorePushMeridianResponse.MeridianExploreDialogModel meridianModel = explorePushMeridianResponse.getModel();
                    // The view model keeps the title, the target view id and the item id; the view
                    // id decides which buttons the dialog offers.
                    return new MeridianPushDialogViewModel(meridianModel.getTitle(), meridianModel.getOn_click_view_id(), meridianModel.getId());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(meridianPushDialogViewModel -> {
                    showDialogMeridianDialog(meridianPushDialogViewModel);
                }, throwable -> {
                    Timber.e(throwable, "Error in getting event from interceptor");
                }));
        // A launch from a push carries "KEY_TO_OPEN_BOOTH_DETAILS" and an InterceptorInfo under
        // "push_info", and it is turned into the same request and dialog as an interceptor event.
        // Unlike the interceptor stream, this one-shot chain has no error fallback: an error ends
        // it and is logged.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("KEY_TO_OPEN_BOOTH_DETAILS")) {
                InterceptorInfo interceptorInfo = getIntent().getExtras().getParcelable("push_info");
                if (interceptorInfo != null) {
                    ExploreRequest exploreRequest =
                            ExploreRequest.newBuilder().itemId(interceptorInfo.getCampaignId())
                                    .setLanguageId(mAlsmSDK.getCurrentLanguage().get().getId())
                                    .setDisplayType(DisplayType.LIST)
                                    .limit(50).page(1)
                                    .setSelectorName("meridian_info")
                                    .build();
                    addSubscription(mAlsmSDK.explore(exploreRequest, ExplorePushMeridianResponse.class).toObservable()
                            .map(baseExploreResponse -> (ExplorePushMeridianResponse) baseExploreResponse)
                            .map(explorePushMeridianResponse -> {
                                ExplorePushMeridianResponse.MeridianExploreDialogModel meridianModel = explorePushMeridianResponse.getModel();
                                return new MeridianPushDialogViewModel(meridianModel.getTitle(), meridianModel.getOn_click_view_id(), meridianModel.getId());
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(meridianPushDialogViewModel -> {
                                showDialogMeridianDialog(meridianPushDialogViewModel);
                            }, throwable -> {
                                Timber.e(throwable, "Error in opening view from push");
                            }));
                }
            }
        }

        // draw opaque system bars in the primary dark color
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // colorResources is definitely assigned here because the else branch above returns before
        // reaching this point.
        getWindow().setStatusBarColor(colorResources.getColorInt(CR.colorPrimaryDark));
        getWindow().setNavigationBarColor(colorResources.getColorInt(CR.colorPrimaryDark));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so each registration is paired with
        // one unregistration while the activity is visible.
        registerReceiver(mNetworkChangesReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    private void showDialogMeridianDialog(MeridianPushDialogViewModel model) {
        // Only one meridian dialog is shown at a time; a model that arrives while one is open is
        // discarded.
        if (mMeridianDialog != null && mMeridianDialog.isShowing()) {
            return;
        }
        // With no target view (null or empty id), the dialog only informs and offers OK. Otherwise
        // Open builds parameters from the model's item id and the current language and navigates.
        if (TextUtils.isEmpty(model.getOnClickViewId())) {
            mMeridianDialog = new AlertDialog.Builder(this)
                    .setMessage(model.getTitle())
                    .setNegativeButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            mMeridianDialog = new AlertDialog.Builder(this)
                    .setMessage(model.getTitle())
                    .setPositiveButton(mStringResources.getString(SR.open_text), (dialog, which) -> {
                        Parameters parameters = Parameters.newBuilder()
                                .itemId(model.getId())
                                .setLanguageId(mAlsmSDK.getCurrentLanguage().get().getId())
                                .build();
                        // showScreen(String, Parameters) forwards to the top fragment's router, so
                        // nothing opens if the top fragment is not an IExplorableContainer.
                        this.showScreen(model.getOnClickViewId(), parameters);
                        dialog.dismiss();
                    })
                    .setNegativeButton(mStringResources.getString(SR.close_text), (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // The detector sees every touch before normal dispatch, and its result is ignored, so a
        // detected swipe never stops the event from reaching the views.
        mDetector.onTouchEvent(e);
        return super.dispatchTouchEvent(e);
    }

    /**
     * Returns the work as an Action0 so callers run it with call(). It fetches streams from the
     * network only and stores the server's unreadCnt as the unread count; when no one is logged in
     * it does nothing.
     */
    private Action0 updateUnreadMessages() {
        return () -> {
            if (mAuthWatcher.isLoggedIn()) {
                GetSynergyStreamsRequest request =
                        new GetSynergyStreamsRequest(
                                null,
                                null,
                                1,
                                null,
                                null,
                                null
                        );
                addSubscription(mChatProvider.getChatGroups(request, null, DataStrategy.NETWORK_ONLY)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            mAlsmSDK.setUnreadMessagesCount().call(response.unreadCnt);
                        }, throwable -> Timber.e(throwable, "Error update unread messages")));
            }
        };
    }

    private void sendAnalytics() {
        mAlsmSDK.getAccount().getIdLong();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent makes getIntent return the new intent, so checkMessages and checkIncomeCall
        // read the extras that just arrived.
        super.onNewIntent(intent);
        setIntent(intent);
        checkMessages();
        checkIncomeCall();
    }

    private void loadStartScreen() {
        // The start screen id comes from AlsmaRegisterFlow, and the view is built with empty
        // parameters and no result subscriber. Progress is cancelled on both success and error.
        showProgress();
        addSubscription(this.getScreenComponent().getViewInfoInteractor().getViewInfoById(AlsmaRegisterFlow.getInstance().getStartScreenId())
                .observeOn(AndroidSchedulers.mainThread())
                .map((viewType) -> viewType.provideView(Parameters.empty(), null))
                .subscribe(fragment -> {
                    cancelProgress();
                    addFragment(fragment);
                }, (error) -> {
                    cancelProgress();
                    Timber.e(error, "Error loading main screen");
                }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reconnects the socket, re-registers the update receiver and checks for an
        // incoming-call extra; onPause undoes the socket, receiver and interceptor steps.
        mActualTimeDelegate.onResume();
        mInterceptor.start(this);
        App.setApplicationVisible(true);
        registerUpdateReceiver();
        connectSocketIfNeed();
        checkIncomeCall();
        mAlsmSDK.updateAllBadges().call();

    }

    private void checkIncomeCall() {
        Intent intent = getIntent();
        // The extra is removed after use, so a later resume or new intent does not reopen the same
        // call prompt.
        if (intent != null && intent.getStringExtra(CALL_GROUP_ID) != null) {
            this.incomeCall(intent.getStringExtra(CALL_GROUP_ID));
            intent.removeExtra(CALL_GROUP_ID);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The socket is disconnected on every pause, so realtime messages are handled only while
        // the activity is resumed.
        mInterceptor.stop(this);

        App.setApplicationVisible(false);
        unregistedUpdateReceiver();
        disconnectSocket();
    }

    @Override
    protected void onStop() {
        // Unregistering before super.onStop pairs with the registration in onStart.
        unregisterReceiver(mNetworkChangesReceiver);
        super.onStop();
        App.setApplicationVisible(false);
    }

    private void connectSocketIfNeed() {
        // Both a login and a resumed app are needed; this runs from onCreate, login events,
        // onResume and startCallFragment.
        if (mAuthWatcher.isLoggedIn() && isAppResumed()) {
            mAlsmSDK.getSocketApi().connect(null);
        }
    }

    private void disconnectSocket() {
        mAlsmSDK.getSocketApi().disconnect();
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return mAuthWatcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The auth watcher gets the first chance at the result, and super receives it only if the
        // watcher did not consume it. A pending file chooser is then offered the result whatever
        // its request code, and it is dropped after that first result.
        if (!mAuthWatcher.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (mCurrentFileChooser != null) {
            mCurrentFileChooser.handleActivityResult(this, requestCode, resultCode, data);
            mCurrentFileChooser = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Children are detached so none of them keeps a reference to this activity after it is
        // destroyed.
        if (mChildren != null) {
            for (INestedChild child : mChildren) {
                child.setParent(null);
            }
            mChildren = null;
        }

        // Cancelling the pending group lookup stops an incoming-call dialog from being added to a
        // destroyed activity.
        if (this.mIncomeCallDialogSubscription != null && !this.mIncomeCallDialogSubscription.isUnsubscribed()) {
            this.mIncomeCallDialogSubscription.unsubscribe();
            this.mIncomeCallDialogSubscription = null;
        }

        unregistedUpdateReceiver();
        App.clearCurrentChatOpened();
        mAlsmSDK.getSocketApi().removeListener(this);
        disconnectSocket();
        super.onDestroy();
    }

    private void unregistedUpdateReceiver() {
        // Both onPause and onDestroy call this. After a successful unregister the field is null,
        // so the second call does nothing. An exception while unregistering is swallowed and
        // leaves the field set.
        if (mUpdateReceiver != null) {
            try {
                mUpdateReceiver.setRouter(null);
                unregisterReceiver(mUpdateReceiver);
                mUpdateReceiver = null;
            } catch (Exception ignored) {
            }
        }
    }

    private UpdateReceiver mUpdateReceiver;

    private void registerUpdateReceiver() {
        // The receiver is created once and registered on every resume; an exception from
        // registering is swallowed.
        if (mUpdateReceiver == null) {
            mUpdateReceiver = new UpdateReceiver();
            mUpdateReceiver.setRouter(isUpdateAvaliable -> {
            });

        }
        try {
            registerReceiver(mUpdateReceiver, UpdateReceiver.getIntentFilter());
        } catch (Exception ignored) {
        }
    }

    private void registerDeviceToken() {
        // The token is registered only for a logged-in user. The request runs on the io scheduler,
        // is not passed to addSubscription, and its errors are only logged.
        if (mAuthWatcher.isLoggedIn()) {
            mAlsmSDK.getApi().registerDeviceToken()
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                    }, throwable -> Timber.e(throwable, "Error while registering token"));
        }
    }

    @Override
    public void onConnect() {
        Timber.i("onConnect: ");
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onReceive(SocketResponse message) {
        Timber.i("onReceive: " + message);
        // Null messages are ignored. Every other message goes to the time delegate first and is
        // then dispatched by event type below; types that are not listed stop after the delegate.
        if (message == null) {
            return;
        } else {
            mActualTimeDelegate.onSocketMessageReceived(message);
        }

        if (message.getEvent() == SocketMessageType.UPDATE_ONLINE_STATUS) {
            // The server asks for an online-status update, and the activity answers with
            // setOnlineStatus on a new thread; the answer itself is ignored.
            this.addSubscription(mAlsmSDK
                    .getApi()
                    .setOnlineStatus()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, throwable -> Timber.e(throwable, "Error while sending online status")));
        } else if (message.getEvent() == SocketMessageType.UPDATE_VIEW) {
            // Only the top fragment is asked to refresh, with the view and item id carried by the
            // message.
            Fragment topFragment = getTopFragment();
            UpdateViewData updateViewData = (UpdateViewData) message.getData();
            if (topFragment instanceof IExplorableContainer) {
                ((IExplorableContainer) topFragment).checkAndUpdateViewIfNecessary(updateViewData.getViewId(), updateViewData.getItemId());
            }
        } else if (message.getEvent() == SocketMessageType.CHAT_MESSAGE && message.getData() instanceof SynergyChatMessage) {
            // A message without a creation date is stamped with the device time. The group is then
            // loaded from cache with network fallback, the message is saved, the first stream's
            // summary is updated and saved, and finally the author is fetched and the message
            // saved again with the full author. The unread count and ChatEvent below run at once,
            // so subscribers can see the message before this storage work ends.
            SynergyChatMessage chatMessage = (SynergyChatMessage) message.getData();
            if (TextUtils.isEmpty(chatMessage.getDateCreation())) {
                chatMessage.setDeviceTimestamp(System.currentTimeMillis());
            }
            List<String> authors = Collections.singletonList(chatMessage.getAuthor().getId());
            addSubscription(mChatProvider.getChatGroup(String.valueOf(chatMessage.getGroupId()), DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                    .subscribe(response -> {
                        chatMessage.convertDateCreation();
                        mChatProvider.saveMessage().accept(chatMessage);
                        if (CollectionsUtil.isNotEmpty(response.streams)) {
                            SynergyStream stream = response.streams.get(0);
                            // The stream summary moves forward only for newer messages. Example:
                            // last message at 10:00 and this one modified at 10:05 replaces the
                            // text and date; a message modified at 09:55 leaves them.
                            if (stream.getLastMsgDate() == null || stream.getLastMsgDate().before(chatMessage.getModifiedDate())) {
                                stream.setLastMsg(chatMessage.getMessage());
                                stream.setLastMsgDate(chatMessage.getModifiedDateString());
                                // The update time changes only when it is older than the message's
                                // modified time, so it never goes backwards.
                                if (stream.getUpdatedTime() < chatMessage.getModifiedDate().getTime()) {
                                    stream.setLastUpdateTime(chatMessage.getModifiedDateString());
                                }
                            }
                            // Only unread messages raise the stream's unread count, by exactly one
                            // per message.
                            if (!chatMessage.isRead()) {
                                stream.setUnreadCount(stream.getUnreadCount() + 1);
                            }
                            mChatProvider.saveStream(stream);
                        }
                        // Author details are fetched separately; the message is saved a second
                        // time only if at least one user comes back, and the first user becomes
                        // the author.
                        addSubscription(mChatProvider.getUsersInfo(authors, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(users -> {
                                    if (CollectionsUtil.isNotEmpty(users)) {
                                        chatMessage.setAuthor(users.get(0));
                                        mChatProvider.saveMessage().accept(chatMessage);
                                    }
                                }, Timber::e));
                    }, Timber::e));
            // The global unread count is taken from the value the server sends with the message
            // rather than counted locally.
            mAlsmSDK.setUnreadMessagesCount().call(((SynergyChatMessage) message.getData()).getUnreadCount());
            EventBus.getDefault().post(new ChatEvent(message.getEvent(), (SynergyChatMessage) message.getData()));
        } else if (message.getEvent() == SocketMessageType.CHAT_DELETE_MESSAGE && message.getData() instanceof SynergyChatMessage) {
            SynergyChatMessage chatMessage = (SynergyChatMessage) message.getData();
            EventBus.getDefault().post(new ChatEvent(message.getEvent(), chatMessage));
        } else if (message.getEvent() == SocketMessageType.MEDIA_CHAT_COMMAND && message.getData() instanceof MediaChatCommand) {
            MediaChatCommand chatCommand = (MediaChatCommand) message.getData();
            // Every media command resets the flag, so it is true only right after a CLOSE_CHAT.
            mIsCloseChatCommand = chatCommand.getCommand() == Command.CLOSE_CHAT;
            // A call created by another account starts an incoming-call lookup; a call the current
            // account created itself never prompts.
            if (chatCommand.getCommand() == Command.CREATE_CHAT
                    && !chatCommand.getSenderId().equals(AlsmSDK.getInstance().getAccount().getId())) {
                incomeCall(chatCommand.getGroupId(), chatCommand.getMediaChatId());
            }
            // CallChangeEvent is posted for create and close commands only when something
            // subscribes to it.
            if ((chatCommand.getCommand() == Command.CREATE_CHAT || chatCommand.getCommand() == Command.CLOSE_CHAT)
                    && EventBus.getDefault().hasSubscriberForEvent(CallChangeEvent.class)) {
                EventBus.getDefault().post(new CallChangeEvent(chatCommand.getGroupId()));
            }
            // A close dismisses any open call prompt and cancels a lookup still in flight, so a
            // prompt does not appear after the call has ended.
            if (chatCommand.getCommand() == Command.CLOSE_CHAT) {
                if (mIncomeCallDialog != null) {
                    mIncomeCallDialog.dismissAllowingStateLoss();
                    mIncomeCallDialog = null;
                }
            }

            if (chatCommand.getCommand() == Command.CLOSE_CHAT) {
                if (this.mIncomeCallDialogSubscription != null && !this.mIncomeCallDialogSubscription.isUnsubscribed()) {
                    this.mIncomeCallDialogSubscription.unsubscribe();
                }
            }
        } else if (message.getEvent() == SocketMessageType.CHAT_MESSAGE_INVITE) {
            // The invite's group is loaded from cache with network fallback, and the first stream
            // is posted only when a ChatInviteEvent subscriber exists; an empty response is
            // filtered out.
            String groupId = String.valueOf(((SynergyChatMessage) message.getData()).getGroupId());
            addSubscription(mChatProvider.getChatGroup(groupId, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(streamsResponse -> CollectionsUtils.isNotEmpty(streamsResponse.streams))
                    .subscribe(response -> {
                        if (EventBus.getDefault().hasSubscriberForEvent(ChatInviteEvent.class)) {
                            SynergyStream stream = response.streams.get(0);
                            EventBus.getDefault().post(new ChatInviteEvent(stream));
                        }
                    }, Timber::e));
        } else if (message.getEvent() == SocketMessageType.CHAT_ACCEPT_INVITE) {
            EventBus.getDefault().post(new ChatAcceptInvite());
        } else if (message.getEvent() == SocketMessageType.MEDIA_CHAT_NEW_PARTICIPANT) {
            // A new participant is recorded in the SDK and raises the unread count by one; a call
            // prompt follows only when the message carries a media chat id.
            MediaChatNewParticipant newParticipant = (MediaChatNewParticipant) message.getData();
            mAlsmSDK.addNewParticipantChat(newParticipant.getGroupId());
            mAlsmSDK.increaseUnreadMessagesCount().call();
            if (((MediaChatNewParticipant) message.getData()).getMediaChatId() != null) {
                incomeCall(newParticipant.getGroupId(), newParticipant.getMediaChatId());
            }
        } else if (message.getEvent() == SocketMessageType.CHAT_UPDATE_PARTS) {
            // The group is refetched from the network and its first stream is posted as
            // UpdatePartsEvent. Separately, if the current account is among the new users, a call
            // prompt starts for that group; the loop stops at the first match.
            MediaChatUpdateParts updateParts = (MediaChatUpdateParts) message.getData();
            this.addSubscription(mChatProvider.getChatGroup(updateParts.getGroupId(), DataStrategy.NETWORK_ONLY)
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(streamsResponse -> streamsResponse != null && CollectionsUtil.isNotEmpty(streamsResponse.streams))
                    .map(response -> response.streams.get(0))
                    .map(UpdatePartsEvent::new)
                    .subscribe(updatePartsEvent -> {
                        EventBus.getDefault().post(updatePartsEvent);
                    }, Timber::e));
            List<AlsmUser> newParticipants = updateParts.getNewUsers();
            for (AlsmUser user : newParticipants) {
                if (user.getId().equals(AlsmSDK.getInstance().getAccount().getId())) {
                    incomeCall(updateParts.getGroupId());
                    break;
                }
            }
        } else if (message.getEvent() == SocketMessageType.UPDATE_BADGE) {
            UpdateBadgeData badgeData = (UpdateBadgeData) message.getData();
            mAlsmSDK.updateBadge().call(badgeData);
        } else if (message.getEvent() == SocketMessageType.MARK_AS_READ) {
            MessageMarkedAsRead markedAsRead = (MessageMarkedAsRead) message.getData();
            // The current count is read from the subject's latest value. Marking all subtracts the
            // number of messages read locally in that stream; marking one subtracts 1. Both are
            // clamped at 0: an unread count of 3 with 5 read gives 0.
            int unreadMessages = ((BehaviorSubject<Integer>) mAlsmSDK.getUnreadMessagesCount()).getValue();
            if (markedAsRead.isAllMarked()) {
                Long streamId = Long.parseLong(markedAsRead.getStreamId());
                int messagesRead = mChatProvider.readMessagesForStream(streamId);
                mAlsmSDK.setUnreadMessagesCount().call(Math.max(unreadMessages - messagesRead, 0));
            } else {
                List<Long> msgIds = new ArrayList<>();
                msgIds.add(Long.parseLong(markedAsRead.getMsgId()));
                mChatProvider.readMessagesById(Long.parseLong(markedAsRead.getStreamId()), msgIds);
                mAlsmSDK.setUnreadMessagesCount().call(Math.max(unreadMessages - msgIds.size(), 0));
            }
        } else if (message.getEvent() == SocketMessageType.STREAM_PERMISSIONS_UPDATE) {
            StreamPermissionsUpdate permissionsUpdate = (StreamPermissionsUpdate) message.getData();
            // The stream is read from cache only. single() turns a cache miss into an error that
            // is only logged, so in that case nothing is saved.
            this.addSubscription(mChatProvider.getChatGroup(permissionsUpdate.getStreamId(), DataStrategy.CACHE_ONLY)
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(streamsResponse -> streamsResponse.streams)
                    .filter(CollectionsUtil::isNotEmpty)
                    .map(streams -> streams.get(0))
                    .single()
                    .subscribe(stream -> {
                        stream.setIsAllowedToSeeStream(permissionsUpdate.getPermissions().isAllowedToSeeStream());
                        mChatProvider.saveStream(stream);
                    }, Timber::e));
        }
    }

    /**
     * A stream without a media chat id never prompts, and a pending close flag is consumed here
     * too, so a close that arrives during the group lookup still suppresses this prompt. Any
     * existing dialog is replaced.
     */
    private void incomeCall(SynergyStream stream) {
        if (stream == null || stream.getMediaChatId() == null) {
            return;
        }
        if (mIsCloseChatCommand) {
            mIsCloseChatCommand = false;
            return;
        }
        if (mIncomeCallDialog != null) {
            mIncomeCallDialog.dismiss();
            mIncomeCallDialog = null;
        }

        SynergyStream currentStream = null;

        // When a call is already running, its group is passed to the dialog together with the new
        // one.
        if (isCallActive()) {
            CallFragment callFragment = mCallFragmentProvider.getExistingCallFragment();
            if (callFragment != null) {
                currentStream = callFragment.getChatGroup();
            }
        }

        mIncomeCallDialog = IncomeCallDialog.newInstance(stream, currentStream);
        this.addFragment(mIncomeCallDialog);
    }

    private void incomeCall(String groupId) {
        incomeCall(groupId, null);
    }

    /**
     * An empty group id is ignored. A newer lookup cancels the older one, so only the latest call
     * signal can open a prompt. The close flag is checked both here, before the network lookup,
     * and in incomeCall(SynergyStream) after it.
     */
    private void incomeCall(String groupId, String mediaChatId) {
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        if (this.mIncomeCallDialogSubscription != null && !this.mIncomeCallDialogSubscription.isUnsubscribed()) {
            this.mIncomeCallDialogSubscription.unsubscribe();
            this.mIncomeCallDialogSubscription = null;
        }

        if (mIsCloseChatCommand) {
            mIsCloseChatCommand = false;
            return;
        }
        // The fresh group comes from the network only; an empty or missing stream list produces no
        // prompt, and errors are logged.
        this.mIncomeCallDialogSubscription = mChatProvider.getChatGroup(groupId, DataStrategy.NETWORK_ONLY)
                .observeOn(AndroidSchedulers.mainThread())
                .map(streamsResponse -> streamsResponse.streams)
                .filter(synergyStreams -> synergyStreams != null && !synergyStreams.isEmpty())
                .map(synergyStreams -> synergyStreams.get(0))
                .subscribe(stream -> incomeCall(stream), Timber::e);
    }

    private void clearExtras() {
        getIntent().putExtras(Bundle.EMPTY);
    }


    @Override
    public List<IExplorableContainer> getNestedChildren() {
        // Collects every fragment in the manager that is an IExplorableContainer, in the manager's
        // order.
        return Stream.of(getSupportFragmentManager().getFragments())
                .filter(fragment -> fragment instanceof IExplorableContainer)
                .map(fragment -> (IExplorableContainer) fragment)
                .collect(ArrayList::new, ArrayList::add);
    }

    private void checkMessages() {
        Intent intent = getIntent();
        // A message is offered only once children are connected. anyMatch stops at the first child
        // that handles it, and only then is the extra removed; an unhandled message stays and is
        // offered again on the next connectChildren or new intent.
        if (intent != null && mChildren != null) {
            IMessage message = intent.getParcelableExtra(KEY_MESSAGE);
            if (message == null) {
                return;
            }

            if (Stream.of(mChildren).anyMatch(iNestedChild -> iNestedChild.handleMessage(message))) {
                intent.removeExtra(KEY_MESSAGE);
            }
        }
    }

    @Override
    public void disconnect(INestedChild child) {
        // Unlike onDestroy, this only drops the child from the list and leaves the child's parent
        // link as it is.
        if (mChildren != null) {
            mChildren.remove(child);
        }
    }

    @Override
    public void connectChildren(INestedChild child) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        // Nothing stops the same child from being added twice. checkMessages runs after each
        // connect, so a message that is waiting reaches children that attach later.
        mChildren.add(child);
        child.setParent(this);
        checkMessages();
    }

    @Override
    public MenuStyle getMenuStyle() {
        return mMenuStyle;
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mToolbarStyle;
    }

    @Override
    public void showScreen(IViewType viewType, Parameters params, SingleSubscriber<Boolean> resultSubscriber) {
        // The view type must pass the auth check before the view is built; the result subscriber
        // goes to provideView.
        addSubscription(Observable.just(viewType)
                .compose(getAuthWatcher().withAuthChecking())
                .map(type -> type.provideView(params, resultSubscriber))
                .subscribe(fragment -> {
                    addFragment(fragment);
                }, error -> Timber.e(error, "Error retrieving view")));
    }

    @Override
    public void showScreen(String viewId, String itemId) {
        showScreen(viewId, Parameters.newBuilder().itemId(itemId).build());
    }

    @Override
    public void showScreen(String viewId, Parameters params) {
        // Screens by view id are opened by the top fragment's router; nothing happens if the top
        // fragment is not an IExplorableContainer.
        Fragment topFragment = getTopFragment();
        if (topFragment != null && topFragment instanceof IExplorableContainer) {
            ((IExplorableContainer) topFragment).getExplorableRouter().showScreen(viewId, params);
        }
    }

    @Override
    public void showScreen(IMediaContainer media) {
        MediaActivity.start(this, media);
    }

    @Override
    public void showScreen(List<IMediaContainer> containers, IMediaContainer container) {
        MediaActivity.start(this, containers, container);
    }

    @Override
    public void showScreen(Fragment fragment) {
        addFragment(fragment);
    }

    @Override
    public void showScreen(IClickable clickable) {
        showScreen(clickable, clickable.getClickReaction());
    }

    private void showScreen(IClickable clickable, IClickable.ClickReaction reaction) {
        // reaction types: -1 none, 0 open view, 4 auth, 3 phone, other values open a URL
        if (reaction.getReactionType() == -1) {
            return;
        }

        if (reaction.getReactionType() == 0) {
            showProgress();
            // For an open-view reaction, the view info is loaded and checked for auth, and the
            // parameters carry the reaction's filters, search string, view state, context and the
            // clickable's item id.
            addSubscription(mAlsmSDK.getViewInfoByIdSingle(reaction.getData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getAuthWatcher().withAuthCheckingSingle())
                    .map(type -> {
                        Parameters.Builder parametersBuilder = Parameters.newBuilder()
                                .setPassthroughFilters(reaction.getClickViewFilters())
                                .setInitialSearchString(reaction.getInitialSearchString())
                                .setViewState(reaction.getViewState())
                                .setContext(reaction.getContext())
                                .itemId(clickable.getItemId());
                        // In navigation style the item id moves out of the parameters into the
                        // specific-data bundle under "navigation_item_id", reusing an existing
                        // bundle, and hidden entities are driven by the reaction's data.
                        if (reaction.isFromNavigationStyle()) {
                            // handle navigation style start
                            parametersBuilder.setHiddenEntitiesAction(KActions.INSTANCE.navigationItemId(reaction.getData()));
                            parametersBuilder.itemId(null);
                            Bundle bundle = parametersBuilder.currentSpecificData();
                            if (bundle == null) {
                                bundle = new Bundle();
                            }
                            bundle.putString("navigation_item_id", clickable.getItemId());
                            parametersBuilder.specificData(bundle);
                            if (reaction.getResultSubscriber() != null) {
                                parametersBuilder.setResultSubscriber(reaction.getResultSubscriber());
                            }
                            // end
                        }
                        Parameters parameters = parametersBuilder.build();
                        return type.provideView(parameters, null);
                    })
                    .subscribe(t -> {
                        cancelProgress();
                        addFragment(t);
                    }, throwable -> {
                        cancelProgress();
                        Timber.e(throwable, "Error open screen");
                    }));
        } else if (reaction.getReactionType() == 4) {
            showProgress();
            // After the auth check succeeds, the reaction's next reaction is applied through this
            // same method, so reactions can be chained. This chain is not passed to
            // addSubscription.
            Single.just((IAuthenticable) clickable)
                    .compose(getAuthWatcher().withAuthCheckingSingle())
                    .subscribe(authenticable -> {
                        cancelProgress();
                        showScreen(clickable, reaction.getNextReaction());
                    }, throwable -> {
                        cancelProgress();
                        Timber.e(throwable, "Error in clickable click");
                    });
        } else if (reaction.getReactionType() == 3) {
            String number = reaction.getData();
            if (!TextUtils.isEmpty(number)) {
                // The "tel:" prefix is stripped only for the pattern check; a bare number gains
                // the prefix, and a number already prefixed keeps it. The dialer opens only when
                // some app handles the intent.
                if (Patterns.PHONE.matcher(number.replace("tel:", "")).matches()) {
                    if (!number.startsWith("tel:")) {
                        number = "tel:" + number;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(number));
                    if (DeviceUtils.hasIntentHandlers(this, intent)) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Timber.e(e, "Error start dial app");
                        }
                    }
                }
            }
        } else {
            try {
                // Any other reaction type opens its data as a URI; a parse failure or a missing
                // handler is logged.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reaction.getData())));
            } catch (Exception e) {
                Timber.e(e, "Error open url");
            }
        }

    }

    @Override
    public void openCamera(FileChooserHelper helper) {
        // The helper is stored before launching so onActivityResult can hand it the result; an
        // active call is hung up first.
        mCurrentFileChooser = helper;
        if (this.isCallActive()) {
            this.hangupActiveCall();
        }
        helper.openCamera(this);
    }

    @Override
    public void openFileChooser(FileChooserHelper helper, boolean isMultipleSelection) {
        mCurrentFileChooser = helper;
        if (this.isCallActive()) {
            this.hangupActiveCall();
        }
        helper.openFileChooser(this, isMultipleSelection);
    }

    @Override
    public void showEditModeScreen(View view) {
        EditPickDialog.newInstance(view).show(getSupportFragmentManager(), TAG_EDIT_DIALOG);
    }

    @Override
    public void handleAction(Object clickableId, AlsmaActivity activity) {
        // The activity passes the auth check, then is dispatched by its type name. A "chat" action
        // with a clickable does nothing here, and "app_mode" only reports unsupported items.
        // "reload" clears the SDK cache and restarts at AuthActivity.
        addSubscription(Observable.just(activity)
                .compose(getAuthWatcher().<AlsmaActivity>withAuthChecking())
                .subscribe(timeline -> {
                    if (activity.getTypeName().equals("chat") && clickableId instanceof IClickable) {
                        // chat actions are not handled here
                    } else if (activity.getTypeName().equals("schedulable") && clickableId instanceof ISchedulable) {
                        toggleSchedule((ISchedulable) clickableId);
                    } else if (activity.getTypeName().equals("app_mode") && clickableId instanceof IconicSelectionItem) {
                        IconicSelectionItem item = (IconicSelectionItem) clickableId;
                        if (item.isUnsupported()) {
                            new AlertDialog.Builder(this)
                                    .setMessage(item.getUnsupportedName())
                                    .setPositiveButton(mStringResources.getString(SR.ok_btn_text), (dialog, which) -> dialog.dismiss())
                                    .show();
                        }
                    } else if (activity.getTypeName().equals("reload")) {
                        mAlsmSDK.clearCache();
                        startActivityAndClearStack(AuthActivity.class);
                    } else if (activity.getTypeName().equals("phone")) {
                        // The phone number comes from the params value and needs no "tel:" prefix;
                        // it is added when the intent is built.
                        String phone = activity.getParams() == null ? null : activity.getParams().getValue();
                        if (!TextUtils.isEmpty(phone)) {
                            if (Patterns.PHONE.matcher(phone).matches()) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                if (DeviceUtils.hasIntentHandlers(this, intent)) {
                                    try {
                                        startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        Timber.e(e, "Error start dial app");
                                    }
                                }
                            }
                        }
                    } else if (activity.getTypeName().equals("network_switch")) {
                        // Progress is shown for the network switch. On success the clickable runs
                        // as an Action0 unless the server reports a restart. An ApiError with
                        // "terms_and_conds" data opens the terms screen with the network id and
                        // that action, or a no-op when the clickable is not an Action0. This chain
                        // is not passed to addSubscription.
                        final String networkId = activity.getParams().getId();
                        mAlsmSDK.switchUserInNetwork(networkId)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnUnsubscribe(this::cancelProgress)
                                .doOnSubscribe(this::showProgress)
                                .subscribe(response -> {
                                    if (clickableId instanceof Action0) {
                                        if (!response.isGoingToRestart) {
                                            ((Action0) clickableId).call();
                                        }
                                    }
                                }, error -> {
                                    Timber.e(error);
                                    if (error instanceof ApiError) {
                                        if (((ApiError) error).getErrorData("terms_and_conds") != null) {
                                            addFragment(TermsAndCondsFragment.createInstance((TermsAndCondsData) ((ApiError) error).getErrorData("terms_and_conds"), networkId, clickableId instanceof Action0 ? (Action0) clickableId : () -> {
                                            }));
                                        }
                                    }
                                });
                    }
                }, error -> Timber.e(error, "Error asking auth")));
    }

    private void toggleSchedule(ISchedulable item) {
        // An item counts as scheduled when it has a schedule item id, so the same call either adds
        // or removes it.
        boolean schedule = item.getScheduleItemId() != null;

        // need process agenda children
        if (item.hasChildren() && (!(item instanceof IItemAgendaItem) || (((IItemAgendaItem) item).isFirstInRoot()) || !((IItemAgendaItem) item).hasParent())) {
            // A choice dialog opens for items with children, unless the item is an agenda item
            // that is not first in its root and has a parent.
            ChoiceAddEventDialog choiceDialog = new ChoiceAddEventDialog_();
            SR textId = schedule ? SR.all_events_question_removal : SR.all_events_question;
            SR btnId = schedule ? SR.remove_all_agenda_items : SR.add_all_agenda_items;
            choiceDialog.setMessage(textId).setLeftButtonText(btnId);
            choiceDialog.show(getSupportFragmentManager(), "");
            // The mode is captured when the dialog opens, so the callback adds or removes
            // according to the state at that time. A null result cancels; result 0 is passed on as
            // true and any other result as false.
            boolean isNeedToRemoveNow = schedule;
            choiceDialog.setCallback(result -> {
                if (result == null) {
                    return;
                }
                if (isNeedToRemoveNow) {
                    final String itemId = item.getScheduleItemId();
                    if (TextUtils.isEmpty(itemId)) {
                        return;
                    }
                    addSubscription(mAlsmSDK.getApi().deleteSchedule(itemId, result == 0)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                // After a successful delete, the item's id is cleared so the next
                                // toggle adds it again, and calendar entries for the old id are
                                // removed.
                                item.setScheduleItemId(null);
                                removeEventsFromCalendar(itemId);
                            }, e -> Timber.e(e, "Error deleting event")));
                } else {
                    // add event
                    addSubscription(mAlsmSDK.getDatabase().getMsiTypeByString(AlsmSchedule.ScheduleType.EVENT.toString())
                            .flatMap(typeData -> Observable.just(AlsmSchedule.createFromSchedulable(item, result == 0, typeData.getId())))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(Schedulers.newThread())
                            .flatMap(schedule1 -> mAlsmSDK.getApi().saveSchedule(schedule1))
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(eventsResponse -> {
                                long scheduleId = eventsResponse.mSchedule.getScheduleId();
                                item.setScheduleItemId(Long.toString(scheduleId));
                                addEventToCalendar(scheduleId, item);
                            }, e -> Timber.e(e, "Error add event")));
                }
            });
        } else {
            // Items without the choice dialog are deleted with false for the flag and added with
            // null for it.
            if (schedule) {
                final String scheduleItemId = item.getScheduleItemId();
                if (TextUtils.isEmpty(scheduleItemId)) {
                    return;
                }
                addSubscription(mAlsmSDK.getApi().deleteSchedule(scheduleItemId, false)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            item.setScheduleItemId(null);
                            removeEventsFromCalendar(scheduleItemId);
                        }, e -> Timber.e(e, "Error deleting event")));
            } else {
                // add schedule
                addSubscription(mAlsmSDK.getDatabase().getMsiTypeByString(AlsmSchedule.ScheduleType.EVENT.toString())
                        .map(typeData -> AlsmSchedule.createFromSchedulable(item, null, typeData.getId()))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(Schedulers.newThread())
                        .flatMap(schedule1 -> mAlsmSDK.getApi().saveSchedule(schedule1))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            long scheduleId = response.mSchedule.getScheduleId();
                            item.setScheduleItemId(Long.toString(scheduleId));
                            addEventToCalendar(scheduleId, item);
                        }, e -> {
                            Timber.e(e, "Error add schedule");
                        }));
            }
        }

    }

    private void addEventToCalendar(long scheduleId, ISchedulable item) {
        // The calendar entry is built from the item alone, and the outcome is only logged.
        addSubscription(this.getScreenComponent().getCalendarHelper().startAddEvent(item)
                .subscribe(success -> {
                    Timber.i("Success add event to calendar");
                }, e -> {
                    Timber.e(e, "Error add event to calendar");
                }));
    }

    private void removeEventsFromCalendar(String scheduleItemId) {
        long scheduleId;
        try {
            // A non-numeric id is logged and becomes -1, which skips removal; negative ids are
            // skipped as well.
            scheduleId = Long.parseLong(scheduleItemId);
        } catch (NumberFormatException e) {
            Timber.e(e, "Error parsing schedule id %s", scheduleItemId);
            scheduleId = -1;
        }

        if (scheduleId >= 0) {
            removeEventsFromCalendar(scheduleId);
        }
    }

    private void removeEventsFromCalendar(long scheduleId) {
    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        // The activity never refreshes itself; UPDATE_VIEW messages are sent to the top fragment
        // instead.
        return false;
    }

    @Override
    public void showAppModeManageScreen() {
    }

    @Override
    public void showChatGroupScreen(SynergyStream stream, ChatStreamsResponse response) {
        // The chat screen receives the stream under "chat_group" and, when a response is given,
        // its profile view id under "profile_view_id".
        ChatFragment chatFragment = new ChatFragment();
        Bundle args = new Bundle();
        args.putParcelable("chat_group", stream);
        if (response != null) {
            args.putString("profile_view_id", response.on_click_profile_view_id);
        }
        chatFragment.setArguments(args);
        addFragment(chatFragment);
    }

    @Override
    public void showChatGroupScreen(String openChatId) {
        // Streams come from cache with network fallback. A stream matches when its numeric id
        // printed as text equals openChatId, so "42" matches id 42 but "042" does not; the first
        // match opens, and no match opens nothing.
        GetSynergyStreamsRequest request = new GetSynergyStreamsRequest(null, openChatId, null, null, null, null);
        addSubscription(mChatProvider.getChatGroups(request, null, DataStrategy.CACHE_WITH_NETWORK_FALLBACK)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    List<SynergyStream> streams = response.streams;
                    if (streams == null || streams.isEmpty()) {
                        return;
                    }
                    Stream.of(streams)
                            .filter(t -> {
                                return Long.toString(t.getIdLong()).equals(openChatId);
                            })
                            .findFirst()
                            .ifPresent(t -> showChatGroupScreen(t, response));
                }, e -> {
                    Timber.e(e, "Error loading chat groups");
                }));
    }

    @Override
    public void showMainMenu(View v, List<MenuItem> menuModel) {
        SideMenuFragment.Companion.openSideMenu(this, getSupportFragmentManager(), menuModel);
    }

    @Override
    public IExplorableContainerData getExplorableContainerData() {
        // As the root, the activity has no container data and no parent router, and it routes
        // through itself.
        return null;
    }

    @Override
    public IExplorableRouter getExplorableRouter() {
        return this;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.content;
    }

    @Override
    public IExplorableRouter getParentExplorableRouter() {
        return null;
    }

    @Override
    public boolean isRoot() {
        return true;
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        if (toolbarHandler != null) {
            toolbarHandler.updateToolbar(null);
        }
    }

    @Override
    public int getStackPosition(Fragment fragment) throws IllegalArgumentException {
        // The position counts BaseFragment entries only: every other fragment before the target is
        // subtracted. Example: [dialog, A, B] with A and B as BaseFragment gives B the position 2
        // - 1 = 1. A fragment not found also yields 0, the same as the first position.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        int ignoredFragmentCount = 0;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof BaseFragment) {
                if (f == fragment) {
                    return i - ignoredFragmentCount;
                }
            } else {
                ignoredFragmentCount++;
            }
        }
        return 0;
    }

    @Override
    public void addOnSwipeListener(SwipeGestureListener.SwipeListener listener) {
        // Listeners are attached to the gesture listener that dispatchTouchEvent feeds.
        mGestureListener.addSwipeListener(listener);
    }

    @Override
    public void removeOnSwipeListener(SwipeGestureListener.SwipeListener listener) {
        mGestureListener.removeSwipeListener(listener);
    }

    @Override
    public void onIncomeCallAnswer(IncomeCallDialog dialog, SynergyStream stream) {
        if (this.isCallActive()) {
            // Progress stays up until the old call has ended, and the polling chain is not passed
            // to addSubscription.
            this.showProgress();
            CallFragment callFragment = mCallFragmentProvider.getExistingCallFragment();
            if (callFragment != null) {
                callFragment.onCallHangUp();
            }
            // The old call is hung up, then this polls every second until isCallActive() is
            // false, and the new call starts once at that point.
            Observable.interval(1, TimeUnit.SECONDS)
                    .filter(aLong -> !this.isCallActive())
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        this.cancelProgress();
                        dialog.dismissAllowingStateLoss();
                        this.startCallFragment(stream, false, null, true);
                    });
        } else {
            // With no call running, the new call starts at once: audio only, no chat fragment,
            // answered automatically.
            dialog.dismissAllowingStateLoss();
            this.startCallFragment(stream, false, null, true);
        }
    }

    @Override
    public void onIncomeCallDismiss(SynergyStream stream) {
        // The reject is sent with the stream's id and media chat id; the response is ignored and
        // errors are logged.
        AlsmSDK.getInstance().getApi().userReject(stream.getStringId(), stream.getMediaChatId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                }, Timber::e);
    }

    @Override
    public void onBackPressed() {
        // A running call fragment gets the first claim on back presses and can consume them.
        CallFragment callFragment = this.mCallFragmentProvider.getExistingCallFragment();
        if (callFragment != null) {
            if (callFragment.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    public void startCallFragment(SynergyStream stream, boolean withVideo, ChatFragment chatFragment, boolean autoAnswer) {
        // Without a socket connection the call does not start; a connection is attempted and the
        // caller has to try again. At most one call runs: an active call makes this a no-op.
        if (!AlsmSDK.getInstance().getSocketApi().isConnected()) {
            this.connectSocketIfNeed();
            return;
        }
        if (isCallActive()) {
            return;
        }
        DeviceUtils.hideSoftKeyboard(this);
        PermissionsUtil.requestPermissions(MainActivity.this, CallFragment.MANDATORY_PERMISSIONS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    // Once permissions are granted, the call fragment goes into the separate
                    // R.id.call container, committed with state loss allowed; a permission error
                    // is shown as a long toast.
                    CallFragment callFragment = mCallFragmentProvider.provideCallFragment(stream, autoAnswer, chatFragment, withVideo);
                    String tag = getFragmentDefaultTag(callFragment);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.call, callFragment, tag);
                    transaction.commitAllowingStateLoss();
                }, error -> {
                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                });
    }

    public CallFragment getCurrentCallFragment() {
        return this.mCallFragmentProvider.getExistingCallFragment();
    }

    @Override
    public void onCallClose() {
        // Closing removes the call fragment and clears the provider, and does nothing when no call
        // fragment exists.
        CallFragment callFragment = this.mCallFragmentProvider.getExistingCallFragment();
        if (callFragment != null) {
            this.removeFragment(callFragment);
            this.mCallFragmentProvider.clear();
        }
    }

    /**
     * Hanging up goes through the call fragment, so nothing happens without an active call and an
     * existing fragment.
     */
    public void hangupActiveCall() {
        if (this.isCallActive()) {
            CallFragment callFragment = this.mCallFragmentProvider.getExistingCallFragment();
            if (callFragment != null) {
                callFragment.onCallHangUp();
            }
        }
    }

    /**
     * Same guards as hangupActiveCall, but it closes the call through closeCallWithoutReject.
     */
    public void closeActiveCallWithoutReject() {
        if (this.isCallActive()) {
            CallFragment callFragment = this.mCallFragmentProvider.getExistingCallFragment();
            if (callFragment != null) {
                callFragment.closeCallWithoutReject();
            }
        }
    }

    public boolean isCallActive() {
        return this.mCallFragmentProvider.isCallActive();
    }

    @Override
    public void showChatFromCall(SynergyStream stream) {
        showChat(stream);
    }

    private void showChat(SynergyStream stream) {
        // Chat from a call is opened by the top fragment's router, not by this activity's
        // showChatGroupScreen.
        Fragment topFragment = getTopFragment();
        if (topFragment != null && topFragment instanceof IExplorableContainer) {
            ((IExplorableContainer) topFragment).getExplorableRouter().showChatGroupScreen(stream, null);
        }
    }

    @Override
    public void onTermsAndCondsSuccess() {
        // Each terms outcome leaves the terms screen through onBackPressed, which first lets a
        // running call fragment consume it.
        onBackPressed();
    }

    @Override
    public void termsAndCondsClose() {
        onBackPressed();
    }

    @Override
    public void termsAndCondsCodeValid(String networkId, TermsAndCondsData data) {
        onBackPressed();
    }

    /**
     * This overload has no behaviour in this activity.
     */
    @Override
    public void showScreen(IViewType viewType, Parameters params) {
    }

    /**
     * This overload has no behaviour in this activity; screens by view type go through the
     * three-argument IViewType version.
     */
    @Override
    public void showScreen(String viewId, Parameters params, SingleSubscriber<Boolean> resultSubscriber) {
    }
}
