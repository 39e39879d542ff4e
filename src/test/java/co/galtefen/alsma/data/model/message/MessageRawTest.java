/*
 * Builds push messages from a Bundle with alert and data strings. It checks that MessageRaw, using
 * Gson with MessageDeserializer registered for IMessage, gives null data in three cases: an
 * unrecognised type name, a type that is an object rather than a string, and a push with neither
 * field.
 */
package co.galtefen.alsma.data.model.message;

import static org.junit.Assert.assertNull;

import android.os.Bundle;

import co.galtefen.alsma.data.provider.fcm.MessageDeserializer;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push of a type the app does not know gives no payload (the known types: BackgroundPushTest). */
@RunWith(RobolectricTestRunner.class)
public class MessageRawTest {

    private final Gson mGson = new GsonBuilder()
            .registerTypeAdapter(IMessage.class, new MessageDeserializer())
            .create();

    private static RemoteMessage push(String alert, String data) {
        Bundle bundle = new Bundle();
        bundle.putString("alert", alert);
        bundle.putString("data", data);
        return new RemoteMessage(bundle);
    }

    @Test
    public void unknownTypesGiveNoPayload() {
        assertNull(new MessageRaw(push("a", "{\"type\":\"Chat_msg\"}"), mGson).getData());
        // An object where a type name is expected must also give null data, not an exception.
        assertNull(new MessageRaw(push("a", "{\"type\":{\"x\":1}}"), mGson).getData());
        // A null alert and null data stand for a push that has no payload at all.
        assertNull(new MessageRaw(push(null, null), mGson).getData());
    }
}
