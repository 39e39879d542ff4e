/*
 * Stand-in for pl.tajchert.nammu.Nammu (runtime-permission helper, not served by any registry here).
 * A small working replacement: askForPermission asks through the activity's requestPermissions and
 * keeps the callback under its request code; the activity forwards onRequestPermissionsResult here,
 * which hands the answer to that callback. checkPermission needs init(Context) to have run.
 */
package pl.tajchert.nammu;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class Nammu {

    // Request codes stay in the lower 16 bits, as FragmentActivity requires.
    private static final int FIRST_REQUEST_CODE = 0x4E00;
    private static final int REQUEST_CODE_COUNT = 0x100;

    private static final SparseArray<PermissionCallback> sWaiting = new SparseArray<>();
    private static int sNextOffset = 0;
    private static Context sContext;

    private Nammu() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static boolean checkPermission(String permission) {
        if (sContext == null) {
            throw new IllegalStateException("Nammu.init(Context) has not been called");
        }
        return hasPermission(sContext, permission);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void askForPermission(Activity activity, String permission, PermissionCallback callback) {
        askForPermission(activity, new String[]{permission}, callback);
    }

    public static void askForPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || hasAll(activity, permissions)) {
            callback.permissionGranted();
            return;
        }
        int requestCode;
        synchronized (sWaiting) {
            requestCode = FIRST_REQUEST_CODE + sNextOffset;
            sNextOffset = (sNextOffset + 1) % REQUEST_CODE_COUNT;
            sWaiting.put(requestCode, callback);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback;
        synchronized (sWaiting) {
            callback = sWaiting.get(requestCode);
            sWaiting.remove(requestCode);
        }
        if (callback == null) {
            return;
        }
        if (allGranted(grantResults)) {
            callback.permissionGranted();
        } else {
            callback.permissionRefused();
        }
    }

    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    // An empty result means the request was interrupted, which counts as refused.
    private static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
