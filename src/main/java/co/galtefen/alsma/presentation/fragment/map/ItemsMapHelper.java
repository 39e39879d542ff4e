/*
 * Shared map helper for item lists whose long presses do nothing.
 */
package co.galtefen.alsma.presentation.fragment.map;

import com.google.android.gms.maps.model.LatLng;

public class ItemsMapHelper extends BaseMapHelper {

    private static ItemsMapHelper sInstance;

    /**
     * Created on first call and reused afterwards, so marker queues and camera state persist
     * across callers.
     */
    public static ItemsMapHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ItemsMapHelper();
        }
        return sInstance;
    }

    private ItemsMapHelper() {
        setLongClickEnabled(false);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }
}
