/*
 * Plain stand-in for the indoor-maps SDK's MapView (its OpenGL map renderer is not rebuilt). It is a
 * FrameLayout on a solid background. Given a map key it loads the map's placemarks through the
 * in-tree PlacemarkLoader, draws the markers the loader's transactions add at their map coordinates,
 * and reports load, render and placemark events to its MapEventListener. It shows banner messages,
 * keeps the route the directions flow hands it, and passes directions events on.
 */
package com.valrorio.meridian.maps;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valrorio.meridian.R;
import com.valrorio.meridian.editor.EditorKey;
import com.valrorio.meridian.editor.Placemark;
import com.valrorio.meridian.location.MeridianLocation;
import com.valrorio.meridian.location.MeridianOrientation;
import com.valrorio.meridian.maps.directions.DirectionsResponse;
import com.valrorio.meridian.maps.directions.Route;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {

    public interface MapEventListener {

        boolean onLocationButtonClick();

        void onLocationUpdated(MeridianLocation location);

        void onMapLoadFail(Throwable e);

        void onMapLoadFinish();

        void onMapLoadStart();

        void onMapRenderFinish();

        void onMapTransformChange(Matrix matrix);

        void onOrientationUpdated(MeridianOrientation orientation);

        void onPlacemarksLoadFinish();
    }

    public interface DirectionsEventListener {

        boolean onDirectionsClick(Marker marker);

        boolean onDirectionsClosed();

        boolean onDirectionsError(Throwable exception);

        void onDirectionsReroute();

        boolean onDirectionsStart();

        boolean onRouteStepIndexChange(int indexPosition);

        void onUseAccessiblePathsChange();
    }

    public interface MarkerEventListener {

        Marker markerForPlacemark(Placemark placemark);

        Marker markerForSelectedMarker(Marker selectedMarker);

        boolean onCalloutClick(Marker marker);

        boolean onMarkerDeselect(Marker marker);

        boolean onMarkerSelect(Marker marker);
    }

    /** Thrown by the SDK's map when the device lacks OpenGL; the stand-in never needs it. */
    public static class OpenGLNotSupportedException extends RuntimeException {
    }

    private static final long BANNER_HIDE_DELAY_MILLIS = 2000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final TextView mBanner;
    private final CopyOnWriteArrayList<Marker> mMarkers = new CopyOnWriteArrayList<>();
    private final PlacemarkLoader.Callbacks mLoaderCallbacks = new LoaderCallbacks();
    private MapEventListener mMapEventListener;
    private DirectionsEventListener mDirectionsEventListener;
    private MarkerEventListener mMarkerEventListener;
    private EditorKey mAppKey;
    private EditorKey mMapKey;
    private String mPlacemarkId;
    private MapOptions mOptions = MapOptions.getDefaultOptions();
    private PlacemarkLoader mLoader;
    private Route mRoute;
    private int mRouteStepIndex;

    private final Runnable mHideBanner = new Runnable() {
        @Override
        public void run() {
            mBanner.setVisibility(View.GONE);
        }
    };

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, R.color.mr_md_gray_100));
        setWillNotDraw(false);

        mBanner = new TextView(context);
        mBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.mr_white));
        mBanner.setGravity(Gravity.CENTER);
        mBanner.setVisibility(View.GONE);
        addView(mBanner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /** Whether routes should use accessible paths; the stand-in map has no such setting. */
    public static boolean isAccessible(Activity activity) {
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker marker : mMarkers) {
            Bitmap bitmap = marker.getBitmap();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap,
                        marker.getX() - marker.getAnchorX() * bitmap.getWidth(),
                        marker.getY() - marker.getAnchorY() * bitmap.getHeight(),
                        null);
            }
        }
    }

    public Placemark getAssociatedPlacemark(Marker marker) {
        return mLoader != null ? mLoader.getPlacemark(marker) : null;
    }

    public MapOptions getOptions() {
        return new MapOptions(mOptions);
    }

    public Route getRoute() {
        return mRoute;
    }

    public int getRouteStepIndex() {
        return mRouteStepIndex;
    }

    public void showBannerMessage(String message) {
        mHandler.removeCallbacks(mHideBanner);
        mBanner.setText(message);
        mBanner.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner: at once for a null message, otherwise after showing the message for a moment.
     */
    public void hideBannerMessage(String message) {
        mHandler.removeCallbacks(mHideBanner);
        if (message == null) {
            mBanner.setVisibility(View.GONE);
        } else {
            mBanner.setText(message);
            mBanner.setVisibility(View.VISIBLE);
            mHandler.postDelayed(mHideBanner, BANNER_HIDE_DELAY_MILLIS);
        }
    }

    public void onDirectionsRequestCanceled() {
        // No pending directions state is shown, so there is nothing to undo.
    }

    public void onDirectionsRequestComplete(DirectionsResponse response) {
        List<Route> routes = response.getRoutes();
        setRoute(routes.isEmpty() ? null : routes.get(0), 0);
    }

    public void onDirectionsRequestError(Throwable exception) {
        if (mDirectionsEventListener != null) {
            mDirectionsEventListener.onDirectionsError(exception);
        }
    }

    public void onDirectionsRequestStart() {
        if (mDirectionsEventListener != null) {
            mDirectionsEventListener.onDirectionsStart();
        }
    }

    public void onPause() {
        // No renderer to pause.
    }

    public void onResume() {
        // No renderer to resume.
    }

    public void setAppKey(EditorKey appKey) {
        mAppKey = appKey;
    }

    public void setDirectionsEventListener(DirectionsEventListener listener) {
        mDirectionsEventListener = listener;
    }

    public void setMapEventListener(MapEventListener listener) {
        mMapEventListener = listener;
    }

    public void setMarkerEventListener(MarkerEventListener listener) {
        mMarkerEventListener = listener;
    }

    /**
     * Shows the map: drops the previous map's placemarks and markers and loads the new map's. A null
     * key leaves the map empty.
     */
    public void setMapKey(EditorKey mapKey) {
        if (mLoader != null) {
            mLoader.cancelAll();
            mLoader.clear();
            mLoader = null;
        }
        mMapKey = mapKey;
        if (mapKey == null) {
            return;
        }
        if (mMapEventListener != null) {
            mMapEventListener.onMapLoadStart();
        }
        mLoader = new PlacemarkLoader(getContext(), mapKey, mLoaderCallbacks, true, null);
        // The stand-in map has no map image to fetch.
        if (mMapEventListener != null) {
            mMapEventListener.onMapLoadFinish();
        }
    }

    public void setOptions(MapOptions options) {
        mOptions = new MapOptions(options);
    }

    public void setPlacemarkId(String placemarkId) {
        mPlacemarkId = placemarkId;
    }

    public void setRoute(Route route, int stepIndex) {
        mRoute = route;
        mRouteStepIndex = route != null ? stepIndex : 0;
        postInvalidate();
    }

    private class LoaderCallbacks implements PlacemarkLoader.Callbacks {

        @Override
        public void onLoadStarted(EditorKey mapKey) {
        }

        @Override
        public void onMarkersLoaded(EditorKey mapKey, List<Marker> markers) {
        }

        @Override
        public void onLoadError(EditorKey mapKey, Throwable error) {
            // The placemarks are all the stand-in map shows, so failing to load them fails the map.
            if (mMapEventListener != null && mapKey.equals(mMapKey)) {
                mMapEventListener.onMapLoadFail(error);
            }
        }

        @Override
        public void onLoadFinished(EditorKey mapKey) {
        }

        /** Applies the transaction to the drawn markers, then reports it complete. */
        @Override
        public void onTransaction(Transaction transaction) {
            Marker[] markers = transaction.getMarkers();
            if (markers == null) {
                return;
            }
            for (Marker marker : markers) {
                if (transaction.getType() == Transaction.Type.REMOVE) {
                    mMarkers.remove(marker);
                } else {
                    mMarkers.addIfAbsent(marker);
                }
            }
            postInvalidate();
            final Transaction.Listener listener = transaction.getListener();
            if (listener != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onTransactionComplete();
                    }
                });
            }
        }

        @Override
        public void onLoadComplete(EditorKey mapKey) {
            if (mMapEventListener != null && mapKey.equals(mMapKey)) {
                mMapEventListener.onPlacemarksLoadFinish();
            }
        }

        @Override
        public MapOptions getMapOptions() {
            return mOptions;
        }

        @Override
        public Marker getMarker(Placemark placemark) {
            MarkerEventListener listener = mMarkerEventListener;
            return listener != null ? listener.markerForPlacemark(placemark) : null;
        }

        /**
         * Every page of placemarks has its markers: the map counts as rendered, and the loader may
         * now send them (flushPending), once it has returned from this call.
         */
        @Override
        public void onMarkersUpdated(EditorKey mapKey, List<Marker> markers) {
            final PlacemarkLoader loader = mLoader;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (loader == null || loader != mLoader) {
                        return;
                    }
                    if (mMapEventListener != null) {
                        mMapEventListener.onMapRenderFinish();
                    }
                    loader.flushPending();
                }
            });
        }

        @Override
        public void clearAll() {
            mMarkers.clear();
            postInvalidate();
        }
    }
}
