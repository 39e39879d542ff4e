package co.galtefen.alsma.presentation.controllers;

import android.view.View;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A tap on a list item whose click opens a view opens that view for the item: "Corner Cafe" opens
 * the place's details with the server's record of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentClickTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void tapOnAnItemOpensItsView() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe"));
        AppRun.waitForText(main, "Coffee and cakes by the square.");
        AppRun.findText(screen, "Description");
    }
}
