/*
 * Shows one message from another user: avatar, author name, bubble text and time, with the time
 * colored by read state. The constructor reads the two date colors. init sets the fixed bubble
 * background and the listeners. bind stores the message in mSynergyChatMessage, and every listener
 * reads that field when it fires, so each action applies to the message last bound. Avatar and
 * name taps go to onUserDetailsClick, and text taps and long presses go to onMessageClick and
 * onMessageLongClick.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.ChatMessagesAdapter;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DrawableUtils;
import co.galtefen.alsma.utils.LocaleUtils;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.Date;
import java.util.TimeZone;

@Deprecated
public class UserMessageView extends BasicItemView {

    private AbsTextView mMessage;
    private ImageView mUserView;
    private AbsTextView mUserName;
    private AbsTextView mDate;
    private final ChatMessagesAdapter.EventsListener mEventsListener;
    private SynergyChatMessage mSynergyChatMessage;
    /**
     * Date color for a read message; mUnreadTextColor is used otherwise.
     */
    private int mReadTextColor;
    private int mUnreadTextColor;

    public UserMessageView(Context context, ChatMessagesAdapter.EventsListener eventListener) {
        super(context);
        mEventsListener = eventListener;
        mReadTextColor = ResourcesUtils.getColorCompat(context, R.color.chat_message_read_date_color);
        mUnreadTextColor = ResourcesUtils.getColorCompat(context, R.color.chat_message_unread_date_color);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_message_item_view;
    }

    @Override
    protected void init() {
        super.init();

        mUserView = findViewById(R.id.user_preview);
        mUserName = findViewById(R.id.user_name);
        mMessage = findViewById(R.id.message_text);
        mDate = findViewById(R.id.date);

        // The bubble color does not depend on the message, so it is set once here rather than on
        // every bind.
        int radius = (int) getResources().getDimension(R.dimen.chat_msg_corner_radius);
        GradientDrawable drawable = DrawableUtils.getRect(ContextCompat.getColor(getContext(), R.color.chat_user_msg_color), radius);
        DrawableUtils.setDrawable(mMessage, drawable);

        // These lambdas read mEventsListener only when they fire, so it can be assigned after
        // super(context) returns.
        mUserName.setOnClickListener(e -> dispatchOnUserDetailsClick());
        mUserView.setOnClickListener(e -> dispatchOnUserDetailsClick());

        // The press is consumed only when a message is bound and the listener itself returns true.
        mMessage.setOnLongClickListener(v -> mSynergyChatMessage != null &&
                mEventsListener.onMessageLongClick((TextView) v, mSynergyChatMessage));
        mMessage.setOnClickListener(v -> mEventsListener.onMessageClick(mSynergyChatMessage));


    }

    /**
     * Does nothing until a message with an author is bound and a listener exists.
     */
    private void dispatchOnUserDetailsClick() {
        if (mSynergyChatMessage != null && mSynergyChatMessage.getAuthor() != null && mEventsListener != null) {
            mEventsListener.onUserDetailsClick(mSynergyChatMessage.getAuthor());
        }
    }

    @Override
    public void bind(Object data, RequestManager glide) {
        if (data != null) {

            final Context context = mUserView.getContext();
            mSynergyChatMessage = (SynergyChatMessage) data;
            AlsmUser author = mSynergyChatMessage.getAuthor();
            // With no author the avatar and name are cleared so the previous binding's contents do not remain.
            if (author != null) {
                String imageUrl = author.getImgFileUrl();
                // Loads the avatar from a relative URL, shows the author's initials while it loads
                // or when it fails, and crops it to a circle.
                Glide.with(context)
                        .load(ImageData.ofRelativeUrl(imageUrl))
                        .placeholder(new InitialsDrawable(context, author.getAvaLine()))
                        .bitmapTransform(new CircleStrokeTransformation(context, 0, 0))
                        .into(mUserView);

                String userName = author.getName();
                // A null name becomes an empty string, so the previous binding's name is replaced
                // rather than left in place.
                if (userName == null)
                    userName = "";
                mUserName.setText(userName);
            } else {
                Glide.clear(mUserView);
                mUserView.setImageDrawable(null);
                mUserName.setText("");
            }
            mMessage.setText(mSynergyChatMessage.isDeleted() ? App.getString(getContext(), SR.message_was_deleted_text) : mSynergyChatMessage.getMessage());
            // The trash icon goes on the left in right-to-left layouts and on the right otherwise.
            // It is passed as a resource id, so it keeps its own color. Non-deleted messages get
            // no icons, which clears any icon left from recycling.
            mMessage.setCompoundDrawablesWithIntrinsicBounds(mSynergyChatMessage.isDeleted() && LocaleUtils.isRtl(getContext())
                            ? R.drawable.ic_delete_sweep_black_24px : 0,
                    0,
                    mSynergyChatMessage.isDeleted() && !LocaleUtils.isRtl(getContext())
                            ? R.drawable.ic_delete_sweep_black_24px : 0,
                    0);
            Date creationDate = mSynergyChatMessage.getConvertedDateCreation();
            // Deleted messages and messages without a creation date show no time.
            if (creationDate != null && !mSynergyChatMessage.isDeleted()) {
                mDate.setText(DateTimeUtils.formatInTimeZone(getContext(), creationDate.getTime(), (TimeZone) null, 1));
            } else
                mDate.setText(null);
            // The read or unread color is applied even when the date text was just cleared.
            mDate.setTextColor(mSynergyChatMessage.isRead() ? mReadTextColor : mUnreadTextColor);
        }
    }

    /**
     * Item-level clicks are ignored here; only the text, name and avatar listeners act.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public ItemViewType getViewType() {
        return ItemViewType.USER_MESSAGE_ITEM;
    }
}
