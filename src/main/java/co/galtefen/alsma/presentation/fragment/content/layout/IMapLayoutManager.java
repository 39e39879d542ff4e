/*
 * Common contract for layouts that host a Google map: they accept a map configuration and hand out
 * the loaded map.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import com.google.android.gms.maps.GoogleMap;

public interface IMapLayoutManager {

    void setMapConfiguration(MapLayoutManager.MapConfiguration configuration);
    GoogleMap getGoogleMap();
}
