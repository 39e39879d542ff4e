package co.galtefen.alsma.presentation.fragment.chat;


import static org.junit.Assert.assertTrue;

import android.net.Uri;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;
import co.galtefen.alsma.webrtc.ui.IncomeCallDialog;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * An incoming call: another user starts a call in a shared stream, the socket's CreateChat command
 * rings the incoming-call dialog, and declining it rejects the call on the server
 * (media_chat_user_reject), which ends it. Answering needs the native WebRTC library, which does
 * not load in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatIncomingCallTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void incomingCallRingsAndIsDeclined() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.waitForText(main, "Corner Cafe");
        // The device's media player plays the ringtone
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.ringtone)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        ben.post("api/chat/create_media_chat", "group_id=7001");
        AppRun.waitFor(() -> ChatTestSteps.fragmentView(main, IncomeCallDialog.class) != null);
        assertTrue(AppRun.texts(ChatTestSteps.fragmentView(main, IncomeCallDialog.class)).contains("Anna Berg, Ben Okafor"));
        AppRun.drawPng(ChatTestSteps.fragmentView(main, IncomeCallDialog.class), "chat-incoming-call");
        AppRun.tap(ChatTestSteps.fragmentView(main, IncomeCallDialog.class).findViewById(R.id.declineBtn));

        ben.waitFor("api/chat/get_groups", "group_id=7001",
                groups -> !groups.getAsJsonArray("groups").get(0).getAsJsonObject().has("media_chat_id"));
        AppRun.waitFor(() -> ChatTestSteps.fragmentView(main, IncomeCallDialog.class) == null);
    }
}
