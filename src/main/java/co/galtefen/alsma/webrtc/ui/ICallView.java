/*
 * Contract a call screen offers its presenter. It picks a private or group layout, each as video
 * or audio, shows progress, the call state and participant counts, and closes. It also hands out
 * the router, error handler, interactors, fragment arguments, host activity, connection and
 * top-user receivers, and per-user video renderers.
 */
package co.galtefen.alsma.webrtc.ui;

import android.app.Activity;
import android.os.Bundle;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.interactor.DeviceEventsInteractor;
import co.galtefen.alsma.interactor.ViewInfoInteractor;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.webrtc.ui.call_fragments.IConnectionChangesReceiver;
import co.galtefen.alsma.webrtc.ui.call_fragments.ITopUsersReceiver;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public interface ICallView {

    /**
     * Call phases a screen can show; the same values reach ICallStateChangeListener
     * implementations.
     */
    enum State {
        CALLING,
        CALL,
        NO_ANSWER,
    }

    DeviceEventsInteractor getDeviceEventsInteractor();

    void showPrivateVideoCall();

    void showPrivateAudioCall();

    void showGroupVideoCall();

    void showGroupAudioCall();

    void showProgress();

    void cancelProgress();

    void setGroup(SynergyStream group);

    void setState(State state);

    /**
     * Receives the expected participant count alongside the actual one.
     */
    void setParticipantCount(int expected, int actual);

    IExplorableRouter getRouter();

    ErrorHandler getErrorHandler();

    void close();

    CompositeSubscription addSubscription(Subscription s);

    ViewInfoInteractor getInfoInteractor();

    Bundle getArguments();

    IConnectionChangesReceiver getCurrentReceiver();

    Activity getActivity();

    MirrorSurfaceViewRenderer getRenderer(boolean local, String id);

    ITopUsersReceiver getTopUsersReceiver();

    void updateRendererForUser(String user, boolean local);
}
