package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.composer.BigComposerFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * A conversation: opening a stream lists its messages and marks them read; a message typed in the
 * composer is sent; another user's message arrives while the stream is open; the user edits and
 * then erases their own message from its pop-up menu. On a structured discussion board, a reply shows once when
 * the server's copy of it comes over the socket, and a reply on its first page shows although the
 * message it answers is on an older page, and a mention typed before tapping Reply goes with the reply. Text written in bold in the big composer is sent in bold,
 * italic within bold nests inside it, a text's comparison signs go as they are, each line of a
 * numbered list goes as its own item, and a numbered list undone and redone goes in its order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatConversationTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void openSendReceiveAndEraseMessages() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser anna = new ChatTestSteps.OtherUser(app, SessionManager.getSessionId());
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Neighbours"));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(chat, "The market moves to the square in June.");
        anna.waitFor("api/chat/get_groups", "group_id=7002",
                groups -> groups.getAsJsonArray("groups").get(0).getAsJsonObject().get("unread_cnt").getAsInt() == 0);

        EditText composer = main.findViewById(R.id.composer_text_area);
        composer.setText("See you at the square");
        AppRun.tap(main.findViewById(R.id.send_btn));
        ben.waitFor("api/chat/get_messages", "group_id=7002", page -> message(page, "See you at the square") != null);
        ChatTestSteps.waitForShown(chat, "See you at the square");
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-conversation");

        ben.post("api/chat/send_message", "group_id=7002&msg=Bring+a+bag&guid=g-ben-1");
        // The list, whose footer was added from a scroll callback, lays the new message out at its
        // next layout: the user scrolls
        AppRun.waitFor(() -> {
            chat.get().findViewById(R.id.list).scrollBy(0, 1);
            return AppRun.findText(chat.get(), "Bring a bag") != null;
        });

        // The user edits the message: its text comes into the composer, where the user changes it
        popUpItem(chat, "See you at the square", "Edit");
        AppRun.waitFor(() -> composer.getText().toString().trim().equals("See you at the square"));
        composer.setText("See you at the market square");
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-edit");
        AppRun.tap(main.findViewById(R.id.editOk));
        ben.waitFor("api/chat/get_messages", "group_id=7002", page -> message(page, "See you at the market square") != null);
        ChatTestSteps.waitForShown(chat, "See you at the market square");

        popUpItem(chat, "See you at the market square", "Erase message");
        ben.waitFor("api/chat/get_messages", "group_id=7002", page -> {
            JsonObject erased = message(page, "See you at the market square");
            return erased != null && erased.get("is_removed").getAsBoolean();
        });
        ChatTestSteps.waitForShown(chat, "Message erased");
        assertTrue(AppRun.texts(chat.get()).contains("Bring a bag"));
    }

    @Test
    public void replyOnABoardShowsOnce() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Garden board"));
        Supplier<View> board = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        View row = ChatTestSteps.waitForShown(board, "Who has a ladder to lend?");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppRun.tap(row.findViewById(R.id.reply));
        // The reply starts with the author's name in the composer; the user types after it
        EditText composer = main.findViewById(R.id.composer_text_area);
        composer.append("Mine is in the shed");
        // The server's answer comes late, after its copy of the reply over the socket
        app.server().setAnswerDelay(500);
        AppRun.tap(main.findViewById(R.id.send_btn));
        ben.waitFor("api/chat/get_messages", "group_id=7003", page -> {
            JsonObject reply = message(page, "Mine is in the shed");
            return reply != null && reply.has("parent_message_id");
        });
        // The server's copy of the reply arrives over the socket: the board shows the reply once
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        assertEquals(1, Collections.frequency(AppRun.texts(board.get()), "Mine is in the shed"));
    }

    @Test
    public void mentionTypedBeforeTappingReplyIsSent() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Garden board"));
        Supplier<View> board = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        View row = ChatTestSteps.waitForShown(board, "Who has a ladder to lend?");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The user mentions Chen from the suggestions, then taps Reply and types after the mention
        EditText composer = main.findViewById(R.id.composer_text_area);
        composer.append("@Ch");
        AppRun.tap(ChatTestSteps.waitForShown(() -> main.findViewById(R.id.mentions_list), "Chen Li"));
        AppRun.tap(row.findViewById(R.id.reply));
        composer.append("has one too");
        AppRun.tap(main.findViewById(R.id.send_btn));
        String[] sent = new String[1];
        ben.waitFor("api/chat/get_messages", "group_id=7003", page -> {
            for (JsonElement message : page.getAsJsonArray("msgs")) {
                if (message.getAsJsonObject().get("msg").getAsString().contains("has one too")) {
                    sent[0] = message.getAsJsonObject().get("msg").getAsString();
                }
            }
            return sent[0] != null;
        });
        assertTrue(sent[0], sent[0].contains("@Chen Li"));
    }

    @Test
    public void recentReplyToAnOlderPageShows() throws Exception {
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        // The board's first page (50 messages) holds Ben's reply, but not the question it answers
        for (int i = 1; i <= 49; i++) {
            ben.post("api/chat/send_message", "group_id=7003&msg=Note+" + i + "&guid=g-ben-note-" + i);
        }
        ben.post("api/chat/send_message", "group_id=7003&msg=Mine+is+in+the+shed&guid=g-ben-reply&parent_message_id=8004");
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Garden board"));
        Supplier<View> board = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(board, "Reply");
        // The user scrolls down to the newest message
        AppRun.waitFor(() -> {
            board.get().findViewById(R.id.list).scrollBy(0, 600);
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
            return AppRun.findText(board.get(), "Mine is in the shed") != null;
        });
    }

    @Test
    public void bigComposerSendsBoldText() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Neighbours"));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(chat, "The market moves to the square in June.");

        // The big composer opens on its text and menu; the link panel waits for the link button
        AppRun.tap(chat.get().findViewById(R.id.big_composer_btn));
        Supplier<View> composer = () -> ChatTestSteps.fragmentView(main, BigComposerFragment.class);
        AppRun.waitFor(() -> composer.get() != null && composer.get().getHeight() > 0);
        assertFalse(AppRun.texts(composer.get()).contains("Insert link"));
        AppRun.tap(composer.get().findViewById(R.id.bigComposerBoldModeBtn));
        ((EditText) composer.get().findViewById(R.id.bigComposerTextViewArea)).append("Bring two chairs");
        AppRun.drawPng(composer.get().getRootView(), "chat-big-composer");
        View link = AppRun.scrollIntoView(composer.get().findViewById(R.id.bigComposerLinkModeBtn));
        AppRun.tap(link);
        ChatTestSteps.waitForShown(composer, "Insert link");
        AppRun.drawPng(composer.get().getRootView(), "chat-big-composer-link");
        AppRun.tap(link);

        // Back brings the text into the chat's composer (the big one closes 100 ms after the tap)
        AppRun.tap(composer.get().findViewById(R.id.backArrow));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppRun.tap(main.findViewById(R.id.send_btn));
        ben.waitFor("api/chat/get_messages", "group_id=7002", page -> {
            for (JsonElement message : page.getAsJsonArray("msgs")) {
                if (message.getAsJsonObject().get("msg").getAsString().startsWith("<strong>Bring two chairs")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void bigComposerSendsItalicInsideBold() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        Supplier<View> composer = openBigComposer(main);
        EditText text = composer.get().findViewById(R.id.bigComposerTextViewArea);
        // Bold for the whole text, italic for its first word only
        AppRun.tap(composer.get().findViewById(R.id.bigComposerBoldModeBtn));
        AppRun.tap(composer.get().findViewById(R.id.bigComposerItalicModeBtn));
        text.append("Bring");
        AppRun.tap(composer.get().findViewById(R.id.bigComposerItalicModeBtn));
        text.append(" two chairs");
        String sent = send(main, composer, ben, "Bring");
        // The composer ends the text with a space
        assertTrue(sent, sent.startsWith("<strong><em>Bring</em> two chairs"));
        assertTrue(sent, sent.endsWith("</strong>"));
    }

    @Test
    public void bigComposerTakesGreaterThanBeforeLessThan() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        Supplier<View> composer = openBigComposer(main);
        ((EditText) composer.get().findViewById(R.id.bigComposerTextViewArea)).append("Stalls > 20, fees < 5");
        assertEquals("Stalls &gt; 20, fees &lt; 5", send(main, composer, ben, "Stalls").trim());
    }

    @Test
    public void bigComposerSendsEachLineOfANumberedListAsAnItem() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        Supplier<View> composer = openBigComposer(main);
        EditText text = composer.get().findViewById(R.id.bigComposerTextViewArea);
        AppRun.tap(AppRun.scrollIntoView(composer.get().findViewById(R.id.bigComposerNumberListModeBtn)));
        // Typed at the cursor: two items, then blank lines end the list before the last line
        for (char c : "Chairs\nTables\n\n\nThanks".toCharArray()) {
            text.getText().insert(text.getSelectionStart(), String.valueOf(c));
        }
        AppRun.drawPng(composer.get().getRootView(), "chat-big-composer-number-list");
        String sent = send(main, composer, ben, "Chairs");
        assertTrue(sent, sent.contains("<ol><li>Chairs</li><li>Tables</li></ol>"));
    }

    @Test
    public void bigComposerRedoesAnUndoneListInItsOrder() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        Supplier<View> composer = openBigComposer(main);
        EditText text = composer.get().findViewById(R.id.bigComposerTextViewArea);
        AppRun.tap(AppRun.scrollIntoView(composer.get().findViewById(R.id.bigComposerNumberListModeBtn)));
        for (char c : "Chairs\nTables".toCharArray()) {
            text.getText().insert(text.getSelectionStart(), String.valueOf(c));
        }
        // Both items undone, then both redone
        for (int id : new int[] {R.id.undoBtn, R.id.undoBtn, R.id.redoBtn, R.id.redoBtn}) {
            View button = composer.get().findViewById(id);
            assertTrue(button.isEnabled());
            AppRun.tap(button);
        }
        String sent = send(main, composer, ben, "Chairs");
        assertTrue(sent, sent.contains("<ol><li>Chairs</li><li>Tables</li></ol>"));
    }

    /** Opens the Neighbours stream and its big composer. */
    private static Supplier<View> openBigComposer(MainActivity main) throws InterruptedException {
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Neighbours"));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(chat, "The market moves to the square in June.");
        AppRun.tap(chat.get().findViewById(R.id.big_composer_btn));
        Supplier<View> composer = () -> ChatTestSteps.fragmentView(main, BigComposerFragment.class);
        AppRun.waitFor(() -> composer.get() != null && composer.get().getHeight() > 0);
        return composer;
    }

    /** Brings the big composer's text back to the chat, sends it and returns the text the server got. */
    private static String send(MainActivity main, Supplier<View> composer, ChatTestSteps.OtherUser ben, String word) throws Exception {
        AppRun.tap(composer.get().findViewById(R.id.backArrow));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        AppRun.tap(main.findViewById(R.id.send_btn));
        String[] sent = new String[1];
        ben.waitFor("api/chat/get_messages", "group_id=7002", page -> {
            for (JsonElement message : page.getAsJsonArray("msgs")) {
                if (message.getAsJsonObject().get("msg").getAsString().contains(word)) {
                    sent[0] = message.getAsJsonObject().get("msg").getAsString();
                }
            }
            return sent[0] != null;
        });
        return sent[0];
    }

    /** Taps the shown message with that text and the item of its pop-up menu. */
    private static void popUpItem(Supplier<View> chat, String text, String item) throws InterruptedException {
        View row = ChatTestSteps.waitForShown(chat, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        AppRun.tap(row);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item));
    }

    private static JsonObject message(JsonObject page, String text) {
        for (JsonElement message : page.getAsJsonArray("msgs")) {
            if (text.equals(message.getAsJsonObject().get("msg").getAsString())) {
                return message.getAsJsonObject();
            }
        }
        return null;
    }
}
