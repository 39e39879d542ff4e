/*
 * Opens the Town photos tab, waits until its list holds three pictures and the first one has
 * loaded, and saves a screenshot. It then sends a hand-built two-finger gesture to the ZoomLayout
 * whose fingers spread from 200 to 300 pixels apart. Finally it checks that the layout's first
 * child ended up scaled above 1.2. The pinch helper builds each MotionEvent from one shared down
 * time, so the events form a single gesture.
 */
package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.view.ZoomLayout;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The "Town photos" image list (More, Town photos, view 1310): two fingers spreading apart on the
 * list zoom it in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentImageListTest {

    /**
     * Supplies the launch used by the test.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void pinchZoomsTheImageList() throws Exception {
        // Robolectric's native graphics abort the run when a file is first decoded off the main
        // thread, as Glide does here to read each picture's size: decode one here first
        BitmapFactory.decodeFile("stubs/server/data/files/park.png");
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Town photos")));
        View photos = AppRun.waitForScreen(main, "1310").getView();
        RecyclerView[] list = new RecyclerView[1];
        // Waits for a list of three items with at least one row laid out and the first row's
        // picture drawn. The one-element array carries the list out of the lambda.
        AppRun.waitFor(() -> (list[0] = AppRun.findView(photos, RecyclerView.class)) != null && list[0].getAdapter().getItemCount() == 3
                && list[0].getChildCount() > 0 && ((ImageView) list[0].getChildAt(0).findViewById(R.id.file_image_view)).getDrawable() != null);
        AppRun.drawPng(screen, "image-list");
        ZoomLayout zoom = AppRun.findView(photos, ZoomLayout.class);
        View zoomed = zoom.getChildAt(0);
        // The delta of 0 demands a scale of exactly 1 before the gesture.
        assertEquals(1f, zoomed.getScaleX(), 0f);

        float x = zoom.getWidth() / 2f;
        float y = zoom.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The first finger lands alone, 100 px left of centre.
        zoom.dispatchTouchEvent(pinch(down, 0, MotionEvent.ACTION_DOWN, x, y, 100));
        // The second pointer goes down with index 1 shifted into the action's pointer-index bits.
        // From here on, two fingers stand 200 px apart.
        zoom.dispatchTouchEvent(pinch(down, 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 100));
        // Ten moves, 16 ms apart, widen half by 5 each time, from 105 to 150. The span grows from
        // 200 to 300 px, a ratio of 1.5.
        for (int i = 1; i <= 10; i++) {
            zoom.dispatchTouchEvent(pinch(down, 10 + 16 * i, MotionEvent.ACTION_MOVE, x, y, 100 + 5 * i));
        }
        // Pointer 1 lifts at the final span, then the first finger lifts on the next line.
        zoom.dispatchTouchEvent(pinch(down, 200, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x, y, 150));
        zoom.dispatchTouchEvent(pinch(down, 210, MotionEvent.ACTION_UP, x, y, 150));
        // The threshold of 1.2 lies below the 1.5 span ratio of the gesture.
        assertTrue("scale " + zoomed.getScaleX(), zoomed.getScaleX() > 1.2f);
    }

    /** One event of two fingers on either side of (x, y), each half apart from it; the first finger alone on a down or up. */
    private static MotionEvent pinch(long down, long after, int action, float x, float y, float half) {
        // Only the plain down and up carry one finger. A pointer down or up with index bits
        // differs from both, so it gets two.
        int fingers = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP ? 1 : 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits half to the left and finger 1 half to the right, at the same y.
            coords[i].x = i == 0 ? x - half : x + half;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The event time is down plus after. The remaining arguments give meta and button state 0,
        // precision 1, device 0, edge flags 0, a touchscreen source and flags 0.
        return MotionEvent.obtain(down, down + after, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }
}
