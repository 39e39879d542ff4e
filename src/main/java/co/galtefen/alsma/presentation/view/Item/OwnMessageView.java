/*
 * Shows one message sent by the current user as a chat bubble with its time. The constructor uses
 * mMessage right after super(context), so init must already have run by then. Click and long-click
 * on the text go to the adapter's EventsListener and act on the message last bound. bind replaces
 * the text of a deleted message with a placeholder and a white trash icon on the trailing side. A
 * message whose id is 0 gets a transparent bubble and no time.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.adapter.ChatMessagesAdapter;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DrawableUtils;
import co.galtefen.alsma.utils.LocaleUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.bumptech.glide.RequestManager;

import java.util.Date;
import java.util.TimeZone;

@Deprecated
public class OwnMessageView extends BasicItemView {

    private AbsTextView mMessage;
    private AbsTextView mDate;
    private final ChatMessagesAdapter.EventsListener mEventsListener;
    private SynergyChatMessage mSynergyChatMessage;

    public OwnMessageView(Context context, ChatMessagesAdapter.EventsListener eventWatcher) {
        super(context);
        mEventsListener = eventWatcher;

        // Before any message is bound, a long press returns false, so the event is not consumed. A
        // plain click still passes the possibly null message to the listener.
        mMessage.setOnLongClickListener(v -> mSynergyChatMessage != null && mEventsListener.onMessageLongClick((TextView) v, mSynergyChatMessage));
        mMessage.setOnClickListener(v -> mEventsListener.onMessageClick(mSynergyChatMessage));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.own_message_item_view;
    }

    @Override
    protected void init() {
        super.init();
        mMessage = findViewById(R.id.message_text);
        mDate = findViewById(R.id.date);
    }

    @Override
    public void bind(Object data, RequestManager glide) {
        if (data != null) {
            mSynergyChatMessage = (SynergyChatMessage) data;
            mMessage.setText(mSynergyChatMessage.isDeleted() ? App.getString(getContext(), SR.message_was_deleted_text) : mSynergyChatMessage.getMessage());
            if (mSynergyChatMessage.isDeleted()) {
                Drawable deletedMarkerDrawable = ResourcesUtils.getDrawableCompat(getContext(), R.drawable.ic_delete_sweep_black_24px);
                // Mutating gives this drawable its own state, so the white filter does not tint
                // other users of the same resource.
                deletedMarkerDrawable.mutate();
                deletedMarkerDrawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
                // The icon goes on the left in right-to-left layouts and on the right otherwise.
                mMessage.setCompoundDrawablesWithIntrinsicBounds(LocaleUtils.isRtl(getContext()) ? deletedMarkerDrawable : null, null, LocaleUtils.isRtl(getContext()) ? null : deletedMarkerDrawable, null);
            } else {
                // Clearing the icons keeps a recycled view that last showed a deleted message from
                // carrying the trash icon over.
                mMessage.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            updateDate(mSynergyChatMessage);
            updateBackground(mSynergyChatMessage);
        }
    }

    private void updateBackground(SynergyChatMessage message) {
        int radius = (int) getResources().getDimension(R.dimen.chat_msg_corner_radius);
        // An id of 0 picks the transparent bubble color; every other id uses the normal
        // own-message color.
        GradientDrawable drawable = DrawableUtils.getRect(ContextCompat.getColor(getContext(), message.getId() == 0 ? R.color.chat_own_msg_color_transparent : R.color.chat_own_msg_color), radius);
        DrawableUtils.setDrawable(mMessage, drawable);
    }

    private void updateDate(SynergyChatMessage message) {
        // The time is shown only for a message with a non-zero id that is not deleted; every other
        // case clears it, so stale text from a recycled view is dropped.
        if (message.getId() != 0 && !message.isDeleted()) {
            Date creationDate = message.getConvertedDateCreation();
            if (creationDate != null) {
                mDate.setText(DateTimeUtils.formatInTimeZone(getContext(), creationDate.getTime(), (TimeZone) null, 1));
            } else
                mDate.setText(null);
        } else {
            mDate.setText(null);
        }
    }

    @Override
    public ItemViewType getViewType() {
        return ItemViewType.OWN_MESSAGE_ITEM;
    }

    @Override
    public void onClick(View v) {
        // Reports mItemId, not an adapter position.
        if (mItemActionListener != null) {
            mItemActionListener.onAction(mItemId, ItemActionType.ON_ITEM_CLICK, null);
        }
    }
}
