/*
 * Opens the indoor map entry and waits until an SDK MapFragment sits anywhere in the fragment tree
 * with its map view created. The setting and the permission are set before launch because the
 * splash reads them at start-up. find walks the tree depth first and returns the first MapFragment
 * it meets.
 */
package co.galtefen.alsma.presentation.fragment.map;

import static org.junit.Assert.assertNotNull;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.valrorio.meridian.maps.MapFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The indoor map view type (view 1230): with the instance's Meridian app id in its settings and the
 * location permission granted, the splash sets up the Meridian SDK; the screen places the SDK's map
 * fragment, built for that app id and the map key of the view's context, and the SDK's map view
 * (the stand-in's) opens in it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenMeridianMapTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void indoorMapScreenOpensTheSdkMap() throws Exception {
        // not in the shared server data: without the permission the splash would first ask for it
        app.server().setSetting("meridian_map_app_id", "app-1");
        // Granted before launch, so the permission request is never shown.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.waitForText(main, "Fair hall"));

        MapFragment[] map = new MapFragment[1];
        // Both conditions must hold: the fragment has been placed and its map view created. The
        // array carries the found fragment out of the lambda.
        AppRun.waitFor(() -> (map[0] = find(main.getSupportFragmentManager())) != null && map[0].getMapView() != null);
        assertNotNull(map[0].getView());
    }

    private static MapFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof MapFragment) {
                return (MapFragment) fragment;
            }
            // Only fragments that are added are searched below; the others are skipped.
            MapFragment found = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
