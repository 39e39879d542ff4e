/*
 * Compares the running platform's API level with fixed release codes. Each method is true on that
 * release and every later one, so callers can guard calls that newer platforms added.
 */
package co.galtefen.alsma.utils;

import android.os.Build;

/**
 * Checks of the platform version the app runs on.
 */
public class AndroidVersionHelper {

    public static boolean hasJellyBeanMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean hasLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
