/*
 * Nammu permission callback that starts Meridian campaign monitoring after location permission is
 * granted and clears the pending action key in either outcome.
 */
package co.galtefen.alsma.meridian;

import android.content.Context;
import android.os.Handler;

import pl.tajchert.nammu.PermissionCallback;

class MeridianPermissionCallback implements PermissionCallback {

    private Context mAppContext;
    private MeridianProvider mMeridian;

    public MeridianPermissionCallback(
            MeridianProvider mMeridian,
            Context appContext
    ) {
        mAppContext = appContext;
        this.mMeridian = mMeridian;
    }

    @Override
    public void permissionGranted() {
        // Monitoring starts 1000 ms after the grant via a Handler tied to the current thread's
        // Looper; the context is dropped only after it is used.
        new Handler().postDelayed(
                () -> {
                    mMeridian.startMonitoring(mAppContext);
                    mAppContext = null;
                    MeridianLocationPermissionsHandler.setInitActionKey(null);
                },
                1000
        );

    }

    @Override
    public void permissionRefused() {
        mAppContext = null;
        MeridianLocationPermissionsHandler.setInitActionKey(null);
    }
}
