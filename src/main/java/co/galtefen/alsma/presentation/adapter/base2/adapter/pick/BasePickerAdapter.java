/*
 * Extends the endless list adapter for choosing items. Each new page has excluded items removed
 * and preselected items marked as picked before the base adapter handles it. Every row gets the
 * adapter's pick mode and passes pickable clicks to the events listener, which must implement
 * IPickableClickListener. Picked and excluded ids come from the caller and are matched to items by
 * getId.
 */
package co.galtefen.alsma.presentation.adapter.base2.adapter.pick;

import android.view.ViewGroup;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.base2.adapter.endless.BaseEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class BasePickerAdapter<D extends IPickable & IClickable, VH extends BasePickableViewHolder<D>> extends BaseEndlessAdapter<D, VH> {

    /**
     * Ids that should not appear; null turns exclusion off.
     */
    private List<IItemIdentificable> mExcluded;
    /**
     * Ids to show as picked; setPicked appends to this list and nothing here removes entries.
     */
    private List<IItemIdentificable> mPicked = new ArrayList<>();
    
    private final boolean mPickMode;

    public BasePickerAdapter(int pageSize, int loadingLimit, boolean mPickMode) {
        super(pageSize, loadingLimit);
        this.mPickMode = mPickMode;
    }

    @Override
    public void setEventsListener(IDataEndlessAdapterEventsListener eventsListener) {
        if (!(eventsListener instanceof IPickableClickListener)) {
            throw new IllegalArgumentException("Picker adapter events listener must implement IPickableClickListener");
        } else {
            super.setEventsListener(eventsListener);
        }
    }

    @Override
    protected void onData(IExploreResponse<? extends D> response) {
        List<? extends D> data = response.getItems();
        if (data != null && !data.isEmpty()) {
            // Exclusion runs first, so the preselection pass only visits items that will be shown.
            removeExcluded(data);
            invalidateWithPreselection(data);
        }
        super.onData(response);
    }

    protected void removeExcluded(List<? extends D> data) {
        if (mExcluded == null || mExcluded.isEmpty()) {
            return;
        }

        // For each excluded id, only the first matching item in the page is removed. For example,
        // a page with two items sharing id A, plus B, keeps one A once A is excluded.
        Stream.of(mExcluded).forEach(excluded ->
                Stream.of(data)
                        .filter(pickable -> pickable.getId().equals(excluded.getId()))
                        .findFirst()
                        .ifPresent(data::remove));
    }

    public void setPicked(List<IItemIdentificable> pickedList) {
        if (pickedList != null) {
            // Appends rather than replaces, so repeated calls add up; a null list is ignored.
            mPicked.addAll(pickedList);
        }
    }

    public void setExcluded(List<IItemIdentificable> mExcluded) {
        this.mExcluded = mExcluded;
    }

    @Override
    public VH onCreateDataViewHolder(ViewGroup parent, int viewType) {
        VH viewHolder = super.onCreateDataViewHolder(parent, viewType);
        viewHolder.setIsPickMode(mPickMode);
        // The listener is looked up on each click, so whichever events listener is current at that
        // moment receives it.
        viewHolder.setPickableViewClickListener(pickable ->
                ((IPickableClickListener)getEventsListener()).onPickableViewClick(pickable));
        return viewHolder;
    }

    public List<IItemIdentificable> getPicked() {
        // Returns the internal list itself, so the caller sees later additions and can change it
        // directly.
        return mPicked;
    }

    protected void invalidateWithPreselection(List<? extends D> data) {
        if (mPicked == null || mPicked.isEmpty()) {
            return;
        }

        // Only ever sets picked to true; items whose ids are absent keep the picked state they
        // arrived with.
        Stream.of(data).forEach(pickable ->
                Stream.of(mPicked)
                        .filter(identificable -> pickable.getId().equals(identificable.getId()))
                        .findFirst()
                        .ifPresent(identificable -> pickable.setPicked(true)));
    }
}
