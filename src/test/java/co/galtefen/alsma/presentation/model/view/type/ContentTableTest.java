package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.chat.ChatTestSteps;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The "Prices" structured table (More, first item): each row is laid out from the view's table
 * params, one cell per field, filled from the row's data, and the first rows show under the diagram;
 * removing a value from the Kind filter shows the rows without it below the filters. The diagram
 * shows how many prices the server counts for each value of the Kind filter. Opened again from the
 * Harbour desk's Fares, the table shows the Fare kind filter of that menu item once. "Departures",
 * which the server has refreshed every second, shows each of its rows once after its refreshes.
 * "Orders" shows its order status filter over its rows, whose sheet has the status of the server's
 * answer checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentTableTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void tableLaysOutEachRowFromItsTableParams() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        // the first rows show under the diagram on the first screen
        RecyclerView table = waitForTable(main);
        AppRun.waitFor(() -> wholeOnScreen(AppRun.findText(table, "Coffee")));
        List<String> texts = AppRun.texts(screen);
        int coffee = texts.indexOf("Coffee");
        assertTrue(texts.toString(), coffee > 0 && texts.get(coffee - 1).equals("Product")
                && texts.subList(coffee, coffee + 3).equals(List.of("Coffee", "Price", "2.50")));
        AppRun.drawPng(screen, "prices");

        // Food removed from the Kind filter with its remove control: the other rows show below the filters
        AppRun.tap(main.findViewById(R.id.filter));
        ViewGroup food = (ViewGroup) AppRun.waitForText(main, "Food").getParent();
        AppRun.tap(food.getChildAt(1));
        AppRun.waitFor(() -> AppRun.findText(table, "Coffee") == null && wholeOnScreen(AppRun.findText(table, "Museum ticket")));
        assertTrue(wholeOnScreen(AppRun.findText(table, "Bike rental")));
        Rect filters = new Rect();
        Rect row = new Rect();
        AppRun.findText(screen, "Services").getGlobalVisibleRect(filters);
        AppRun.findText(table, "Museum ticket").getGlobalVisibleRect(row);
        assertTrue(filters + " " + row, filters.bottom <= row.top);
        AppRun.drawPng(screen, "prices-filtered");
    }

    @Test
    public void diagramShowsTheCountOfEachKind() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        waitForTable(main);

        PieChart chart = AppRun.findView(screen, PieChart.class);
        AppRun.waitFor(() -> chart.getData() != null && chart.getData().getEntryCount() == 3);
        PieDataSet slices = (PieDataSet) chart.getData().getDataSetByIndex(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < slices.getEntryCount(); i++) {
            shown.add(slices.getEntryForIndex(i).getLabel() + " " + (int) slices.getEntryForIndex(i).getValue());
        }
        assertEquals(List.of("Food 2", "Tickets 1", "Services 1"), shown);
    }

    @Test
    public void faresShowTheirMenuFilterOnceWhenOpenedAgain() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbour desk")));
        AppRun.waitForText(main, "Museum ticket");
        AppRun.tap(AppRun.findText(screen, "Landings"));
        AppRun.waitForText(main, "Cathedral quarter");
        AppRun.tap(AppRun.findText(screen, "Fares"));

        // the Fares rows are those of the menu's Fare kind filter, and the filter shows once
        View fares = AppRun.waitForScreen(main, "130").getView();
        AppRun.waitFor(() -> AppRun.findText(fares, "Bike rental") != null);
        assertTrue(AppRun.texts(fares).toString(), AppRun.findText(fares, "Coffee") == null);
        AppRun.tap(fares.findViewById(R.id.filter));
        AppRun.waitForText(main, "Fare kind");
        List<String> texts = AppRun.texts(fares);
        assertEquals(texts.toString(), 1, texts.stream().filter("Fare kind"::equals).count());
    }

    @Test
    public void refreshedTableShowsEachRowOnce() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(main.getWindow().getDecorView(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Departures")));
        View departures = AppRun.waitForScreen(main, "1650").getView();
        AppRun.waitFor(() -> AppRun.findText(departures, "Island ferry") != null);
        long refreshed = System.currentTimeMillis() + 2500;
        AppRun.waitFor(() -> System.currentTimeMillis() > refreshed);

        // read from its top to its end, the table shows each ferry once
        RecyclerView table = AppRun.findView(departures, RecyclerView.class);
        List<String> ferries = List.of("Island ferry", "Lighthouse boat", "Night ferry");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < table.getAdapter().getItemCount(); i++) {
            int position = i;
            table.scrollToPosition(position);
            AppRun.waitFor(() -> table.findViewHolderForAdapterPosition(position) != null);
            for (String text : AppRun.texts(table.findViewHolderForAdapterPosition(position).itemView)) {
                if (ferries.contains(text)) {
                    shown.add(text);
                }
            }
        }
        assertEquals(ferries, shown);
    }

    @Test
    public void orderStatusFilterShowsOverTheOrdersWithTheServersStatusChecked() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(main.getWindow().getDecorView(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Orders")));
        View orders = AppRun.waitForScreen(main, "1660").getView();
        ChatTestSteps.waitForShown(() -> orders, "A-7");
        AppRun.drawPng(orders, "orders-status");

        // the order status chip shows over the orders
        View chip = orders.findViewById(R.id.filterItemText);
        assertTrue(chip != null && chip.getGlobalVisibleRect(new Rect()));
        // and opens its sheet with the status of the server's answer checked
        AppRun.tap(chip);
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppRun.waitFor(() -> AppRun.findText(sheet, "Placed") != null);
        assertTrue(((Checkable) AppRun.findText(sheet, "Placed")).isChecked());
    }

    private static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }

    static RecyclerView waitForTable(MainActivity main) throws InterruptedException {
        RecyclerView[] table = new RecyclerView[1];
        AppRun.waitFor(() -> (table[0] = main.findViewById(R.id.list)) != null && table[0].getAdapter() != null
                && table[0].getAdapter().getItemCount() > 1);
        return table[0];
    }
}
