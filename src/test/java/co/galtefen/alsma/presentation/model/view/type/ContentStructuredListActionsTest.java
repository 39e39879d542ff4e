package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The "Harbor board" structured list (More, Harbor board): the server's inline ad idea shows in
 * place of its row below the links item, the "Harbor office" row's more button shows on the white
 * row and its menu's second action dials that number, and a link of the links item opens its page.
 * The notice at its bottom, whose text the server has none of yet, leaves the app running.
 * A search shows the found row with the server's bottom ad idea below it, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentStructuredListActionsTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void moreButtonLinksAndAdIdeaShow() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbor board")));
        AppRun.waitForText(main, "Sunset boat tours");
        View link = AppRun.waitForText(main, "Ferry timetable");
        Bitmap drawn = BitmapFactory.decodeFile(AppRun.drawPng(screen, "harbor-board").getPath());

        // the more button's centre differs from its own padding, the white row behind it
        View row = AppRun.findText(screen, "Harbor office");
        while (row.getId() != R.id.root_layout) {
            row = (View) row.getParent();
        }
        View more = row.findViewById(R.id.action_view);
        int[] at = new int[2];
        more.getLocationInWindow(at);
        assertNotEquals(drawn.getPixel(at[0] + 1, at[1] + 1), drawn.getPixel(at[0] + more.getWidth() / 2, at[1] + more.getHeight() / 2));

        // a dialer the device has; the more button opens the row's actions, the second calls its number
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addDataScheme("tel");
        ComponentName dialer = new ComponentName("com.example.dialer", "com.example.dialer.Dial");
        Shadows.shadowOf(main.getPackageManager()).addActivityIfNotPresent(dialer);
        Shadows.shadowOf(main.getPackageManager()).addIntentFilterForActivity(dialer, dial);
        AppRun.tap(more);
        ListView menu = AppRun.findView(Shadows.shadowOf(main.getApplication()).getLatestPopupWindow().getContentView(), ListView.class);
        assertEquals(List.of("Call the office", "Call the harbor master"), AppRun.texts(menu));
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        assertEquals(Uri.parse("tel:5550161"), AppRun.nextStartedActivity().getData());

        AppRun.tap(link);
        Intent page = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(Uri.parse("https://ferry.example.org/timetable"), page.getData());
    }

    @Test
    public void aNoticeWithoutTextLeavesTheAppRunning() throws Exception {
        // Android ends the app on an exception that its main thread leaves uncaught
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.add(e));
        try {
            MainActivity main = app.launch().get();
            View screen = main.getWindow().getDecorView();
            AppRun.waitForText(main, "Corner Cafe");
            AppRun.tap(AppRun.findText(screen, "More"));
            AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbor board")));
            // the board's bottom notice asks the server for its text, which it has none of yet
            AppRun.scrollIntoView(AppRun.waitForText(main, "Fish market"));
            AppRun.waitFor(() -> AppRun.findView(screen, WebView.class) != null);
            for (int i = 0; i < 40; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), uncaught);
    }

    @Test
    public void searchShowsTheFoundRowAboveTheBottomAdIdea() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(main.getWindow().getDecorView(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Harbor board")));
        View board = AppRun.waitForScreen(main, "1600").getView();
        AppRun.waitFor(() -> AppRun.findText(board, "Harbor office") != null);

        EditText search = board.findViewById(R.id.search_text_area);
        search.requestFocus();
        search.setText("Fish");
        AppRun.waitFor(() -> AppRun.findText(board, "Harbor office") == null
                && AppRun.findText(board, "Fish market") != null && AppRun.findText(board, "Quay cafe") != null);
        List<String> texts = AppRun.texts(board);
        assertEquals(1, Collections.frequency(texts, "Quay cafe"));
        assertTrue(texts.toString(), texts.indexOf("Fish market") < texts.indexOf("Quay cafe"));
    }
}
