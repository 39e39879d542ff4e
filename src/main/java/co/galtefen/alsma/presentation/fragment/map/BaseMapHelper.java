/*
 * Wraps a MapView and its GoogleMap for subclasses: the host forwards view lifecycle calls, and
 * markers can be added at any time. The map arrives asynchronously, so while googleMap is null,
 * requested points are queued in mItemToBeAdded and drawn, with the camera fitted, once the map
 * callback fires. Markers drawn on a ready map are also collected for the posted camera move,
 * which runs once per resume. Camera targets come from getCenterUpdate, which zooms on one point
 * or fits bounds around several. Subclasses decide what a long press does.
 */
package co.galtefen.alsma.presentation.fragment.map;

import android.content.Context;
import android.os.Bundle;

import co.galtefen.alsma.data.model.BrandItem;
import co.galtefen.alsma.data.model.ICoordinatable;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapHelper implements GoogleMap.OnMapLongClickListener {
    protected MapView       mMapView;
    protected GoogleMap     googleMap;
    protected boolean mLongClickEnabled;

    /**
     * Points requested before the map was ready; drained in the getMapAsync callback.
     */
    private List<ICoordinatable> mItemToBeAdded = new ArrayList<>();
    /**
     * Points drawn on a ready map, consumed and cleared by the no-argument updateCamera.
     */
    private List<ICoordinatable> mItemsForCameraUpdate = new ArrayList<>();

    /**
     * Set once the posted camera move has run; reset in onPause so the next resume can move the
     * camera again.
     */
    private boolean cameraUpdated;

    private boolean mIsNeedAddMarkersOnReady = false;

    public void onCreateView(MapView mapView, Bundle savedInstanceState) {
        mMapView = mapView;
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
            updateMap(mMapView.getContext());
        }
    }

    public void updateMap(Context context) {
        if (mMapView != null) {
            onResume();
            // The callback runs later on the main thread; until then googleMap stays null and
            // addMarker queues points instead of drawing them.
            mMapView.getMapAsync(gm -> {
                googleMap = gm;

                googleMap.setOnMapLongClickListener(this);
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);

                MapsInitializer.initialize(context);

                // Markers requested before the map was ready are added now
                if (mIsNeedAddMarkersOnReady) {
                    // With googleMap now set, addMarkers clears the map and draws each queued
                    // point, which also fills mItemsForCameraUpdate; the queue is cleared only
                    // afterwards because it is the list being iterated.
                    addMarkers(mItemToBeAdded);
                    updateCamera(mItemToBeAdded);
                    mItemToBeAdded.clear();
                }


            });
        }
    }

    public void addMarker(ICoordinatable coordinatable) {
        if (coordinatable != null && coordinatable.hasCoordinates()) {
            double latitude = coordinatable.lat();
            double longitude = coordinatable.lon();
            if (googleMap != null) {
                googleMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude))
                        .title(coordinatable.getBrandName())
                        .snippet(coordinatable.getAddress())
                );
                // Recorded for the no-argument updateCamera.
                mItemsForCameraUpdate.add(coordinatable);
            } else {
                mIsNeedAddMarkersOnReady = true;
                mItemToBeAdded.add(coordinatable);
            }
        }
    }

    public void addMarker(LatLng coordinatable) {
        if (googleMap != null) {
            // Replaces every existing marker with this single point; when queued instead, the
            // point is wrapped as a BrandItem so it joins the same queue as other items.
            googleMap.clear();
            googleMap.addMarker(new MarkerOptions().position(coordinatable));
        }  else {
            mIsNeedAddMarkersOnReady = true;
            mItemToBeAdded.add(new BrandItem(coordinatable.latitude,coordinatable.longitude));
        }
    }

    public void addMarkers(List<? extends ICoordinatable> coordinatables) {

        if (coordinatables != null) {
            // Clearing first means the list replaces what is shown rather than adding to it; on an
            // unready map each point is queued instead.
            if(googleMap != null) googleMap.clear();
            for (ICoordinatable coordinatable : coordinatables) {
                addMarker(coordinatable);
            }
            updateCamera(coordinatables);
        }
    }

    public void clear(){
        if(googleMap != null){
            googleMap.clear();
        }
    }

    public void updateCamera(List<? extends ICoordinatable> coordinatables) {
        // Throws on a null list; an empty list, or one with no point to frame, leaves the camera
        // unchanged.
        if (googleMap != null && !coordinatables.isEmpty()) {
            CameraUpdate cameraUpdate = getCenterUpdate(coordinatables);
            if (cameraUpdate != null) googleMap.moveCamera(cameraUpdate);
        }
    }

    public void updateCamera() {
        if (!cameraUpdated && mMapView != null) {
            // Deferred to the view's message queue; if the map is not ready or nothing was drawn,
            // cameraUpdated stays false so a later call can try again.
            mMapView.post(() -> {
                if (googleMap != null && !mItemsForCameraUpdate.isEmpty()) {
                    CameraUpdate cameraUpdate = getCenterUpdate(mItemsForCameraUpdate);
                    if (cameraUpdate != null) googleMap.moveCamera(cameraUpdate);
                    mItemsForCameraUpdate.clear();
                    cameraUpdated = true;
                }
            });
        }
    }

    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
            cameraUpdated = false;
        }
    }

    public void onResume() {
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
            // Dropping the map makes later addMarker calls queue again until onCreateView sets up
            // a new view.
            mMapView = null;
            googleMap = null;
            mIsNeedAddMarkersOnReady = false;
        }
    }

    /**
     * Returns null for a null or empty list, and for several points of which none has coordinates.
     * One point zooms to level 14; several points fit their bounds with 10 px padding.
     */
    public CameraUpdate getCenterUpdate(List<? extends ICoordinatable> points) {
        if(points == null || points.size() == 0){
            return null;
        } else if (points.size() == 1) {
            // The single point is used as is, even at 0,0.
            return CameraUpdateFactory.newLatLngZoom(new LatLng(points.get(0).lat(), points.get(0).lon()), 14.f);
        } else {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            int count = 0;
            for (ICoordinatable point : points) {
                // Points with a zero latitude or longitude are skipped: for (0, 5), (10, 20) and
                // (30, 40) only the last two are included, count is 2, and the bounds span them
                // with 10 px padding.
                if (point.lat() != 0 && point.lon() != 0) {
                    builder.include(new LatLng(point.lat(), point.lon())).build();
                    count++;
                }
            }
            return count > 0 ? CameraUpdateFactory.newLatLngBounds(builder.build(), 10) : null;
        }
    }

    public void setLongClickEnabled(boolean enabled) {
        this.mLongClickEnabled = enabled;
    }

    @Override
    public abstract void onMapLongClick(LatLng latLng);
}
