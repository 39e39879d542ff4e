/*
 * Opens the More tab and draws it, scrolls to the Harbour desk and opens it, then measures two
 * entries by their global visible rectangles before tapping one.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The "Harbour desk" top menu (More, Harbour desk): its entries lie apart, and a tap on one opens
 * its view (Landings, the regions tree).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTopMenuTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void entriesLieApartAndOpenTheirView() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.waitForText(main, "Regions");
        AppRun.drawPng(screen, "more-strip");
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbour desk")));

        Rect fares = new Rect();
        Rect landings = new Rect();
        AppRun.waitForText(main, "Fares").getGlobalVisibleRect(fares);
        AppRun.waitForText(main, "Landings").getGlobalVisibleRect(landings);
        AppRun.drawPng(screen, "top-menu");
        // The entries lie apart only when at least 8 pixels separate Fares' right edge from
        // Landings' left edge. Touching or overlapping entries fail, and the order Fares then
        // Landings is required too.
        assertTrue(fares + " " + landings, fares.right + 8 <= landings.left);

        AppRun.tap(AppRun.findText(screen, "Landings"));
        // Cathedral quarter is a node of the regions tree, so seeing it shows that Landings opened
        // that view.
        AppRun.waitForText(main, "Cathedral quarter");
    }
}
