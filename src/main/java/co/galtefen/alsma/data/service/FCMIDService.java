/*
 * Receives Firebase instance-ID token refreshes and stores the new token in preferences under
 * "device_token"; this code only saves it locally and does not send it anywhere.
 */
package co.galtefen.alsma.data.service;

import android.util.Log;

import co.galtefen.alsma.data.utils.Preferences;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FCMIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(refreshedToken);
    }

    private void sendRegistrationToServer(String refreshedToken) {
        Preferences.saveString("device_token", refreshedToken);
    }
}
