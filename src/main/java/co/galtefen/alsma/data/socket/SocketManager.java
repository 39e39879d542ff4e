/*
 * Owns one WebSocket connection made with OkHttp, plus a dedicated HandlerThread. connect() and
 * disconnect() queue request codes to ServiceHandler, which opens, sends and closes the socket on
 * that thread. OkHttp then reports back through onOpen, onMessage, onClose and onFailure, which
 * update the flags and forward events to the EventListener. After a failure a new attempt is
 * queued every RECONNECT_DELAY ms, as long as the handler exists. disconnect() ends the instance
 * for good: it queues close and quit, and any later connect() throws.
 */
package co.galtefen.alsma.data.socket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

public class SocketManager implements WebSocketListener {

    /**
     * Values of Message.what that are handled by ServiceHandler.
     */
    private static final int CONNECT_TO_WEB_SOCKET = 1;
    private static final int SEND_MESSAGE = 2;
    private static final int CLOSE_WEB_SOCKET = 3;
    private static final int DISCONNECT_LOOPER = 4;
    private String mUrl;
    private WebSocket mWebSocket;
    private EventListener mListener;
    /**
     * Set by connect() and cleared by onOpen, onClose and disconnect(); it stays true through
     * failure retries, so repeated connect() calls queue no extra attempts.
     */
    private boolean isConnecting = false;
    /**
     * True only from onOpen until onClose, onFailure or disconnect().
     */
    private boolean isConnected = false;
    /**
     * Delay in milliseconds before onFailure queues the next connection attempt.
     */
    private static final int RECONNECT_DELAY = 2000;
    /**
     * Set to null by disconnect(); this marks the instance as spent and also stops any more
     * retries.
     */
    private Handler mServiceHandler;
    /**
     * Bundle key under which a SEND_MESSAGE request carries its text.
     */
    private static final String KEY_MESSAGE = "keyMessage";

    public SocketManager(EventListener eventListener) {
        mListener = eventListener;
        // Each instance starts its own thread, which stops only when DISCONNECT_LOOPER is handled.
        HandlerThread handlerThread = new HandlerThread("WebSocket service");
        handlerThread.start();
        mServiceHandler = new ServiceHandler(handlerThread.getLooper());
    }

    /**
     * Runs on the service thread and does nothing until onOpen has stored the socket; the text is
     * encoded with the platform default charset.
     */
    void sendMessageThroughWebSocket(String msg) {
        if (mWebSocket == null) {
            return;
        }

        try {
            mWebSocket.sendMessage(
                    WebSocket.PayloadType.TEXT, new Buffer().write(msg.getBytes()));
        } catch (IOException e) {
            Timber.d("Error sending message: " + e);
        }
    }

    void closeWebSocket() {
        if (mWebSocket == null) {
            return;
        }

        try {
            // 1000 is the normal closure code
            mWebSocket.close(1000, "");
        } catch (IOException e) {
            Timber.d("Failed to close WebSocket " + e);
        }
        // Cleared even if close failed, so later sends and closes become no-ops.
        mWebSocket = null;
    }

    void connectToWebSocket() {
        Timber.i("connectToWebSocket: " + mUrl);
        // A new client is built for each attempt, with 15 s connect and read timeouts; enqueue is
        // asynchronous, and the outcome arrives in onOpen or onFailure.
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(mUrl)
                .build();

        client.setConnectTimeout(15, TimeUnit.SECONDS);
        client.setReadTimeout(15, TimeUnit.SECONDS);
        WebSocketCall call = WebSocketCall.create(client, request);
        call.enqueue(SocketManager.this);
    }

    public void connect(String url) {
        // The URL is stored even when an attempt is already pending, so the next retry uses it:
        // connect(a) then connect(b) makes one attempt now, and any retry after a failure goes to
        // b.
        this.mUrl = url;
        if (!isConnecting) {
            isConnecting = true;
            if (mServiceHandler != null) {
                mServiceHandler.sendEmptyMessage(CONNECT_TO_WEB_SOCKET);
            } else {
                throw new IllegalStateException("Can't use this instance of SocketManager after disconnect() was called!");
            }
        }
    }

    /**
     * Only a pending connect request is dropped; close is queued before quit, so the looper runs
     * closeWebSocket() first and then stops.
     */
    public void disconnect() {
        if (mServiceHandler != null) {
            mServiceHandler.removeMessages(CONNECT_TO_WEB_SOCKET);
            mServiceHandler.sendEmptyMessage(CLOSE_WEB_SOCKET);
            mServiceHandler.sendEmptyMessage(DISCONNECT_LOOPER);
        }
        mServiceHandler = null;

        isConnecting = false;
        isConnected = false;
    }

    @Override
    public void onMessage(BufferedSource payload, WebSocket.PayloadType type) throws IOException {
        // Only TEXT frames are read and forwarded; other payload types are skipped.
        if (type == WebSocket.PayloadType.TEXT) {
            String textMessage = payload.readUtf8();

            Timber.d("Websocket message " + textMessage);

            if (mListener != null) {
                mListener.onMessage(textMessage);
            } else {
                // A missing listener means SocketApi has detached this manager, so the manager
                // shuts itself down.
                disconnect();
            }

            payload.close();
        }
    }

    @Override
    public void onPong(Buffer payload) {
        Timber.i("onPong: ");
    }

    /**
     * Resets the flags and notifies the listener, but unlike onFailure it never schedules a
     * reconnect.
     */
    @Override
    public void onClose(int code, String reason) {
        isConnected = false;
        isConnecting = false;
        Timber.d("Websocket is closed: " + code + " " + reason);
        if (mListener != null) {
            mListener.onDisconnected();
        }
    }

    /**
     * Covers both a failed handshake and a broken connection; mServiceHandler is null after
     * disconnect(), which ends the retry loop.
     */
    @Override
    public void onFailure(IOException e, Response response) {
        mWebSocket = null;
        isConnected = false;

        Timber.e(e, "Websocket is closed ");

        if (mServiceHandler != null) {
            mServiceHandler.sendEmptyMessageDelayed(CONNECT_TO_WEB_SOCKET, RECONNECT_DELAY);
        }
    }

    /**
     * Stores the socket that send and close requests later use.
     */
    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        isConnecting = false;
        isConnected = true;

        mWebSocket = webSocket;

        Timber.d("Websocket is conne");
        if (mListener != null) {
            mListener.onConnected();
        } else {
            disconnect();
        }
    }

    public boolean isConnected() {
        return isConnected;
    }

    public boolean isConnecting() {
        return isConnecting;
    }

    public void setEventListener(EventListener listener) {
        this.mListener = listener;
    }

    public interface EventListener {
        void onConnected();

        void onDisconnected();

        void onMessage(String mess);
    }

    /**
     * Runs on the HandlerThread's looper, handling one request at a time in the order they were
     * queued.
     */
    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CONNECT_TO_WEB_SOCKET:
                    Timber.i("handleMessage: 1");
                    connectToWebSocket();
                    break;
                case SEND_MESSAGE:
                    Timber.i("handleMessage: 2");
                    sendMessageThroughWebSocket(msg.getData().getString(KEY_MESSAGE));
                    break;
                case CLOSE_WEB_SOCKET:
                    Timber.i("handleMessage: 3");
                    closeWebSocket();
                    break;
                case DISCONNECT_LOOPER:
                    Timber.i("handleMessage: 4");
                    // Stops the HandlerThread; any messages still queued behind this one are
                    // thrown away.
                    getLooper().quit();
                    break;
            }
        }
    }

}
