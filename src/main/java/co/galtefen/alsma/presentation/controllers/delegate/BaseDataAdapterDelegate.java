/*
 * Gives list-based delegates read access to the items held by their presenter's adapter. getItems
 * calls getAdapter, which returns an adapter only when the presenter is a ListPresenter. getItems
 * then unwraps the item list for the two supported adapter kinds.
 */
package co.galtefen.alsma.presentation.controllers.delegate;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;

import java.util.Collections;
import java.util.List;

public class BaseDataAdapterDelegate extends BaseDelegate {

    @Nullable
    protected List<? extends IItemIdentificable> getItems() {
        @Nullable
        RecyclerView.Adapter adapter = getAdapter();
        // With no adapter there are no items, so an empty list is returned instead of null.
        if (adapter == null) {
            return Collections.emptyList();
        } else if (adapter instanceof BaseEndlessAdapter) {
            // BaseEndlessAdapter keeps its items in a wrapper, so the list is read one level
            // deeper.
            return ((BaseEndlessAdapter) adapter).getItems().getItems();
        } else if (adapter instanceof ListEndlessAdapter) {
            return ((ListEndlessAdapter) adapter).getItems();
        } else {
            // Any other adapter type is treated as having no items.
            return Collections.emptyList();
        }
    }

    @Nullable
    protected RecyclerView.Adapter getAdapter() {
        @Nullable
        BasePresenter presenter = getPresenter();
        // Only a ListPresenter exposes an adapter; any other presenter, or none, gives null.
        if (presenter == null || !(presenter instanceof ListPresenter)) {
            return null;
        } else {
            return ((ListPresenter) presenter).getAdapter();
        }
    }
}
