/*
 * Forwards only the adapter's whole-dataset onChanged notification to a single-method listener;
 * item-range notifications keep RecyclerView's default empty handling.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterOnInsertedListener extends RecyclerView.AdapterDataObserver {

    interface OnInsertedListener {
        void onInserted();
    }

    private OnInsertedListener mListener;

    public AdapterOnInsertedListener(OnInsertedListener listener) {
        // The listener is not null-checked, so a null one throws on the first change notification.
        mListener = listener;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        mListener.onInserted();
    }
}
