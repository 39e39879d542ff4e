/*
 * Signs in one user and makes a second user act through the server, then checks each socket-driven
 * change on the first user's screen. The form must already be on screen before the submit, so that
 * its reload shows the new description. The badge subscription is made before the chat message is
 * sent, so the badge update that message causes is not missed.
 */
package co.galtefen.alsma.data.socket;

import static org.junit.Assert.assertEquals;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.device.UpdateBadgeData;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.chat.ChatTestSteps;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The realtime socket: while the signed-in app is open, what another user does reaches it as
 * socket events: system:refresh_view reloads the form on screen, chat:message updates the open
 * chat hub, and system:badge_count_update hands the chat badge's unread count to the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ChatSocketEventsTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void refreshViewChatMessageAndBadgeReachTheApp() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe"));
        ChatTestSteps.waitForShown(main, "Coffee and cakes by the square.");

        // The submit body names the view and item on screen and a fields object holding the new
        // description. That text then appearing on screen proves the refresh event reloaded the
        // form.
        JsonObject fields = new JsonObject();
        fields.addProperty("description", "Coffee, cakes and bagels.");
        JsonObject submit = new JsonObject();
        submit.addProperty("view_id", "150");
        submit.addProperty("item_id", "1001");
        submit.add("fields", fields);
        ben.postJson("api/view/submit", submit);
        ChatTestSteps.waitForShown(main, "Coffee, cakes and bagels.");

        AppRun.tap(AppRun.waitForText(main, "Chat"));
        ChatTestSteps.waitForShown(main, "Yes, on Saturday!");
        List<UpdateBadgeData> badges = new ArrayList<>();
        // Each badge update emitted while subscribed is collected into the list. The subscription
        // is dropped once the first update arrives, so later events cannot change what is checked.
        Subscription badgeUpdates = AlsmSDK.getInstance().badgeUpdates().subscribe(badges::add);
        ben.post("api/chat/send_message", "group_id=7001&msg=The+fair+starts+at+ten&guid=g-ben-2");
        ChatTestSteps.waitForShown(main, "The fair starts at ten");
        AppRun.waitFor(() -> !badges.isEmpty());
        badgeUpdates.unsubscribe();
        assertEquals("chat", badges.get(0).getBadgeName());
        // Only the first update is checked: it must name the chat badge and carry an unread count
        // of 2.
        assertEquals(2, badges.get(0).getUnread());
    }
}
