package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertTrue;

import android.view.View;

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
 * The "Prices" structured table (More, first item): each row is laid out from the view's table
 * params, one cell per field, filled from the row's data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentTableTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void tableLaysOutEachRowFromItsTableParams() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.waitForText(main, "Coffee");
        List<String> texts = AppRun.texts(screen);
        int coffee = texts.indexOf("Coffee");
        assertTrue(texts.toString(), coffee > 0 && texts.get(coffee - 1).equals("Product")
                && texts.subList(coffee, coffee + 3).equals(List.of("Coffee", "Price", "2.50")));

        RecyclerView table = main.findViewById(R.id.list);
        AppRun.waitFor(() -> {
            table.scrollBy(0, 200);
            return AppRun.findText(table, "Bike rental") != null;
        });
    }
}
