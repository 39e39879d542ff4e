/*
 * Writes each message to the Android verbose log several times, each time under a different tag.
 * Every tag is "WRT_" followed by one or more Level constant names and, for per-user calls, the
 * last four characters of the user id. Filtering logcat on one tag then shows a single category,
 * such as everything received or everything global. A shared instance is reached through inst(),
 * though the public constructor allows others to be made.
 */
package org.bradarex.apprtc.util;

import android.util.Log;

public class BaseLogUtil {

    private static BaseLogUtil INSTANCE = new BaseLogUtil();
    public final String TAG = "WRT_";

    public static BaseLogUtil inst() {
        return INSTANCE;
    }

    public BaseLogUtil() {
    }

    public void logReceiveInfo(String userId, String message) {
        // For an id ending in 2345 this tag is WRT_R_2345.
        Log.v(TAG + Level.R + "_" + shortId(userId), message);
        Log.v(TAG + Level.RS + "_" + Level.R + "_" + shortId(userId), message);

        Log.v(TAG + Level.I + "_" + shortId(userId), message);
        Log.v(TAG + Level.G + "_" + Level.R + "_" + shortId(userId), message);
        Log.v(TAG + Level.GR + "_" + shortId(userId), message);
        Log.v(TAG + Level.GRS + "_" + Level.R + "_" + shortId(userId), message);
    }

    public void logSent(String userId, String message) {
        Log.v(TAG + Level.S + "_" + shortId(userId), message);
        Log.v(TAG + Level.RS + "_" + Level.S + shortId(userId), message);

        Log.v(TAG + Level.G + "_" + Level.S + shortId(userId), message);
        Log.v(TAG + Level.GS + "_" + shortId(userId), message);
        Log.v(TAG + Level.GRS + "_" + Level.S + shortId(userId), message);
    }

    public void logInfo(String source, String message) {
        message = source + " " + message;
        Log.v(TAG + Level.I, message);
        Log.v(TAG + Level.G, message);
    }

    public void logVideoInfo(String source, String message, String msgEnd) {
        message += "VIDEO INFO: \n " + message;
        Log.v(TAG + Level.I, message + " " + msgEnd);
        Log.v(TAG + Level.IV, message + " " + msgEnd);
    }

    public void logAll(String form) {
        // Writes the same text once per Level constant, nine lines in all, under tags with no user
        // id suffix.
        for (Level level : Level.values()) {
            Log.v(TAG + level, form);
        }
    }

    public void logGlobal(String userId, String msg) {
        Log.v(TAG + Level.G + "_" + shortId(userId), msg);
    }

    protected String shortId(String id) {
        // Returns the last four characters, so an id shorter than four characters throws
        // StringIndexOutOfBoundsException and a null id throws NullPointerException.
        return id.substring(id.length() - 4, id.length());
    }

    // Constant names are part of the log tags
    public enum Level {
        G,
        I,
        IV,
        R,
        S,
        RS,
        GR,
        GS,
        GRS
    }
}
