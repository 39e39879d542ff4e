/*
 * Singleton logger for socket signalling responses. It writes each message at verbose level under
 * several tags, each built from the WRT_ prefix, BaseLogUtil levels and a short form of the
 * response's remote id, so one event can be filtered by any of those tags.
 */
package co.galtefen.alsma.webrtc.ui;

import android.util.Log;

import co.galtefen.alsma.data.socket.SocketResponse;

import org.bradarex.apprtc.util.BaseLogUtil;

public class LogUtil extends BaseLogUtil {

    private static LogUtil INSTANCE = new LogUtil();

    public static LogUtil inst() {
        return INSTANCE;
    }
    public static final String TAG = "WRT_";
    public static final String RECONNECTION_TAG = "RECONNECTION_TAG";

    /**
     * Logs the short form under two tags and the full toString under two more.
     */
    public void logReceive(SocketResponse response) {
        Log.v(TAG + Level.R + "_" + shortId(response), response.toStringShort());
        Log.v(TAG + Level.RS + "_" + Level.R + " " + shortId(response), response.toStringShort());
        Log.v(TAG + Level.GR + "_" + shortId(response), response.toString());
        Log.v(TAG + Level.GRS + "_" + Level.R + " " + shortId(response), response.toString());
    }

    public void logReceiveInfo(String s, SocketResponse response) {
        // Info text gets an INFO prefix and is written under six tags.
        s = "INFO: " + s;
        Log.v(TAG + Level.R + "_" + shortId(response), s);
        Log.v(TAG + Level.RS + "_" + Level.R + "_" + shortId(response), s);
        Log.v(TAG + Level.I + "_" + shortId(response), s);
        Log.v(TAG + Level.G + "_" + Level.R + "_" + shortId(response), s);
        Log.v(TAG + Level.GR + "_" + shortId(response), s);
        Log.v(TAG + Level.GRS + "_" + Level.R + "_" + shortId(response), s);
    }

    private String shortId(SocketResponse response) {
        return shortId(response.getData().getRemoteId());
    }
}
