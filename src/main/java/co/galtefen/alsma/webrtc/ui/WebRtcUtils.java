package co.galtefen.alsma.webrtc.ui;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import co.galtefen.alsma.data.AlsmSDK;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.webrtc.PeerConnection;

/**
 * Static helpers for WebRTC signalling and call setup.
 */
public class WebRtcUtils {

    /**
     * Checks that string is not empty and is valid JSON, than checks
     * that this JSON string contains type = offer. If so returns true,
     * otherwise - false.
     *
     * @param descStr description to check, if not null
     * @return boolean value
     */
    public static boolean isOffer(@Nullable String descStr) {
        boolean result = false;
        // The literal text "null" in any letter case is treated as having no description.
        if (!TextUtils.isEmpty(descStr) && !descStr.toLowerCase().equals("null")) {
            try {
                JSONObject descJson = new JSONObject(descStr);
                String typeStr = descJson.optString("type");
                // Only a lowercase "offer" matches; "answer" or a missing type gives false.
                if (typeStr.equals("offer")) {
                    result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @return list of available ICE servers
     */
    public static List<PeerConnection.IceServer> getIceServers() {
        List<PeerConnection.IceServer> iceServers = new ArrayList<>();
        iceServers.add(PeerConnection.IceServer.builder("turn:turn.calls.example:3478?transport=tcp")
                .setUsername("<TURN_USERNAME>")
                .setPassword("<TURN_PASSWORD>")
                .createIceServer());
        iceServers.add(PeerConnection.IceServer.builder("stun:turn.calls.example:3478")
                .createIceServer());
        iceServers.add(PeerConnection.IceServer.builder("turn:turn.calls.example:3478")
                .setUsername("<TURN_USERNAME>")
                .setPassword("<TURN_PASSWORD>")
                .createIceServer());
        return iceServers;
    }

    public static String shortId() {
        // Returns the last 3 characters of the current account id. An id shorter than 3 characters
        // throws StringIndexOutOfBoundsException.
        return AlsmSDK.getInstance().getAccount().getId().substring(AlsmSDK.getInstance().getAccount().getId().length() - 3);
    }

    public static String shortId(String id) {
        // For example, "abc12345" becomes "345". A null id, or one shorter than 3 characters,
        // throws.
        return id.substring(id.length() - 3);
    }
}
