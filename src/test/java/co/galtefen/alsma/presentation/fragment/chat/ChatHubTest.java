/*
 * Drives the chat hub under Robolectric from a signed-in session, checking the UI against what
 * other users' API sessions see on the server. One test checks the stream list and unread badge,
 * then has Ben create a group and invite over the API, accepts the resulting request from the
 * list's long-press dialog, and confirms it through get_groups. The other opens a contact's chat
 * from the Contacts tab, checks that the overflow menu draws on white, and creates a group with
 * two picked contacts, checked from Chen's session. The helpers row and checkbox climb from a text
 * view to its list row and wait until a picker row's checkbox is laid out.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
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

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * The chat hub: a signed-in user sees the recent streams; another user's
 * invite arrives over the socket as a chat request, which the user accepts from the requests list.
 * The Contacts tab lists the user's contacts, whose chat button opens the chat with them, and
 * "Add chat" creates a group with the contacts picked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatHubTest {

    /**
     * Passed to signedIn and every OtherUser, so the UI and the checking sessions act on the same
     * app run.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void hubShowsStreamsAndAcceptsAnInvite() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.waitForText(main, "Neighbours");
        AppRun.waitForText(main, "Anna Berg, Ben Okafor");
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-hub");
        // The unread count shows inside its round badge, with room for its text
        TextView badge = row(AppRun.waitForText(main, "Neighbours")).findViewById(R.id.notification);
        assertTrue(badge.isShown() && badge.getHeight() >= badge.getLineHeight()
                && badge.getWidth() >= Math.max(badge.getHeight(), badge.getPaint().measureText(badge.getText().toString())));

        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        // Ben's create_group answer carries the new group's id, used for the invite and the later
        // check.
        String groupId = ben.post("api/chat/create_group", "name=Book+club").get("group_id").getAsString();
        ben.post("api/chat/invite_person", "group_id=" + groupId + "&person_id=30417");
        // The invite is sent over Ben's session and must reach the open app as a chat request
        // notice without any action in the UI.
        AppRun.waitForText(main, "Chat request from Ben Okafor");

        AppRun.tap(AppRun.waitForText(main, "New chat requests"));
        View row = AppRun.waitForText(main, "Book club");
        // Climbs to the first long-clickable ancestor, the row that opens the request's dialog; it
        // stops at the top of the tree.
        while (!row.isLongClickable() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept chat request"));
        // Accepting is confirmed on the server: the group goes from Ben alone to two users.
        // waitFor's condition cannot throw the checked exceptions post declares, so they are
        // rethrown as an AssertionError.
        AppRun.waitFor(() -> {
            try {
                JsonObject group = ben.post("api/chat/get_groups", "group_id=" + groupId)
                        .getAsJsonArray("groups").get(0).getAsJsonObject();
                return group.get("users_cnt").getAsInt() == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertTrue(AppRun.texts(main.getWindow().getDecorView()).contains("Book club"));
    }

    @Test
    public void contactsOpenChatsAndAddChatCreatesAGroup() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Contacts"));
        View ben = row(ChatTestSteps.waitForShown(main, "Ben Okafor"));
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-contacts");
        // action_view is the contact row's chat button; the chat opens on a message from that
        // conversation.
        AppRun.tap(ben.findViewById(R.id.action_view));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(chat, "Yes, on Saturday!");
        main.onBackPressed();
        // Back must close the chat fragment before the hub's menu is used.
        AppRun.waitFor(() -> chat.get() == null);

        AppRun.tap(main.findViewById(R.id.more));
        PopupWindow menu = Shadows.shadowOf(main.getApplication()).getLatestPopupWindow();
        // The menu shows on white: the hub's Search field does not show through beside "Block list"
        ChatTestSteps.waitForShown(menu::getContentView, "Block list");
        Bitmap drawn = BitmapFactory.decodeFile(AppRun.drawPng(menu.getContentView().getRootView(), "chat-hub-menu").getPath());
        // The bottom-right pixel of the drawn menu must be plain white, so nothing of the hub
        // shows through.
        assertEquals(Color.WHITE, drawn.getPixel(drawn.getWidth() - 1, drawn.getHeight() - 1));
        AppRun.tap(ChatTestSteps.waitForShown(menu::getContentView, "Add chat"));
        Supplier<View> picker = () -> ChatTestSteps.fragmentView(main, ContentFragment.class);
        AppRun.tap(checkbox(picker, "Ben Okafor"));
        AppRun.tap(checkbox(picker, "Chen Li"));
        AppRun.tap(ChatTestSteps.waitForShown(picker, "Select"));
        // Chen signs in only after the group is made; an empty query asks get_groups for all of
        // Chen's groups.
        ChatTestSteps.OtherUser chen = new ChatTestSteps.OtherUser(app, "chen@example.com", "chen-pass");
        chen.waitFor("api/chat/get_groups", "", groups -> {
            for (JsonElement group : groups.getAsJsonArray("groups")) {
                // The new group must hold exactly three users and be named after all of them,
                // creator first.
                if (group.getAsJsonObject().get("users_cnt").getAsInt() == 3
                        && group.getAsJsonObject().get("name").getAsString().equals("Anna Berg, Ben Okafor, Chen Li")) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The checkbox of the picker's row that shows the name, once it is laid out: a tap on one row
     * rebinds the list, and a row can show its name a frame before its layout pass.
     */
    private static View checkbox(Supplier<View> picker, String name) throws InterruptedException {
        View[] box = new View[1];
        ChatTestSteps.waitForShown(picker, name);
        AppRun.waitFor(() -> {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
            View root = picker.get();
            View text = root == null ? null : AppRun.findText(root, name);
            // The checkbox is found anew each poll, since a tap rebinds the list, and kept only
            // once its width shows it is laid out.
            return text != null && (box[0] = row(text).findViewById(R.id.checkbox)).getWidth() > 0;
        });
        return box[0];
    }

    /** The list row that holds the view. */
    private static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the view returned is the list row
        // itself.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
