/*
 * Shows a tag beacon as a map marker at the beacon's position, labelled with the beacon's title
 * and drawn with a fixed tag icon.
 */
package com.valrorio.meridian.tags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valrorio.meridian.R;
import com.valrorio.meridian.maps.Marker;

/**
 * Represents an individual tag marker in a map.
 */
public class TagMarker extends Marker {

    private final Context context;

    private TagBeacon tagBeacon;

    public TagMarker(Context context, TagBeacon tagBeacon) {
        // The position is read once at construction, so later beacon updates do not move the
        // marker.
        super(tagBeacon.getLocation().getPoint().x, tagBeacon.getLocation().getPoint().y);
        this.tagBeacon = tagBeacon;
        // Keeps the application context, so the marker does not hold on to an activity.
        this.context = context.getApplicationContext();
        setWeight(2.1f);
    }

    @Override
    public String getName() {
        return tagBeacon.getTitle();
    }

    @Override
    public Bitmap getBitmap() {
        // Decodes the bitmap again on every call.
        return BitmapFactory.decodeResource(this.context.getResources(), R.drawable.mr_ic_tag);
    }

    public TagBeacon getTagBeacon() {
        return tagBeacon;
    }
}
