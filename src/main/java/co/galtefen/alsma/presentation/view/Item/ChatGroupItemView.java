package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.media_chat.Command;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.fragment.chat.event.CallEvent;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiHandler;
import co.galtefen.alsma.presentation.fragment.composer.emojis.EmojiImageSpan;
import co.galtefen.alsma.presentation.fragment.composer.emojis.IEmojiObject;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.GroupUsersView;
import co.galtefen.alsma.presentation.view.OngoingCallView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.presentation.view.text.FontsHelper;
import co.galtefen.alsma.utils.DrawableUtils;

import com.bumptech.glide.RequestManager;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A chat list row showing the group name, the last message or participant count, unread and
 * missed-call markers, and an animation while a call is active.
 */
public class ChatGroupItemView extends BasicItemView {

    private OngoingCallView mCallView;

    private GroupUsersView mGroupUsersView;
    private AbsTextView mParticipantsName;
    private AbsTextView mParticipantsCount;
    private AbsTextView mDate;
    private AbsTextView mNotify;
    private View mMissedCall;
    private View mUnreadNotifier;
    private SynergyStream mCurrentStream;

    public ChatGroupItemView(Context context) {
        super(context);
    }

    public ChatGroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        mGroupUsersView = findViewById(R.id.group_preview);
        mParticipantsName = findViewById(R.id.participants_names);
        mParticipantsCount = findViewById(R.id.participants_count);
        mDate = findViewById(R.id.date);
        mNotify = findViewById(R.id.notification);
        mMissedCall = findViewById(R.id.missed_call);
        mCallView = findViewById(R.id.call_animation);

        int size = (int) getResources().getDimension(R.dimen.chat_notify_indicator_size);
        DrawableUtils.setDrawable(mNotify, DrawableUtils.getCircle(size, size,
                ContextCompat.getColor(getContext(), R.color.new_chat_indicators_color)));
        mUnreadNotifier = findViewById(R.id.unread_notifier);
        // The notifier is a white disc with an inset primary-colored disc, giving a white ring
        // around the indicator.
        DrawableUtils.setDrawable(mUnreadNotifier, getDrawableForNotifier());
        mUnreadNotifier.setVisibility(GONE);
    }

    private Drawable getDrawableForNotifier() {
        int size = (int) getResources().getDimension(R.dimen.chat_group_unread_notifier_size);
        int padding = (int) getResources().getDimension(R.dimen.chat_group_indicator_users_padding);
        ShapeDrawable white = DrawableUtils.getCircle(size, size, Color.WHITE);
        ShapeDrawable newUsersIndicator =
                DrawableUtils.getCircle(size, size, App.getApplication(getContext()).getColorResources().getColorInt(CR.colorPrimary));
        LayerDrawable unreadNotifierDrawable = new LayerDrawable(new Drawable[]{white, newUsersIndicator});
        unreadNotifierDrawable.setLayerInset(1, padding, padding, padding, padding);
        return unreadNotifierDrawable;
    }

    @Override
    public void bind(Object data, RequestManager glide) {
        // This is cleared first, so with null data a recycled row ignores call events for its
        // previous stream.
        mCurrentStream = null;
        if (data != null) {
            Context context = mGroupUsersView.getContext();
            mCurrentStream = (SynergyStream) data;
            switchAnimation(mCurrentStream.getMediaChatId() != null);
            mGroupUsersView.bind(mCurrentStream, glide);
            String name = mCurrentStream.getGroupName();
            if (name == null) {
                // When there is no group name, the first participant's name is used. This expects
                // at least one participant.
                name = ((AlsmUser) mCurrentStream.getParticipants().get(0)).getName();
            }
            mParticipantsName.setText(name);
            int usersCount = mCurrentStream.getUsersCount();
            CharSequence participantsJoin = getParticipants(getContext(), usersCount);
            CharSequence message;
            if (mCurrentStream.getLastMsg() == null) {
                message = new SpannableStringBuilder(participantsJoin);
            } else {
                String rawMessage = mCurrentStream.getLastMsg();
                // HTML is stripped to plain text before the emoji spans are applied over it.
                String trimmedMessage = Html.fromHtml(rawMessage).toString().trim();
                message = parseMessage(trimmedMessage);
            }
            // If the message turns out empty, the participant count shown falls back to null text
            // when the count is 0.
            mParticipantsCount.setText(!TextUtils.isEmpty(message) ? message : participantsJoin);
            int count = mCurrentStream.getUnreadCount();
            if(count > 0) {
                mNotify.setVisibility(VISIBLE);
                mNotify.setText(String.valueOf(count));
                mUnreadNotifier.setVisibility(VISIBLE);
                mParticipantsName.setTypeface(FontsHelper.getTypeFace(context, context.getString(R.string.bold)));
            }else if(AlsmSDK.getInstance().isNewParticipantInChat(mCurrentStream.getStringId())){
                mNotify.setVisibility(GONE);
                mUnreadNotifier.setVisibility(VISIBLE);
                mParticipantsName.setTypeface(FontsHelper.getTypeFace(context, context.getString(R.string.bold)));
            } else {
                mNotify.setVisibility(GONE);
                mUnreadNotifier.setVisibility(GONE);
                mParticipantsName.setTypeface(FontsHelper.getTypeFace(context, context.getString(R.string.regular)));
            }
            mMissedCall.setVisibility(mCurrentStream.hasMissedCall() ? VISIBLE : INVISIBLE);

            Date date = mCurrentStream.getLastMsgDate();
            if (date != null) {
                if (DateTimeUtils.isNow(date)) {
                    mDate.setTextCompat(SR.just_now_text);
                } else {
                    // The previous date text is kept when the stream has no last-message date.
                    mDate.setText(DateTimeUtils.formatInTimeZone(getContext(), date.getTime(), (TimeZone) null, 1));
                }
            }
        }
    }

    @Override
    public ItemViewType getViewType() {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(CallEvent callEvent) {
        if (mCurrentStream == null) {
            return;
        }
        // Only call events for this row's group change the animation. DO_OFFER turns it on and
        // CLOSE_CHAT turns it off.
        if (!callEvent.getMediaCommand().getGroupId().equals(mCurrentStream.getId())) {
            return;
        }
        if (callEvent.getMediaCommand().getCommand() != Command.DO_OFFER && callEvent.getMediaCommand().getCommand() != Command.CLOSE_CHAT) {
            return;
        }
        switchAnimation(callEvent.getMediaCommand().getCommand() == Command.DO_OFFER);
    }

    /**
     * The call animation and the message line share one spot, so only one of them is visible at a
     * time.
     */
    private void switchAnimation(boolean switchOn) {
        mCallView.setVisibility(switchOn ? VISIBLE : GONE);

        mParticipantsCount.setVisibility(switchOn ? GONE : VISIBLE);
        if (switchOn) {
            mCallView.start();
        } else {
            mCallView.stop();
        }
    }

    private Spanned parseMessage(String messageText) {
        EmojiHandler instance = EmojiHandler.Companion.getInstance(getContext());
        SpannableStringBuilder message = new SpannableStringBuilder(messageText);
        List<IEmojiObject> emojiObjectList = instance.parseText(messageText);
        // A space is appended after emoji, so a span ending at the last character is still inside
        // the text.
        if (emojiObjectList.size() > 0)
            message.append(" ");
        for (IEmojiObject emojiObject : emojiObjectList) {
            int start = emojiObject.getStart();
            int end = emojiObject.getEnd();
            // Emoji ranges that fall outside the text or are empty are skipped rather than
            // spanned.
            if (start < 0 || start >= message.length() || end <= 0 || end > message.length() || start >= end)
                continue;
            message.setSpan(new EmojiImageSpan(getContext(), emojiObject.getEmoji(), emojiObject.getDrawable()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return message;
    }

    @Override
    public void onClick(View v) {
        if (mItemActionListener != null) {
            // A position is reported only when the row is placed directly in a RecyclerView.
            View parent = (View) getParent();
            if (parent != null && parent instanceof RecyclerView) {
                mItemActionListener.onAction(((RecyclerView) parent).getChildViewHolder(ChatGroupItemView.this).getAdapterPosition(),
                        ItemActionType.ON_ITEM_CLICK, null);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mItemActionListener != null) {
            View parent = (View) getParent();
            if (parent != null && parent instanceof RecyclerView) {
                mItemActionListener.onAction(((RecyclerView) parent).getChildViewHolder(ChatGroupItemView.this).getAdapterPosition(),
                        ItemActionType.ON_ITEM_LONG_CLICK, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for a count of 0. A Spanned resource is flattened to plain text.
     */
    public static String getParticipants(Context context, int count) {
        if(count == 0) {
            return null;
        }
        CharSequence pptStr = App.getString(context, SR.participants_chat_text);
        if(pptStr instanceof Spanned) {
            return new SpannableStringBuilder(String.valueOf(count))
                    .append(' ')
                    .append(pptStr)
                    .toString();
        }
        return String.valueOf(count) + " " + pptStr.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_group_item_view;
    }
}
