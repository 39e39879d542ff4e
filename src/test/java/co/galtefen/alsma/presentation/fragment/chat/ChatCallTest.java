/*
 * Covers voice calls in both directions between the signed-in member and others who act through
 * the server. The incoming tests register the ringtone's media info with the shadow media player
 * first. They then have another member create a call and wait for the incoming-call dialog. The
 * outgoing test taps the call button in a group conversation. Signalling is followed through the
 * push commands the server records per person id and through messages posted as the other members.
 * Screen waits move the main looper's clock on, so delayed work can run.
 */
package co.galtefen.alsma.presentation.fragment.chat;


import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;
import co.galtefen.alsma.webrtc.ui.CallFragment;
import co.galtefen.alsma.webrtc.ui.IncomeCallDialog;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * Calls. Outgoing: the call button of a group conversation starts the call (create_media_chat,
 * CreateChat to the others); each one who answers gets an offer from the caller (DoOffer), and the
 * call screen lists them. Incoming: the socket's CreateChat rings the incoming-call dialog; one
 * person declining a group call leaves it ringing for the others; answering joins it and the
 * caller's offer is answered; declining a call of two ends it on the server
 * (media_chat_user_reject). The peer connections themselves need the native WebRTC library, which
 * does not load in the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatCallTest {

    /**
     * Person ids of the three members, matched against the ids in pushed commands and in
     * signalling messages.
     */
    private static final String ANNA = "30417";
    private static final String BEN = "30422";
    private static final String CHEN = "30458";

    @Rule
    public AppRun app = new AppRun();

    /**
     * Runs before each test and grants, on the application's shadow, every permission that
     * CallFragment lists as mandatory.
     */
    @Before
    public void grantCallPermissions() {
        // The user granted the microphone and the camera before
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CallFragment.MANDATORY_PERMISSIONS);
    }

    @Test
    public void outgoingGroupCallOffersToThoseWhoAnswer() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        ChatTestSteps.OtherUser chen = new ChatTestSteps.OtherUser(app, "chen@example.com", "chen-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Neighbours"));
        ChatTestSteps.waitForShown(() -> ChatTestSteps.fragmentView(main, ChatFragment.class), "The market moves to the square in June.");
        View[] audioCall = new View[1];
        // The call button is found by its AUDIO_CALL tag and is only tapped once it is visible;
        // the tap goes to the ImageView inside it.
        AppRun.waitFor(() -> (audioCall[0] = main.getWindow().getDecorView().findViewWithTag("AUDIO_CALL")) != null
                && audioCall[0].getVisibility() == View.VISIBLE);
        AppRun.tap(AppRun.findView(audioCall[0], ImageView.class));

        Supplier<View> call = () -> ChatTestSteps.fragmentView(main, CallFragment.class);
        ChatTestSteps.waitForShown(call, "Connecting...");
        assertTrue(AppRun.texts(call.get()).contains("Neighbours"));
        // Both other members must have had a CreateChat from the caller pushed to them before the
        // call id is read.
        AppRun.waitFor(() -> ChatTestSteps.pushedCommand(app, BEN, "CreateChat", ANNA) && ChatTestSteps.pushedCommand(app, CHEN, "CreateChat", ANNA));

        // The new call's id is read back from the group as another member sees it, and each member
        // then reports ready with it.
        String mediaChatId = ben.post("api/chat/get_groups", "group_id=7002")
                .getAsJsonArray("groups").get(0).getAsJsonObject().get("media_chat_id").getAsString();
        ben.post("api/chat/media_chat_user_ready", "group_id=7002&media_chat_id=" + mediaChatId);
        chen.post("api/chat/media_chat_user_ready", "group_id=7002&media_chat_id=" + mediaChatId);
        // The app opens one connection every 5 s; with both open, the group layout lists them
        waitForShown(call, "Ben Okafor");
        RecyclerView members = call.get().findViewById(R.id.group_members_list);
        // Scrolling the members list sideways by its own width brings the second member's entry
        // into the visible part.
        members.scrollBy(members.getWidth(), 0);
        waitForShown(call, "Chen Li");
        AppRun.drawPng(call.get(), "chat-call-group");
    }

    @Test
    public void incomingGroupCallRingsOnAfterADeclineAndIsAnswered() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        ChatTestSteps.OtherUser chen = new ChatTestSteps.OtherUser(app, "chen@example.com", "chen-pass");
        AppRun.waitForText(main, "Corner Cafe");
        ringtone(main);

        // The caller creates the call through the server, and its id is kept for the reject and
        // the signalling messages.
        String mediaChatId = ben.post("api/chat/create_media_chat", "group_id=7002").get("media_chat_id").getAsString();
        AppRun.waitFor(() -> ChatTestSteps.fragmentView(main, IncomeCallDialog.class) != null);
        chen.post("api/chat/media_chat_user_reject", "group_id=7002&media_chat_id=" + mediaChatId);
        // The dialog still showing the group's name after that decline is what proves a group call
        // keeps ringing.
        assertTrue(AppRun.texts(ChatTestSteps.fragmentView(main, IncomeCallDialog.class)).contains("Neighbours"));
        AppRun.tap(ChatTestSteps.fragmentView(main, IncomeCallDialog.class).findViewById(R.id.answerBtn));

        Supplier<View> call = () -> ChatTestSteps.fragmentView(main, CallFragment.class);
        ChatTestSteps.waitForShown(call, "Connecting...");
        assertTrue(AppRun.texts(call.get()).contains("Neighbours"));
        // The caller must have been pushed a DoOffer naming this member before any offer is
        // posted.
        AppRun.waitFor(() -> ChatTestSteps.pushedCommand(app, BEN, "DoOffer", ANNA));
        // Ben's device offers, as the app's SocketAppRtcClient sends it, then a first ICE candidate
        String signal = "group_id=7002&type=video&to_person_id=" + ANNA + "&media_chat_id=" + mediaChatId + "&msg=";
        // The payload carries the sender and receiver ids, a session id and the offer itself;
        // separate guids keep the two messages apart.
        ben.post("api/chat/send_message", "guid=g-offer&" + signal + ChatTestSteps.OtherUser.enc(
                "{\"thisId\":\"" + BEN + "\",\"remoteId\":\"" + ANNA + "\",\"sid\":\"1\",\"videoRender\":false,"
                        + "\"data\":{\"type\":\"offer\",\"sdp\":\"v=0\"}}"));
        ben.post("api/chat/send_message", "guid=g-ice&" + signal + ChatTestSteps.OtherUser.enc(
                "{\"thisId\":\"" + BEN + "\",\"remoteId\":\"" + ANNA + "\",\"sid\":\"1\",\"videoRender\":false,"
                        + "\"data\":{\"type\":\"candidate\",\"candidate\":{\"sdpMLineIndex\":0,\"sdpMid\":\"0\","
                        + "\"candidate\":\"candidate:1 1 udp 1 192.0.2.2 5000 typ host\"}}}"));
        // The candidate reaches the connection that the offer opened: the screen counts the call's time
        AppRun.waitFor(() -> {
            // Each round moves the main looper's clock on by 100 ms, so timed work such as the
            // call timer can run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // A text of two digits, a colon, two digits and a trailing space shows that the call
            // time is being counted.
            return AppRun.texts(call.get()).stream().anyMatch(text -> text.matches("\\d\\d:\\d\\d "));
        });
        AppRun.drawPng(call.get(), "chat-call");
    }

    @Test
    public void incomingCallRingsAndIsDeclined() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.waitForText(main, "Corner Cafe");
        ringtone(main);

        ben.post("api/chat/create_media_chat", "group_id=7001");
        AppRun.waitFor(() -> ChatTestSteps.fragmentView(main, IncomeCallDialog.class) != null);
        assertTrue(AppRun.texts(ChatTestSteps.fragmentView(main, IncomeCallDialog.class)).contains("Anna Berg, Ben Okafor"));
        AppRun.drawPng(ChatTestSteps.fragmentView(main, IncomeCallDialog.class), "chat-incoming-call");
        AppRun.tap(ChatTestSteps.fragmentView(main, IncomeCallDialog.class).findViewById(R.id.declineBtn));

        // The decline is confirmed on the server: the other member's view of the group must lose
        // its media_chat_id, and after that the dialog must close.
        ben.waitFor("api/chat/get_groups", "group_id=7001",
                groups -> !groups.getAsJsonArray("groups").get(0).getAsJsonObject().has("media_chat_id"));
        AppRun.waitFor(() -> ChatTestSteps.fragmentView(main, IncomeCallDialog.class) == null);
    }

    /** Waits for the text, the main looper's clock running on by 100 ms each round. */
    private static void waitForShown(Supplier<View> screen, String text) throws InterruptedException {
        AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The text must match an entry exactly, not merely appear inside a longer text.
            return AppRun.texts(screen.get()).contains(text);
        });
    }

    /** The device's media player plays the ringtone. */
    private static void ringtone(MainActivity main) {
        // The ringtone's android.resource URI is registered with a 1000 ms duration and no
        // preparation delay, so the shadow player can open it when a call rings.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Uri.parse("android.resource://" + main.getPackageName() + "/" + R.raw.ringtone)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }
}
