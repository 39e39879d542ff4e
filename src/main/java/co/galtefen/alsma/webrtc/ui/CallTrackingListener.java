/*
 * Filters incoming socket messages for the call screen. onReceive drops every event type that is
 * not one of the three checked types, and every message not addressed to the current account. It
 * then hands the message to the command action, the video action or the catch-all action, any of
 * which may be null. Connect and disconnect events are ignored.
 */
package co.galtefen.alsma.webrtc.ui;

import android.util.Log;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.media_chat.MediaChatVideo;
import co.galtefen.alsma.data.socket.SocketApi;
import co.galtefen.alsma.data.socket.SocketMessageType;
import co.galtefen.alsma.data.socket.SocketResponse;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

public class CallTrackingListener implements SocketApi.TrackingListener {
    private static final String TAG = "CallTrackingListener";

    /**
     * Only these three event types pass; CHAT_UPDATE_PARTS reaches otherAction through the default
     * branch.
     */
    private static final List<SocketMessageType> CHECK_TYPES =
            Arrays.asList(SocketMessageType.MEDIA_CHAT_COMMAND,
                    SocketMessageType.MEDIA_CHAT_VIDEO,
                    SocketMessageType.CHAT_UPDATE_PARTS);

    private Action1<SocketResponse> mediaChatCommandAction;
    private Action1<SocketResponse> mediaChatVideoAction;
    private final Action1<SocketResponse> otherAction;

    public CallTrackingListener(Action1<SocketResponse> mediaChatCommandAction,
                                Action1<SocketResponse> mediaChatVideoAction,
                                Action1<SocketResponse> otherAction) {
        this.mediaChatCommandAction = mediaChatCommandAction;
        this.mediaChatVideoAction = mediaChatVideoAction;
        this.otherAction = otherAction;
    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onReceive(SocketResponse response) {
        // The type check runs before the destination check, so messages of other types never touch
        // the account.
        if (!CHECK_TYPES.contains(response.getEvent()))
            return;

        if (isWrongDestination(response)) {
            return;
        }

        Log.d(TAG, "Receive message: " + response);
        switch (response.getEvent()) {
            case MEDIA_CHAT_COMMAND:
                if (mediaChatCommandAction != null) {
                    mediaChatCommandAction.call(response);
                }
                break;
            case MEDIA_CHAT_VIDEO:
                if (mediaChatVideoAction != null) {
                    mediaChatVideoAction.call(response);
                }
                break;
            default:
                if (otherAction != null)
                    otherAction.call(response);
                break;
        }
    }

    /**
     * A message is rejected when its user id is not the current account id. For video data, it is
     * also rejected when the inner message or its remote id is missing, or the remote id names
     * another account.
     */
    private boolean isWrongDestination(SocketResponse response) {
        if (!response.getUserId().equals(AlsmSDK.getInstance().getAccount().getId())) {
            return true;
        }
        if (response.getData() instanceof MediaChatVideo) {
            MediaChatVideo videoMessage = (MediaChatVideo) response.getData();
            if (videoMessage.getMsg() == null
                    || videoMessage.getMsg().getRemoteId() == null
                    || !videoMessage.getMsg().getRemoteId().equals(AlsmSDK.getInstance().getAccount().getId())) {
                return true;
            }
        }
        return false;
    }
}
