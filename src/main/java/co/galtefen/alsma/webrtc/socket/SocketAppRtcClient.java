/*
 * Carries WebRTC signaling for one remote peer over the app's media chat API. Outgoing SDP offers,
 * answers and ICE candidate changes become JSON strings with a "type" field and are sent by
 * sendMessage. Incoming strings reach onReceive, which parses them by type and forwards the result
 * to SignalingEvents tagged with the remote id. The send methods and most receive branches
 * dereference parameters, so signalingParametersReady needs to have run first; disconnect nulls
 * both events and parameters.
 */
package co.galtefen.alsma.webrtc.socket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.media_chat.MediaChatMessage;
import co.galtefen.alsma.webrtc.ui.LogUtil;
import co.galtefen.alsma.webrtc.ui.WebRtcUtils;

import java.util.UUID;

import org.bradarex.apprtc.AppRTCClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

import timber.log.Timber;

public class SocketAppRtcClient implements AppRTCClient {

    private static final String TAG = SocketAppRtcClient.class.getSimpleName();

    private AppRTCClient.SignalingEvents events;
    private SignalingParameters parameters;
    /**
     * Decides which kind of remote description onReceive accepts: an answer when true, an offer
     * when false.
     */
    private boolean initiator;
    /**
     * Copied onto every outgoing message in sendMessage.
     */
    private boolean isLocalVideoRender;

    private LogUtil log = LogUtil.inst();

    private final Context context;

    public SocketAppRtcClient(SignalingEvents events, Context context) {
        this.events = events;
        this.context = context;
    }

    @Override
    public void signalingParametersReady(final SignalingParameters signalingParameters) {
        // The missing offer is only logged; the parameters are stored regardless.
        if (!signalingParameters.initiator && signalingParameters.offerSdp == null) {
            Log.w(TAG, "No offer SDP in room response.");
        }

        initiator = signalingParameters.initiator;
        parameters = signalingParameters;
    }

    private void reportError(final String errorMessage) {
        Timber.e(errorMessage);
    }

    // Send local offer SDP to the other participant.
    @Override
    public void sendOfferSdp(final SessionDescription sdp) {
        Log.v("BASE_FLOW", "send Offer");
        Log.d("RECONNECTION_TAG","Send offer to " + WebRtcUtils.shortId(parameters.remoteId));
        JSONObject json = new JSONObject();
        jsonPut(json, "sdp", sdp.description);
        // Sent as {"sdp": ..., "type": "offer"}; onReceive reads back these same two keys.
        jsonPut(json, "type", "offer");

        Timber.v("sendOfferSdp %s", parameters.remoteId);
        log.logSent(parameters.remoteId, "sendOfferSdp");

        sendMessage(json.toString());
    }

    // Send local answer SDP to the other participant.
    @Override
    public void sendAnswerSdp(final SessionDescription sdp) { //send answer Sdp
        Log.v("BASE_FLOW", "send Answer");
        Log.d("RECONNECTION_TAG","Send answer to " + WebRtcUtils.shortId(parameters.remoteId));
        JSONObject json = new JSONObject();
        jsonPut(json, "sdp", sdp.description);
        jsonPut(json, "type", "answer");

        Timber.v("sendAnswerSdp %s", parameters.remoteId);

        log.logSent(parameters.remoteId, "sendAnswerSdp");
        sendMessage(json.toString());
    }

    // Send Ice candidate to the other participant.
    @Override
    public void sendLocalIceCandidate(final IceCandidate candidate) {
        // Sent as {"type":"candidate","candidate":{"sdpMLineIndex","sdpMid","candidate"}}, the
        // nested shape toJavaCandidate expects.
        sendMessage(toJsonCandidate(candidate).toString());
    }

    // Send removed ICE candidates to the other participant.
    @Override
    public void sendLocalIceCandidateRemovals(final IceCandidate[] candidates) {
        final JSONObject json = new JSONObject();
        jsonPut(json, "type", "remove-candidates");

        JSONArray jsonArray = new JSONArray();
        for (final IceCandidate candidate : candidates) {
            // Each element keeps its own "type" key next to a nested "candidate" object, which is
            // the part toJavaCandidate reads when parsing a removal.
            jsonArray.put(toJsonCandidate(candidate));
        }

        jsonPut(json, "candidates", jsonArray);
        if (parameters != null) {
            log.logSent(parameters.remoteId, "sendLocalIceCandidateRemovals");
        }
        sendMessage(json.toString());
    }

    // Put a |key|->|value| mapping in |json|.
    private static void jsonPut(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one, so the send methods need no
            // try/catch and any failure propagates to the caller.
            throw new RuntimeException(e);
        }
    }

    // Send a signaling message to the other participant.
    private void sendMessage(final String strData) {
        // Logs the entire payload, SDP text and candidates included.
        LogUtil.inst().logSent(parameters.remoteId, "DATA: "+strData);

        MediaChatMessage message = new MediaChatMessage();
        message.setData(strData);
        message.setSid(parameters.sid);
        message.setThisId(parameters.localId);
        message.setRemoteId(parameters.remoteId);
        // The group id, remote id and chat id go into the API call, and a new random UUID is
        // generated for each send. Nothing waits for the result; only failures are logged.
        message.setVideoRender(isLocalVideoRender);

        // A fresh random UUID per send serves as a per-message id. The result is ignored, and
        // errors are logged.
        AlsmSDK
                .getInstance()
                .getApi()
                .sendMediaChatMessage(parameters.groupId, parameters.remoteId, parameters.mediaChatId, message, UUID.randomUUID().toString())
                .subscribe(result -> {
                }, throwable -> Timber.e(throwable, "Failed to send media chat message"));
    }

    // Converts a Java candidate to a JSONObject.
    private static JSONObject toJsonCandidate(final IceCandidate candidate) {
        JSONObject json = new JSONObject();
        jsonPut(json, "type", "candidate");
        JSONObject jsonCandidate = new JSONObject();
        jsonPut(jsonCandidate, "sdpMLineIndex", candidate.sdpMLineIndex);
        jsonPut(jsonCandidate, "sdpMid", candidate.sdpMid);
        jsonPut(jsonCandidate, "candidate", candidate.sdp);
        jsonPut(json, "candidate", jsonCandidate);

        return json;
    }

    @Override
    public void onReceive(String message) {
        // Skips null, empty and the literal text "null" in any case, such as "NULL".
        if (!TextUtils.isEmpty(message) && !message.toLowerCase().equals("null")) {
            try {
                JSONObject json = new JSONObject(message);

                if (message.length() > 0) {

                    // optString yields "" when "type" is missing, which falls to the default
                    // branch and is logged as unexpected.
                    String type = json.optString("type");
                    switch (type) {
                        case "candidate":
                            events.onRemoteIceCandidate(parameters.remoteId, toJavaCandidate(json));
                            break;
                        case "remove-candidates":
                            // A missing "candidates" array or malformed element throws
                            // JSONException, and the catch below drops the whole message.
                            JSONArray candidateArray = json.getJSONArray("candidates");
                            IceCandidate[] candidates = new IceCandidate[candidateArray.length()];
                            for (int i = 0; i < candidateArray.length(); ++i) {
                                candidates[i] = toJavaCandidate(candidateArray.getJSONObject(i));
                            }
                            events.onRemoteIceCandidatesRemoved(parameters.remoteId, candidates);
                            break;
                        case "answer":
                            if (initiator) {
                                // The "answer" or "offer" type string maps directly onto the
                                // SessionDescription type.
                                SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type),
                                        json.getString("sdp"));
                                events.onRemoteDescription(parameters.remoteId, parameters.initiator, sdp);
                            } else {
                                reportError("Received answer for call initiator: " + message);
                            }
                            break;
                        case "offer":
                            // The cached initiator flag gates acceptance, while the flag forwarded
                            // to events is read from parameters.
                            if (!initiator) {
                                SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type),
                                        json.getString("sdp"));
                                events.onRemoteDescription(parameters.remoteId, parameters.initiator, sdp);
                            } else {
                                reportError("Received offer for call receiver: " + message);
                            }
                            break;
                        case "bye":
                            events.onChannelClose(parameters.remoteId);
                            break;
                        default:
                            reportError("Unexpected WebSocket message: " + message);
                    }

                }
            } catch (JSONException e) {
                // reportError only logs through Timber, so an unparseable message never reaches
                // events.
                reportError("WebSocket message JSON parsing error: " + e.toString());
            }
        }
    }

    @Override
    public void setIsLocalVideoRender(boolean isLocalVideoRender) {
        this.isLocalVideoRender = isLocalVideoRender;
    }

    // Converts a JSON candidate to a Java object.
    IceCandidate toJavaCandidate(JSONObject json) throws JSONException {
        // getJSONObject, getString and getInt throw JSONException when a key is absent, which
        // onReceive catches.
        JSONObject candidateJson = json.getJSONObject("candidate");
        return new IceCandidate(candidateJson.getString("sdpMid"), candidateJson.getInt("sdpMLineIndex"),
                candidateJson.getString("candidate"));
    }

    @Override
    public void disconnect() {
        // events is set only in the constructor, so this instance forwards nothing afterwards;
        // parameters can be stored again through signalingParametersReady.
        events = null;
        parameters = null;
    }
}
