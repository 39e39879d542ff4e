/*
 * Shows a one-to-one video call: the remote peer's video fills the screen, the local camera sits
 * in a small overlay view, and a container with the peer's name, avatar and call status replaces
 * the video whenever remote video is off. onCreateView builds the views and the presenter, and the
 * presenter wires up the call buttons. The call layer asks for renderers through provideRenderer
 * and provideMyRenderer and reports connection changes through onConnected, onUpdated,
 * onDisconnected and onLosingConnection, which switch between video and avatar and start or stop
 * the ripple. The chat group is read from the arguments and can be replaced through update.
 */
package co.galtefen.alsma.webrtc.ui.call_fragments.private_video;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;
import co.galtefen.alsma.webrtc.ui.CallStateHolder;
import co.galtefen.alsma.webrtc.ui.ICallStateChangeListener;
import co.galtefen.alsma.webrtc.ui.ICallView;
import co.galtefen.alsma.webrtc.ui.call_fragments.BaseCallFragment;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;
import co.galtefen.alsma.webrtc.ui.call_fragments.ICallVideoCallbacks;
import co.galtefen.alsma.webrtc.ui.call_fragments.IRendererProvider;
import co.galtefen.alsma.webrtc.ui.call_fragments.IUpdateable;
import co.galtefen.alsma.webrtc.ui.widget.CallButtonsWidgetEvents;
import co.galtefen.alsma.webrtc.ui.widget.WidgetCallerAvatar;
import co.galtefen.databinding.FragmentCallVideoPrivateBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.List;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

import rx.Observable;

import timber.log.Timber;

public class PrivateVideoCallFragment extends BaseCallFragment<ICallVideoCallbacks> implements ICallStateChangeListener, IRendererProvider, IUpdateable<SynergyStream> {

    private SynergyStream mGroup;
    private FragmentCallVideoPrivateBinding mBinding;
    private WidgetCallerAvatar mCallerImage;
    private TextView mCallerName;
    private TextView mCallingText;
    private ViewGroup mContentContainer;
    private ObjectAnimator mButtonsAnimator;
    private PrivateVideoCallPresenter mPresenter;

    /**
     * Whether the call buttons are on screen; each tap on the root view flips it.
     */
    private boolean mIsShown = true;

    /**
     * Packs the group and the call view model into the arguments under the keys that getChatGroup
     * and onCreateView read back.
     */
    public static PrivateVideoCallFragment newInstance(SynergyStream group, CallViewModel callViewModel) {
        Bundle args = new Bundle();
        args.putParcelable("GROUP_BODY_EXTRA", group);
        args.putParcelable("V_M_EXTRA", callViewModel);
        PrivateVideoCallFragment fragment = new PrivateVideoCallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentCallVideoPrivateBinding.inflate(inflater, container, false);
        // Draws the local preview surface above the full-screen remote surface; onMinimized turns
        // this off and onMaximized turns it on again.
        mBinding.pipVideoView1.setZOrderOnTop(true);
        this.mContentContainer = mBinding.contentContainer;
        mCallerName = (TextView) mContentContainer.findViewById(R.id.caller_name);
        mCallerImage = (WidgetCallerAvatar) mContentContainer.findViewById(R.id.caller_avatar);
        mCallingText = (TextView) mContentContainer.findViewById(R.id.call_status);

        // Must come after the binding is inflated, because the presenter subscribes to the
        // buttons' event stream in its constructor.
        mPresenter = new PrivateVideoCallPresenter(this);

        CallViewModel model = getArguments().getParcelable("V_M_EXTRA");
        mBinding.buttons.setCallViewModel(model);

        // Shows the first participant other than the current user, so an empty participant list
        // throws here. This call also loads mGroup, which onConnected reads directly.
        setUser(getChatGroup().getParticipantsWithOutMe().get(0));

        // Posted so the router hears that the surfaces are ready only after the local view is
        // attached; the null check covers a router that is already gone by then.
        mBinding.pipVideoView1.post(() -> {
            if (getRouter() != null) {
                getRouter().onSurfacesReady();
            }
        });
        // The ripple runs only if the call is still in the CALLING state when this posted check
        // runs; any other state stops it.
        mCallerImage.post(() -> {
            if (mCallerImage == null) return;
            if (CallStateHolder.getState() == ICallView.State.CALLING) {
                mCallerImage.startAnimation();
            } else {
             mCallerImage.stopAnimation();
            }
        });

        // Tapping the screen slides the buttons down by their own measured height, or back to
        // zero. With a height of 200 px, the first tap animates translationY to 200 and the next
        // tap back to 0. A running animation is cancelled first, so two animations never drive the
        // same property at once.
        mBinding.getRoot().setOnClickListener((v) -> {
            float targetY = mIsShown ? mBinding.buttons.getMeasuredHeight() : 0;
            if (mButtonsAnimator != null) {
                mButtonsAnimator.cancel();
            }
            mButtonsAnimator = ObjectAnimator.ofFloat(mBinding.buttons, "translationY", targetY);
            mButtonsAnimator.setDuration(150);
            mButtonsAnimator.start();
            mIsShown = !mIsShown;
        });
        return mBinding.getRoot();
    }

    private void setUser(AlsmUser alsmUser) {
        String name = alsmUser.getName();
        // Tags the full-screen renderer with the shown user's id; onDestroy clears the tag.
        mBinding.fullscreenVideoView.setTag(alsmUser.getId());
        mCallerName.setText(name);
        mCallerImage.setData(alsmUser);
    }

    Observable<CallButtonsWidgetEvents> buttonEvents() {
        return mBinding.buttons.buttonEvents();
    }

    /**
     * Reads the group from the arguments once and caches it; after update, the cached object is
     * used instead.
     */
    SynergyStream getChatGroup() {
        if (mGroup == null) {
            mGroup = getArguments().getParcelable("GROUP_BODY_EXTRA");
        }
        return mGroup;
    }

    @Override
    public void onStateChanged(ICallView.State state) {
        if (mBinding != null) {
            if (state.equals(ICallView.State.CALLING)) {
                mCallingText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the status line's space, so the surrounding
                // layout keeps its size when the line toggles.
                mCallingText.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onCallDurationChanged(String formattedDuration) {

    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }


    @Override
    public void update(SynergyStream newObject) {
        Timber.e("updated group");
        mGroup = newObject;
    }

    @Override
    public void onDestroy() {
        // The presenter is torn down first, which unsubscribes from button events before the
        // renderers those events toggle are released.
        mPresenter.onDestroy();
        mBinding.fullscreenVideoView.release();
        mBinding.pipVideoView1.release();
        mBinding.fullscreenVideoView.setTag(null);
        mBinding.pipVideoView1.setTag(null);
        super.onDestroy();
    }

    @Override
    public List<MirrorSurfaceViewRenderer> provideRenderers(List<RtcCallHandler.ConnectionDetails> connectionIds) {
        return null;
    }

    @Override
    public MirrorSurfaceViewRenderer provideRenderer(String connectionId) {
        // Every connection id maps to the same full-screen renderer.
        return mBinding.fullscreenVideoView;
    }

    @Override
    public MirrorSurfaceViewRenderer provideMyRenderer() {
        return mBinding.pipVideoView1;
    }

    @Override
    public void onConnected(String connectionId) {
        if (mBinding == null) {
            return;
        }
        // Acts only when the connection id matches a participant's user id; an unknown id changes
        // nothing. On a match the avatar container replaces the video, and the ripple runs until
        // onUpdated reports the stream.
        Optional<AlsmUser> first = Stream.of(mGroup.getParticipantsWithOutMe())
                .filter(e -> connectionId.equals(e.getId()))
                .findFirst();
        if (first.isPresent()) {
            setUser(first.get());
            setVideoVisibility(false);
            mCallerImage.startAnimation();
        }
    }

    @Override
    public void onUpdated(String connectionId, boolean isVideoEnabled) {
        if (mBinding == null) {
            return;
        }
        // Shows the remote video when it is enabled, otherwise the avatar container, and stops the
        // ripple in both cases.
        setVideoVisibility(isVideoEnabled);
        mCallerImage.stopAnimation();
    }

    /**
     * Video and avatar container are never shown together: GONE frees the video's space, while
     * INVISIBLE keeps the container's layout ready for when it returns.
     */
    private void setVideoVisibility(boolean isVideoEnabled) {
        mBinding.fullscreenVideoView.setVisibility(isVideoEnabled ? View.VISIBLE : View.GONE);
        mContentContainer.setVisibility(isVideoEnabled ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onDisconnected(String connectionId) {
        mCallerImage.stopAnimation();
    }

    @Override
    public void onLosingConnection(String connectionId) {
        super.onLosingConnection(connectionId);
        // A failing connection falls back to the avatar with the ripple running.
        setVideoVisibility(false);
        mCallerImage.startAnimation();
    }

    @Override
    public void onMinimized() {
        super.onMinimized();
        // Hides the local preview and takes it off the top of the z-order while the call is
        // minimized.
        mBinding.pipVideoView1.setVisibility(View.GONE);
        mBinding.pipVideoView1.setZOrderOnTop(false);
    }

    @Override
    public void onMaximized() {
        super.onMaximized();
        // Brings the local preview back only if the buttons report video as on, so a camera turned
        // off before minimizing stays hidden.
        boolean isVideoOn = mBinding.buttons.isVideoOn();
        mBinding.pipVideoView1.setVisibility(isVideoOn ? View.VISIBLE : View.GONE);
        mBinding.pipVideoView1.setZOrderOnTop(true);
    }

}
