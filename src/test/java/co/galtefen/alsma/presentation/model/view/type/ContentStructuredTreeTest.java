/*
 * Opens the Trails tree from the More tab, waits until a row's picture has loaded, draws the
 * screen, and checks that each text fits on one line. It then taps the top branch's icon twice, to
 * fold and to unfold. Every row lookup goes through row(), which waits for the RecyclerView to
 * settle first, because a late empty page rebinds the rows and a row found earlier may by then
 * show another item.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * The "Trails" structured tree (More, Trails, view 1300): three levels of trails show their titles
 * and briefs on one line each, and the icon of a branch folds its children away and opens them again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentStructuredTreeTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void treeShowsItsTextsAndFoldsABranchByItsIcon() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Trails")));
        AppRun.waitForText(main, "Owl's rest");
        ImageView picture = row(screen, "Owl's rest").findViewById(R.id.image);
        // While the image still holds a GradientDrawable, the picture counts as not loaded, so the
        // drawing below shows the real picture.
        AppRun.waitFor(() -> !(picture.getDrawable() instanceof GradientDrawable));
        AppRun.drawPng(screen, "structured-tree");
        for (String text : new String[] {"Forest trails", "Beech loop", "Owl's rest", "Three kilometres, easy", "Mill walk"}) {
            assertEquals(text, 1, ((TextView) AppRun.findText(screen, text)).getLineCount());
        }

        AppRun.tap(row(screen, "Forest trails").findViewById(R.id.icon));
        // Beech loop lies under Forest trails, so its disappearance shows the fold. Mill walk
        // staying visible shows that only that branch was folded.
        AppRun.waitFor(() -> AppRun.findText(screen, "Beech loop") == null);
        assertTrue(AppRun.texts(screen).contains("Mill walk"));
        AppRun.tap(row(screen, "Forest trails").findViewById(R.id.icon));
        AppRun.waitForText(main, "Owl's rest");
    }

    /**
     * The row showing the text once the list has laid out its latest data, as a user sees it: the
     * next page (empty) may come at any time and rebinds every row, and until the list lays out
     * again a row has no position and may later show another item.
     */
    private static View row(View screen, String text) throws InterruptedException {
        // Relies on the text's parent being the row and the row's parent being the list. The text
        // is looked up again after the wait, because the earlier view may now be bound to another
        // item.
        RecyclerView list = (RecyclerView) AppRun.findText(screen, text).getParent().getParent();
        AppRun.waitFor(() -> !list.hasPendingAdapterUpdates());
        return (View) AppRun.findText(screen, text).getParent();
    }
}
