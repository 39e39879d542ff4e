/*
 * Launches the app, switches to the News tab and waits for the last title. It then checks with
 * containsAll that all six texts are on screen, so their order and any other texts are not
 * checked. Tapping a title then waits for the longer details text, which the list itself never
 * shows.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertTrue;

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
 * The "News" structured list: each item shows its title and brief, and a tap opens the item's
 * details view with its text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentStructuredListTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void structuredListShowsTitlesAndBriefsAndOpensAnItem() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "News"));
        // Waiting for the last item makes sure all three items are bound before the texts are
        // read.
        AppRun.waitForText(main, "Museum night");
        List<String> texts = AppRun.texts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(
                "Market moves to the square", "From June the Saturday market is held on the main square.",
                "New paths in River Park", "Two new walking paths open this week.",
                "Museum night", "The museum stays open until midnight on Friday.")));

        AppRun.tap(AppRun.findText(screen, "Museum night"));
        // Waiting for this text is the whole check that the details view opened with the item's
        // own content.
        AppRun.waitForText(main, "On Friday the museum stays open until midnight, entry is free.");
    }
}
