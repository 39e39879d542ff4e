/*
 * Places a marker for each list item that carries coordinates and moves the camera to frame them.
 * When the map becomes ready it draws the items the presenter's adapter already holds. After that,
 * each successful page load adds that page's items, and a page 0 load first clears the map. Loads
 * that arrive before the map exists are skipped, since the adapter is read once the map is ready.
 */
package co.galtefen.alsma.presentation.controllers.delegate.map;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;

import com.annimon.stream.Stream;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class ShowItemsMapDelegate extends MapDelegate implements IListDataDependableDelegate {

  @Override
  public void onMapReady() {
    super.onMapReady();
    RecyclerView.Adapter adapter = ((ListPresenter)getPresenter()).getAdapter();
    List<?> items = null;
    // The two adapter kinds hold items differently: one wraps them in an object with its own
    // getItems, the other returns the list directly. Any other adapter draws nothing.
    if (adapter instanceof BaseEndlessAdapter && ((BaseEndlessAdapter) adapter).getItems() != null) {
      items = (List<?>) ((BaseEndlessAdapter) adapter).getItems().getItems();
    } else if (adapter instanceof ListEndlessAdapter && ((ListEndlessAdapter) adapter).getItems() != null) {
      items = ((ListEndlessAdapter)adapter).getItems();
    }
    if (items != null) {
      showItems(filterCoorditatables(items));
    }
  }

  private void showItems(List<ICoordinatable> items) {
    for (ICoordinatable coordinatable : items) {
      addMarker(coordinatable);
    }
    CameraUpdate cameraUpdate = getCenterUpdate(items);
    if (cameraUpdate != null)
      getGoogleMap().moveCamera(cameraUpdate);
  }

  /**
   * One item is centred at zoom 14. Several items are framed in bounds with 10 px padding, built
   * only from those whose lat and lon are both non-zero; items at (1, 2), (0, 5) and (3, 4) give
   * bounds from (1, 2) to (3, 4). Null, empty or all-zero input returns null, so the camera stays
   * where it is.
   */
  public CameraUpdate getCenterUpdate(List<? extends ICoordinatable> items) {
    if (items == null || items.size() == 0)
      return null;
    if (items.size() == 1) {
      return CameraUpdateFactory.newLatLngZoom(new LatLng(items.get(0).lat(), items.get(0).lon()), 14f);
    } else {
      LatLngBounds.Builder builder = new LatLngBounds.Builder();
      int count = 0;
      for (ICoordinatable item : items) {
        if (item.lat() != 0 && item.lon() != 0) {
          builder.include(new LatLng(item.lat(), item.lon())).build();
          count++;
        }
      }
      if (count > 0) return CameraUpdateFactory.newLatLngBounds(builder.build(), 10);
    }
    return null;
  }

  private List<ICoordinatable> filterCoorditatables(List<?> items) {
    return Stream.of(items).filter(item -> item instanceof ICoordinatable)
        .map(item -> (ICoordinatable) item).collect(ArrayList::new, List::add);
  }

  @Override
  public void onSuccessDataLoad(IExploreResponse response, int requestPage) {
    if (hasMap()) {
      if (requestPage == 0)
        getGoogleMap().clear();
      if (response.getItems() != null) {
        showItems(filterCoorditatables(response.getItems()));
      }
    }
  }

  @Override
  public void onErrorDataLoad(Throwable e, int requestPage) {
  }

}
