/*
 * Strategy a Node runs: it receives channel messages, is attached with apply, and is shut down
 * with stop before another replaces it.
 */
package co.galtefen.alsma.webrtc.call.node;

import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelListener;

public interface INodeBehavior extends IDataChannelListener {

    void apply(Node node);
    void stop();
}
