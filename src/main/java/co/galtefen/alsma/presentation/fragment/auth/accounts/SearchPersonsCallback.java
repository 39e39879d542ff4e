/*
 * A DiffUtil callback over the two lists held by the parent class. DiffUtil pairs rows with
 * areItemsTheSame, then calls areContentsTheSame only for those pairs to decide which rows to
 * redraw.
 */
package co.galtefen.alsma.presentation.fragment.auth.accounts;

import android.text.TextUtils;

import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.presentation.adapter.UniversalAdapterDiffUtilCallback;

import java.util.List;

/**
 * Diff of the accounts shown before and after a search: rows are the same account when their ids
 * match, and unchanged when title and picked state match too.
 */
class SearchPersonsCallback extends UniversalAdapterDiffUtilCallback<StructuredListItem> {

    SearchPersonsCallback(List<StructuredListItem> oldList, List<StructuredListItem> newList) {
        super(oldList, newList);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // TextUtils.equals treats two null ids as equal, so rows without an id match each other.
        return TextUtils.equals(mOldList.get(oldItemPosition).getId(), mNewList.get(newItemPosition).getId());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        StructuredListItem oldItem = mOldList.get(oldItemPosition);
        StructuredListItem newItem = mNewList.get(newItemPosition);
        // No other fields are compared, so a row whose title and picked state are unchanged is not
        // redrawn even if something else changed.
        return TextUtils.equals(oldItem.getTitle(), newItem.getTitle()) && oldItem.isPicked() == newItem.isPicked();
    }
}
