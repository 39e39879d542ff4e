package co.galtefen.alsma.presentation.activity;

import static org.junit.Assert.assertTrue;

import android.view.View;

import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start as Android does it: the manifest's launcher intent opens the splash, which registers
 * the instance with the server stand-in and opens MainActivity on the start screen. Prints the
 * texts the start screen shows and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void launcherOpensTheStartScreenFromTheServer() throws Exception {
        MainActivity main = app.launch().get();

        AppRun.waitForText(main, "Corner Cafe");
        View screen = main.getWindow().getDecorView();
        List<String> texts = AppRun.texts(screen);
        System.out.println("Start screen texts: " + texts);
        assertTrue(texts.contains("Places"));
        assertTrue(texts.contains("Chat"));
        System.out.println("Start screen drawn to " + AppRun.drawPng(screen, "start-screen").getAbsolutePath());
    }

    @Test
    public void anInstanceInOpenSansOpensTheStartScreen() throws Exception {
        // the administrator set the app's font and the bottom menu's to Open Sans
        app.server().setSetting("font", "open_sans");
        app.server().setSetting("bottom_menu_font_type", "open_sans");
        MainActivity main = app.launch().get();

        AppRun.waitForText(main, "Corner Cafe");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("Places"));
        assertTrue(texts.contains("Chat"));
    }

    @Test
    public void aBottomMenuInWeight500OpensTheStartScreen() throws Exception {
        // the administrator set the bottom menu's font weight to 500
        app.server().setSetting("bottom_menu_font_weight", "500");
        MainActivity main = app.launch().get();

        AppRun.waitForText(main, "Corner Cafe");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("Places"));
        assertTrue(texts.contains("Chat"));
    }
}
