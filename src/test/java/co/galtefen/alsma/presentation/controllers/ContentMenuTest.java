/*
 * Checks the start screen's bottom menu: the unread badges from the server, the badge dropping by
 * one after an unread news item is opened, and the "More" sub menu listing all its entries.
 * menuItem and badge find a menu entry by its label through find, then read the badge that sits
 * beside it.
 */
package co.galtefen.alsma.presentation.controllers;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The start screen's bottom menu: each item's badge shows the server's unread count for its badge
 * style, opening an unread news item lowers it, and "More" opens the sub menu of its view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentMenuTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void bottomMenuShowsBadgesSwitchesScreensAndOpensTheSubMenu() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        // Both badges must first show 2. Opening one unread news item must then bring the News
        // badge to 1.
        AppRun.waitFor(() -> "2".equals(badge(main, "Places")) && "2".equals(badge(main, "News")));

        AppRun.tap(menuItem(main, "News"));
        AppRun.tap(AppRun.waitForText(main, "Market moves to the square"));
        AppRun.waitFor(() -> "1".equals(badge(main, "News")));

        AppRun.tap(menuItem(main, "More"));
        AppRun.waitForText(main, "Regions");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        // Passing the text list as the message shows what was on screen if an entry is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("Prices", "Map", "Regions", "My schedule", "Cart", "Gallery", "About")));
    }

    /** The bottom menu item with the label. */
    private static View menuItem(Activity activity, String label) {
        return find(activity.getWindow().getDecorView(), label);
    }

    /** The count the item's badge shows, or null when it shows none. */
    private static String badge(Activity activity, String label) {
        // A missing item and a hidden badge both return null, so "no badge" stays distinct from
        // any count.
        View item = menuItem(activity, label);
        if (item == null) {
            return null;
        }
        // The badge is a sibling of the label, found through the label's parent.
        TextView badge = ((View) item.getParent()).findViewById(R.id.chat_messages_indicator);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /**
     * Searches depth first and returns the first match. A view matches only if it has id itemView,
     * its parent also holds a chat_messages_indicator, and its text equals the label. The
     * indicator check keeps other itemView views with the same text from matching. The matching
     * view is read as a TextView.
     */
    private static View find(View view, String label) {
        if (view.getId() == R.id.itemView && view.getParent() instanceof View
                && ((View) view.getParent()).findViewById(R.id.chat_messages_indicator) != null
                && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
