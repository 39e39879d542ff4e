/*
 * Opens the Town guide tab under More and waits until the Museums choice's icon has a drawable and
 * a width. It then saves a screenshot and checks that the icon and the name occupy screen
 * rectangles that do not overlap. It also checks that the name fits on one line within its view
 * and that no Back text shows anywhere on screen.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The "Town guide" grid (More, Town guide): once its icons are loaded each choice's name still
 * shows whole beside or under its icon, and as a More tab it has no toolbar of its own ("Back").
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentIconicSelectionTest {

    /**
     * Supplies the launch used by the test.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void choiceNameShowsBesideItsLoadedIcon() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Town guide")));

        TextView name = (TextView) AppRun.waitForText(main, "Museums");
        // The icon is looked up in the name's parent, so it is the same choice's icon.
        ImageView icon = ((View) name.getParent()).findViewById(R.id.image);
        // The layout is only checked after the icon has loaded, since a loaded image can change
        // the row's size.
        AppRun.waitFor(() -> icon.getDrawable() != null && icon.getWidth() > 0);
        AppRun.drawPng(screen, "iconic-selection");
        Rect iconRect = new Rect();
        Rect nameRect = new Rect();
        // getGlobalVisibleRect returns true only when some part of the view is visible on screen.
        assertTrue(icon.getGlobalVisibleRect(iconRect));
        assertTrue(name.getGlobalVisibleRect(nameRect));
        // The message prints both rectangles when the check fails.
        assertFalse(iconRect + " " + nameRect, Rect.intersects(iconRect, nameRect));
        // One line whose drawn width is no wider than the view means the name is neither wrapped
        // nor cut.
        assertTrue(name.getLineCount() == 1 && name.getLayout().getLineWidth(0) <= name.getWidth());
        assertNull(AppRun.findText(screen, "Back"));
    }
}
