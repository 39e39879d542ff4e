/*
 * Drives one group chat through an offline spell from start to end. A signed-in user opens the
 * chat, and the test marks the network down through Robolectric's ConnectivityManager shadow and
 * broadcasts the change. It then sends a message, tries an edit and brings the network back. A
 * second user talks to the test server directly over HTTP and reads the group's messages, so the
 * test can count how often the server stored the text: zero while offline and exactly one after
 * reconnecting. setConnected must run before the send, so that the app already sees the device
 * offline when the message is written.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The offline outbox: a message sent while the device is offline stays in the outbox and is shown
 * at once, under the OFFLINE strip, and an edit is refused with a warning; when connectivity
 * returns, the app sends the outbox in one batch (the server stores it once) and the strip hides.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatOfflineOutboxTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void messageSentOfflineGoesOutWhenBackOnline() throws Exception {
        // signedIn hands back the ActivityController of the MainActivity the login restarted into;
        // get() takes the activity itself.
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        // The second user registers and signs in with a session of its own, so its server reads do
        // not depend on the app's state.
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Anna Berg, Ben Okafor"));
        // A Supplier rather than a View, because each call looks up the current ChatFragment's
        // view afresh and returns null while there is none.
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        // Waiting for a message already on the server makes sure the history has loaded before the
        // network goes down.
        ChatTestSteps.waitForShown(chat, "Yes, on Saturday!");

        setConnected(main, false);
        EditText composer = main.findViewById(R.id.composer_text_area);
        composer.setText("Written on the train");
        AppRun.tap(main.findViewById(R.id.send_btn));
        ChatTestSteps.waitForShown(chat, "Written on the train");
        // The OFFLINE strip slides out below the toolbar
        View strip = main.findViewById(R.id.statusBar);
        View toolbar = main.findViewById(R.id.toolbar_holder);
        // Moving the main looper's clock on by 300 ms lets the strip's slide finish before its
        // position is read.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A top edge at or below the toolbar's bottom means the strip lies wholly below the
        // toolbar.
        assertTrue(strip.getY() >= toolbar.getBottom());
        AppRun.drawPng(chat.get(), "chat-offline");
        // Zero copies on the server shows that the message in the chat exists only in the app's
        // outbox.
        assertEquals(0, count(ben.post("api/chat/get_messages", "group_id=7001"), "Written on the train"));

        // An edit can't go out offline: its OK shows a warning
        View row = ChatTestSteps.waitForShown(chat, "Yes, on Saturday!");
        // Climbs from the text view to the RecyclerView's direct child, the whole message row,
        // because the row takes the tap that opens the action dialog.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppRun.tap(row);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Edit"));
        AppRun.tap(main.findViewById(R.id.editOk));
        AppRun.waitFor(() -> AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "Messages can't be edited while offline") != null);
        // The warning is dismissed and the edit cancelled, so no edit is pending when the
        // connection returns.
        ShadowDialog.getLatestDialog().dismiss();
        AppRun.tap(main.findViewById(R.id.editCancel));

        setConnected(main, true);
        // Polls the server as the other user until the outboxed message appears there at least
        // once.
        ben.waitFor("api/chat/get_messages", "group_id=7001", page -> count(page, "Written on the train") > 0);
        // The outbox goes out in one batch: the server stores the message once
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(1, count(ben.post("api/chat/get_messages", "group_id=7001"), "Written on the train"));
        // Back online, the strip slides back behind the toolbar
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // A bottom edge at or above the toolbar's bottom means the strip is wholly hidden behind
        // the toolbar.
        assertTrue(strip.getY() + strip.getHeight() <= toolbar.getBottom());
        AppRun.drawPng(chat.get(), "chat-online");
    }

    /** The device's network goes down or comes back, and Android announces the change. */
    private static void setConnected(Context context, boolean connected) {
        // Both the detailed state and the plain state are set from the same flag, so code reading
        // either one sees the same connectivity; the network is a Wi-Fi network with subtype 0
        // that counts as available.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Only the broadcast tells the app's registered receivers; changing the shadow alone goes
        // unnoticed until the app next asks.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Counts exact matches of the text in the "msgs" array of a get_messages reply, reading each
     * message's "msg" string; a reply without that array cannot be counted.
     */
    private static int count(JsonObject page, String text) {
        int count = 0;
        for (JsonElement message : page.getAsJsonArray("msgs")) {
            if (text.equals(message.getAsJsonObject().get("msg").getAsString())) {
                count++;
            }
        }
        return count;
    }
}
