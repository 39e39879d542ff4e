/*
 * Extends the endless list adapter so rows show in delete mode and deleted items disappear without
 * a reload. Deleted ids build up in one list. addToDeleted strips matching items from the shown
 * data, and onData strips them from each new page. A non-null extra list takes the place of the
 * paged data: it supplies counts and items, stops loading and makes new pages be ignored.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.delete;

import android.view.ViewGroup;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class BaseDeleteAdapter<D extends IClickable, VH extends BaseViewHolder<D> & IDeleteViewHolder> extends BaseEndlessAdapter<D, VH> {

    /**
     * Ids deleted so far, matched to items by getId; setExtraItems empties this list.
     */
    private List<IItemIdentificable> mDeletedList = new ArrayList<>();

    /**
     * When non-null, the list shown in place of the loaded pages.
     */
    private List<D> extraItems = null;

    public BaseDeleteAdapter(int pageSize, int loadingLimit) {
        super(pageSize, loadingLimit);
    }

    public void setExtraItems(List<D> extraItems) {
        this.extraItems = extraItems;
        // Deletions recorded against the previous data are dropped along with it.
        mDeletedList.clear();
        notifyDataSetChanged();
    }

    public List<D> getExtraItems() {
        return extraItems;
    }

    @Override
    public void setEventsListener(IDataEndlessAdapterEventsListener eventsListener) {
        // The base class runs its own check after this one, so a listener must implement all three
        // listener interfaces.
        if (!(eventsListener instanceof IDeleteViewClickListener)) {
            throw new IllegalArgumentException("Delete adapter events listener must implement IDeleteViewClickListener");
        } else {
            super.setEventsListener(eventsListener);
        }
    }

    public List<IItemIdentificable> getDeletedList() {
        return mDeletedList;
    }

    @Override
    public boolean hasMore() {
        // Extra items are a fixed list, so no further pages are requested while they are set.
        return super.hasMore() && extraItems == null;
    }

    @Override
    public int getLoadedAmount() {
        return extraItems == null ? super.getLoadedAmount() : extraItems.size();
    }

    @Override
    public D getDataItem(int position) {
        return extraItems == null ? super.getDataItem(position) : extraItems.get(position);
    }

    public void addToDeleted(IItemIdentificable id) {
        mDeletedList.add(id);
        // Removes deleted items in place from whichever list is currently shown, before the
        // refresh.
        applyDeleted(extraItems == null ? getItems().getItems() : extraItems);
        notifyDataSetChanged();
    }

    private void applyDeleted(List<? extends IItemIdentificable> list) {
        if (list != null && !list.isEmpty() && !mDeletedList.isEmpty()) {
            // Walks backwards so a removal only shifts indices already visited. For example, [A,
            // B, C] with B deleted checks C, removes B leaving [A, C], then checks A.
            for (int i = list.size() - 1; i >= 0 && !list.isEmpty(); i--) {
                IItemIdentificable item = list.get(i);
                Stream.of(mDeletedList)
                        .filter(itemIdentificable -> itemIdentificable.getId().equals(item.getId()))
                        .findFirst()
                        .ifPresent(itemIdentificable -> list.remove(item));
            }
        }
    }

    @Override
    public VH onCreateDataViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder = super.onCreateDataViewHolder(parent, viewType);
        viewHolder.setDeleteMode(true);
        // The cast holds because setEventsListener rejects listeners that lack
        // IDeleteViewClickListener.
        viewHolder.setDeleteListener((IDeleteViewClickListener) getEventsListener());
        return viewHolder;
    }

    @Override
    protected void onData(IExploreResponse<? extends D> response) {
        // Pages that arrive while extra items are shown are dropped and never reach the base
        // adapter.
        if (extraItems == null) {
            applyDeleted(response.getItems());
            super.onData(response);
        }
    }
}
