/*
 * Forwards each incoming Firebase message to the FCM receiver taken from the app's dependency
 * component, which does the handling.
 */
package co.galtefen.alsma.data.service;

import co.galtefen.alsma.core.App;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        App.getApplication(this).getAppComponent().getFCMReceiver().onReceiveMessage(message);
    }

}
