/*
 * Plain stand-in for the indoor-maps SDK's CampaignsService (beacon campaign monitoring). Starting and
 * stopping monitoring records the state and the app key in shared preferences; no beacons are
 * scanned. Resetting campaigns answers at once: the stand-in keeps no campaign timeouts.
 */
package com.valrorio.meridian.campaigns;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.requests.MeridianRequest;

public class CampaignsService {

    private static final String PREFS_NAME = "meridian_campaigns";
    private static final String KEY_MONITORING = "monitoring";
    private static final String KEY_APP_KEY = "app_key";

    private CampaignsService() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void startMonitoring(Context context, EditorKey appKey) {
        getPreferences(context).edit()
                .putBoolean(KEY_MONITORING, true)
                .putString(KEY_APP_KEY, appKey != null ? appKey.getId() : null)
                .apply();
    }

    /**
     * @param clearAppKey also forget the app key monitoring was started with
     */
    public static void stopMonitoring(Context context, boolean clearAppKey) {
        SharedPreferences.Editor editor = getPreferences(context).edit().putBoolean(KEY_MONITORING, false);
        if (clearAppKey) {
            editor.remove(KEY_APP_KEY);
        }
        editor.apply();
    }

    public static void resetAllCampaigns(Context context, EditorKey appKey, final MeridianRequest.Listener<Void> listener,
                                         MeridianRequest.ErrorListener errorListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(null);
            }
        });
    }
}
