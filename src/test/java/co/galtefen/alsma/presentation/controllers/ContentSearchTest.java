package co.galtefen.alsma.presentation.controllers;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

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
 * shows only those; "Cancel" brings the whole list back. In the filters of the "Prices" table,
 * removing a value from a filter asks for the rows without it.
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
        search.requestFocus();
        search.setText("Museum");
        AppRun.waitFor(() -> AppRun.findText(screen, "Corner Cafe") == null && AppRun.findText(screen, "Town Museum") != null);
        List<String> texts = AppRun.texts(screen);
        assertEquals(-1, texts.indexOf("River Park"));
        assertEquals(-1, texts.indexOf("Saturday Market"));

        AppRun.tap(main.findViewById(R.id.cancel));
        AppRun.waitForText(main, "Saturday Market");
        assertEquals(List.of("Corner Cafe", "River Park", "Town Museum", "Saturday Market"), AppRun.texts(screen).subList(0, 4));
    }

    @Test
    public void removingAFilterValueLeavesOutItsRows() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.waitFor(() -> firstRowShows(main, "Coffee"));

        AppRun.tap(main.findViewById(R.id.filter));
        // the chosen value's chip and its remove button
        ViewGroup food = (ViewGroup) AppRun.waitForText(main, "Food").getParent();
        for (int i = 0; i < food.getChildCount(); i++) {
            if (food.getChildAt(i).hasOnClickListeners()) {
                AppRun.tap(food.getChildAt(i));
            }
        }
        AppRun.waitFor(() -> firstRowShows(main, "Museum ticket"));
    }

    /** Scrolls the table to its first row (the diagram comes before it): does it show the text? */
    private static boolean firstRowShows(MainActivity main, String text) {
        RecyclerView table = main.findViewById(R.id.list);
        if (table == null) {
            return false;
        }
        table.scrollToPosition(1);
        return AppRun.findText(table, text) != null;
    }
}
