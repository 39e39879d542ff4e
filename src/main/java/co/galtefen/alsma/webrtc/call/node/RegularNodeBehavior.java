/*
 * Passive behaviour: stores each peer's speaking or stoppedSpeaking message in the shared map with
 * the server-adjusted time, and does nothing on apply or stop.
 */
package co.galtefen.alsma.webrtc.call.node;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelMessage;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelPublisher;
import co.galtefen.alsma.webrtc.call.stats.StatLevel;

import java.util.Map;

class RegularNodeBehavior implements INodeBehavior {
    private final IDataChannelPublisher mDataPublisher;
    private final Map<String, StatLevel> mStats;

    RegularNodeBehavior(IDataChannelPublisher dataPublisher,
                        Map<String, StatLevel> stats) {
        mDataPublisher = dataPublisher;
        mStats = stats;
    }

    @Override
    public void onMessageFromChannel(String userId, DataChannelMessage message) {
        // Skips null messages, a null type (Gson gives null for an unknown enum name), and
        // topUsers lists, which carry no speaking state for the sender.
        if (message == null) {
            return ;
        }
        if(message.getType()==null) {
            return;
        }
        if(message.getType() == DataChannelMessage.Type.topUsers){
            return;
        }

        // A stoppedSpeaking message stores false; the time is the server-adjusted clock at
        // receipt, not a value from the sender.
        mStats.put(userId, new StatLevel(message.getType() == DataChannelMessage.Type.speaking,
                AlsmSDK.getCurrentTimeWithServerDiff()));
    }

    @Override
    public void apply(Node node) {

    }

    @Override
    public void stop() {

    }
}
