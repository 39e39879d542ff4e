/*
 * Turns incoming Firebase push messages into MessageRaw objects and republishes them as an RxJava
 * stream. onReceiveMessage parses each message with a Gson instance that resolves IMessage through
 * MessageDeserializer, then pushes the result into a PublishSubject. fcmMessages hands out that
 * same subject. A JsonSyntaxException is logged and that message is dropped, so parse errors never
 * reach subscribers.
 */
package co.galtefen.alsma.data.provider.fcm;

import co.galtefen.alsma.data.model.message.IMessage;
import co.galtefen.alsma.data.model.message.MessageRaw;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import rx.Observable;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class FCMController implements IFCMReceiver, IFCMProvider {
    /**
     * A PublishSubject keeps no history, so a message that arrives before anyone subscribes is
     * lost.
     */
    private PublishSubject<MessageRaw> mMessagesSubject;
    private Gson mGson;

    public FCMController() {
        mMessagesSubject = PublishSubject.create();
        // The adapter is registered for IMessage exactly, so any IMessage field read during
        // parsing goes through MessageDeserializer.
        mGson = new GsonBuilder()
                .registerTypeAdapter(IMessage.class, new MessageDeserializer())
                .create();
    }

    @Override
    public void onReceiveMessage(RemoteMessage remoteMessage) {
        MessageRaw message = null;
        try {
            message = new MessageRaw(remoteMessage, mGson);
        } catch (JsonSyntaxException e) {
            Timber.e(e, "Error parsing incoming message");
        }

        if (message != null) {
            mMessagesSubject.onNext(message);
        }
    }

    @Override
    public Observable<MessageRaw> fcmMessages() {
        return mMessagesSubject;
    }
}
