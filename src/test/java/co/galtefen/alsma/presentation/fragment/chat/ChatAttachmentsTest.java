package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.activity.WebActivity;
import co.galtefen.alsma.presentation.adapter.chat.DiscussionBoardAdapterWrapper;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

/**
 * Opening a message's attachment as the conversation's message views ask it to: a picture opens in
 * MediaActivity, a file with no local copy in WebActivity, and a file kept on the device goes to
 * ACTION_VIEW (here a store search, as no app on the device opens text files).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
public class ChatAttachmentsTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void attachmentsOpenInMediaWebOrViewer() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        ChatTestSteps.OtherUser ben = new ChatTestSteps.OtherUser(app, "ben@example.com", "ben-pass");
        ben.post("api/chat/send_message", "group_id=7001&file_id=501&guid=g-ben-photo");
        ben.post("api/chat/send_message", "group_id=7001&file_id=505&guid=g-ben-text");
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Anna Berg, Ben Okafor"));
        Supplier<View> chat = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        AppRun.waitFor(() -> chat.get() != null);
        ChatFragment fragment = chatFragment(main);

        fragment.onAttachmentClick(attachment(chat.get(), "cafe.png"));
        assertEquals(MediaActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());

        AlsmChatAttachment text = attachment(chat.get(), "terms.txt");
        fragment.onAttachmentClick(text);
        assertEquals(WebActivity.class.getName(), AppRun.nextStartedActivity().getComponent().getClassName());

        File kept = File.createTempFile("terms", ".txt", main.getCacheDir());
        Files.writeString(kept.toPath(), "Terms of use: be kind to each other.");
        text.setCachedPath(kept.getAbsolutePath());
        fragment.onAttachmentClick(text);
        Intent view = AppRun.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().contains("q=plain"));
    }

    private static ChatFragment chatFragment(MainActivity main) {
        ChatFragment found = null;
        for (androidx.fragment.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                found = (ChatFragment) fragment;
            }
        }
        return found;
    }

    /** The attachment of the loaded message with that file name. */
    private static AlsmChatAttachment attachment(View chat, String fileName) throws InterruptedException {
        RecyclerView list = chat.findViewById(R.id.list);
        AlsmChatAttachment[] found = new AlsmChatAttachment[1];
        AppRun.waitFor(() -> {
            DiscussionBoardAdapterWrapper adapter = (DiscussionBoardAdapterWrapper) list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (!adapter.isFooterPosition(i)) {
                    SynergyChatMessage message = adapter.getMessageAt(i);
                    if (message.getAttachment() != null && fileName.equals(message.getAttachment().getFileName())) {
                        found[0] = message.getAttachment();
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
