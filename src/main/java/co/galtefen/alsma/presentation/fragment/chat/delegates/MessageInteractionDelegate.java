/*
 * Handles user actions on chat messages: opening a tapped attachment in a suitable viewer and
 * showing a bottom-sheet menu of message actions. Media attachments go to MediaActivity. Other
 * files open from a local cached copy in an external app, fall back to WebActivity when no copy is
 * cached, or start a store search when no app handles the type. The menu is a list of
 * ChatBottomMenuItem entries, and their order decides both the labels shown and the action run.
 * mProfileViewId switches the author item and profile navigation on.
 */
package co.galtefen.alsma.presentation.fragment.chat.delegates;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.AlsmChatAttachment;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.activity.MediaActivity;
import co.galtefen.alsma.presentation.activity.WebActivity;
import co.galtefen.alsma.presentation.fragment.chat.ChatBottomMenuItem;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.FileUtils;

import com.annimon.stream.Stream;
import com.squareup.okhttp.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.michaelbel.bottomsheet.BottomSheet;

import rx.functions.Action1;

public class MessageInteractionDelegate {
    private final AlsmSDK mAlsmSDK;
    private final IStringResources mStringResources;
    private final IChatDataProvider mChatDataProvider;
    /**
     * Screen id for user profiles; while it is null, the author menu item is hidden and
     * showUserProfile does nothing.
     */
    private String mProfileViewId;

    public MessageInteractionDelegate(final AlsmSDK alsmSDK,
                                      final IStringResources stringResources,
                                      final IChatDataProvider chatDataProvider) {
        mAlsmSDK = alsmSDK;
        mStringResources = stringResources;
        mChatDataProvider = chatDataProvider;
    }

    public void setProfileViewId(String profileViewId) {
        mProfileViewId = profileViewId;
    }

    public void onAttachmentClick(Context context, AlsmChatAttachment attachment) {
        // Graphics, video, YouTube and audio attachments use the in-app media viewer; a null media
        // container ends the click silently.
        if (attachment.getType().equals(AlsmChatAttachment.TypeGroup.GRAPHICS)
            || attachment.getType().equals(AlsmChatAttachment.TypeGroup.VIDEO)
            || attachment.getType().equals(AlsmChatAttachment.TypeGroup.YOUTUBE)
            || attachment.getType().equals(AlsmChatAttachment.TypeGroup.AUDIO)) {
            IMediaContainer container = attachment.asMediaContainer();
            if (container != null) {
                MediaActivity.start(context, container, true);
            }
        } else {
            // With no cached path there is no local copy, so the attachment opens in WebActivity.
            if (TextUtils.isEmpty(attachment.getCachedPath())) {
                WebActivity.showAttachment(context, attachment);
            } else {
                String mimeType = attachment.getFileMimeType();
                File file = new File(attachment.getCachedPath());

                // A cached path whose file no longer exists is cleared on the attachment and in
                // the data provider, and then the click is replayed. The second pass finds an
                // empty path and goes to WebActivity, so the recursion stops after one step.
                if (!file.exists()) {
                    attachment.setCachedPath(null);
                    mChatDataProvider.cacheAttachmentByFileId(attachment.getFileId(), null);
                    onAttachmentClick(context, attachment);
                    return;
                }
                // The file is exposed through a content URI from FileUtils, and the read grant
                // lets the receiving app open it. NEW_TASK is needed because the context may not
                // be an Activity.
                Uri fileUri = FileUtils.getUriForFile(context, file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, mimeType);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                boolean hasIntentHandlers = DeviceUtils.hasIntentHandlers(context, intent);
                if (hasIntentHandlers) {
                    // startActivity can still throw ActivityNotFoundException after the handler
                    // check; a toast is shown then instead of a crash.
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // With no app installed that can open the type, a store search is started
                    // using the MIME subtype; for example "application/pdf" searches "pdf". When
                    // the MIME type is missing or does not parse, a message is shown instead,
                    // since MediaType.parse returns null for an invalid string.
                    MediaType mediaType = TextUtils.isEmpty(mimeType) ? null : MediaType.parse(mimeType);
                    if (mediaType == null) {
                        Toast.makeText(context, "Unable to open file", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Uri uri = Uri.parse(String.format(Locale.US,
                                                      "https://play.google" + ".com/store/search?q=%s&c=apps",
                                                      mediaType.subtype()));
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                }
            }
        }
    }

    public void onMessagePopUp(Context context, IExplorableRouter router, SynergyChatMessage selectedMessage,
                               Action1<SynergyChatMessage> eraseAction, Action1<SynergyChatMessage> editAction) {
        List<ChatBottomMenuItem> items = new ArrayList<>();
        // Only the author of a message may erase or edit it, and deleted messages get neither
        // these nor the copy item.
        if (selectedMessage.getAuthor().getId().equals(mAlsmSDK.getAccount().getId())
            && !selectedMessage.isDeleted()) {
            items.add(new ChatBottomMenuItem(mStringResources.getString(SR.stream_erasemsg),
                                             eraseAction));
            items.add(new ChatBottomMenuItem(mStringResources.getString(SR.edit_message_text),
                                             editAction));
        }

        if (!selectedMessage.isDeleted()) {
            items.add(new ChatBottomMenuItem(mStringResources.getString(SR.copy_message_text),
                                             m -> {
                                                 // The message text is used both as the clip label
                                                 // and as the clip content.
                                                 ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                                                     Context.CLIPBOARD_SERVICE);
                                                 ClipData clip = ClipData.newPlainText(m.getMessage(),
                                                                                       m.getMessage());
                                                 clipboard.setPrimaryClip(clip);
                                             }));
        }

        // The author action ignores its argument and reads selectedMessage; both are the same
        // message, because the sheet calls every action with selectedMessage.
        if (mProfileViewId != null) {
            items.add(new ChatBottomMenuItem(mStringResources.getString(SR.stream_msgsettings_autor),
                                             m -> showUserProfile(router,
                                                                  selectedMessage.getAuthor()
                                                                                 .getId())));
        }

        // For example, a deleted message by another user with no profile screen set yields no
        // items, and no sheet appears.
        if (items.isEmpty()) {
            return;
        }

        BottomSheet.Builder bottomSheetBuilder = new BottomSheet.Builder(context);
        bottomSheetBuilder.setContentType(1).setFullWidth(true)
                          .setWindowDimming(125);
        // which is the index of the tapped row; menuItemNames keeps the list order, so it picks
        // the matching entry in items.
        bottomSheetBuilder.setItems(menuItemNames(items), (dialog, which) -> {
            items.get(which).getAction().call(selectedMessage);
            dialog.dismiss();
        });
        bottomSheetBuilder.create().show();
    }

    public void showUserProfile(IExplorableRouter router, String authorId) {
        if (mProfileViewId != null) {
            // The author id becomes the item id that the profile screen opens.
            Parameters parameters = Parameters.newBuilder()
                                              .itemId(authorId)
                                              .build();
            router.showScreen(mProfileViewId, parameters);
        }
    }

    /**
     * Labels are collected into a list and copied into an array sized to items, so three items
     * give three labels in list order.
     */
    private CharSequence[] menuItemNames(List<ChatBottomMenuItem> items) {
        CharSequence[] result = new CharSequence[items.size()];

        Stream.of(items)
              .map(ChatBottomMenuItem::getText)
              .collect(ArrayList::new, ArrayList::add)
              .toArray(result);
        return result;
    }
}
