/*
 * Map helper in which a long press, while enabled, replaces all markers with one at the pressed
 * point; each newInstance call returns a separate helper.
 */
package co.galtefen.alsma.presentation.fragment.map;

import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

@Deprecated
public class SelectMapHelper extends BaseMapHelper {

    private AddressByCoordinatesResponse mAddressByCoordinatesResponse;

    public static SelectMapHelper newInstance() {
        return new SelectMapHelper();
    }

    private SelectMapHelper() {
        mLongClickEnabled = true;
    }

    public void loadCoordinatesByAddress(String address) {
    }

    /**
     * Draws the point through addMarker(LatLng), then animates to zoom 5 only if the map is ready;
     * otherwise the point is only queued.
     */
    private void showMarkerAt(LatLng point) {
        addMarker(point);
        if (googleMap != null) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(point, 5);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    public AddressByCoordinatesResponse getAddressByCoordinatesResponse() {
        return mAddressByCoordinatesResponse;
    }

    public void clearAddressByCoordinatesResponse() {
        mAddressByCoordinatesResponse = null;
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the held response is dropped.
        super.onDestroy();
        clearAddressByCoordinatesResponse();
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        if (!mLongClickEnabled) return;

        addMarker(latLng);
    }
}
