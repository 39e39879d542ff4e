// Stands in for the app's server: the socket at api/wsc?session_id=..., which pushes the events the
// app's SocketResponseDeserializer reads ({event, userId, timestamp, eventId, data}) to the sessions
// they concern; userId is the person the event is pushed to (the app's CallTrackingListener drops
// call events for another person).
package co.galtefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

final class Sockets {

    private final Store mStore;
    private final List<Socket> mOpen = new CopyOnWriteArrayList<>();
    private final AtomicLong mEventIds = new AtomicLong();
    private final List<JsonObject> mSent = new CopyOnWriteArrayList<>();

    Sockets(Store store) {
        mStore = store;
    }

    final class Socket extends NanoWSD.WebSocket {
        final String sessionId;

        Socket(NanoHTTPD.IHTTPSession handshake) {
            super(handshake);
            String query = handshake.getQueryParameterString();
            String id = null;
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("session_id=")) {
                        id = pair.substring("session_id=".length());
                    }
                }
            }
            sessionId = id;
        }

        @Override
        protected void onOpen() {
            mOpen.add(this);
        }

        @Override
        protected void onClose(NanoWSD.WebSocketFrame.CloseCode code, String reason, boolean initiatedByRemote) {
            mOpen.remove(this);
        }

        @Override
        protected void onMessage(NanoWSD.WebSocketFrame message) {
            // The app sends nothing the server acts on over the socket.
        }

        @Override
        protected void onPong(NanoWSD.WebSocketFrame pong) {
        }

        @Override
        protected void onException(IOException exception) {
            mOpen.remove(this);
        }
    }

    NanoWSD.WebSocket open(NanoHTTPD.IHTTPSession handshake) {
        return new Socket(handshake);
    }

    /** Sends the event to every socket of the given persons' sessions. */
    void pushToPersons(Collection<String> personIds, String event, JsonElement data) {
        List<String> sessionIds = new ArrayList<>();
        for (Store.Session session : mStore.sessions.values()) {
            if (session.personId != null && personIds.contains(session.personId)) {
                sessionIds.add(session.id);
            }
        }
        pushToSessions(sessionIds, event, data);
    }

    /**
     * Sends the event to every socket of the given sessions, each addressed to its session's person,
     * and keeps it in the sent log.
     */
    void pushToSessions(Collection<String> sessionIds, String event, JsonElement data) {
        String eventId = String.valueOf(mEventIds.incrementAndGet());
        for (String sessionId : sessionIds) {
            Store.Session session = mStore.sessions.get(sessionId);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("event", event);
            envelope.addProperty("userId", session == null || session.personId == null ? "0" : session.personId);
            envelope.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            envelope.addProperty("eventId", eventId);
            envelope.add("data", data);
            mSent.add(envelope);
            for (Socket socket : mOpen) {
                if (sessionId.equals(socket.sessionId)) {
                    try {
                        socket.send(envelope.toString());
                    } catch (IOException e) {
                        mOpen.remove(socket);
                    }
                }
            }
        }
    }

    /** The events pushed so far, oldest first. */
    List<JsonObject> sent() {
        return new ArrayList<>(mSent);
    }

    /** Every session with an open socket, but the one given. */
    List<String> otherSessions(String sessionId) {
        List<String> others = new ArrayList<>();
        for (Socket socket : mOpen) {
            if (socket.sessionId != null && !socket.sessionId.equals(sessionId)) {
                others.add(socket.sessionId);
            }
        }
        return others;
    }

    void ping() {
        for (Socket socket : mOpen) {
            try {
                socket.ping(new byte[0]);
            } catch (IOException e) {
                mOpen.remove(socket);
            }
        }
    }

    void closeAll() {
        for (Socket socket : mOpen) {
            try {
                socket.close(NanoWSD.WebSocketFrame.CloseCode.GoingAway, "server stops", false);
            } catch (IOException ignored) {
                // already gone
            }
        }
        mOpen.clear();
    }
}
