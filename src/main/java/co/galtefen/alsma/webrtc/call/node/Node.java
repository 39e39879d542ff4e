/*
 * Tracks this client's and peers' speaking levels in one map and switches between regular and
 * super-node behaviour. A local stats change is stored under the account id and broadcast as
 * speaking or stoppedSpeaking. Incoming channel messages go to the active behaviour, which writes
 * into the same map. Changing the type stops the current behaviour before the next is built and
 * applied, and collectStats turns the map into ordered relay entries.
 */
package co.galtefen.alsma.webrtc.call.node;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelHighway;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelMessage;
import co.galtefen.alsma.webrtc.call.data_channel.IDataChannelListener;
import co.galtefen.alsma.webrtc.call.data_channel.IRelayable;
import co.galtefen.alsma.webrtc.call.stats.MyStatsHandler;
import co.galtefen.alsma.webrtc.call.stats.StatLevel;

import com.annimon.stream.IntPair;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Node implements MyStatsHandler.IMyStatsChangeListener,IDataChannelListener {

    private final DataChannelHighway mDataChannel;
    private final IConnectionsIdsProvider mIdsProvider;
    private NodeType mNodeType;
    /**
     * Passed to every behaviour built by provideBehavior, so collected levels carry over a type
     * switch.
     */
    private final Map<String, StatLevel> mStatsMap = new ConcurrentHashMap<>();
    private INodeBehavior mNodeBehavior;


    public Node(DataChannelHighway dataChannelHighway, IConnectionsIdsProvider idsProvider) {
        mDataChannel = dataChannelHighway;
        mIdsProvider = idsProvider;
        mNodeType = NodeType.REGULAR_NODE;
        mNodeBehavior = mNodeType.provideBehavior(mDataChannel, mStatsMap);
        mNodeBehavior.apply(this);
        setNodeType(mNodeType);
    }



    public NodeType getNodeType() {
        return mNodeType;
    }

    /**
     * Same type does nothing; otherwise the old behaviour is stopped first, so a super node's
     * timer is cancelled before another behaviour is applied.
     */
    public void setNodeType(NodeType nodeType) {
        if (nodeType != mNodeType) {
            mNodeBehavior.stop();
            mNodeType = nodeType;
            mNodeBehavior = mNodeType.provideBehavior(mDataChannel, mStatsMap);
            mNodeBehavior.apply(this);

        }
    }

    List<String> getIdsSorted() {
        return mIdsProvider.provideIdsSorted();
    }


    @Override
    public void onStatsChanged(StatLevel statsLevel) {
        String myId = AlsmSDK.getInstance().getAccount().getId();
        mStatsMap.put(myId, statsLevel);
        DataChannelMessage message = new DataChannelMessage(statsLevel.isSpeaking() ?
                DataChannelMessage.Type.speaking : DataChannelMessage.Type.stoppedSpeaking, null);
        mDataChannel.publish(message);

    }

    @Override
    public void onMessageFromChannel(String fromUserId, DataChannelMessage message) {
        mNodeBehavior.onMessageFromChannel(fromUserId, message);

    }

    public void dispose(){
        if(mNodeBehavior!=null)
        mNodeBehavior.stop();

    }

    /**
     * Adds a not-speaking entry with time -1 for each current id missing from the shared map, then
     * numbers all map entries from 0 in StatLevel's natural order. Ids no longer current stay in
     * the map and are included. Example: map {A: speaking} and ids {A, B} add B and yield two
     * entries with orders 0 and 1 in StatLevel order.
     */
    public List<IRelayable> collectStats(Set<String> currentIds) {


        Stream.of(currentIds)
                .filterNot(mStatsMap::containsKey)
                .forEach(id -> mStatsMap.put(id, new StatLevel(false, -1)));

        Stream<Map.Entry<String, StatLevel>> sortedEntryStream = Stream.of(mStatsMap)
                .sortBy(Map.Entry::getValue);

        Stream<IntPair<Map.Entry<String, StatLevel>>> indexedEntryStream = sortedEntryStream.
                indexed();

        Stream<Relayable> relayableStream = indexedEntryStream.
                map(entryIndexed ->
                        new Relayable(entryIndexed.getFirst(),
                                entryIndexed.getSecond().getKey(),
                                entryIndexed.getSecond().getValue().getTimeOfChange(),
                                entryIndexed.getSecond().getValue().isSpeaking()));

        return relayableStream
                .collect(ArrayList::new, ArrayList::add);
    }

    private class Relayable implements IRelayable {

        private final int order;
        private final String userId;
        private final long timeStamp;
        private final boolean isSpeaking;

        public Relayable(int order, String userId, long timeStamp, boolean isSpeaking) {

            this.order = order;
            this.userId = userId;
            this.timeStamp = timeStamp;
            this.isSpeaking = isSpeaking;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public long getTimeStamp() {
            return timeStamp;
        }

        @Override
        public boolean isSpeaking() {
            return isSpeaking;
        }

        @Override
        public int getOrder() {
            return order;
        }
    }

    public interface IConnectionsIdsProvider {
        List<String> provideIdsSorted();
    }
}
