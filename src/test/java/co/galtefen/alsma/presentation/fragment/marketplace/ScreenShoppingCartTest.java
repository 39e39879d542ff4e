package co.galtefen.alsma.presentation.fragment.marketplace;

import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The cart (view 210 of the server stand-in, opened as a click on it opens it): "Add to cart" on a
 * product (a row of the prices table opens it) adds a line, the order opens on its product lines,
 * the quantity sheet changes a line's quantity on the server and the cart shows the new totals, and
 * placing the order checks the cart out and opens the placed order group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenShoppingCartTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void quantityChangeThenCheckout() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        main.showScreen("130", Parameters.newBuilder().build());
        // the prices table's first row, under its diagram
        View prices = AppRun.waitForScreen(main, "130").getView();
        View[] coffee = new View[1];
        AppRun.waitFor(() -> {
            RecyclerView table = AppRun.findView(prices, RecyclerView.class);
            if (table != null) {
                table.scrollToPosition(1);
            }
            return table != null && (coffee[0] = AppRun.findText(table, "Coffee")) != null;
        });
        AppRun.tap(coffee[0]);
        AppRun.tap(AppRun.waitForText(main, "Add to cart"));
        // the request's progress closes once the server has the line
        Dialog progress = ShadowDialog.getLatestDialog();
        AppRun.waitFor(() -> !progress.isShowing());
        main.showScreen("210", Parameters.newBuilder().build());
        // 2 x 8.50 + 3.20 + 2.50
        AppRun.waitForText(main, "EUR 22.70");

        AppRun.tap(waitForView(main, R.id.vendorName));
        AppRun.tap(waitForView(main, R.id.quantity_selector));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRun.tap(sheet.findViewById(R.id.plus));
        AppRun.tap(sheet.findViewById(R.id.done));
        // 3 x 8.50 + 3.20 + 2.50
        AppRun.waitForText(main, "EUR 31.20");
        AppRun.waitForText(main, "3 bag");
        AppRun.waitForText(main, "Coffee");
        AppRun.waitForText(main, "1 cup");
        // the shipment's cost in the currency the server gives for it
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            assertFalse(text, text.startsWith("null"));
        }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.drawPng((View) main.findViewById(R.id.cartList).getParent(), "cart");

        RecyclerView list = main.findViewById(R.id.cartList);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.tap(waitForView(main, R.id.next));
        // the cart is empty (no place-order button left) and the placed order group shows
        AppRun.waitFor(() -> {
            List<String> texts = AppRun.texts(main.getWindow().getDecorView());
            return !texts.contains("Place order") && texts.contains("# A-1");
        });
    }

    private static View waitForView(MainActivity main, int id) throws InterruptedException {
        View[] view = new View[1];
        AppRun.waitFor(() -> (view[0] = main.findViewById(id)) != null);
        return view[0];
    }
}
