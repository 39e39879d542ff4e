package co.galtefen.alsma.webrtc.connection;

import android.os.Handler;
import android.os.Message;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Throttles connection additions to at most one per 5000 ms, handled in FIFO order on this
 * handler's looper.
 */
public class AddConnectionHandler extends Handler {
    public final static long MS_BETWEEN_CONNECTIONS =  5000L;
    public final static int ADD_CONNECTION = 1;

    private Queue<AddConnectionData> mConnectionQueue = new LinkedList<>();
    private AddConnectionListener mListener;
    private long mLastExecuteTime;

    public AddConnectionHandler(AddConnectionListener listener) {
        mListener = listener;
    }

    public void addConnection(String remoteId, String message, String sid, boolean isRemoteRender) {
        AddConnectionData addConnectionData = new AddConnectionData(remoteId, message, sid, isRemoteRender);
        mConnectionQueue.add(addConnectionData);

        // If nothing is pending and the last run is over 5 s ago, it runs now. Otherwise it schedules
        // only one delayed message for the rest of the gap. Example: last run 2000 ms ago gives a delay of 3000.
        if (!hasMessages(ADD_CONNECTION) && System.currentTimeMillis() > mLastExecuteTime + MS_BETWEEN_CONNECTIONS) {
            sendEmptyMessage(ADD_CONNECTION);
        } else if (!hasMessages(ADD_CONNECTION)){
            sendEmptyMessageDelayed(ADD_CONNECTION, MS_BETWEEN_CONNECTIONS - (System.currentTimeMillis() - mLastExecuteTime));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case ADD_CONNECTION:

                // Nothing to add when the queue is already drained.
                if (mConnectionQueue.size() == 0) {
                    return;
                }

                if (mListener == null) {
                    throw new IllegalStateException("AddConnectionListener is null");
                }
                // The time is taken after the listener returns, so the gap is measured from when
                // the work ends.
                mListener.addConnection(mConnectionQueue.poll());
                mLastExecuteTime = System.currentTimeMillis();

                // Each run handles one item, and the rest are spaced 5 s apart.
                if (!mConnectionQueue.isEmpty()) {
                    //There are some connections that we should execute again
                    sendEmptyMessageDelayed(ADD_CONNECTION, MS_BETWEEN_CONNECTIONS);
                }
                break;
        }
    }

    public interface AddConnectionListener {
        void addConnection(AddConnectionData data);
    }
}
