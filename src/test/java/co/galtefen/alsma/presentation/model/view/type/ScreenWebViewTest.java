/*
 * Opens "About" from the More menu and waits until a visible WebView in the window has a loaded
 * URL, read through Robolectric's shadow, which records the last URL passed to load. It then
 * checks that this URL is the running server's base plus files/terms.txt and that JavaScript is
 * on.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.webkit.WebView;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The web view type (view 220 "About"): its screen loads the view's web_view_url, which the server
 * gives as an absolute URL, with JavaScript on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenWebViewTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void webViewScreenLoadsTheViewsUrl() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "About")));

        WebView[] web = new WebView[1];
        // The condition both finds the view and stores it, so the assertions below check the same
        // WebView whose load ended the wait.
        AppRun.waitFor(() -> (web[0] = AppRun.findView(main.getWindow().getDecorView(), WebView.class)) != null
                && Shadows.shadowOf(web[0]).getLastLoadedUrl() != null);
        // The base URL is taken from the running server, so the expected URL follows whatever port
        // the rule started it on.
        assertEquals(app.server().baseUrl() + "files/terms.txt", Shadows.shadowOf(web[0]).getLastLoadedUrl());
        assertTrue(web[0].getSettings().getJavaScriptEnabled());
    }
}
