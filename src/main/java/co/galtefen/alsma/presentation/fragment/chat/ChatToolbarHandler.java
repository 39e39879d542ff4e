/*
 * Fills a chat screen's toolbar binding from a SynergyStream: the title, a subtitle with the
 * participant count, and the participants widget. For streams whose not-auth status is NORMAL, it
 * also adds audio call, video call and overflow buttons. setSynergyStream stores the stream and
 * redraws. updateToolbar can run again: it reuses buttons already found by tag in the actions menu
 * and only refreshes whether the call buttons are visible. User choices go to
 * IChatToolbarEventsListener. The overflow menu offers adding people, settings, and leaving the
 * chat after a confirmation dialog.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.dialog.ToolbarOverflowMenu;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.MenuToolbarView;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.Item.ChatGroupItemView;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.alsma.webrtc.ui.CallFragment;
import co.galtefen.databinding.ChatToolbarBinding;

import java.util.ArrayList;
import java.util.List;

class ChatToolbarHandler {

    /**
     * These tags mark buttons already added to actionsMenu, so repeated updates find them instead
     * of adding duplicates.
     */
    private static final String AUDIO_CALL_TAG = "AUDIO_CALL";
    private static final String VIDEO_CALL_TAG = "VIDEO_CALL";
    private static final String OVERFLOW_TAG = "OVERFLOW";
    private final ChatToolbarBinding mBinding;
    private IChatToolbarEventsListener mListener;
    private IStringResources mStringResources;
    private SynergyStream mStream;
    private final ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

    ChatToolbarHandler(ChatToolbarBinding mBinding, IStringResources mStringResources,
                       IChatToolbarEventsListener listener, ToolbarLayoutManager.ToolbarStyle mToolbarStyle) {
        this.mBinding = mBinding;
        this.mListener = listener;
        this.mStringResources = mStringResources;
        this.mToolbarStyle = mToolbarStyle;
    }

    void setSynergyStream(SynergyStream chatStream) {
        mStream = chatStream;
        updateToolbar();
    }

    private Context getContext() {
        return mBinding.getRoot().getContext();
    }

    /**
     * mStream must be set before this runs, since it is read without a null check.
     */
    void updateToolbar() {
        // Without a context nothing is drawn or changed.
        if (getContext() == null) {
            return;
        }

        IColorResources colorResources = App.getApplication(getContext()).getColorResources();

        mBinding.setBackClickListener(v -> mListener.onBack());

        mBinding.getRoot().setBackgroundColor(mToolbarStyle.getBackgroundColor());

        // Call and overflow buttons are built only for NORMAL streams; other statuses get just the
        // title, subtitle and participants.
        if (mStream.getNotAuthStatus() == SynergyStream.NotAuthStatus.NORMAL) {

            MenuToolbarView menuToolbarView = new MenuToolbarView();

            // True only when this stream's media chat id equals the id CallFragment reports as
            // active; false if either id is null.
            boolean hasActiveCall = mStream.getMediaChatId() != null &&
                    CallFragment.getActiveMediaChatId() != null &&
                    mStream.getMediaChatId().equals(CallFragment.getActiveMediaChatId());

            // Calls are offered only when the stream has no media chat id, is a small chat, the
            // device is connected, and no call is active here. Example: 4 users, online and no
            // media chat id gives true; 12 users gives false.
            boolean callsAvailable = mStream.getMediaChatId() == null &&
                    isSmallChat() &&
                    NetworkUtil.isConnected(getContext()) &&
                    !hasActiveCall;

            // Built only when no audio button exists yet. getView with actionsMenu as parent
            // yields the view that gets the tag and its first visibility.
            if (mBinding.actionsMenu.findViewWithTag(AUDIO_CALL_TAG) == null) {
                ImageToolbarView audioCall = new ImageToolbarView();

                audioCall.setImage(R.drawable.ic_chat_audio_call_header);
                audioCall.setOnClickListener(v -> mListener.onStartCall(false));

                menuToolbarView.addMenuItem(audioCall);

                View audioCallView = audioCall.getView(mBinding.actionsMenu);
                audioCallView.setTag(AUDIO_CALL_TAG);
                audioCallView.setVisibility(callsAvailable ? View.VISIBLE : View.GONE);
            }

            if (mBinding.actionsMenu.findViewWithTag(VIDEO_CALL_TAG) == null) {
                ImageToolbarView videoCall = new ImageToolbarView();

                videoCall.setImage(R.drawable.ic_chat_video_call_header);
                videoCall.setOnClickListener(v -> mListener.onStartCall(true));

                menuToolbarView.addMenuItem(videoCall);

                View videoCallView = videoCall.getView(mBinding.actionsMenu);
                videoCallView.setTag(VIDEO_CALL_TAG);
                videoCallView.setVisibility(callsAvailable ? View.VISIBLE : View.GONE);
            }

            // Visibility is refreshed on every update, so buttons made on earlier calls follow the
            // current call availability.
            View audioCallView = mBinding.actionsMenu.findViewWithTag(AUDIO_CALL_TAG);
            if (audioCallView != null) {
                boolean audioCallsAvailable = callsAvailable;
                audioCallView.setVisibility(audioCallsAvailable ? View.VISIBLE : View.GONE);
            }

            View videoCallView = mBinding.actionsMenu.findViewWithTag(VIDEO_CALL_TAG);
            if (videoCallView != null) {
                boolean videoCallsAvailable = callsAvailable;
                videoCallView.setVisibility(videoCallsAvailable ? View.VISIBLE : View.GONE);
            }

            // The menu view holding the items made in this call is added to actionsMenu only here,
            // when no overflow button exists yet.
            if (mBinding.actionsMenu.findViewWithTag(OVERFLOW_TAG) == null) {
                ImageToolbarView overflow = new ImageToolbarView();

                overflow.setImage(R.drawable.ic_overflow_menu);
                // The overflow icon is tinted with the toolbar content colour.
                overflow.setOverlayColor(colorResources.getColorInt(CR.toolbar_content_color));
                overflow.setOnClickListener(this::showToolbarOverflowMenu);

                menuToolbarView.addMenuItem(overflow);

                View view = overflow.getView(mBinding.actionsMenu);
                view.setTag(OVERFLOW_TAG);

                View menuToolbarViewView = menuToolbarView.getView(mBinding.actionsMenu);
                mBinding.actionsMenu.addView(menuToolbarViewView);
            }
        }


        // The count is 0 for the default private group or when exactly one other participant
        // exists. Example: a group with 4 other participants shows getUsersCount, such as 5.
        int usersCount = (mStream.isDefaultPrivateGroup() || mStream.getParticipantsWithOutMe().size() == 1)
                ? 0
                : mStream.getUsersCount();

        mBinding.setTitle(mStream.getGroupName());
        // The subtitle is empty for NOT_AUTH streams or a count of 0; otherwise ChatGroupItemView
        // formats the count.
        mBinding.setSubTitle(mStream.getNotAuthStatus().equals(SynergyStream.NotAuthStatus.NOT_AUTH)
                || usersCount == 0
                ? "" : ChatGroupItemView.getParticipants(getContext(), usersCount));

        setParticipants(mStream.getParticipantsWithOutMe());
    }

    private void setParticipants(List<AlsmUser> users) {
        mBinding.participantsWidget.setParticipants(users);
    }

    /**
     * Menu ids 0, 1 and 2 match the switch cases below. Leave (2) is left out for the default
     * private group.
     */
    private void showToolbarOverflowMenu(View overflowView) {
        List<ToolbarOverflowMenu.MenuItem> items = new ArrayList<>();
        items.add(new ToolbarOverflowMenu.MenuItem(0, R.drawable.ic_add_16_0, SR.add_people_text));
        items.add(new ToolbarOverflowMenu.MenuItem(1, R.drawable.ic_chat_settings_16, SR.settings_text));
        if (!mStream.isDefaultPrivateGroup()) {
            items.add(new ToolbarOverflowMenu.MenuItem(2, R.drawable.ic_leave_group, SR.leave_chat_text));
        }

        ToolbarOverflowMenu menu = new ToolbarOverflowMenu(getContext(), (dialog, item) -> {

            switch (item.menuId) {
                case 0:
                    mListener.showPeopleFragment();
                    dialog.dismiss();
                    break;
                case 1:
                    mListener.showChatSettings();
                    dialog.dismiss();
                    break;
                case 2:
                    // Leaving needs confirmation: the listener is called only from the positive
                    // button, while the overflow menu closes right away.
                    new AlertDialog.Builder(getContext())
                            .setMessage(mStringResources.getString(SR.confirmation_leave_chat_text))
                            .setPositiveButton(mStringResources.getString(SR.leave_btn_text),
                                    (d, which) -> {
                                        d.dismiss();
                                        mListener.onLeaveGroupClick();
                                    })
                            .setNegativeButton(mStringResources.getString(SR.cancel_text),
                                    (d, which) -> d.dismiss())
                            .show();
                    dialog.dismiss();
                    break;
            }
        });

        menu.show(overflowView, items);
    }

    /**
     * Fewer than 10 users counts as small, and calls are offered only for small chats.
     */
    private boolean isSmallChat() {
        return mStream.getUsersCount() < 10;
    }

    /**
     * Callbacks the toolbar fires. onStartCall receives true from the video button and false from
     * the audio button.
     */
    interface IChatToolbarEventsListener {

        void showPeopleFragment();

        void showChatSettings();

        void onLeaveGroupClick();

        void onStartCall(boolean video);

        void onBack();
    }
}
