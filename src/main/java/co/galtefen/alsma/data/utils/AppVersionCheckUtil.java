/*
 * Compares the server's Android version string from a StartSeanceResponse with the local app
 * version, both split on dots. A forced update is reported when the server's first component is
 * greater. An update suggestion is reported when the second component is greater, at most once per
 * day, tracked by a timestamp in Preferences. An empty server version, an unparsable number or a
 * missing component gives false, and the last two are logged.
 */
package co.galtefen.alsma.data.utils;

import android.text.TextUtils;

import co.galtefen.alsma.data.response.StartSeanceResponse;

import timber.log.Timber;

public class AppVersionCheckUtil {


    private static final String LAST_TIME_SUGGEST_SHOWED = "LAST_TIME_SUGGEST_SHOWED";

    private static final int MAJOR_VERSION_INDEX = 0;
    private static final int MINOR_VERSION_INDEX = 1;

    /**
     * One day in milliseconds, 86,400,000, which fits in int arithmetic before it widens to long.
     */
    private static final long SUGGEST_SHOW_DIFF = 1000 * 60 * 60 * 24;

    public static boolean checkIfRequiredToUpdateApp(StartSeanceResponse startSeanceResponse, String appVersion) {
        String serverVersion = startSeanceResponse.androidVersion;
        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }

        String[] serverVersionArray = serverVersion.split("\\.");
        String[] localVersionArray = appVersion.split("\\.");

        try {
            // Only the major part is compared: server "3.0" against local "2.9" gives 3 > 2, so
            // true. A local "2.9" against "2.10" is false here.
            if (Integer.parseInt(serverVersionArray[MAJOR_VERSION_INDEX]) > Integer.parseInt(localVersionArray[MAJOR_VERSION_INDEX])) {
                return true;
            }
        }catch (Exception e){
            Timber.e("AppVersionCheckUtil. Error parse version number. Current version %s, server version %s", appVersion, serverVersion);
        }
        return false;
    }

    /**
     * Check if user should be suggested to install new app version
     */
    public static boolean checkIfSuggestedToUpdateApp(StartSeanceResponse startSeanceResponse, String appVersion) {
        String serverVersion = startSeanceResponse.androidVersion;

        if (TextUtils.isEmpty(serverVersion)) {
            return false;
        }

        String[] serverVersionArray = serverVersion.split("\\.");
        String[] localVersionArray = appVersion.split("\\.");

        try {
            // For example, server "2.5" against local "2.4" gives 5 > 4, so the daily check below
            // runs.
            if (Integer.parseInt(serverVersionArray[MINOR_VERSION_INDEX]) > Integer.parseInt(localVersionArray[MINOR_VERSION_INDEX])) {
                long lastShowedTimeStamp = Preferences.getLong(LAST_TIME_SUGGEST_SHOWED);
                if (System.currentTimeMillis() - lastShowedTimeStamp > SUGGEST_SHOW_DIFF) {
                    // The timestamp is saved before returning true. Any further call within the
                    // next 24 hours therefore returns false, which makes this method stateful:
                    // only call it when the suggestion will really be shown.
                    Preferences.saveLong(LAST_TIME_SUGGEST_SHOWED, System.currentTimeMillis());
                    return true;
                }
            }
        }catch (Exception e){
            Timber.e("AppVersionCheckUtil. Error parse version number. Current version %s, server version %s", appVersion, serverVersion);
        }
        return false;
    }
}
