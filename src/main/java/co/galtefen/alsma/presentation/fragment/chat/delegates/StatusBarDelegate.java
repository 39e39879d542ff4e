/*
 * Drives the chat's status bar, which slides in to show an updating message while data loads or a
 * connecting message while the socket reconnects. It slides out once the socket is connected.
 * Callers report events through onConnectionChange, onStartedDataLoad and onStopDataLoad. Short
 * timers delay the bar, so loads or reconnects that end quickly do not flash it. Status changes go
 * through setConnectionStatus, which picks the text and starts a show or hide animation. destroy
 * cancels the animation and the connecting timer.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.ChatLayoutBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class StatusBarDelegate {
    /**
     * CONNECTED hides the bar; the other two values show their own text.
     */
    enum ConnectionStatus {
        CONNECTED,
        CONNECTING,
        UPDATING
    }

    private final ChatLayoutBinding mBinding;
    private final AlsmSDK mAlsmSdk;
    private final IStringResources mStringResources;

    /**
     * Set once a show animation starts, so repeated show or hide requests do not restart the
     * animation.
     */
    private boolean mIsStatusBarShowing = false;
    private Animator mStatusBarAnimator;
    /**
     * mDataLoadSub holds the pending updating timer and mSubscription the pending connecting
     * timer.
     */
    private Subscription mDataLoadSub;
    private Subscription mSubscription;

    private ConnectionStatus mConnectionStatus;

    public StatusBarDelegate(final ChatLayoutBinding binding,
                             final AlsmSDK alsmSdk,
                             final IStringResources stringResources) {
        mConnectionStatus = ConnectionStatus.CONNECTED;
        mBinding = binding;
        mAlsmSdk = alsmSdk;
        mStringResources = stringResources;
    }

    public void onConnectionChange() {
        checkConnectingStatusTimer();
    }

    public void onStartedDataLoad() {
        checkUpdatingStatusTimer();
    }

    public void onStopDataLoad() {
        // Cancelling the updating timer means a load that ends within 500 ms never shows the bar.
        if (mDataLoadSub != null) {
            mDataLoadSub.unsubscribe();
        }

        // If the socket is up, ending a load hides the bar, which also clears an updating status;
        // otherwise the connecting check runs.
        if (mAlsmSdk.getSocketApi().isConnected()) {
            setConnectionStatus(ConnectionStatus.CONNECTED);
        } else {
            checkConnectingStatusTimer();
        }
    }

    public void destroy() {
        if (mStatusBarAnimator != null) {
            mStatusBarAnimator.cancel();
            mStatusBarAnimator = null;
        }
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
    }

    private Context getContext() { return mBinding.getRoot().getContext(); }

    private void checkUpdatingStatusTimer() {
        // Each new load restarts the 500 ms wait, so back-to-back starts show the bar only 500 ms
        // after the last one.
        if (mDataLoadSub != null && !mDataLoadSub.isUnsubscribed()) {
            mDataLoadSub.unsubscribe();
        }
        mDataLoadSub = Observable.timer(500, TimeUnit.MILLISECONDS)
                                 .observeOn(AndroidSchedulers.mainThread())
                                 .toSingle()
                                 .subscribe(aLong -> {
                                     setConnectionStatus(ConnectionStatus.UPDATING);
                                 }, Timber::e);
    }

    private void checkConnectingStatusTimer() {
        // When connected, only a CONNECTING status is cleared here; an UPDATING bar stays until
        // onStopDataLoad.
        if (mAlsmSdk.getSocketApi().isConnected()) {
            if (mConnectionStatus.equals(ConnectionStatus.CONNECTING)) {
                setConnectionStatus(ConnectionStatus.CONNECTED);
            }
            return;
        }
        // A pending check is not restarted, so change events within the same 200 ms share one
        // timer.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            return;
        }
        mSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                                  .observeOn(AndroidSchedulers.mainThread())
                                  .toSingle()
                                  .subscribe(aLong -> {

                                      // After 200 ms the bar shows only if the socket is still
                                      // connecting; if it has connected or stopped trying in the
                                      // meantime, nothing changes.
                                      if (mAlsmSdk.getSocketApi().isConnecting()) {
                                          setConnectionStatus(ConnectionStatus.CONNECTING);
                                      }

                                  }, Timber::e);
    }

    private void setConnectionStatus(ConnectionStatus connectionStatus) {
        mConnectionStatus = connectionStatus;

        switch (connectionStatus) {
            case UPDATING:
                showStatusBar(mStringResources.getString(SR.stream_status_updating)
                                              .toString());
                break;
            case CONNECTING:
                showStatusBar(mStringResources.getString(SR.stream_status_connecting)
                                              .toString());
                break;
            case CONNECTED:
                hideStatusBar();
                break;
        }
    }


    private void showStatusBar(String message) {
        // The text updates even when the bar is already shown, so switching between updating and
        // connecting only swaps the text.
        mBinding.setStatusMessage(message);

        if (mIsStatusBarShowing) {
            return;
        }

        animateStatusBar(DeviceUtils.convertDpToPixel(4, getContext()),
                         DeviceUtils.convertDpToPixel(32, getContext()));
        mIsStatusBarShowing = true;
    }

    private void hideStatusBar() {
        if (!mIsStatusBarShowing) {
            return;
        }

        animateStatusBar(DeviceUtils.convertDpToPixel(32, getContext()),
                         DeviceUtils.convertDpToPixel(4, getContext()));
        mIsStatusBarShowing = false;
    }

    private void animateStatusBar(float startValue, float finishValue) {
        // Cancelling first stops the old animation's listener from moving the views while the new
        // one runs.
        if (mStatusBarAnimator != null) {
            mStatusBarAnimator.cancel();
        }

        mStatusBarAnimator = ValueAnimator.ofFloat(startValue, finishValue);
        mStatusBarAnimator.setDuration(250);

        // The flag is flipped only after this call returns, so this picks the 4 dp end in both
        // directions. For example, at a translation of 32 dp the gradient sits at 28 dp, and at 4
        // dp it sits at 0.
        float statusBarHeight = mIsStatusBarShowing ? finishValue : startValue;

        ((ValueAnimator) mStatusBarAnimator).addUpdateListener(animation -> updateAnimation((Float) animation.getAnimatedValue(), statusBarHeight));

        mStatusBarAnimator.start();
    }

    private void updateAnimation(Float translationY, float statusBarHeight) {
        mBinding.statusBar.getRoot().setTranslationY(translationY);
        mBinding.gradientView.setTranslationY(translationY - statusBarHeight);
    }
}
