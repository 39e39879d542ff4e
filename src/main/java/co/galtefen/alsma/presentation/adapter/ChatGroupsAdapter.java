/*
 * Feeds a RecyclerView a list of chat streams, with an optional first row: a header that shows new
 * contacts and an unread invite count. The header exists only while the new-contact list is
 * non-empty. When it does, adapter positions are one higher than list indexes. getItemViewType
 * picks the header type for position 0 and the chat-group type otherwise, and onCreateViewHolder
 * builds the matching BasicItemView through ChatGroupItemTypesFactory. Mutators change mList and
 * send the matching RecyclerView notification.
 */
package co.galtefen.alsma.presentation.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.view.Item.BasicItemView;
import co.galtefen.alsma.presentation.view.Item.ChatGroupItemTypesFactory;
import co.galtefen.alsma.presentation.view.Item.ItemActionListener;
import co.galtefen.alsma.presentation.view.Item.ItemViewType;
import co.galtefen.alsma.presentation.view.Item.NotAuthHeaderItemView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChatGroupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Chat streams shown as rows, placed after the header when it is present.
     */
    protected ArrayList<SynergyStream> mList;
    protected Context mContext;
    protected ItemActionListener mItemActionListener;
    /**
     * Contacts for the header row; whether this list is empty decides if the header exists.
     */
    protected ArrayList<SynergyStream> mNewContactList;
    protected int mUnreadInvitesCount;

    public ChatGroupsAdapter(Context context, ItemActionListener itemActionListener) {
        mList = new ArrayList<>();
        mNewContactList = new ArrayList<>();
        mContext = context;
        mItemActionListener = itemActionListener;
    }

    public void setNewContactList(List<SynergyStream> newContactList, int unreadInvitesCount) {
        // Items are copied into the adapter's own list, so the caller's list can change afterwards
        // without effect. An empty input removes the header. That shifts every row, which is why
        // the whole list is refreshed.
        mNewContactList.clear();
        mNewContactList.addAll(newContactList);
        mUnreadInvitesCount = unreadInvitesCount;
        notifyDataSetChanged();
    }

    public void updateItems(List<SynergyStream> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Indexes are shifted by one when the header is shown.
     */
    public void addItems(List<SynergyStream> list) {
        // Example: with 5 items and the header shown, the new rows start at adapter position 6,
        // because the header is at 0 and the items are at 1 to 5.
        int startIndex = mList.size() + (isNewContactHeaderPresent() ? 1 : 0);
        mList.addAll(list);
        notifyItemRangeInserted(startIndex, list.size());
    }

    /**
     * The whole added range is signalled, after the header if it is shown.
     */
    public void addItemsToFirst(List<SynergyStream> list) {
        mList.addAll(0, list);
        notifyItemRangeInserted(isNewContactHeaderPresent() ? 1 : 0, list.size());
    }

    public void addItem(int pos, SynergyStream item) {
        mList.add(pos, item);
        notifyItemInserted(pos);
    }

    public void removeItem(int pos) {
        mList.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Removes the first element equal to item; its index isn't known, so the whole list is
     * refreshed.
     */
    public void removeItem(Object item) {
        mList.remove(item);
        notifyDataSetChanged();
    }

    /**
     * itemPosition is a list index. Example: [A,B,C] with moveToFirst(2) becomes [C,A,B]; index 0
     * is left as it is.
     */
    public void moveToFirst(int itemPosition) {
        if (itemPosition != 0) {
            SynergyStream oldVal = mList.get(itemPosition);
            mList.remove(itemPosition);
            mList.add(0, oldVal);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewType itemViewType = ItemViewType.getTypeByIndex(viewType);
        BasicItemView itemView = ChatGroupItemTypesFactory.create(mContext, itemViewType);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        BasicItemView itemView = vh.view;
        // The item id is the adapter position, which includes the header offset.
        itemView.setItemId(position);
        itemView.setItemActionListener(mItemActionListener);
        // The header view binds the contact list and the invite count rather than a single stream.
        if(itemView instanceof NotAuthHeaderItemView){
            ((NotAuthHeaderItemView)itemView).bind(mNewContactList, mUnreadInvitesCount, null);
        }else {
            itemView.bind(getItem(position), null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isNewContactHeaderPosition(position)) {
            return ItemViewType.NOT_AUTH_HEADER.ordinal();
        } else {
            return ItemViewType.CHAT_GROUP_ITEM.ordinal();
        }
    }

    public ArrayList<SynergyStream> getList() {
        return mList;
    }

    public SynergyStream getItem(int position) {
        // Example: with the header shown, adapter position 3 reads mList index 2.
        return mList.get(position - (isNewContactHeaderPresent() ? 1 : 0));
    }

    public boolean isEmpty() {
        // Counts as empty only when there are no rows and no header.
        return mList.isEmpty() && !isNewContactHeaderPresent();
    }

    @Override
    public long getItemId(int position) {
        // Keeps RecyclerView's default, which returns NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mList.size() + (isNewContactHeaderPresent() ? 1 : 0);
    }

    /**
     * Only the chat rows are cleared; the header stays while mNewContactList has entries.
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public boolean isNewContactHeaderPosition(int position) {
        return isNewContactHeaderPresent() && position == 0;
    }

    public boolean isNewContactHeaderPresent() {
        return mNewContactList != null && !mNewContactList.isEmpty();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Holders
    ///////////////////////////////////////////////////////////////////////////

    public class ViewHolder extends RecyclerView.ViewHolder {

        public BasicItemView view;

        ViewHolder(BasicItemView itemView) {
            super(itemView);
            view = itemView;
        }
    }
}
