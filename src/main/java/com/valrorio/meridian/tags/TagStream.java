/*
 * Keeps a live list of tag beacons for one location over a socket.io connection. The constructor
 * registers event handlers on a socket for the "/locations" namespace. startUpdatingTags connects,
 * the connect handler sends credentials, and once "authenticated" arrives each subscription emits
 * its "subscribe" payload. "assets" replaces the shared tag list, "asset_update" merges or appends
 * one beacon, and "asset_delete" removes one, each reporting to the listener. A disconnect or loss
 * of authentication resets the subscription flags, so the subscriptions are sent again after the
 * next authentication.
 */
package com.valrorio.meridian.tags;

import com.valrorio.meridian.Meridian;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.internal.util.Sku;
import com.valrorio.meridian.internal.util.Strings;
import com.valrorio.meridian.log.MeridianLogger;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens a web socket connection to receive updates on a tag beacon object in
 * real time.
 *
 * Create a TagStream using the {@link Builder}.
 */
public class TagStream {

    private static final MeridianLogger logger = MeridianLogger.forTag("TagStream")
                                                               .andFeature(MeridianLogger.Feature.TAGS);

    /**
     * Tracks whether its subscribe message has been sent in the current session, so repeated
     * authenticated events do not resend it.
     */
    private abstract static class Subscription {

        private final AtomicBoolean subscribed = new AtomicBoolean(false);

        final void subscribe(Socket socket) {
            // Sends only when not already subscribed. unsubscribe just clears the flag and emits
            // nothing to the server.
            if (!subscribed.get()) {
                subscribed.set(true);
                socket.emit("subscribe", payload());
            }
        }

        final void unsubscribe() {
            subscribed.set(false);
        }

        abstract JSONObject payload();
    }

    private final static class TagSubscription extends Subscription {

        private final EditorKey locationKey;
        private final String tagMac;

        TagSubscription(EditorKey locationKey, String tagMac) {
            super();
            this.tagMac = tagMac;
            this.locationKey = locationKey;
        }

        @Override
        JSONObject payload() {
            JSONObject x = new JSONObject();
            try {
                // A failed put is only printed, and the payload is then sent with whatever keys
                // were already added.
                x.put("locationID", locationKey.getId()); //Location Id
                x.put("tagMac", tagMac);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return x;
        }
    }

    private final static class MapSubscription extends Subscription {

        private final EditorKey key;

        MapSubscription(EditorKey key) {
            super();
            this.key = key;
        }

        @Override
        JSONObject payload() {
            JSONObject x = new JSONObject();
            try {
                // The map key's parent is the location, the same key that checkLocation recorded
                // for this map in the builder.
                x.put("locationID", key.getParent().getId()); //Location Id
                x.put("mapID", key.getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return x;
        }
    }

    /**
     * Builder for a TagStream object.
     *
     * Uses subscriptions to grab asset data from the web socket. Data is returned
     * to the {@link Listener}.
     *
     * To start listening for tag events, call {@link TagStream#startUpdatingTags}.
     */
    public static class Builder {

        private ArrayList<Subscription> subscriptions = new ArrayList<>();
        private Listener listener;
        private EditorKey key;

        /**
         * The first key given fixes the stream's location, and any later key that is not equal
         * throws. For example, adding maps from two different locations fails on the second call.
         */
        private void checkLocation(EditorKey key) {
            if (this.key != null && !this.key.equals(key)) {
                throw new IllegalStateException("AppKeys do not match, an instance of TagStream can only target one Location");
            }
            if (this.key == null) {
                this.key = key;
            }
        }

        /**
         * Map keys are checked through their parent, whereas addTagMac expects the location key
         * itself.
         */
        public Builder addMapKey(EditorKey key) {
            checkLocation(key.getParent());
            this.subscriptions.add(new MapSubscription(key));
            return this;
        }

        public Builder addTagMac(EditorKey key, String tagMac) {
            checkLocation(key);
            this.subscriptions.add(new TagSubscription(key, tagMac));
            return this;
        }

        /**
         * Requires at least one subscription and a non-empty editor token from Meridian. The
         * listener is optional and may be null. Building sets up the socket but does not connect
         * it.
         */
        public TagStream build() {
            if (subscriptions.size() > 0) {
                if (!Strings.isNullOrEmpty(Meridian.getShared().getEditorToken())) {
                    return new TagStream(key, subscriptions, listener);
                } else {
                    throw new IllegalStateException("The Meridian Editor token must first be set through " +
                                                    "Meridian.setEditorToken(Token)");
                }
            }
            throw new IllegalStateException("No subscriptions specified.");
        }

        /**
         * Set listener object for receiving tag events.
         *
         * Methods are called from non-UI threads.
         */
        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

    }

    /**
     * Shared between the socket callbacks; every change to it happens inside synchronized(tags).
     */
    private final List<TagBeacon> tags = new ArrayList<>();
    private final ArrayList<Subscription> subscriptions = new ArrayList<>();

    /**
     * Set by the authenticated event and cleared on unauthenticated or disconnect. The connect
     * handler sends credentials only while it is false.
     */
    private final AtomicBoolean authenticated = new AtomicBoolean(false);
    private Socket socket;

    private EditorKey locationKey;
    private final Listener listener;

    private TagStream(EditorKey locationKey, ArrayList<Subscription> subscriptions, Listener listener) {
        this.locationKey = locationKey;
        if (subscriptions != null)
            this.subscriptions.addAll(subscriptions);
        this.listener = listener;
        setupSocket();
    }

    private void setupSocket() {

        if (this.socket != null) {
            stopUpdatingTags();
        }

        IO.Options options = new IO.Options();
        options.path = "/streams/v1beta1/tracking/websocket";
        try {
            // The base URI and options.path give the handshake endpoint, and
            // .io().socket("/locations") opens the locations namespace on the same manager.
            this.socket = IO.socket(Meridian.getShared().getTagsBaseUri().toString(), options).io().socket("/locations");
        } catch (URISyntaxException e) {
            logger.wtf("", e);
        }

        this.socket.on("connect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                if (!authenticated.get()) {
                    JSONObject auth = null;
                    try {
                        auth = new JSONObject();
                        auth.put("locationID", locationKey.getId());

                        Map<String, String> customHeaders = Meridian.getShared().getCustomHttpHeaders();
                        // Without custom headers, the editor token goes at the top level. With
                        // them, the Authorization header minus its "Bearer " prefix, plus the user
                        // type and email, go in a nested "authentication" object; for example,
                        // "Bearer abc" becomes the token "abc".
                        if (customHeaders == null) {
                            auth.put("token", Meridian.getShared().getEditorToken());
                        } else {
                            JSONObject customAuth = new JSONObject();
                            customAuth.put("token", customHeaders.get("Authorization").replace("Bearer ", ""));
                            customAuth.put("user_type", customHeaders.get("User-Type"));
                            customAuth.put("user_email", customHeaders.get("User-Email"));
                            auth.put("authentication", customAuth);
                        }
                        socket.emit("authenticate", auth);
                    } catch (JSONException e) {
                        logger.wtf("Should never have happened", e);
                    }

                }
            }
        });

        this.socket.on("authenticated", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                // The flag is set before subscribing. Each Subscription skips itself if it is
                // already subscribed, so a repeated authenticated event sends nothing new.
                authenticated.set(true);
                for (Subscription subscription : subscriptions) {
                    subscription.subscribe(socket);
                }
            }
        });

        this.socket.on("unauthenticated", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.d("unauthenticated");
                // Clearing the flags lets the next connect authenticate again and resend every
                // subscription.
                authenticated.set(false);
                for (Subscription subscription : subscriptions) {
                    subscription.unsubscribe();
                }
            }
        });

        this.socket.on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.d("Disconnected");
                authenticated.set(false);
                for (Subscription subscription : subscriptions) {
                    subscription.unsubscribe();
                }
            }
        });

        this.socket.on("error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.w("Error");
            }
        });

        this.socket.on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.d("Reconnected");
            }
        });

        this.socket.on("reconnectAttempt", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                logger.d("Reconnect attempt");
            }
        });

        this.socket.on("assets", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                // Treated as a full snapshot: the list is cleared first, so beacons absent from
                // this message are dropped without an onTagsRemoved call.
                synchronized (tags) {
                    tags.clear();
                    if (args != null && args.length > 0 && args[0] != null) {
                        JSONArray array = (JSONArray)(args[0]);
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                tags.add(TagBeacon.fromJSON(array.getJSONObject(i)));
                            } catch (JSONException e) {
                                logger.e("JSON error", e);
                            }
                        }
                    }
                }

                // The listener gets a copy, so it cannot change the shared list. An empty snapshot
                // is not reported.
                if (listener != null && tags.isEmpty() == false) {
                    listener.onTagsUpdated(new ArrayList<>(tags));
                }

            }
        });

        this.socket.on("asset_update", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                JSONObject update = (JSONObject)args[0];
                TagBeacon updateTag = TagBeacon.fromUpdateJSON(update);
                ArrayList<TagBeacon> updated = new ArrayList<>(1);
                synchronized (tags) {
                    // indexOf relies on TagBeacon.equals, so the freshly parsed beacon finds the
                    // stored one with the same MAC. The stored instance is updated in place and
                    // reported, which keeps references the listener already holds current.
                    int idx = tags.indexOf(updateTag);
                    if (idx >= 0) {
                        updateTag = tags.get(idx);
                        updateTag.update(update);
                    } else {
                        // An unknown MAC is appended as the newly built beacon.
                        tags.add(updateTag);
                    }
                    updated.add(updateTag);
                }

                if (listener != null && tags.isEmpty() == false) {
                    listener.onTagsUpdated(updated);
                }

            }
        });

        this.socket.on("asset_delete", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

                JSONObject update = (JSONObject)args[0];
                // Only the message's MAC matters here; it is used to find the stored beacon.
                TagBeacon updateTag = TagBeacon.fromUpdateJSON(update);

                synchronized (tags) {
                    int idx = tags.indexOf(updateTag);
                    if (idx >= 0) {
                        updateTag = tags.get(idx);
                        tags.remove(idx);
                    }
                }

                // The listener hears about the removal even when no stored beacon matched; in that
                // case it receives the beacon built from the message.
                if (listener != null) {
                    ArrayList<TagBeacon> updated = new ArrayList<>(1);
                    updated.add(updateTag);
                    listener.onTagsRemoved(updated);
                }

            }
        });

    }

    /**
     * Begin searching for tags.
     */
    public void startUpdatingTags() {

        // Tags are disabled for this SKU
        if (!Sku.getShared().showTags()) {
            // When the SKU hides tags, the socket is never connected, so none of the handlers
            // fire.
            return;
        }
        // Connecting triggers the connect handler, which starts authentication.
        socket.connect();
    }

    /**
     * Stop searching for tags.
     */
    public void stopUpdatingTags() {
        // The flags are also cleared here, so a later startUpdatingTags resends every subscription
        // after authenticating again.
        socket.disconnect();
        for (final Subscription subscription : subscriptions) {
            subscription.unsubscribe();
        }
    }

    /**
     * Interface used for receiving tag events from a {@link TagStream}.
     *
     * Methods are called from non-UI threads.
     */
    public interface Listener {
        /**
         * onTagsUpdated receives either a copy of the full snapshot or a single updated beacon.
         * onTagsRemoved receives one beacon per delete event.
         */
        void onTagsRemoved(List<TagBeacon> tags);
        void onTagsUpdated(List<TagBeacon> tags);
    }
}
