/*
 * Small working replacement for the indoor-maps SDK's Dev helper: dp/pixel conversion with the
 * display metrics of the context given to init (the system's until then), and whether Bluetooth and
 * location are switched on.
 */
package com.valrorio.meridian.internal.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.location.LocationManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class Dev {

    private static Dev sShared;

    private final DisplayMetrics mDisplayMetrics;

    private Dev(DisplayMetrics displayMetrics) {
        mDisplayMetrics = displayMetrics;
    }

    public static synchronized void init(Context context) {
        sShared = new Dev(context.getResources().getDisplayMetrics());
    }

    public static synchronized Dev get() {
        if (sShared == null) {
            sShared = new Dev(Resources.getSystem().getDisplayMetrics());
        }
        return sShared;
    }

    public int dpToPix(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mDisplayMetrics));
    }

    public float pixToDp(int pix) {
        return pix / mDisplayMetrics.density;
    }

    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            return adapter != null && adapter.isEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
