/*
 * Wraps Nammu's callback request in an RxJava Single; nothing is asked until subscription, and
 * each subscription asks again.
 */
package co.galtefen.alsma.utils;

import android.app.Activity;

import java.util.Arrays;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import rx.Single;

/**
 * Runtime permissions as a Single: it succeeds once all are granted and fails when one is refused.
 */
public class PermissionsUtil {

    public static Single<Boolean> requestPermissions(Activity activity, String[] permissions) {
        return Single.create(subscriber -> Nammu.askForPermission(activity, permissions, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                // The value is always true; failure comes only as an error.
                subscriber.onSuccess(true);
            }

            @Override
            public void permissionRefused() {
                // The message lists every requested permission, since the callback does not say
                // which one was refused.
                subscriber.onError(new SecurityException("Permission refused: " + Arrays.toString(permissions)));
            }
        }));
    }
}
