/*
 * Tracks call participants and starts a 60-second timer for each one. When a timer fires on the
 * main thread and the user is still missing from the call handler's connected peers, the callbacks
 * receive onPeerDisconnected for that user. An established connection or a disconnect cancels the
 * user's timer, usersUpdated starts timers only for users not yet tracked, and destroy drops all
 * tracking and unsubscribes every timer.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.models.AlsmUser;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

class MultipleUserNoAnswerHandler {

    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    /**
     * Keyed by user id. An entry is removed on disconnect but kept after its connection is
     * established, so usersUpdated does not start a new timer for a connected user.
     */
    private Map<String, Connection> mConnectionsMap;
    private static final long DELAY_BEFORE_DISCONNECT = 60;
    private IRtcEventCallbacks mCallbacks;
    private RtcCallHandler mRtcCallHandler;

    public MultipleUserNoAnswerHandler(IRtcEventCallbacks callback, RtcCallHandler handler) {
        mCallbacks = callback;
        mConnectionsMap = new HashMap<>();
        mRtcCallHandler = handler;
    }

    public void userAdded(String userId) {
        Timber.e("user added: %s", userId);
        Connection connection = mConnectionsMap.get(userId);
        if (connection != null) {
            connection.isConnected = false;
            // An existing entry keeps its running timer; only a missing or cancelled one is
            // replaced, so repeated adds do not stack timers.
            if (connection.subscription == null || connection.subscription.isUnsubscribed()) {
                Subscription subscription = createDelayForUser(userId);
                // Every timer also goes into the composite so that destroy can cancel it. Timers
                // cancelled individually stay in the composite until then.
                mSubscriptions.add(subscription);
                connection.subscription = subscription;
            }
        } else {
            connection = new Connection();
            connection.subscription = createDelayForUser(userId);
            mSubscriptions.add(connection.subscription);
            mConnectionsMap.put(userId, connection);
        }
    }

    public void onUserDisconnected(String userId) {
        Timber.e("user disconnected: %s", userId);
        Connection connection = mConnectionsMap.get(userId);
        if (connection != null) {
            connection.isConnected = false;
            if (connection.subscription != null && !connection.subscription.isUnsubscribed()) {
                connection.subscription.unsubscribe();
            }
            // With the entry removed, a later usersUpdated that lists this user starts a new
            // timer.
            mConnectionsMap.remove(userId);
        }
    }

    public void usersUpdated(List<AlsmUser> users) {
        Timber.e("all users updated");
        Stream
                .of(users)
                .map(AlsmUser::getId)
                .filter(userId -> mConnectionsMap.get(userId) == null)
                .forEach(this::userAdded);
    }

    public void userConnectionEstablished(String userId) {
        Timber.e("user connection established: %s", userId);
        Connection connection = mConnectionsMap.get(userId);
        if (connection == null) {
            return;
        }
        connection.isConnected = true;
        if (connection.subscription != null && !connection.subscription.isUnsubscribed()) {
            connection.subscription.unsubscribe();
        }
    }

    void destroy() {
        mCallbacks = null;
        mConnectionsMap.clear();
        // Clearing the composite unsubscribes every pending timer.
        mSubscriptions.clear();
    }

    private Subscription createDelayForUser(String userId) {
        return Observable.timer(DELAY_BEFORE_DISCONNECT, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // The outcome depends on the call handler's current connected ids, not on this
                    // class's isConnected flag.
                    if (!mRtcCallHandler.getConnectedPeersIds().contains(userId)) {
                        mCallbacks.onPeerDisconnected(userId);
                    }
                }, Timber::e);
    }

    class Connection {

        private boolean isConnected = false;
        private Subscription subscription;

    }

}
