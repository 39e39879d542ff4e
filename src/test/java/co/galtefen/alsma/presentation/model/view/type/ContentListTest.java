/*
 * Launches the main activity through the AppRun rule and waits until the fourth place is on
 * screen, which only the second page brings. It then compares the first four texts of the window
 * in order.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;

import android.view.View;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The "Places" list of the start screen: the server gives it three items a page, and the list
 * loads the next page after the first, so all four places show in the server's order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentListTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void listShowsItsItemsPageByPage() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        // Waiting for the last item rather than the first means the texts are read only after the
        // second page has been loaded and bound.
        AppRun.waitForText(main, "Saturday Market");
        List<String> texts = AppRun.texts(screen);
        // Only the first four texts are compared, so whatever the window shows after the list is
        // ignored.
        assertEquals(List.of("Corner Cafe", "River Park", "Town Museum", "Saturday Market"), texts.subList(0, 4));
    }
}
