package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MediaItem;
import co.galtefen.alsma.data.model.MediaType;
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
import org.robolectric.annotation.Config;

/**
 * An image item of a media list, clicked as the list hands it to the main router: the media viewer
 * opens on a pager with the image's page, showing the picture the server's file route serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenMediaViewerTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void imageOpensInTheMediaViewer() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        timber.log.Timber.plant(new timber.log.Timber.DebugTree());
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");

        main.showScreen((IMediaContainer) new MediaItem("6001", "501", MediaType.IMAGE));
        Intent next = AppRun.nextStartedActivity();
        assertEquals(MediaActivity.class.getName(), next.getComponent().getClassName());
        MediaActivity viewer = Robolectric.buildActivity(MediaActivity.class, next).setup().get();

        ViewPager[] pager = new ViewPager[1];
        AppRun.waitFor(() -> (pager[0] = AppRun.findView(viewer.getWindow().getDecorView(), ViewPager.class)) != null && pager[0].getChildCount() > 0);
        assertEquals(1, pager[0].getAdapter().getCount());
        SubsamplingScaleImageView image = AppRun.findView(pager[0], SubsamplingScaleImageView.class);
        AppRun.waitFor(() -> image.getSWidth() > 0);
        assertEquals(256, image.getSWidth());
    }
}
