package co.galtefen.alsma.presentation.fragment.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;

/**
 * UI language switch (job 14): the side menu's language control opens the server's language view;
 * picking German restarts the app with the German texts and Android's locale German.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class AccountLanguageTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void pickingGermanRestartsInGerman() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        // the language control names the language in use in its own language
        AppRun.tap(AppRun.findText(AppRun.openSideMenu(main.get()), "English"));
        AppRun.tap(AppRun.waitForText(main.get(), "Deutsch"));

        Intent restart = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), restart.getComponent().getClassName());
        ActivityController<AuthActivity> splash = AppRun.open(main, AuthActivity.class, restart);
        MainActivity german = AppRun.open(splash, MainActivity.class, AppRun.nextStartedActivity()).get();
        AppRun.waitForText(german, "Corner Cafe");
        assertEquals("de", Locale.getDefault().getLanguage());
        List<String> menu = AppRun.texts(AppRun.openSideMenu(german));
        assertTrue(menu.toString(), menu.containsAll(List.of("Anmelden", "Jetzt registrieren", "Deutsch", "German")));
    }

    @Test
    public void aFrenchTextLeavesTheEnglishTextsInPlace() throws Exception {
        // the server also holds French (language 51) with its text 2, beside English text 25
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        List<String> menu = AppRun.texts(AppRun.openSideMenu(main.get()));
        assertTrue(menu.toString(), menu.containsAll(List.of("Log in", "Register now", "English")));
    }
}
