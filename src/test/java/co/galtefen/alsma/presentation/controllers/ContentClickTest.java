/*
 * Opens an item's view, then the "More" sub menu and its table, and taps table rows to check the
 * intent each one starts. The first tap must show the view's description from the server. A link
 * row must start ACTION_VIEW on its URL, and a phone row must start ACTION_DIAL on a tel: URI.
 */
package co.galtefen.alsma.presentation.controllers;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * What a tap does follows the item's click reaction: "Corner Cafe" opens its view with the server's
 * record of it; in the "Prices" table a row with a web link opens the link and a row with a phone
 * number opens the dialer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentClickTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void tapOpensTheItemsViewItsLinkOrTheDialer() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe"));
        AppRun.waitForText(main, "Coffee and cakes by the square.");

        // a dialer the device has
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        // The shadow package manager gets an activity with an ACTION_DIAL filter for the tel
        // scheme, so the dial intent has an activity to resolve to on this device.
        dial.addDataScheme("tel");
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        AppRun.tap(AppRun.findText(screen, "More"));
        // the sub menu in place of the places, and its table
        RecyclerView[] list = new RecyclerView[1];
        // The sub menu counts as shown once "Regions" is present and R.id.list exists. The array
        // carries the list out of the lambda.
        AppRun.waitFor(() -> AppRun.findText(screen, "Regions") != null && (list[0] = main.findViewById(R.id.list)) != null);
        RecyclerView table = list[0];
        AppRun.tap(scrollTo(table, "Museum ticket"));
        Intent link = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://tickets.example.org/town-museum"), link.getData());

        AppRun.tap(scrollTo(table, "Bike rental"));
        Intent call = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:5550100"), call.getData());
    }

    /**
     * RecyclerView builds views only for rows near the screen, so a row that is not found yet has
     * no view to search. Each failed look scrolls the list 200 pixels down and waitFor tries
     * again. The result is the view showing the text, or whatever is left when waitFor stops.
     */
    private static View scrollTo(RecyclerView list, String text) throws InterruptedException {
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            found[0] = AppRun.findText(list, text);
            if (found[0] == null) {
                list.scrollBy(0, 200);
            }
            return found[0] != null;
        });
        return found[0];
    }
}
