/*
 * Plain stand-in for the indoor-maps SDK's Sku (which SDK features the licence includes). Tags are
 * not included: their stream needs the SDK's server, which is not rebuilt.
 */
package com.valrorio.meridian.internal.util;

public class Sku {

    private static final Sku sShared = new Sku();

    private Sku() {
    }

    public static Sku getShared() {
        return sShared;
    }

    public boolean showTags() {
        return false;
    }
}
