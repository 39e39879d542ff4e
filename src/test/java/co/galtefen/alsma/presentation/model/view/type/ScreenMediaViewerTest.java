package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An image of the media list (view 230, nested in the "Gallery" page 231), tapped: the media viewer
 * opens on a pager with the list's pictures, showing the tapped one as the server's file route
 * serves it (256 x 256).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenMediaViewerTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void imageOpensInTheMediaViewer() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main.get(), "More"));
        AppRun.tap(AppRun.waitForText(main.get(), "Gallery"));
        View gallery = AppRun.waitForScreen(main.get(), "231").getView();
        RecyclerView[] list = new RecyclerView[1];
        AppRun.waitFor(() -> (list[0] = AppRun.findView(gallery, RecyclerView.class)) != null && list[0].getAdapter().getItemCount() == 3 && list[0].getChildCount() > 0);
        AppRun.tap(list[0].getChildAt(0).findViewById(R.id.image));

        Intent next = AppRun.nextStartedActivity();
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        MediaActivity viewer = AppRun.open(main, MediaActivity.class, next).get();

        ViewPager[] pager = new ViewPager[1];
        AppRun.waitFor(() -> (pager[0] = AppRun.findView(viewer.getWindow().getDecorView(), ViewPager.class)) != null && pager[0].getChildCount() > 0);
        assertEquals(3, pager[0].getAdapter().getCount());
        SubsamplingScaleImageView image = AppRun.findView(pager[0].getChildAt(0), SubsamplingScaleImageView.class);
        AppRun.waitFor(() -> image.getSWidth() > 0);
        assertEquals(256, image.getSWidth());
    }
}
