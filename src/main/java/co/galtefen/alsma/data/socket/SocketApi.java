/*
 * Opens a WebSocket through a SocketManager and spreads its events to a set of TrackingListeners.
 * connect() builds the URL from the base URL and the current session id, and replaces any earlier
 * manager before it starts. Incoming text is parsed into a SocketResponse on the socket's callback
 * thread, then posted to the main looper for onReceive. onConnect and onDisconnected are called
 * directly on whatever thread the manager reports them from. mConnecting and mSocketManager are
 * shared between connect, disconnect and the callbacks.
 */
package co.galtefen.alsma.data.socket;

import android.os.Handler;
import android.os.Looper;

import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.deserializer.BooleanTypeDeserializer;
import co.galtefen.alsma.data.deserializer.RealmStringDeserializer;
import co.galtefen.alsma.data.models.media_chat.IMediaChatMessage;
import co.galtefen.alsma.data.socket.parser.IMediaChatMessageDeserializer;
import co.galtefen.alsma.data.socket.parser.SocketResponseDeserializer;
import co.galtefen.alsma.utils.RealmString;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import timber.log.Timber;

public class SocketApi {

    private static final String TAG = SocketApi.class.getName();

    /**
     * Built once in the constructor with custom adapters for RealmString, SocketResponse, Boolean
     * and IMediaChatMessage, and used only to parse incoming messages.
     */
    private Gson gson;
    /**
     * Copy-on-write, so a listener may add or remove listeners while it is being called back; the
     * set ignores duplicates.
     */
    private final Set<TrackingListener> mListeners;
    private SocketManager mSocketManager;
    private boolean mConnecting;
    private String mSocketUrl;
    /**
     * Bound to the main looper so that parsed messages reach listeners on the main thread, in the
     * order they arrived.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public SocketApi(String socketUrl) {
        this.mSocketUrl = socketUrl;
        mListeners = new CopyOnWriteArraySet<>();
        gson = new GsonBuilder()
                .registerTypeAdapter(RealmString.class, new RealmStringDeserializer())
                .registerTypeAdapter(SocketResponse.class, new SocketResponseDeserializer())
                .registerTypeAdapter(Boolean.class, new BooleanTypeDeserializer())
                .registerTypeAdapter(IMediaChatMessage.class, new IMediaChatMessageDeserializer())
                .create();
    }

    /**
     * The same instance is handed to every new SocketManager; clearSocket() detaches it from the
     * old one so its late callbacks are dropped.
     */
    private SocketManager.EventListener mSocketManagerListener = new SocketManager.EventListener() {

        @Override
        public void onConnected() {
            // Cleared here and in disconnect(), so a connect that never opens leaves mConnecting
            // true and later connect() calls return early until disconnect() is called.
            mConnecting = false;
            for (TrackingListener listener : mListeners) {
                listener.onConnect();
            }
        }

        @Override
        public void onDisconnected() {
            for (TrackingListener listener : mListeners) {
                listener.onDisconnected();
            }
        }

        @Override
        public void onMessage(final String message) {
            // Gson returns null for an empty message, and that null is still posted to the
            // listeners.
            SocketResponse response = gson.fromJson(message, SocketResponse.class);
            mHandler.post(() -> notifyOnReceiveMessage(response));
        }
    };

    /**
     * Unlike the two-argument form, the listener is not registered if a connection is already open
     * or pending.
     */
    public void connect(TrackingListener listener) {
        connect(listener, false);
    }

    public void connect(TrackingListener listener, boolean addWhenConnecting) {
        // Example: connect(a) is still pending when connect(b, false) is called, so b is not added
        // and no second socket is made; with true, b joins the set.
        if (mConnecting || isConnected()) {
            if (addWhenConnecting && listener != null) {
                addListener(listener);
            }
            return;
        }

        mConnecting = true;

        if (listener != null) {
            addListener(listener);
        }
        // Releases any manager left behind by disconnect() before a new one is created, so at most
        // one manager is referenced here.
        clearSocket();

        mSocketManager = new SocketManager(mSocketManagerListener);

        // The base URL must end with a slash, because "api/wsc" is appended directly: base "B/"
        // and session "S" give "B/api/wsc?session_id=S". The session id is read again on every
        // connect.
        String socketUrl = mSocketUrl + "api/wsc?session_id=" + SessionManager.getSessionId();
        mSocketManager.connect(socketUrl);

        Timber.i("Socket connected");
    }

    public void addListener(TrackingListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(TrackingListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Clears mConnecting but leaves mSocketManager as it is, so only clearSocket() in the next
     * connect() releases the manager.
     */
    public void disconnect() {
        mConnecting = false;
        if (mSocketManager != null) {
            mSocketManager.disconnect();

            Timber.i("Socket disconnected");
        }
    }

    /**
     * The event listener is detached before disconnecting, so the onClose of this manager never
     * reaches SocketApi or its listeners.
     */
    private void clearSocket() {
        if (mSocketManager != null) {
            mSocketManager.setEventListener(null);
            mSocketManager.disconnect();
            mSocketManager = null;
        }
    }

    public boolean isConnected() {
        // False whenever no manager exists, including before the first connect().
        return mSocketManager != null && mSocketManager.isConnected();
    }

    public boolean isConnecting() {
        return mConnecting;
    }

    /**
     * Called only through mHandler, so it runs on the main thread.
     */
    private synchronized void notifyOnReceiveMessage(SocketResponse socketResponse) {

        for (TrackingListener listener : mListeners) {
            listener.onReceive(socketResponse);
        }

    }

    /**
     * onConnect and onDisconnected arrive on the socket's thread, while onReceive arrives on the
     * main thread.
     */
    public interface TrackingListener {

        void onConnect();

        void onDisconnected();

        void onReceive(SocketResponse object);
    }

}
