/*
 * Requests fine and coarse location at runtime under one request code and, when the result for
 * that code arrives, notifies a router with null data if a SEND_SMS or location permission in it
 * was refused. A caller forwards its Activity result callback's arguments to
 * onRequestPermissionsResult, and results carrying any other request code are ignored.
 */
package co.galtefen.alsma.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import co.galtefen.alsma.presentation.router.IRouter;

public class AndroidPermissionHelper {

    /**
     * Request code shared by askForPermission and the result filter; only a result carrying 123 is
     * examined.
     */
    public static final int PERMISSIONS_CODE = 123;

	/**
	 * Requests location permissions
	 */
	public static void askForPermission(Activity context) {
		ActivityCompat.requestPermissions(context, new String[]{
						Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION
				},
				PERMISSIONS_CODE);
	}

	public static void onRequestPermissionsResult(Context context, int requestCode, String permissions[], int[] grantResults, IRouter router) {
		switch (requestCode) {
        case PERMISSIONS_CODE:
            for (int i = 0; i < permissions.length; i++) {

				String permission = permissions[i];

                // grantResults is read with the same index as permissions, so both arrays are
                // expected to line up entry by entry.
                int granted = grantResults[i];

                // Only a refused SEND_SMS or location permission triggers the router, once; any other
                // permission in the result, granted or not, is ignored here.
                if ((permission.equals(Manifest.permission.SEND_SMS)
                        || permission.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                        || permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION))
                        && granted != PackageManager.PERMISSION_GRANTED) {
                    // With a null router a refusal still ends processing, but no one is notified.
                    if (router != null) {
                        router.onData(null);
                    }
                    return;
                }
            }
            break;
        default:
            break;
    }
    }
}
