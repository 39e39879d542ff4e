/*
 * Maps each node type to a factory for its behaviour; both factories get the same publisher and
 * stats map, so a switch keeps the collected levels.
 */
package co.galtefen.alsma.webrtc.call.node;

import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelPublisher;
import co.galtefen.alsma.webrtc.call.stats.StatLevel;

import java.util.Map;

public enum NodeType {
    SUPER_NODE() {
        @Override
        INodeBehavior provideBehavior(IDataChannelPublisher publisher,
                                      Map<String, StatLevel> statsMap) {
            return new SuperNodeBehavior(publisher, statsMap);
        }
    },
    REGULAR_NODE() {
        @Override
        INodeBehavior provideBehavior(IDataChannelPublisher publisher,
                                      Map<String, StatLevel> statsMap) {
            return new RegularNodeBehavior(publisher, statsMap);
        }
    };

    abstract INodeBehavior provideBehavior(IDataChannelPublisher publisher,
                                           Map<String, StatLevel> statsMap);
}
