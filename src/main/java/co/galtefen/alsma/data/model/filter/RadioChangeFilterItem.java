/*
 * Lets a radio choice travel as a filter item of its own. The two strings given at construction
 * are all of its state, and toRequestItem pairs them into one FilterItem.FilterRequestItem.
 */
package co.galtefen.alsma.data.model.filter;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.Collections;
import java.util.List;

/**
 * Hidden filter made from the value a radio field was switched to; it only carries the filter id
 * and that value. Listener and parameter methods do nothing.
 */
public class RadioChangeFilterItem implements IFilterItem {

    private final String mFilterId;
    private final String mValue;

    public RadioChangeFilterItem(String filterId, String value) {
        mFilterId = filterId;
        mValue = value;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public String getName() {
        // The chosen value doubles as the name, since no separate display name is kept.
        return mValue;
    }

    @Override
    public String getId() {
        return mFilterId;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public List<IFilterParameter> getFilterParameters() {
        // Collections.emptyList is immutable, so adding to the returned list throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void addParameter(IFilterParameter p) {
    }

    @Override
    public void removeParameter(IFilterParameter p) {
    }

    /**
     * Ignored, so getFilterParameters stays empty whatever is passed.
     */
    @Override
    public void setFilterParameters(List<IFilterParameter> parameters) {
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        // The filter id and the chosen value go out as the request pair.
        return new FilterItem.FilterRequestItem(mFilterId, mValue);
    }
}
