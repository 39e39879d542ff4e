/*
 * The first test opens Regions from the More tab and compares the slice of window texts from North
 * to Hills, before and after tapping North's branch icon. The second goes through Landing stages,
 * opens one shore, returns with back, and opens the other shore. It then checks that the second
 * tree lacks a region of the first shore's side.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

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
 * The "Regions" tree (More, Regions): the server's flat list comes out as a tree with every branch
 * open, and the branch icon of a parent folds its children away. From "Landing stages" (More) each
 * shore opens the tree at its own regions, filtered to its side.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentTreeTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void treeShowsTheLevelsAndFoldsABranch() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.waitForText(main, "Regions"));
        AppRun.waitForText(main, "Cathedral quarter");
        List<String> texts = AppRun.texts(screen);
        assertEquals(List.of("North", "Old Town", "Cathedral quarter", "Harbour", "South", "Hills"),
                texts.subList(texts.indexOf("North"), texts.indexOf("Hills") + 1));

        View north = AppRun.findText(screen, "North");
        // Climbs from the text until an ancestor holds an icon view, which is North's row.
        while (north.findViewById(R.id.icon) == null) {
            north = (View) north.getParent();
        }
        AppRun.tap(north.findViewById(R.id.icon));
        // Harbour lies under North, and waiting for it to vanish allows for the delay before the
        // fold shows.
        AppRun.waitFor(() -> AppRun.findText(screen, "Harbour") == null);
        texts = AppRun.texts(screen);
        assertEquals(List.of("North", "South", "Hills"), texts.subList(texts.indexOf("North"), texts.indexOf("Hills") + 1));
    }

    @Test
    public void eachShoreOpensTheRegionsOfItsOwnSide() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Landing stages")));
        AppRun.tap(AppRun.waitForText(main, "North shore"));
        AppRun.waitForText(main, "Old Town");
        AppRun.waitForText(main, "Harbour");

        // the same tree again from the other shore: only that shore's side goes with it
        main.onBackPressed();
        AppRun.tap(AppRun.waitForText(main, "South shore"));
        AppRun.waitForText(main, "Hills");
        // Old Town belongs to North's side, so its absence shows the first shore's filter did not
        // carry over.
        assertNull(AppRun.findText(screen, "Old Town"));
    }
}
