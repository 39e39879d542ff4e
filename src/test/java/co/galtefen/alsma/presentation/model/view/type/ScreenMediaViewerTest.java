/*
 * The first test opens the gallery and taps the first image. Robolectric does not start the next
 * activity by itself, so the test takes the started intent and opens MediaActivity with it through
 * AppRun.open. It then checks the pager, the decoded image width, the download request and the
 * back button, in that order; the back tap comes last because it finishes the viewer. The second
 * test clears the viewer's static media container and builds MediaActivity directly, as the system
 * would after the process died.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * An image of the media list (view 230, nested in the "Gallery" page 231), tapped: the media viewer
 * opens on a pager with the list's pictures, showing the tapped one as the server's file route
 * serves it (256 x 256). Its download button hands the picture to the system DownloadManager, and
 * its back button (top start) closes the viewer. A viewer the system recreates without its media
 * list (after the process died) closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenMediaViewerTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void imageOpensInTheMediaViewer() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        // The write permission is granted before any navigation, so the later download step runs
        // with it already held.
        Shadows.shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.waitForText(main.get(), "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main.get(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main.get(), "Gallery")));
        View gallery = AppRun.waitForScreen(main.get(), "231").getView();
        RecyclerView[] list = new RecyclerView[1];
        // Waits for all three media items and at least one laid-out child, since the tap needs a
        // child view to exist.
        AppRun.waitFor(() -> (list[0] = AppRun.findView(gallery, RecyclerView.class)) != null && list[0].getAdapter().getItemCount() == 3 && list[0].getChildCount() > 0);
        AppRun.tap(list[0].getChildAt(0).findViewById(R.id.image));

        Intent next = AppRun.nextStartedActivity();
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        MediaActivity viewer = AppRun.open(main, MediaActivity.class, next).get();

        ViewPager[] pager = new ViewPager[1];
        AppRun.waitFor(() -> (pager[0] = AppRun.findView(viewer.getWindow().getDecorView(), ViewPager.class)) != null && pager[0].getChildCount() > 0);
        assertEquals(3, pager[0].getAdapter().getCount());
        SubsamplingScaleImageView image = AppRun.findView(pager[0].getChildAt(0), SubsamplingScaleImageView.class);
        // The source width stays 0 until the image has decoded. 256 is the width of the file as
        // the server's route serves it.
        AppRun.waitFor(() -> image.getSWidth() > 0);
        assertEquals(256, image.getSWidth());

        AppRun.drawPng(viewer.getWindow().getDecorView(), "media-viewer");
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) viewer.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
        AppRun.tap(viewer.findViewById(R.id.downloadButton));
        AppRun.waitFor(() -> downloads.getRequestCount() == 1);
        // Reads index 0 if a request is stored there and index 1 otherwise, so the check holds
        // whichever slot the shadow used for the single request.
        DownloadManager.Request request = downloads.getRequest(downloads.getRequest(0) != null ? 0 : 1);
        assertEquals(app.server().baseUrl() + "files/cafe.png", Shadows.shadowOf(request).getUri().toString());
        assertEquals("cafe.png", Shadows.shadowOf(request).getTitle().toString());
        // Child 1 of the pager's parent is taken as the back button.
        AppRun.tap(((ViewGroup) pager[0].getParent()).getChildAt(1));
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerRecreatedAfterProcessDeathCloses() throws Exception {
        app.launch();
        // The system brings the viewer back in a new process, where its media list is gone
        ReflectionHelpers.setStaticField(MediaActivity.class, "sIMediaContainer", null);
        MediaActivity viewer = Robolectric.buildActivity(MediaActivity.class).setup().get();
        // Idling the main looper runs pending main-thread work before isFinishing is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(viewer.isFinishing());
    }
}
