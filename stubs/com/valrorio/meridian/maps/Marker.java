/*
 * Plain stand-in for the indoor-maps SDK's Marker: a bitmap placed on the map at a map point, with the
 * size, anchor (fraction of the bitmap at the point), name and display hints the markers of the tree
 * set. Change listeners hear of invalidate calls. The renderer that honours the hints is not rebuilt.
 */
package com.valrorio.meridian.maps;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Marker {

    public interface MarkerChangeListener {

        void onMarkerChanged(Marker marker, boolean invalidate);
    }

    /** Listener for the marker's own events; the stand-in map sends none. */
    public interface MarkerListener {
    }

    private final float mX;
    private final float mY;
    private float mAnchorX;
    private float mAnchorY;
    private float mWeight;
    private int mWidth;
    private int mHeight;
    private String mName;
    private boolean mCollision;
    private boolean mShowsCallout = true;
    private float mMinZoomLevel;
    private float mMaxZoomLevel = Float.MAX_VALUE;
    private MarkerListener mListener;
    private final CopyOnWriteArrayList<MarkerChangeListener> mChangeListeners = new CopyOnWriteArrayList<>();

    public Marker(float x, float y) {
        this(x, y, 0.5f, 0.5f);
    }

    public Marker(float x, float y, float anchorX, float anchorY) {
        this(x, y, anchorX, anchorY, 1.0f);
    }

    public Marker(float x, float y, float anchorX, float anchorY, float weight) {
        mX = x;
        mY = y;
        mAnchorX = anchorX;
        mAnchorY = anchorY;
        mWeight = weight;
    }

    @Nullable
    public abstract Bitmap getBitmap();

    public void addChangeListener(MarkerChangeListener listener) {
        mChangeListeners.addIfAbsent(listener);
    }

    public void removeChangeListener(MarkerChangeListener listener) {
        mChangeListeners.remove(listener);
    }

    /**
     * Tells the change listeners that the marker changed.
     *
     * @param invalidate true when its bitmap has to be drawn again
     */
    public void invalidate(boolean invalidate) {
        for (MarkerChangeListener listener : mChangeListeners) {
            listener.onMarkerChanged(this, invalidate);
        }
    }

    public boolean canBeSelected() {
        return true;
    }

    public String getCalloutTitle() {
        return getName();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getAnchorX() {
        return mAnchorX;
    }

    public float getAnchorY() {
        return mAnchorY;
    }

    public void setAnchor(float anchorX, float anchorY) {
        mAnchorX = anchorX;
        mAnchorY = anchorY;
    }

    /** A copy, so callers may change it. */
    public int[] getSize() {
        return new int[]{mWidth, mHeight};
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public void setWeight(float weight) {
        mWeight = weight;
    }

    public void setCollision(boolean collision) {
        mCollision = collision;
    }

    public void setShowsCallout(boolean showsCallout) {
        mShowsCallout = showsCallout;
    }

    public void setListener(MarkerListener listener) {
        mListener = listener;
    }

    public void setMaxZoomLevel(float maxZoomLevel) {
        mMaxZoomLevel = maxZoomLevel;
    }

    public void setMinZoomLevel(float minZoomLevel) {
        mMinZoomLevel = minZoomLevel;
    }
}
