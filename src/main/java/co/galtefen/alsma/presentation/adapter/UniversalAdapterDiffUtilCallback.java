/*
 * Compares two lists for DiffUtil without knowing the element type. A null list counts as empty,
 * and DiffUtil then never asks for a position in it, so the get calls never reach a null list.
 * With identity and contents both tested by equals, an edited item is reported as removed and
 * inserted rather than changed unless a subclass narrows areItemsTheSame.
 */
package co.galtefen.alsma.presentation.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * Diff callback for any item type: items and contents are both compared with equals, so
 * subclasses override whichever comparison their items need.
 */
public class UniversalAdapterDiffUtilCallback<T> extends DiffUtil.Callback {

    protected final List<T> mOldList;
    protected final List<T> mNewList;

    public UniversalAdapterDiffUtilCallback(List<T> oldList, List<T> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList == null ? 0 : mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList == null ? 0 : mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(mOldList.get(oldItemPosition), mNewList.get(newItemPosition));
    }
}
