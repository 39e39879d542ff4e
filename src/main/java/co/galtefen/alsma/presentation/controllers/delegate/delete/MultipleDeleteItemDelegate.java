/*
 * Records deleted items as the selection of a BaseSelectionDelegate. Each delete click appends the
 * item to mDeletedData, strips matching ids from the adapter's list and refreshes it, and
 * getPicked hands back the recorded items. clear empties the record without touching the adapter.
 */
package co.galtefen.alsma.presentation.controllers.delegate.delete;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.delegate.pick.BaseSelectionDelegate;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultipleDeleteItemDelegate extends BaseSelectionDelegate implements IDeleteItemDelegate {

    private List<IItemIdentificable> mDeletedData;

    @Override
    public void onDeleteClick(IItemIdentificable data) {
        if (mDeletedData ==null)
            mDeletedData =new ArrayList<>();
        mDeletedData.add(data);
        ListEndlessAdapter adapter = (ListEndlessAdapter) getAdapter();
        applyDeleted(adapter.getItems());
        adapter.notifyDataSetChanged();

    }

    private void applyDeleted(List<? extends IItemIdentificable> items) {
        if (items==null || items.isEmpty() || mDeletedData ==null || mDeletedData.isEmpty())
            return;
        // Filtering runs only from onDeleteClick, over the adapter's current items; iterating from
        // the end keeps earlier indices stable as matches are removed.
        for (int i = items.size()-1; i>=0; i--) {
            if (items.isEmpty())
                break;
            IItemIdentificable identificable = items.get(i);
            Stream.of(mDeletedData).filter(identificable2 -> identificable2.getId().equals(identificable.getId())).findFirst()
                    .ifPresent(identificable2 -> items.remove(identificable));
        }
    }

    @Override
    public List<IItemIdentificable> getPicked() {
        // Returns the field itself, so callers see later deletions and clears; before any delete
        // it is an immutable empty list.
        return (mDeletedData ==null? Collections.emptyList():mDeletedData);
    }

    @Override
    public void clear() {
        if (mDeletedData !=null)
            mDeletedData.clear();
    }
}
