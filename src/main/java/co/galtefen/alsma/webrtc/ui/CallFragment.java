/*
 * Hosts a call and routes calls between the presenter and whichever call layout is on screen.
 * onCreateView fills the header from the group and records it in the static sActiveGroup, which
 * the static getters read. onViewCreated then builds CallPresenter, which picks layouts through
 * the show methods. The presenter reaches the layout through currentFragment, which yields nothing
 * until the layout's view exists, and the layouts reach the presenter through the
 * ICallVideoCallbacks methods. close runs once, reports the end to the chat data provider and
 * clears the shared call state.
 */
package co.galtefen.alsma.webrtc.ui;

import android.Manifest;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.interactor.DeviceEventsInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;
import co.galtefen.alsma.webrtc.ui.call_fragments.BaseCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallVideoCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.IComplexRenderer;
import co.galtefen.alsma.webrtc.ui.call_fragments.IConnectionChangesReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.IRendererProvider;
import co.galtefen.alsma.webrtc.ui.call_fragments.ITopUsersReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.IUpdateable;
import co.galtefen.alsma.webrtc.ui.call_fragments.group_audio.GroupAudioCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.group_video.GroupVideoCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.private_audio.PrivateAudioCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.private_video.PrivateVideoCallFragment;
import co.galtefen.alsma.webrtc.ui.widget.NoAnswerButtons;
import co.galtefen.databinding.CallFragmentNewBinding;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

import timber.log.Timber;

/**
 * The call screen. It holds the header (name, participants, back, chat and add buttons), the
 * no-answer views, and one of the four call layouts as a child fragment, which the presenter picks
 * as peers come and go. The back button shrinks the screen to a small window so the app can be
 * used during the call; a tap on the small window brings it back.
 */
public class CallFragment extends BaseFragment<CallFragment.CallRouter> implements ICallView, ICallVideoCallbacks {

    /**
     * What a call needs granted before it starts: the microphone, audio routing and the camera.
     */
    public static final String[] MANDATORY_PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA
    };

    // Keys read by CallPresenter.
    private static final String GROUP_BODY_EXTRA = "GROUP_BODY_EXTRA";
    private static final String VIDEO_EXTRA = "VIDEO_EXTRA";
    private static final String IS_INCOME_CALL = "IS_INCOME_CALL";

    /**
     * Size of the small window in dp; dpToPx turns these into pixels each time setMinimized runs,
     * so the window follows the current display density.
     */
    private static final int MINIMIZED_WIDTH_DP = 120;
    private static final int MINIMIZED_HEIGHT_DP = 160;

    /**
     * The group of the call on screen, null while there is none. Its media chat id is set once
     * the call has created or joined the media chat.
     */
    private static SynergyStream sActiveGroup;

    private CallFragmentNewBinding mBinding;
    private ICallPresenter mPresenter;
    /**
     * Read lazily from the arguments by getChatGroup and replaced by setGroup, so after an update
     * the arguments are no longer the source.
     */
    private SynergyStream mGroup;
    private ErrorHandler mErrorHandler;
    private ViewInfoInteractor mViewInfoInteractor;
    private DeviceEventsInteractor mDeviceEventsInteractor;
    private IChatDataProvider mChatDataProvider;
    /**
     * Set by showCallFragment before its transaction runs; callers that need the layout's view go
     * through currentFragment instead.
     */
    private BaseCallFragment mCurrentFragment;
    /**
     * True while the small window is shown; onBackPressed reads it.
     */
    private boolean mIsMinimized;
    /**
     * Makes close run once even when more than one path calls it.
     */
    private boolean mIsClosed;

    /**
     * The group goes in as a parcelable and is read back by getChatGroup; the video flag is also
     * read by createViewModel before the presenter exists.
     */
    public static CallFragment newInstance(SynergyStream group, boolean isIncoming, boolean isVideo) {
        Bundle args = new Bundle();
        args.putParcelable(GROUP_BODY_EXTRA, group);
        args.putBoolean(VIDEO_EXTRA, isVideo);
        args.putBoolean(IS_INCOME_CALL, isIncoming);
        CallFragment fragment = new CallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Null when no call screen has set sActiveGroup, or when the group has no media chat id yet.
     */
    public static String getActiveMediaChatId() {
        return sActiveGroup == null ? null : sActiveGroup.getMediaChatId();
    }

    public static String getActiveGroupId() {
        return sActiveGroup == null ? null : sActiveGroup.getStringId();
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        mErrorHandler = component.getErrorHandler();
        mViewInfoInteractor = component.getViewInfoInteractor();
        mDeviceEventsInteractor = component.getDeviceEventsInteractor();
        mChatDataProvider = component.provideChatDataProvider();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = CallFragmentNewBinding.inflate(inflater, container, false);

        SynergyStream group = getChatGroup();
        // Set here, before the presenter exists, so the static getters answer as soon as the call
        // screen is built.
        sActiveGroup = group;
        mBinding.lblCallName.setText(group.getGroupName());
        mBinding.participantsWidget.setParticipants(group.getParticipantsWithOutMe());
        // Hidden until setState reports NO_ANSWER.
        mBinding.setNoAnswerVisibility(false);
        mBinding.minimizedView.setVisibility(View.GONE);

        // The header back button minimizes the screen rather than ending the call; only the
        // hang-up paths end it.
        mBinding.btnCallBackHeader.setOnClickListener(v -> setMinimized(true));
        mBinding.minimizedView.setOnClickListener(v -> setMinimized(false));
        mBinding.btnCallChatHeader.setOnClickListener(v -> {
            // The call goes on in the small window while the chat is open.
            setMinimized(true);
            getRouter().showChatFromCall(getChatGroup());
        });
        // These listeners read mPresenter at click time, after onViewCreated has set it.
        mBinding.btnAddParticipants.setOnClickListener(v -> mPresenter.onAddParticipantsClick());
        mBinding.noAnswerButtons.setButtonsListener(new NoAnswerButtons.NoAnswerButtonsCallback() {
            @Override
            public void onRetryClicked() {
                mPresenter.onRetryClick();
            }

            @Override
            public void onVideoMessageClickes() {
                mPresenter.onVideoMessageClick();
            }

            @Override
            public void onAudioMessageClicked() {
                mPresenter.onAudioMessageClick();
            }

            @Override
            public void onChatClicked() {
                // The unanswered call was already rejected on timeout, so it closes without a
                // second reject.
                CallRouter router = getRouter();
                // Router and group are taken before hanging up, so they are in hand whatever
                // hanging up does to this screen.
                SynergyStream chatGroup = getChatGroup();
                mPresenter.hangUpWithoutReject();
                router.showChatFromCall(chatGroup);
            }
        });

        // Every call starts ringing; the layouts read this state when they open.
        CallStateHolder.updateState(State.CALLING);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter starts the call and shows the first layout, so the view must exist.
        mPresenter = new CallPresenter(this);
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    /**
     * Example: after setGroup(g2), this returns g2 even though the arguments still hold the first
     * group.
     */
    public SynergyStream getChatGroup() {
        if (mGroup == null) {
            mGroup = getArguments().getParcelable(GROUP_BODY_EXTRA);
        }
        return mGroup;
    }

    /**
     * Back shrinks the call to its small window; once small, back goes on to the app.
     */
    @Override
    public boolean onBackPressed() {
        // With no view yet there is nothing to shrink, so back is left to the host.
        if (!mIsMinimized && mBinding != null) {
            setMinimized(true);
            return true;
        }
        return false;
    }

    /**
     * Ends the call and tells the other side it was rejected.
     */
    public void onCallHangUp() {
        // Before onViewCreated there is no presenter and no call has been started, so only the
        // screen is left.
        if (mPresenter != null) {
            mPresenter.onCallHangUp();
        } else {
            close();
        }
    }

    /**
     * Ends the call without telling the other side, for when the server was already told.
     */
    public void closeCallWithoutReject() {
        if (mPresenter != null) {
            mPresenter.hangUpWithoutReject();
        } else {
            close();
        }
    }

    /**
     * Resizes this fragment's own view inside its parent and swaps the call content for the small
     * window; it does nothing before the view exists.
     */
    private void setMinimized(boolean minimized) {
        View view = getView();
        if (view == null) return;
        mIsMinimized = minimized;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            // MATCH_PARENT restores the full-screen size on maximize.
            params.width = minimized ? dpToPx(MINIMIZED_WIDTH_DP) : ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = minimized ? dpToPx(MINIMIZED_HEIGHT_DP) : ViewGroup.LayoutParams.MATCH_PARENT;
            // Only a FrameLayout parent honours gravity, putting the window in the top end corner;
            // other parents keep their own placement.
            if (params instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | Gravity.END;
            }
            view.setLayoutParams(params);
        }
        // mBinding.root holds the call content and minimizedView the small window; exactly one of
        // them is shown.
        mBinding.root.setVisibility(minimized ? View.GONE : View.VISIBLE);
        mBinding.minimizedView.setVisibility(minimized ? View.VISIBLE : View.GONE);
        // Only a layout whose view exists is told of the change.
        BaseCallFragment fragment = currentFragment();
        if (fragment != null) {
            if (minimized) {
                fragment.onMinimized();
            } else {
                fragment.onMaximized();
            }
        }
    }

    /**
     * Truncates toward zero: at density 2.625, 120 dp gives 315 px and 160 dp gives 420 px; at
     * 1.5, 120 dp gives 180 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The call layout on screen, or null until its view is created.
     */
    private BaseCallFragment currentFragment() {
        // mCurrentFragment is set before its transaction runs, and a layout's view can be gone
        // after it is destroyed, so callers get null instead of a layout without views.
        return mCurrentFragment != null && mCurrentFragment.getView() != null ? mCurrentFragment : null;
    }

    /**
     * Runs the change at once, so the presenter can talk to the new layout right after.
     */
    private void showCallFragment(BaseCallFragment fragment) {
        // Assigned first so the show methods' type checks see the new layout at once.
        mCurrentFragment = fragment;
        // Allowing state loss keeps the swap from throwing when it comes after the host has saved
        // its state.
        getChildFragmentManager().beginTransaction()
                .replace(mBinding.container.getId(), fragment)
                .commitNowAllowingStateLoss();
    }

    /**
     * The buttons of a new layout start as the call is now. While the presenter is still being
     * built the call is as it starts: unmuted, speaker off, video as asked.
     */
    private CallViewModel createViewModel() {
        // Example: a video call started this way opens with CallViewModel(true, false, false),
        // meaning video on, mic unmuted and speaker off.
        if (mPresenter == null) {
            return new CallViewModel(getArguments().getBoolean(VIDEO_EXTRA), false, false);
        }
        return new CallViewModel(mPresenter.isLocalVideoEnabled(), mPresenter.isMute(), mPresenter.isSpeakerOn());
    }

    // ICallView

    @Override
    public DeviceEventsInteractor getDeviceEventsInteractor() {
        return mDeviceEventsInteractor;
    }

    @Override
    public void showPrivateVideoCall() {
        // Each show method returns at once if a layout of that type is already set, so repeated
        // calls from the presenter do not rebuild it.
        if (mCurrentFragment instanceof PrivateVideoCallFragment) return;
        showCallFragment(PrivateVideoCallFragment.newInstance(getChatGroup(), createViewModel()));
    }

    @Override
    public void showPrivateAudioCall() {
        if (mCurrentFragment instanceof PrivateAudioCallFragment) return;
        showCallFragment(PrivateAudioCallFragment.newInstance(getChatGroup(), createViewModel()));
    }

    @Override
    public void showGroupVideoCall() {
        if (mCurrentFragment instanceof GroupVideoCallFragment) return;
        showCallFragment(GroupVideoCallFragment.newInstance(getChatGroup(), createViewModel()));
    }

    @Override
    public void showGroupAudioCall() {
        if (mCurrentFragment instanceof GroupAudioCallFragment) return;
        showCallFragment(GroupAudioCallFragment.newInstance(getChatGroup(), createViewModel()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setGroup(SynergyStream group) {
        mGroup = group;
        // Also updates the shared group, so getActiveMediaChatId sees a media chat id set on the
        // new group.
        sActiveGroup = group;
        // Without a view only the fields change; onCreateView would later read mGroup through
        // getChatGroup.
        if (mBinding != null) {
            mBinding.lblCallName.setText(group.getGroupName());
            mBinding.participantsWidget.setParticipants(group.getParticipantsWithOutMe());
        }
        BaseCallFragment fragment = currentFragment();
        // Only layouts implementing IUpdateable receive the group; the cast assumes they take a
        // SynergyStream.
        if (fragment instanceof IUpdateable) {
            ((IUpdateable<SynergyStream>) fragment).update(group);
        }
    }

    /**
     * The state is shared through CallStateHolder; no answer swaps the call layout for the
     * no-answer views.
     */
    @Override
    public void setState(State state) {
        // Recorded even when there is no view, so layouts opened later read the current state.
        CallStateHolder.updateState(state);
        if (mBinding != null) {
            mBinding.setNoAnswerVisibility(state == State.NO_ANSWER);
        }
    }

    /**
     * The participants widget shows the users in the call, or the invited ones while nobody has
     * joined yet.
     */
    @Override
    public void setParticipantCount(int expected, int actual) {
        // The counts are only logged; the widget is filled from the presenter's user set.
        Timber.d("participants %d / %d", expected, actual);
        if (mBinding == null) return;
        List<AlsmUser> users = getUsersToShow();
        // Example: with three users invited and nobody joined, getUsersToShow is empty, so all
        // three are shown.
        mBinding.participantsWidget.setParticipants(users.isEmpty() ? getAllUsersWithoutMe() : users);
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return mErrorHandler;
    }

    /**
     * Leaves the call screen, once; the call itself has been destroyed by the presenter.
     */
    @Override
    public void close() {
        // onCallHangUp, closeCallWithoutReject and the presenter can each reach close; a second
        // call returns here.
        if (mIsClosed) return;
        mIsClosed = true;
        SynergyStream group = getChatGroup();
        if (mChatDataProvider != null && group != null) {
            mChatDataProvider.onCallEnded(group.getIdLong());
        }
        // Cleared only if the shared group is still this screen's one, so a newer call screen that
        // has set its own group keeps it along with its state.
        if (sActiveGroup == group) {
            sActiveGroup = null;
            CallStateHolder.clear();
        }
        CallRouter router = getRouter();
        if (router != null) {
            router.onCallClose();
        }
    }

    @Override
    public ViewInfoInteractor getInfoInteractor() {
        return mViewInfoInteractor;
    }

    @Override
    public IConnectionChangesReceiver getCurrentReceiver() {
        return currentFragment();
    }

    @Override
    public MirrorSurfaceViewRenderer getRenderer(boolean local, String id) {
        BaseCallFragment fragment = currentFragment();
        // Null until a layout whose view exists provides renderers. local picks the layout's own
        // renderer, and otherwise the renderer for id is used.
        if (!(fragment instanceof IRendererProvider)) return null;
        IRendererProvider provider = (IRendererProvider) fragment;
        return local ? provider.provideMyRenderer() : provider.provideRenderer(id);
    }

    @Override
    public ITopUsersReceiver getTopUsersReceiver() {
        BaseCallFragment fragment = currentFragment();
        return fragment instanceof ITopUsersReceiver ? (ITopUsersReceiver) fragment : null;
    }

    @Override
    public void updateRendererForUser(String user, boolean local) {
        BaseCallFragment fragment = currentFragment();
        // Layouts that do not implement IComplexRenderer ignore the request.
        if (fragment instanceof IComplexRenderer) {
            ((IComplexRenderer) fragment).updateRenderer(user, local);
        }
    }

    // ICallVideoCallbacks, the router of the call layouts

    @Override
    public void onSpeaker(boolean isOn) {
        // These callbacks come from a layout the presenter has shown, so mPresenter is expected to
        // be set by then.
        mPresenter.setSpeakerEnabled(isOn);
    }

    @Override
    public void onVideo(boolean turnOn) {
        mPresenter.setLocalVideoEnabled(turnOn);
    }

    @Override
    public void onMute(boolean mute) {
        // Inverted: onMute(true) calls setMicEnabled(false).
        mPresenter.setMicEnabled(!mute);
    }

    @Override
    public void onAddParticipants() {
        mPresenter.onAddParticipantsClick();
    }

    @Override
    public void onHangUp() {
        onCallHangUp();
    }

    @Override
    public RtcCallHandler getCall() {
        return mPresenter.getCall();
    }

    @Override
    public Set<String> getUserIdsToShow() {
        return mPresenter.getUsersToShow();
    }

    @Override
    public List<AlsmUser> getUsersToShow() {
        // Keeps the group's order rather than the set's, and ids outside the group are dropped.
        // Example: group A, B, C and ids {C, A} give A, C.
        Set<String> ids = mPresenter.getUsersToShow();
        return Stream.of(getAllUsersWithoutMe())
                .filter(user -> ids.contains(user.getId()))
                .collect(ArrayList::new, List::add);
    }

    @Override
    public List<AlsmUser> getAllUsersFromGroup() {
        // A new list, so the caller can change it without touching the group.
        return new ArrayList<>(getChatGroup().getParticipants());
    }

    @Override
    public List<AlsmUser> getAllUsersWithoutMe() {
        return getChatGroup().getParticipantsWithOutMe();
    }

    @Override
    public void onSwitchVideo() {
        mPresenter.switchVideo();
    }

    @Override
    public void onSurfaceReadyForUser(String userId, String streamId) {
        mPresenter.onSurfaceReadyForUser(userId, streamId);
    }

    @Override
    public void onSurfacesReady() {
        mPresenter.onSurfacesReady();
    }

    /**
     * A screen closed any other way (the activity going away) ends the call too.
     */
    @Override
    public void onDestroy() {
        // Without a created view there is no presenter to stop.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Clears the shared group only if it is still this screen's; CallStateHolder is cleared
        // only in close.
        if (sActiveGroup == mGroup) {
            sActiveGroup = null;
        }
        super.onDestroy();
    }

    /**
     * The host of the call screen: MainActivity.
     */
    public interface CallRouter extends IExplorableRouter {

        /**
         * Removes the call screen.
         */
        void onCallClose();

        /**
         * Opens the chat of the given group; both callers pass this screen's group.
         */
        void showChatFromCall(SynergyStream stream);
    }
}
