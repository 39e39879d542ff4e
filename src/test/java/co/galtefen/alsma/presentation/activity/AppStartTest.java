package co.galtefen.alsma.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.galtefen.alsma.testing.ShadowPlayServicesPresent;
import co.galtefen.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start as Android does it: the launcher intent of the manifest opens the splash, which
 * registers the instance with the server stand-in and opens MainActivity on the start screen.
 * Prints the texts the start screen shows and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    private StandInServer mServer;

    @Before
    public void startServer() throws Exception {
        mServer = new StandInServer(StandInServer.DEFAULT_PORT, Paths.get(StandInServer.DEFAULT_DATA_FILE));
        mServer.start();
    }

    @After
    public void stopServer() {
        mServer.stop();
    }

    @Test
    public void launcherOpensTheStartScreenFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        assertEquals(AuthActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(AuthActivity.class, launch).setup();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        View screen = main.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        waitFor(() -> {
            texts.clear();
            collectTexts(screen, texts);
            return texts.contains("Corner Cafe");
        });

        System.out.println("Start screen texts: " + texts);
        assertTrue(texts.contains("Places"));
        assertTrue(texts.contains("Chat"));
        writePng(screen, new File("target/start-screen.png"));
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void writePng(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Start screen drawn to " + file.getAbsolutePath());
    }
}
