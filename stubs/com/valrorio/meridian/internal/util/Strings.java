/*
 * Small working replacement for the indoor-maps SDK's Strings helper.
 */
package com.valrorio.meridian.internal.util;

public final class Strings {

    private Strings() {
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
