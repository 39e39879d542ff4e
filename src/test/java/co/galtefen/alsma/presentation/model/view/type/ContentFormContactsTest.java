/*
 * Launches the app, registers a dialer activity that accepts tel: dial intents, and opens the
 * Harbor office tab under More. It checks that the web and mail rows show, that the person
 * header's initials image and duty dot have a drawn size, and that the dot is checked, then saves
 * a screenshot. Finally it taps the phone row and reads the next started activity to check the
 * dial intent and its number. The dialer is registered before any tap, so the device already has
 * an activity for tel: dial intents when the row is tapped.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.view.CheckableImageView;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Harbor office" (under More) shows its web, mail and phone values as rows, and a tap on the phone
 * number opens the dialer with it; its person header draws the initials and the duty dot at a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentFormContactsTest {

    /**
     * Each test gets its own AppRun, which supplies the launch used below.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void contactRowsShowAndThePhoneDials() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        // The Places list's first row shows once its data has arrived, and only then is More
        // tapped.
        AppRun.waitForText(main, "Corner Cafe");
        // a dialer the device has
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        // Only the tel scheme is added, matching the tel: data asserted at the end.
        dial.addDataScheme("tel");
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        // The activity has to be known to the package manager before a filter can be attached to
        // it on the next line.
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dial);

        AppRun.tap(AppRun.findText(screen, "More"));
        // The tab may lie outside the visible part of the tab strip, so it is scrolled into view
        // before the tap.
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbor office")));
        AppRun.waitForText(main, "https://harbor.example.org");
        AppRun.waitForText(main, "office@harbor.example.org");
        // The header views are looked up inside this screen's own view, so a same-id view on
        // another screen cannot be picked.
        View form = AppRun.waitForScreen(main, "1500").getView();
        ImageView initials = form.findViewById(R.id.user_image);
        CheckableImageView dot = form.findViewById(R.id.online_indicator);
        // A size above one pixel shows the initials image was laid out with a real size, not left
        // collapsed.
        assertTrue(initials.getWidth() > 1 && initials.getHeight() > 1);
        assertTrue(dot.getWidth() > 0 && dot.getHeight() > 0 && dot.isChecked());
        AppRun.drawPng(screen, "harbor-office");

        // The row text "5550142" becomes the URI "tel:5550142" checked below.
        AppRun.tap(AppRun.waitForText(main, "5550142"));
        Intent call = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:5550142"), call.getData());
    }
}
