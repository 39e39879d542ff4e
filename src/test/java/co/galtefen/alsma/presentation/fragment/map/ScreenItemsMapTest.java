/*
 * Opens the map entry under More and checks that the screen holds a MapView and that its list
 * presenter loads three places with coordinates. The test waits for the home content, navigates,
 * waits for the MapView and then for the adapter's item count. It reads the items from whichever
 * of two endless adapter types the presenter uses, checks the first place's name and position, and
 * checks that every place has coordinates.
 */
package co.galtefen.alsma.presentation.fragment.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.ICoordinatable;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.android.gms.maps.MapView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * A mappable structured list shown as a map (view 1220): the screen holds Google's MapView and the
 * list presenter loads the view's places, each with its coordinates, the items the map's markers
 * are drawn from once Google's map is ready. Google's map itself can't render under Robolectric (no
 * Play services app), so the markers are not drawn here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenItemsMapTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void mapScreenLoadsTheViewsPlaces() throws Exception {
        MainActivity main = app.launch().get();
        // Home content has loaded once this text is shown, and only then is More tapped.
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.waitForText(main, "Places map"));

        // Waits for the screen whose id is "1220" and casts it to ContentFragment.
        ContentFragment screen = (ContentFragment) AppRun.waitForScreen(main, "1220");
        // A MapView in the fragment's view shows that the map layout has been inflated.
        AppRun.waitFor(() -> AppRun.findView(screen.getView(), MapView.class) != null);
        ListPresenter presenter = (ListPresenter) screen.getPresenter();
        // Waits for exactly three items; any other server data would make this wait time out.
        AppRun.waitFor(() -> presenter.getAdapter().getItemCount() == 3);
        // the items as the map delegate reads them for its markers
        RecyclerView.Adapter<?> adapter = presenter.getAdapter();
        // The two adapter families expose their items differently: ListEndlessAdapter directly,
        // and BaseEndlessAdapter through the holder its getItems returns. Any other adapter fails
        // the cast.
        List<?> items = adapter instanceof ListEndlessAdapter ? ((ListEndlessAdapter<?>) adapter).getItems()
                : ((BaseEndlessAdapter<?, ?>) adapter).getItems().getItems();
        ICoordinatable cafe = (ICoordinatable) items.get(0);
        assertEquals("Corner Cafe", cafe.getBrandName());
        // Coordinates are doubles, so they are compared within a tolerance of 1e-9.
        assertEquals(52.52, cafe.lat(), 1e-9);
        assertEquals(13.405, cafe.lon(), 1e-9);
        for (Object item : items) {
            assertTrue(((ICoordinatable) item).hasCoordinates());
        }
        // Saves a picture of the whole window for inspection.
        AppRun.drawPng(main.getWindow().getDecorView(), "places-map");
    }
}
