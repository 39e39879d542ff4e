/*
 * Keeps a Google map taken from the presenter's layout manager, along with a table from marker ids
 * to the items those markers show. onMapReady must run before addMarker, because addMarker uses
 * the map without a null check; clearMap and getZoom do check for it. A click on a marker's info
 * window looks up its item by marker id and passes it to the presenter's click delegate when one
 * is present.
 */
package co.galtefen.alsma.presentation.controllers.delegate.map;

import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.listeners.ClickSetupDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.IMapLayoutManager;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

public class MapDelegate extends BaseDelegate implements IMapHandlerDelegate {

  /**
   * Filled by addMarker, read by the info window click listener, and emptied in clearMap together
   * with the map's markers.
   */
  private HashMap<String, ICoordinatable> mMap = new HashMap<>();

  private GoogleMap mGoogleMap;

  @Override
  public void onMapReady() {
    mGoogleMap = ((IMapLayoutManager) getPresenter().getLayoutManager()).getGoogleMap();
    MapsInitializer.initialize(getPresenter().getContext());
    mGoogleMap.setOnInfoWindowClickListener(marker -> {
      ICoordinatable coordinatable = mMap.get(marker.getId());
      getPresenter().getSingleDelegate(ClickSetupDelegate.class)
          .executeIfPresent(delegate -> delegate.onItemClick(coordinatable));
    });
  }

  protected void addMarker(ICoordinatable coordinatable) {
    // Null items and items without coordinates get no marker.
    if (coordinatable == null || !coordinatable.hasCoordinates()) return;
    double lat = coordinatable.lat();
    double lng = coordinatable.lon();
    Marker marker = mGoogleMap.addMarker(new MarkerOptions()
        .position(new LatLng(lat, lng))
        .title(coordinatable.getBrandName())
        .snippet(coordinatable.getAddress()));
    mMap.put(marker.getId(), coordinatable);
  }

  protected void clearMap() {
    if (mGoogleMap != null) mGoogleMap.clear();
    mMap.clear();
  }

  protected float getZoom() {
    return hasMap() ? mGoogleMap.getCameraPosition().zoom : -1;
  }

  protected boolean hasMap() {
    return mGoogleMap != null;
  }

  public GoogleMap getGoogleMap() {
    return mGoogleMap;
  }

}
