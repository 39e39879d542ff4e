/*
 * Holds one process-wide call state and a call-duration counter in static fields, shared by every
 * listener. updateState stores the state, notifies each listener, and then starts or stops a
 * one-second timer: CALL starts it if none is running, and CALLING and NO_ANSWER stop it. sTime is
 * kept across stops and is reset only by clear, so the timer goes on counting from where it
 * stopped.
 */
package co.galtefen.alsma.webrtc.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CallStateHolder {
    private static List<ICallStateChangeListener> sListeners = new ArrayList<>();
    private static ICallView.State sState = null;
    private static Subscription sTimeSubscription;
    private static long sTime = 0;

    public static void addStateChangeListener(ICallStateChangeListener listener) {
        sListeners.add(listener);
    }

    public static void removeStateChangeListener(ICallStateChangeListener listener) {
        sListeners.remove(listener);
    }

    /**
     * The state must not be null, since the switch below reads it; listeners are told before the
     * timer is started or stopped.
     */
    public static void updateState(ICallView.State state) {
        sState = state;
        for (ICallStateChangeListener listener : sListeners) {
            listener.onStateChanged(sState);
        }
        switch (sState) {
            case CALL:
                // A new timer starts only when none is running, so repeated CALL updates never
                // stack tickers.
                if (sTimeSubscription == null || sTimeSubscription.isUnsubscribed()) { // if we start the call - first time or after reconnect
                    sTimeSubscription = Observable.interval(1, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext(i -> {
                                // Each tick adds one second and sends the formatted total to every
                                // listener on the main thread.
                                sTime = sTime + 1;
                                for (ICallStateChangeListener listener : sListeners) {
                                    listener.onCallDurationChanged(parseTime(sTime));
                                }
                            })
                            .subscribe(val -> {
                            }, e -> Timber.e(e, "Error in time interval update"));
                }

                break;

            case CALLING:
                // The timer is stopped but sTime is kept, so when CALL comes back the count goes
                // on from the same value.
                if (sTimeSubscription != null) // on reconnect
                    sTimeSubscription.unsubscribe();
                break;

            case NO_ANSWER:
                if (sTimeSubscription != null)
                    sTimeSubscription.unsubscribe();
                break;
        }
    }

    /**
     * Resets the state, the timer, the count and the listener list together, so the next call
     * starts from zero with no listeners.
     */
    public static void clear() {
        sState = null;
        if (sTimeSubscription != null)
            sTimeSubscription.unsubscribe();
        sTime = 0;
        sListeners.clear();
    }

    public static ICallView.State getState() {
        return sState;
    }

    /**
     * Under 3600 seconds the time is shown as minutes and seconds: 75 gives "01:15" followed by a
     * space. From 3600 on, hours are added: 3725 gives "01:02:05".
     */
    private static String parseTime(Long time) {
        if (time < 3600) { // hour
            long minutes = TimeUnit.SECONDS.toMinutes(time) % 60l;
            long seconds = TimeUnit.SECONDS.toSeconds(time) % 60l;
            return String.format("%1$02d:%2$02d ", minutes, seconds);
        } else {
            long hour = TimeUnit.SECONDS.toHours(time) % 60l;
            long minutes = TimeUnit.SECONDS.toMinutes(time) % 60l;
            long seconds = TimeUnit.SECONDS.toSeconds(time) % 60l;
            return String.format("%1$02d:%2$02d:%3$02d", hour, minutes, seconds);
        }
    }
}
