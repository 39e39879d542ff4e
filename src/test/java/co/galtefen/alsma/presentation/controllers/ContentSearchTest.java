/*
 * Types into the search field of the places list and waits until the list holds only the places
 * that match. It then taps the clear button and checks that the first four texts on screen are
 * again the whole list, in order.
 */
package co.galtefen.alsma.presentation.controllers;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import co.galtefen.R;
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
 * Typing in the search field of the "Places" list asks the server for the places that match and
 * shows only those; the clear button at the end of the field brings the whole list back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentSearchTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void searchShowsTheMatchingItemsAndCancelShowsAllAgain() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Saturday Market");

        EditText search = main.findViewById(R.id.search_text_area);
        // The field gets focus before the text is set, as when a user types into it.
        search.requestFocus();
        search.setText("Museum");
        // Both conditions are needed: one item gone and the match present. An empty or
        // still-unfiltered list does not pass.
        AppRun.waitFor(() -> AppRun.findText(screen, "Corner Cafe") == null && AppRun.findText(screen, "Town Museum") != null);
        List<String> texts = AppRun.texts(screen);
        assertEquals(-1, texts.indexOf("River Park"));
        assertEquals(-1, texts.indexOf("Saturday Market"));

        AppRun.tap(main.findViewById(R.id.cancelSearchButton));
        AppRun.waitForText(main, "Saturday Market");
        // subList(0, 4) checks that the restored list starts with all four places in the server's
        // order.
        assertEquals(List.of("Corner Cafe", "River Park", "Town Museum", "Saturday Market"), AppRun.texts(screen).subList(0, 4));
    }
}
