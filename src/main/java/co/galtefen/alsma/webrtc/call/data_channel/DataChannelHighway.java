/*
 * Routes speaking-state messages between this client and its peers over WebRTC data channels,
 * keeping a list of channels for each remote user id. Outgoing messages are turned into JSON by
 * the nested Gson handler and sent as text buffers, either to every channel or to one user's
 * channels. Incoming text buffers are parsed back and passed to registered listeners. A relay for
 * a user who has no channel yet is held until addChannel supplies one.
 */
package co.galtefen.alsma.webrtc.call.data_channel;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.deserializer.RelayTypeAdapter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.DataChannel;

import timber.log.Timber;

public class DataChannelHighway implements IDataChannelListener, IDataChannelPublisher {

    /**
     * Maps a remote user id to that user's channels; a user can hold several, and a send to that
     * user goes to each of them.
     */
    private Map<String, List<DataChannel>> mDataChannels = new ConcurrentHashMap<>();
    private MessageTypeHandler mMessagesHandler = new MessageTypeHandler();
    /**
     * Copy-on-write, so a listener can be added or removed while a message is being passed to the
     * current listeners.
     */
    private List<IDataChannelListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * At most one pending relay per user: a second sendRelayMessage before a channel exists
     * replaces the first.
     */
    private final Map<String, Relay> mMessagesBuffer = new ConcurrentHashMap<>();


    @Override
    public void onMessageFromChannel(String remoteId, DataChannelMessage message) {
        Stream.of(mListeners).forEach(listener -> listener.onMessageFromChannel(remoteId, message));
    }

    /**
     * A topUsers message is also delivered to local listeners under this account's own id, because
     * the broadcast reaches only the peers' channels. If serialization yields null, nothing is
     * sent.
     */
    @Override
    public void publish(DataChannelMessage message) {

        if (message.getType() == DataChannelMessage.Type.topUsers) {
            //for super node top 4 only
            onMessageFromChannel(AlsmSDK.getInstance().getAccount().getId(), message);
        }
        String dataInStr = stringOf(message);
        if (dataInStr != null) {
            publishToAll(dataInStr);
        }
    }

    /**
     * Does nothing when the user has no channels or the data is null; the null case covers a
     * failed serialization in the callers.
     */
    public void publishToUser(String userId, String data) {
        List<DataChannel> dataChannels = mDataChannels.get(userId);
        if (dataChannels == null || dataChannels.isEmpty()) return;

        if (data == null) return;
        Stream.of(dataChannels).forEach(dataChannel -> dataChannel.send(generateBuffer(data)));
    }

    /**
     * With no channel for the user yet, the relay is kept in mMessagesBuffer, and addChannel sends
     * it once a channel arrives.
     */
    public void sendRelayMessage(String userId, Relay message) {

        if (mDataChannels.get(userId) == null || mDataChannels.get(userId).isEmpty()) {
            //put it in buffer to send it later
            mMessagesBuffer.put(userId, message);
        } else {
            publishToUser(userId, stringOf(message));
        }

    }

    private void publishToAll(String data) {

        // Flattens the per-user lists so every channel of every user gets the same payload; for
        // example, user A with two channels and user B with one give three sends.
        List<DataChannel> channels = Stream.of(mDataChannels.values())
                .flatMap(Stream::of)
                .collect(Collectors.toList());

        Stream.of(channels).forEach(dataChannel -> {

            dataChannel.send(generateBuffer(data));

        });
    }

    public void addChannel(String userId, DataChannel dataChannel) {
        Timber.d("on data channel added with id: %s", dataChannel.id());
        dataChannel.registerObserver(new DataChannel.Observer() {
            @Override
            public void onBufferedAmountChange(long l) {
                Timber.d("data channel %s amount change", userId);

            }

            @Override
            public void onStateChange() {
                Timber.d("data channel %s state change %s", userId, dataChannel.state().name());
            }

            @Override
            public void onMessage(DataChannel.Buffer buffer) {

                Timber.d("on message in data channel ");

                // Binary frames are ignored; only text frames carry JSON messages.
                if (buffer.binary) {
                    return;
                }

                ByteBuffer data = buffer.data;
                // Copies capacity() bytes and decodes them with the platform default charset,
                // matching generateBuffer on the sending side.
                byte[] bytes = new byte[data.capacity()];
                data.get(bytes);

                String message = new String(bytes);

                Timber.d("message in data channel is %s", message);
                // A payload that fails to parse is dropped and does not reach listeners.
                DataChannelMessage parsed = mMessagesHandler.handle(message);
                if (parsed == null) {
                    return;
                }
                onMessageFromChannel(userId, parsed);

            }
        });


        // The channel is stored before the buffered relay is flushed, because publishToUser looks
        // the user up in mDataChannels and would return early otherwise.
        List<DataChannel> channels = mDataChannels.get(userId);
        if (channels == null) {
            channels = new ArrayList<>();
            mDataChannels.put(userId, channels);
        }

        channels.add(dataChannel);

        // Removing the entry means a buffered relay is sent at most once.
        Relay buffMessage = mMessagesBuffer.remove(userId);
        if (buffMessage != null) {
            publishToUser(userId, stringOf(buffMessage));
        }

    }

    /**
     * Unregisters, closes and disposes each of the user's channels, then drops both the list and
     * any pending relay, so a later addChannel starts with an empty list.
     */
    public void removeChannel(String userId) {
        List<DataChannel> channels = mDataChannels.get(userId);
        if (channels != null) {
            for (DataChannel channel : channels) {
                channel.unregisterObserver();
                channel.close();
                channel.dispose();
            }
        }

        mDataChannels.remove(userId);
        mMessagesBuffer.remove(userId);
    }

    public void registerListener(IDataChannelListener listener) {
        mListeners.add(listener);
    }

    public void unregisterListener(IDataChannelListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Unregisters, closes and disposes every channel, then drops all listeners and the channel
     * map.
     */
    public void dispose() {

        for (List<DataChannel> channels : mDataChannels.values()) {
            for (DataChannel channel : channels) {
                channel.unregisterObserver();
                channel.close();
                channel.dispose();
            }
        }
        mListeners.clear();

        mDataChannels.clear();
    }

    /**
     * The two stringOf overloads are chosen by the argument's static type and return null when
     * Gson fails.
     */
    private String stringOf(DataChannelMessage message) {
        return mMessagesHandler.handle(message);

    }

    private String stringOf(Relay relay) {
        return mMessagesHandler.handle(relay);

    }

    /**
     * Encodes the string with the default charset and flags the buffer as text (binary false),
     * which the receiving onMessage requires.
     */
    private DataChannel.Buffer generateBuffer(String data) {
        ByteBuffer byteBuffer = ByteBuffer.wrap(data.getBytes());
        return new DataChannel.Buffer(byteBuffer, false);

    }

    /**
     * Gson wrapper that serializes Relay through RelayTypeAdapter and converts DataChannelMessage
     * to and from JSON. Each call logs an exception and returns null instead of throwing.
     */
    private static class MessageTypeHandler {

        private Gson gson = new GsonBuilder().registerTypeAdapter(Relay.class, new RelayTypeAdapter()).create();

        String handle(Relay relay) {
            return parse(relay);
        }

        DataChannelMessage handle(String data) {
            DataChannelMessage
                    result = null;

            try {
                result = gson.fromJson(data, DataChannelMessage.
                        class);
            } catch (Exception e) {
                Timber.e(e);

            }

            return result;
        }

        String handle(DataChannelMessage message) {
            return parse(message);
        }

        /**
         * Shared by both serializing overloads; result stays null if toJson throws.
         */
        private String parse(Object data) {
            String result = null;
            try {
                result = gson.toJson(data);
            } catch (Exception e) {
                Timber.e(e);
            }
            return result;
        }


    }
}
