/*
 * Write side of the push pipeline: takes each raw Firebase message.
 */
package co.galtefen.alsma.data.provider.fcm;

import com.google.firebase.messaging.RemoteMessage;

public interface IFCMReceiver {
    void onReceiveMessage(RemoteMessage message);
}
