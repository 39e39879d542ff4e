/*
 * Handles topUsers data-channel messages. On the main thread it checks whether the local account
 * id appears in the message data, turns local video on or off in PeerConnectionHandler to match,
 * and then passes the data to the listener. Other message types are ignored, as is everything
 * while no listener is set.
 */
package co.galtefen.alsma.webrtc.call;

import android.os.Handler;
import android.os.Looper;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelMessage;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelListener;

public class TopUsersListener implements IDataChannelListener {
    private ITopUsersReportListener mListener;
    private PeerConnectionHandler mPeerConnectionHandler;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public TopUsersListener(PeerConnectionHandler handler) {
        mPeerConnectionHandler = handler;
    }

    public void setListener(ITopUsersReportListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onMessageFromChannel(String remoteId, DataChannelMessage message) {
        // The listener is checked before posting and checked again inside the post, because it may
        // be cleared in between.
        if (message.getType() == DataChannelMessage.Type.topUsers
                && mListener != null) {
            mHandler.post(() -> {
                if (mPeerConnectionHandler != null) {
                    if (message.getData().contains(AlsmSDK.getInstance().getAccount().getId())) {
                        mPeerConnectionHandler.setLocalVideoWhenTopUsers(true);
                    } else {
                        mPeerConnectionHandler.setLocalVideoWhenTopUsers(false);
                    }
                }

                ITopUsersReportListener listener = mListener;
                if (listener != null)
                    listener.onTopUsers(message.getData());
            });
        }
    }
}
