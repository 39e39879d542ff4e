package co.galtefen.alsma.data.model.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import co.galtefen.alsma.data.provider.fcm.MessageDeserializer;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A push's payload, parsed as FCMController parses it. */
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
    public void chatPushGivesPlainAlertAndTypedPayload() {
        MessageRaw raw = new MessageRaw(push("<b>Ann</b>: hi",
                "{\"type\":\"chat_msg\",\"chat_group_id\":\"42\",\"chat_message_id\":\"7\"}"), mGson);

        assertEquals("Ann: hi", raw.getAlert());
        assertTrue(raw.getData() instanceof IChatMessage);
        assertEquals("42", ((IChatMessage) raw.getData()).getChatGroupId());
        assertEquals("7", ((IChatMessage) raw.getData()).getMessageId());
    }

    @Test
    public void viewAndCallPushesAndUnknownTypes() {
        assertTrue(new MessageRaw(push("a", "{\"type\":\"on_click_view_msg\",\"view_id\":\"3\"}"), mGson)
                .getData() instanceof IViewMessage);
        assertTrue(new MessageRaw(push("a", "{\"type\":\"voip_type_msg\",\"chat_group_id\":\"9\"}"), mGson)
                .getData() instanceof IMediaMessage);
        assertNull(new MessageRaw(push("a", "{\"type\":\"Chat_msg\"}"), mGson).getData());
        assertNull(new MessageRaw(push("a", "{\"type\":{\"x\":1}}"), mGson).getData());
        assertNull(new MessageRaw(push(null, null), mGson).getData());
    }
}
