/*
 * Exercises chat attachments through the real conversation screen. The signed-in member works on
 * the device while another member posts through the server. The first test has the other member
 * send a picture and a text file, taps each attachment in turn and checks which activity starts.
 * It then gives the text file a local copy through its binding to get the viewer intent. The
 * second test answers the document picker with a file, checks where the composer shows it, sends
 * it, and polls the other member's messages until the file arrives with its name and type.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.activity.WebActivity;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;
import co.galtefen.databinding.ItemChatAttachmentBinding;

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

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

/**
 * Opening a message's attachment as the conversation's message views ask it to: a picture opens in
 * MediaActivity, a file with no local copy in WebActivity, and a file kept on the device goes to
 * ACTION_VIEW (here a store search, as no app on the device opens text files). A document picked
 * on the device and sent keeps its name and type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatAttachmentsTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void attachmentsOpenInMediaWebOrViewer() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        // Both messages are posted before the conversation is opened, each with its own guid;
        // attachmentView later finds them by file name.
        ben.post("api/chat/send_message", "group_id=7001&file_id=501&guid=g-ben-photo");
        ben.post("api/chat/send_message", "group_id=7001&file_id=505&guid=g-ben-text");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Anna Berg, Ben Okafor"));
        // A supplier rather than a view, so each call looks up the chat fragment's view again.
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        AppRun.waitFor(() -> chat.get() != null);

        // Each tap is checked against the very next started activity, so the taps and checks must
        // stay in this order.
        AppRun.tap(attachmentView(chat.get(), "cafe.png"));
        assertEquals(MediaActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());

        AppRun.tap(attachmentView(chat.get(), "terms.txt"));
        assertEquals(WebActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());

        // The file was downloaded to the device
        File kept = File.createTempFile("terms", ".txt", main.getCacheDir());
        // The local copy gets real content before the attachment is pointed at it.
        Files.writeString(kept.toPath(), "Terms of use: be kind to each other.");
        // Looking the view up again gives the row now on screen, whose bound attachment then
        // receives the local path.
        View text = attachmentView(chat.get(), "terms.txt");
        ((ItemChatAttachmentBinding) DataBindingUtil.findBinding(text)).getAttachment().setCachedPath(kept.getAbsolutePath());
        // With a cached path set, the same kind of tap that opened the web view must now produce
        // an ACTION_VIEW intent.
        AppRun.tap(text);
        Intent view = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The data string is the failure message, so a miss shows where the intent pointed.
        assertTrue(view.getDataString(), view.getDataString().contains("q=plain"));
    }

    @Test
    public void sentFileKeepsItsNameAndType() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Anna Berg, Ben Okafor"));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        AppRun.waitFor(() -> chat.get() != null);
        // A document on the device, as the system's document picker hands it over
        File document = new File(main.getCacheDir(), "documents/notes.txt");
        // The parent directory is made first, as Files.writeString does not create missing
        // directories.
        document.getParentFile().mkdirs();
        Files.writeString(document.toPath(), "Bring two chairs.");
        // The picker's answer is a content URI from the app's file provider, not a file path.
        Uri picked = FileProvider.getUriForFile(main, "co.galtefen.easyphotopicker.fileprovider", document);
        Shadows.shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

        AppRun.tap(main.findViewById(R.id.attachment_btn));
        // The dialog is read from Robolectric's record of the latest dialog and must be both
        // present and showing.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AppRun.tap(AppRun.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "File"));
        // The picker is started for a result, so the test takes its intent and answers it itself
        // with RESULT_OK and the picked URI.
        Intent chooser = Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        Shadows.shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        View send = main.findViewById(R.id.send_btn);
        // Waiting for the send button marks the point at which the picked file has been taken in.
        AppRun.waitFor(send::isEnabled);
        // The composer shows the picked file below the messages (their Reply), which keep their room
        Rect shown = new Rect();
        Rect fileName = new Rect();
        assertTrue(ChatTestSteps.waitForShown(chat, "Reply").getGlobalVisibleRect(shown));
        assertTrue(AppRun.findText(main.getWindow().getDecorView(), "notes.txt").getGlobalVisibleRect(fileName));
        // Screen y grows downward, so a Reply bottom at or above the file name's top puts the file
        // name below the messages with no overlap.
        assertTrue(shown + " above " + fileName, shown.bottom <= fileName.top);
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-picked-file");
        AppRun.tap(send);
        // The other member's message pages are polled until one message carries a file with
        // exactly this name and MIME type.
        ben.waitFor("api/chat/get_messages", "group_id=7001", page -> {
            for (JsonElement message : page.getAsJsonArray("msgs")) {
                JsonObject file = message.getAsJsonObject().getAsJsonObject("file");
                // Messages without a file object are passed over, and the name and the type must
                // match on the same message.
                if (file != null && "notes.txt".equals(file.get("file_name").getAsString())
                        && "text/plain".equals(file.get("file_mime_type").getAsString())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The view of the shown message whose attachment has that file name, which a tap opens. */
    private static View attachmentView(View chat, String fileName) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.list);
        // The found view lives in a one-element array so the polling lambda can set it.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            // A one-pixel scroll each round moves the list on, so rows further down come into view
            // over repeated polls.
            list.scrollBy(0, 1);
            DiscussionBoardAdapterWrapper adapter = (DiscussionBoardAdapterWrapper) list.getAdapter();
            for (int i = 0; i < list.getChildCount(); i++) {
                int position = list.getChildAdapterPosition(list.getChildAt(i));
                // A child that is not bound to a position reports a negative adapter position, and
                // the footer row holds no message, so both are skipped.
                if (position >= 0 && !adapter.isFooterPosition(position)) {
                    SynergyChatMessage message = adapter.getMessageAt(position);
                    if (message.getAttachment() != null && fileName.equals(message.getAttachment().getFileName())) {
                        // If several shown rows match, the last one scanned is kept.
                        found[0] = list.getChildAt(i).findViewById(R.id.attachmentIcon);
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
