/*
 * Renders a header row that sums up pending chat requests: a count badge, a line naming the other
 * participants, and the time of the newest last message. init fills the view fields from the
 * layout named by getLayoutId and sets the fixed title. bind casts its data to a list of
 * SynergyStream, sorts that list in place by creation date, and collects every participant who is
 * not the current account. It turns up to three names, plus an "and N more" suffix, into the
 * participants line. A click reports this view holder's adapter position to the item action
 * listener.
 */
package co.galtefen.alsma.presentation.view.Item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.utils.DateTimeUtils;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class NotAuthHeaderItemView extends BasicItemView {

    /**
     * Joins first names and is cut off again after the last name, so its length must match what
     * the trimming steps remove.
     */
    public static final String NAMES_DIVIDER = ", ";
    /**
     * Most first names shown before the remaining participants are summed up as a count.
     */
    public static final int AND_OTHERS_PARTICIPANTS_COUNT = 3;
    private IStringResources mStringResources;
    private AbsTextView mNewContactsRequests;
    private AbsTextView mDate;
    private AbsTextView mParticipantsNames;

    public NotAuthHeaderItemView(Context context) {
        super(context);
    }

    public NotAuthHeaderItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotAuthHeaderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_new_contact_header;
    }

    @Override
    protected void init() {
        super.init();

        mStringResources = App.getApplication(getContext()).getStringResources();
        mNewContactsRequests = findViewById(R.id.chat_messages_indicator);
        mDate = findViewById(R.id.date);
        mParticipantsNames = findViewById(R.id.participants_names);

        AbsTextView titleText = findViewById(R.id.title);
        titleText.setText(mStringResources.getString(SR.new_chat_requests_text));
    }

    /**
     * Expects a non-empty list of SynergyStream, because the first element is read directly. A
     * count of zero or less hides the badge instead of showing "0".
     */
    public void bind(Object data, int count, RequestManager glide) {
        if (data != null) {
            List<SynergyStream> items = (List<SynergyStream>) data;
            if (count > 0) {
                mNewContactsRequests.setText(count + "");
                mNewContactsRequests.setVisibility(View.VISIBLE);
            } else {
                mNewContactsRequests.setVisibility(View.GONE);
            }
            // getParticipants sorts the caller's list in place, so the list passed in comes back
            // reordered by creation date.
            mParticipantsNames.setText(getParticipants(getContext(), items));
            // Starts from the first stream's date and keeps any later one. When that starting date
            // is null, every comparison fails and it stays null.
            Date firstDate = (items.get(0)).getLastMsgDate();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getLastMsgDate() != null && firstDate != null && firstDate.before((items.get(i)).getLastMsgDate())) {
                    firstDate = (items.get(i)).getLastMsgDate();
                }
            }
            // With no date, mDate keeps whatever text it already had.
            if (firstDate != null) {
                if (DateTimeUtils.isNow(firstDate)) {
                    mDate.setTextCompat(SR.just_now_text);
                } else {
                    mDate.setText(DateTimeUtils.formatInTimeZone(getContext(), firstDate.getTime(), (TimeZone) null, 1));
                }
            }
        }
    }

    /**
     * Passes a count of 0, so this path always hides the badge.
     */
    @Override
    public void bind(Object data, RequestManager glide) {
        bind(data, 0, glide);

    }

    @Override
    public void onClick(View v) {
        if (mItemActionListener != null) {
            final ViewParent viewParent = getParent();
            // The adapter position can only be looked up through a RecyclerView parent; a detached
            // view reports nothing.
            if (viewParent != null && viewParent instanceof RecyclerView) {
                int id = ((RecyclerView) viewParent).getChildViewHolder(this).getAdapterPosition();
                mItemActionListener.onAction(id, ItemActionType.ON_ITEM_CLICK, null);
            }
        }
    }

    @Override
    public ItemViewType getViewType() {
        return null;
    }

    /**
     * One participant is shown by full name. For two or three, first names are joined, so Anna and
     * Ben give "Anna, Ben". Five give "Anna, Ben, Cleo" plus the suffix with 5 - 3 = 2. A user who
     * takes part in several streams is counted once per stream.
     */
    private String getParticipants(Context context, List<SynergyStream> items) {
        if (items != null && items.size() != 0) {
            List<AlsmUser> processedItems = getParticipants(items);
            if (processedItems.size() == 1) {
                return mStringResources.getString(SR.chat_request_from_text, processedItems.get(0).getName()).toString();
            } else if (processedItems.size() <= AND_OTHERS_PARTICIPANTS_COUNT) {
                StringBuilder names = new StringBuilder();
                for (AlsmUser user : processedItems) {
                    names.append(user.getFirstName()).append(NAMES_DIVIDER);
                }
                // Removes the trailing divider, so "Anna, Ben, " becomes "Anna, Ben".
                names.replace(names.length() - NAMES_DIVIDER.length(), names.length(), "");
                return mStringResources.getString(SR.chat_request_from_text, names).toString();
            } else {
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < AND_OTHERS_PARTICIPANTS_COUNT; i++) {
                    names.append(processedItems.get(i).getFirstName()).append(NAMES_DIVIDER);
                }
                names.replace(names.length() - NAMES_DIVIDER.length(), names.length(), "");
                return mStringResources.getString(SR.chat_request_from_text, names).toString()
                        + " " + mStringResources.getString(SR.chat_request_from_1_text, processedItems.size() - AND_OTHERS_PARTICIPANTS_COUNT);

            }
        } else {
            return null;
        }
    }

    /**
     * Sorts oldest creation date first. A null date is replaced by the current time, so such
     * streams sort after those with past dates. Participants are then appended stream by stream in
     * that order.
     */
    private List<AlsmUser> getParticipants(List<SynergyStream> items) {
        Collections.sort(items, (Comparator<SynergyStream>) (o1, o2) -> {
            Date date1 = o1.getConvertedDateCreation();
            Date date2 = o2.getConvertedDateCreation();
            if (date1 == null) {
                date1 = new Date();
            }
            if (date2 == null) {
                date2 = new Date();
            }
            return date1.compareTo(date2);
        });
        List<AlsmUser> processedItems = new ArrayList<>();
        for (SynergyStream item : items) {
            for (AlsmUser user : item.getParticipants()) {
                if (!AlsmSDK.getInstance().isMyAccount(user)) {
                    processedItems.add(user);
                }
            }
        }
        return processedItems;
    }
}
