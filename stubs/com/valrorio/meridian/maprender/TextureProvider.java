/*
 * Plain stand-in for the indoor-maps SDK's TextureProvider: the source of a bitmap the map renderer
 * draws as a texture. The renderer itself is not rebuilt.
 */
package com.valrorio.meridian.maprender;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public abstract class TextureProvider {

    @Nullable
    public abstract Bitmap getBitmap();
}
