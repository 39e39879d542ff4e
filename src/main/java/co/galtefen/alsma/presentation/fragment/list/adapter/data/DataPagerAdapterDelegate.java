/*
 * Extends the base load delegate with a map from each pager position to the data fragment created
 * there. The pager adapter adds an entry in getItem, removes it in destroyItem and reads it
 * through getPositionFragment.
 */
package co.galtefen.alsma.presentation.fragment.list.adapter.data;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

class DataPagerAdapterDelegate extends BaseDataAdapterDelegate {

    /**
     * Keyed by int position; a position with no entry returns null.
     */
    private SparseArray<Fragment> mFragments = new SparseArray<>();
    private final IDataAdapter mAdapter;
    private final DataAdapterDelegateListener mListener;

    DataPagerAdapterDelegate(IDataAdapter adapter, DataAdapterDelegateListener listener) {
        super(adapter, listener);
        mAdapter = adapter;
        mListener = listener;
    }

    void addPositionFragment(int position, Fragment fragment) {
        mFragments.put(position, fragment);
    }

    void removePositionFragment(int position) {
        mFragments.remove(position);
    }

    Fragment getPositionFragment(int position) {
        return mFragments.get(position);
    }
}
