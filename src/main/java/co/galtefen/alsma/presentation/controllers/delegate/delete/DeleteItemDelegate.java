/*
 * Hides items the user deletes, both from the adapter's current list and from every later
 * successful load. Deleted entries collect in mDeleted until clear empties it, and applyDeleted
 * removes any list item whose id matches one of them.
 */
package co.galtefen.alsma.presentation.controllers.delegate.delete;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDataAdapterDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IListDataDependableDelegate;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class DeleteItemDelegate extends BaseDataAdapterDelegate implements IDeleteItemDelegate, IListDataDependableDelegate {

    private List<IItemIdentificable>mDeleted;

    @Override
    public void onDeleteClick(IItemIdentificable data) {
        if (mDeleted==null)
            mDeleted=new ArrayList<>();
        mDeleted.add(data);
        // The adapter must be a ListEndlessAdapter whose item list is mutable; the list is edited
        // in place and then redrawn.
        ListEndlessAdapter adapter = (ListEndlessAdapter) getAdapter();
        applyDeleted(adapter.getItems());
        adapter.notifyDataSetChanged();
    }

    private void applyDeleted(List<? extends IItemIdentificable>items) {
        if (items==null || items.isEmpty() || mDeleted==null || mDeleted.isEmpty())
            return;
        // Walking backwards keeps unvisited indices valid after a removal: for [a, b, c] with b
        // deleted, c is kept, then b is removed leaving [a, c], then a is kept.
        for (int i=items.size()-1;i>=0;i--) {
            if (items.isEmpty())
                break;
            IItemIdentificable identificable = items.get(i);
            Stream.of(mDeleted).filter(identificable2 -> identificable2.getId().equals(identificable.getId())).findFirst()
                    .ifPresent(identificable2 -> items.remove(identificable));
        }

    }
    @Override
    public void onSuccessDataLoad(IExploreResponse data, int loadingPage) {
        applyDeleted(data.getItems());
    }

    @Override
    public void onErrorDataLoad(Throwable error, int loadingPage) {

    }

    @Override
    public void clear() {
        if (mDeleted!=null)
            mDeleted.clear();
    }
}
