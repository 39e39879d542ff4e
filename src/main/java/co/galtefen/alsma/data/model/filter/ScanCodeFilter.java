/*
 * Lets a scanned code be sent as a filter. The code is its only state, the id is fixed, and
 * toRequestItem builds the same FilterItem.FilterRequestItem pair that RadioChangeFilterItem
 * builds.
 */
package co.galtefen.alsma.data.model.filter;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.Collections;
import java.util.List;

/**
 * Hidden filter holding a scanned code, sent under the filter id "scan_code". Listener and
 * parameter methods do nothing.
 */
public class ScanCodeFilter implements IFilterItem {

    /**
     * Shared by getId and toRequestItem, so both report the same id.
     */
    private static final String FILTER_ID = "scan_code";

    private final String mCode;

    public ScanCodeFilter(String code) {
        mCode = code;
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
    }

    @Override
    public String getName() {
        // The code doubles as the display name.
        return mCode;
    }

    @Override
    public String getId() {
        return FILTER_ID;
    }

    @Override
    public boolean isHidden() {
        return true;
    }

    @Override
    public List<IFilterParameter> getFilterParameters() {
        // Shared immutable empty list; adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void addParameter(IFilterParameter p) {
    }

    @Override
    public void removeParameter(IFilterParameter p) {
    }

    /**
     * Ignored, so the parameter list stays empty.
     */
    @Override
    public void setFilterParameters(List<IFilterParameter> parameters) {
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        return new FilterItem.FilterRequestItem(FILTER_ID, mCode);
    }
}
