/*
 * Shows account entries as pickable list rows and filters them by title. The first entry starts
 * picked, and clicking a row moves the pick to it. The full data set holds the pick state while
 * mCurrentData holds only the visible rows, so a pick survives a search that hides it.
 */
package co.galtefen.alsma.presentation.fragment.auth.accounts;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.MultipleAccountsData;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.presentation.adapter.holder.StructuredListViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<StructuredListViewHolder>
        implements IPickableClickListener {

    private final MultipleAccountsData mOriginalData;
    private List<StructuredListItem> mCurrentData;

    public AccountsAdapter(MultipleAccountsData data) {
        mOriginalData = data;
        mOriginalData.get(0).setPicked(true);
        mCurrentData = new ArrayList<>(mOriginalData);
    }

    @NonNull
    @Override
    public StructuredListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StructuredListViewHolder holder = StructuredListViewHolder.newInstance(parent);
        holder.setIsPickMode(true);
        holder.setPickableViewClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull StructuredListViewHolder holder, int position) {
        StructuredListItem item = mCurrentData.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return mCurrentData.size();
    }

    @Override
    public void onPickableViewClick(IPickable chbx) {
        // Clears every pick across the full data set, not just the visible rows, before marking
        // the clicked row, so after a click only that row is picked.
        Stream.of(mOriginalData).map(i -> (IPickable)i).filter(IPickable::isPicked).forEach(p -> p.setPicked(false));
        chbx.setPicked(true);
    }

    public Optional<StructuredListItem> getPicked() {
        // Returns the first picked entry, or an empty Optional when none is picked.
        return Stream.of(mOriginalData).filter(StructuredListItem::isPicked).findFirst();
    }

    public void search(String key) {

        ArrayList<StructuredListItem> oldList = new ArrayList<>(this.mCurrentData);

        // Filters the full data set, not the current rows, by a case-insensitive substring of the
        // title: an empty key matches every entry, and "an" matches "Anna".
        this.mCurrentData = Stream.of(mOriginalData)
                .filter(c -> c.getTitle().toLowerCase().contains(key.toLowerCase()))
                .collect(ArrayList::new, ArrayList::add);

        // The old rows are copied before being replaced, so the diff can compare both lists and
        // send only the changed rows to the view.
        DiffUtil.calculateDiff(new SearchPersonsCallback(oldList, this.mCurrentData)).dispatchUpdatesTo(this);
    }


}
