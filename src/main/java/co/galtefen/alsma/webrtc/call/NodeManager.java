/*
 * Keeps the set of numeric user ids in the call, including this account's own, and uses it to
 * decide whether the local Node acts as super node. The connection added, updated, disconnected
 * and error callbacks change the set and rerun that check. With four or more ids, the highest id
 * becomes super node; with fewer, the node is regular. After an addition or a disconnect, a relay
 * message with the node's stats is sent to the affected user if that user's id is above the last
 * remote super node recorded.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.media_chat.MediaChatUpdateParts;
import co.galtefen.alsma.webrtc.call.data_channel.DataChannelHighway;
import co.galtefen.alsma.webrtc.call.data_channel.Relay;
import co.galtefen.alsma.webrtc.call.node.Node;
import co.galtefen.alsma.webrtc.call.node.NodeType;
import co.galtefen.alsma.webrtc.connection.CallSingleConnection;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import org.bradarex.apprtc.PeerConnectionClient;

class NodeManager implements IPeerConnectionCallback, Node.IConnectionsIdsProvider {

    private final DataChannelHighway mDataChannelHighway;
    private Node mCurrentNode;
    /**
     * The highest remote id recorded while this node was not super node. It stays 0 until then and
     * is not lowered when that user leaves.
     */
    private long lastSuperNode;
    private PeerConnectionHandler mConnectionsHandler;
    /**
     * A concurrent sorted set. The constructor adds MY_ID, so the size counts this device as well.
     */
    private Set<Long> mIds = new ConcurrentSkipListSet<>();
    private final long MY_ID = AlsmSDK.getInstance().getAccount().getIdLong();

    NodeManager(DataChannelHighway highway, PeerConnectionHandler peerConnectionHandler) {
        mDataChannelHighway = highway;
        mCurrentNode = new Node(highway, this);
        mIds.add(MY_ID);
        mConnectionsHandler = peerConnectionHandler;
    }

    @Override
    public void onDisconnected(String wasUserId, boolean eventOnPeers) {
        // Long.parseLong throws on a non-numeric id, so every peer id given here has to be a
        // decimal user id.
        mIds.remove(Long.parseLong(wasUserId));
        checkSuperNode();
        checkSendRelay(wasUserId);
    }

    @Override
    public void onLosingConnectionWithClient(String wasUserId) {

    }

    @Override
    public void onError(String wasUserId, String s) {
        // A null id means an error that is not tied to a peer; the role is rechecked without
        // changing the set.
        if (wasUserId == null) {
            checkSuperNode();
        } else {
            mIds.remove(Long.parseLong(wasUserId));
            checkSuperNode();
        }
    }

    @Override
    public void updateParts(MediaChatUpdateParts mediaChatUpdate) {

    }

    public boolean isSuperNode() {
        return mCurrentNode.getNodeType() == NodeType.SUPER_NODE;
    }

    private void checkSendRelay(String wasUserId) {
        // With lastSuperNode at 42, a change for user 57 sends a relay to 57, while user 17 gets
        // none. Before any remote super node is recorded, any positive id qualifies.
        if (Long.valueOf(wasUserId) > lastSuperNode) {
            Set<String> conns = mConnectionsHandler.getConnectedPeers();
            Relay relay = new Relay(mCurrentNode.collectStats(conns));
            mDataChannelHighway.sendRelayMessage(wasUserId, relay);
        }
    }

    private void checkSuperNode() {
        // Ids {3, 8, 12} give a regular node. Adding 20 makes four ids, and the device whose own
        // id is 20 becomes super node.
        if (mIds.size() < 4) {
            mCurrentNode.setNodeType(NodeType.REGULAR_NODE);
            return;
        }
        Stream
                .of(mIds)
                .max(Long::compare).ifPresent(maxId -> {
            if (MY_ID == maxId) {
                mCurrentNode.setNodeType(NodeType.SUPER_NODE);
            } else {
                lastSuperNode = maxId;
                mCurrentNode.setNodeType(NodeType.REGULAR_NODE);
            }
        });
    }

    @Override
    public void onConnectionAdded(String wasUserId) {
        mIds.add(Long.parseLong(wasUserId));
        checkSuperNode();
        checkSendRelay(wasUserId);
    }

    @Override
    public void onConnectionUpdated(String wasUserId, PeerConnectionClient wasPeerConnectionClient, CallSingleConnection singleConnection) {
        mIds.add(Long.parseLong(wasUserId));
        checkSuperNode();
    }

    public Node getCurrentNode() {
        return mCurrentNode;
    }

    public void dispose() {
        mCurrentNode.dispose();
        // Drops the handler, so after dispose this manager must not receive further connection
        // callbacks or id requests.
        mConnectionsHandler = null;
    }

    @Override
    public List<String> provideIdsSorted() {
        // Sorts the handler's connection ids by the values they map to and returns only the ids.
        return Stream
                .of(mConnectionsHandler.getConnections())
                .sortBy(Map.Entry::getValue)
                .map(Map.Entry::getKey)
                .collect(ArrayList::new, ArrayList::add);
    }
}
