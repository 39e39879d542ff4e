/*
 * Builds AppRTCClient.SignalingParameters for one connection in a group. The local id is the
 * signed-in account's id, read once at construction. An empty message means this side starts the
 * connection: the initiator flag is true, there is no remote SDP, and the time is now. An offer
 * message gives non-initiator parameters carrying the parsed SDP and the given time. Anything else
 * returns null.
 */
package co.galtefen.alsma.webrtc.call;

import android.text.TextUtils;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.webrtc.ui.WebRtcUtils;

import org.bradarex.apprtc.AppRTCClient;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SessionDescription;

import timber.log.Timber;

class SignalingParametersProvider {

    private String mLocalId;

    SignalingParametersProvider() {
        // Needs a signed-in account when the object is created.
        mLocalId = AlsmSDK.getInstance().getAccount().getId();
    }

    public AppRTCClient.SignalingParameters provideSignalingParamters(SynergyStream group,
                                                                      String jsonMessage,
                                                                      String connectionId,
                                                                      String time) {
        // A null message and an empty message are treated the same way.
        if (TextUtils.isEmpty(jsonMessage)) {
            return new AppRTCClient.SignalingParameters(
                    WebRtcUtils.getIceServers(), true,
                    mLocalId, connectionId, group.getStringId(), group.getMediaChatId(),
                    null, null, String.valueOf(System.currentTimeMillis()));

        } else {
            try {
                JSONObject json = new JSONObject(jsonMessage);
                String type = json.optString("type");
                // If incoming message is offer (message is not empty)
                if (WebRtcUtils.isOffer(jsonMessage)) {
                    // The SDP type comes from the "type" field. A missing "sdp" field throws
                    // JSONException, which is caught below, and the method returns null.
                    SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), json.getString("sdp"));
                    return new AppRTCClient.SignalingParameters(WebRtcUtils.getIceServers(),
                            false,
                            mLocalId, connectionId, group.getStringId(), group.getMediaChatId(),
                            sdp, null, time);
                } else {
                    // Non-offer messages are logged and fall through to the null return.
                    Timber.e("Unexpected TCP message: " + jsonMessage);
                }
            } catch (JSONException e) {
                Timber.e(e, "Error  parsing json");
            }
        }
        return null;
    }
 }
