/*
 * Two tests run the cart screens against the test server. The first adds a product from the prices
 * table to the cart, raises a line's quantity with the sheet's plus, switches the pick-up method
 * and places the order. The second types a new quantity through an InputConnection, as a keyboard
 * would. Totals are matched as displayed text, so each expected sum is the server's prices
 * multiplied by the quantities. The helpers find dialogs, views and a picker row's checkbox by
 * polling or by climbing the view tree.
 */
package co.galtefen.alsma.presentation.fragment.marketplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Checkable;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The cart (More, Cart): "Add to cart" on a product (a row of More's prices table opens it) adds a
 * line, the order opens on its product lines, the quantity sheet changes a line's quantity on the
 * server (by its plus, or typed on the keyboard) and the cart shows the new totals, the shipment's
 * method picker opens with the current method marked and its Select sends the other one, and placing
 * the order checks the cart out and opens the placed order with its totals, above the cart now
 * reading "0 orders".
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
        AppRun.tap(AppRun.waitForText(main, "More"));
        // the prices table (More's first entry): its first row, under its diagram
        View prices = AppRun.waitForScreen(main, "130").getView();
        View[] coffee = new View[1];
        // The scroll is repeated on every round, so a table attached late is scrolled too; the row
        // must be bound before its text can be found.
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
        // the product's Back leads to More's entries
        AppRun.tap(AppRun.waitForText(main, "Back"));
        // Cart lies right of the screen in the entries' strip: swiped in first
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Cart")));
        // 2 x 8.50 + 3.20 + 2.50
        AppRun.waitForText(main, "EUR 22.70");

        // Taps the first view with each id that appears: the line, then its quantity selector,
        // which opens the sheet.
        AppRun.tap(waitForView(main, R.id.vendorName));
        AppRun.tap(waitForView(main, R.id.quantity_selector));
        Dialog sheet = ShadowDialog.getLatestDialog();
        AppRun.tap(sheet.findViewById(R.id.plus));
        // Done sends the new quantity to the server; the totals below only change once the server
        // answers.
        AppRun.tap(sheet.findViewById(R.id.done));
        // 3 x 8.50 + 3.20 + 2.50
        AppRun.waitForText(main, "EUR 31.20");
        AppRun.waitForText(main, "3 bag");
        AppRun.waitForText(main, "Coffee");
        AppRun.waitForText(main, "1 cup");
        // the shipment's cost in the currency the server gives for it
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            // Any text starting with "null" would show a null currency joined onto a price.
            assertFalse(text, text.startsWith("null"));
        }
        // Lets a second of looper time pass, so that pending layout and animation settle before
        // the picture is drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.drawPng((View) main.findViewById(R.id.cartList).getParent(), "cart");

        // the shipment's method opens its picker with the current one marked
        AppRun.tap(AppRun.waitForText(main, "Pick-up"));
        // The first tap opens a dialog for the shipment, and tapping its Pick-up entry opens the
        // method picker.
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Pick-up"));
        Dialog picker = waitForDialog("Pick-up at 1 Main Square");
        View window = picker.getWindow().getDecorView();
        assertTrue(checkbox(AppRun.findText(window, "Pick-up at 1 Main Square")).isChecked());
        assertFalse(checkbox(AppRun.findText(window, "Pick-up at Market Hall")).isChecked());
        AppRun.drawPng(window, "cart-shipping-picker");
        // Leaves the picker with the other method selected, for the checkout below.
        pickOtherMethod(main, window);

        RecyclerView list = main.findViewById(R.id.cartList);
        // Scrolls to the last item so that the view with the next id is bound and can be found.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppRun.tap(waitForView(main, R.id.next));
        // the cart is empty (no place-order button left) and the placed order opens under its number
        AppRun.waitFor(() -> !AppRun.texts(main.getWindow().getDecorView()).contains("Place order"));
        // Two parents above the order number is the placed order's view, which is drawn and
        // searched below.
        View order = (View) AppRun.waitForText(main, "A-1").getParent().getParent();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AppRun.drawPng(order, "cart-placed");
        // with its totals, and no empty cart totals bar
        List<String> texts = AppRun.texts(order);
        assertTrue(texts.toString(), texts.containsAll(List.of("EUR 31.20", "Total cost")));
        assertFalse(texts.toString(), texts.contains("You have"));
        // Back leads to the empty cart
        AppRun.tap(AppRun.findText(order, "Back"));
        AppRun.waitForText(main, "0 orders");
    }

    @Test
    public void typedQuantityIsSent() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Cart")));
        AppRun.tap(waitForView(main, R.id.vendorName));
        AppRun.tap(waitForView(main, R.id.quantity_selector));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // the user taps behind the "2", erases it and types 1 and 0 on the keyboard
        EditText field = sheet.findViewById(R.id.quantity_text);
        // Trace: the cursor goes after "2"; deleting one character before it leaves ""; committing
        // "1" and then "0" gives "10".
        field.setSelection(field.length());
        InputConnection keyboard = field.onCreateInputConnection(new EditorInfo());
        keyboard.deleteSurroundingText(1, 0);
        keyboard.commitText("1", 1);
        keyboard.commitText("0", 1);
        assertEquals("10", field.getText().toString());
        AppRun.tap(sheet.findViewById(R.id.done));
        // 10 x 8.50 + 3.20
        AppRun.waitForText(main, "10 bag");
        AppRun.waitForText(main, "EUR 88.20");
    }

    /** Marks the other method in the open picker, taps its Select, and sees the cart show it. */
    private static void pickOtherMethod(MainActivity main, View picker) throws InterruptedException {
        AppRun.tap((View) checkbox(AppRun.findText(picker, "Pick-up at Market Hall")));
        AppRun.tap(AppRun.findText(picker, "Select"));
        AppRun.waitForText(main, "Pick-up at Market Hall");
    }

    /** The pick box of the picker row showing the text. */
    private static Checkable checkbox(View text) {
        // Climbs from the text's parent to the first ancestor that contains a checkbox id, the
        // picker row, so each text is paired with its own box.
        View row = (View) text.getParent();
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.checkbox);
    }

    /** The showing dialog that shows the text, once it does. */
    private static Dialog waitForDialog(String text) throws InterruptedException {
        Dialog[] dialog = new Dialog[1];
        // anyMatch stops at the first dialog that matches, so the array is left holding that
        // dialog.
        AppRun.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && AppRun.findText((dialog[0] = d).getWindow().getDecorView(), text) != null));
        return dialog[0];
    }

    private static View waitForView(MainActivity main, int id) throws InterruptedException {
        View[] view = new View[1];
        // Polls until the activity finds a view with the id and returns that view.
        AppRun.waitFor(() -> (view[0] = main.findViewById(id)) != null);
        return view[0];
    }
}
