/*
 * Requests fine location permission for Meridian when a pending action key is set, passing a
 * MeridianPermissionCallback that starts monitoring on grant. MeridianProvider.requestPermission
 * sets the static key; the callback and MeridianProvider.disable clear it, so later checkAndAllow
 * calls do nothing.
 */
package co.galtefen.alsma.meridian;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import co.galtefen.alsma.core.App;

import pl.tajchert.nammu.Nammu;

public class MeridianLocationPermissionsHandler  {


    static String MERIDIAN_APP_KEY;

    public static void checkAndAllow(Activity activity) {
        if (MERIDIAN_APP_KEY != null) {

            MeridianProvider meridianUtils =
                    ((App)activity.getApplication())
                            .getAppComponent()
                            .getMeridianUtils();
            Context appContext = activity.getApplicationContext();
            boolean hasPermission = Nammu.hasPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
            );
            // If permission is already held, nothing is requested, monitoring is not started from
            // here, and the key stays set.
            if (!hasPermission) {
                Nammu.askForPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        new MeridianPermissionCallback(
                                meridianUtils,
                                appContext
                        )
                );
            }
        }
    }

    static void setInitActionKey(String meridianKeyAction) {
        MERIDIAN_APP_KEY = meridianKeyAction;
    }
}
