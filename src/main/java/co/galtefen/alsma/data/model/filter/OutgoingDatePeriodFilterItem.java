/*
 * Wraps a FilterItem together with a from-date and a to-date string as a date-period filter.
 * toRequestItem builds the request from the wrapped item's id plus both dates, and the name comes
 * from the wrapped item. The filter exposes an empty parameter list and is never hidden.
 */
package co.galtefen.alsma.data.model.filter;

import androidx.databinding.Observable;

import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.Collections;
import java.util.List;

public class OutgoingDatePeriodFilterItem implements IFilterItem {

    private FilterItem mItem;
    private String mFromDt;
    private String mToDt;

    /**
     * item must be non-null, because toRequestItem and getName both dereference it.
     */
    public OutgoingDatePeriodFilterItem(FilterItem item, String fromDt, String toDt){

        mFromDt = fromDt;
        mToDt = toDt;

        mItem = item;
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        // Both dates go into the request exactly as given to the constructor. Nothing parses or
        // checks them here, so a null date reaches the request unchanged.
        return new FilterItem.FilterRequestItem(mItem.getId(), mFromDt, mToDt);
    }

    @Override
    public String getName() {
        return mItem.getName();
    }

    @Override
    public String getId() {
        return mItem.getName();
    }

    @Override
    public List<IFilterParameter> getFilterParameters() {
        return Collections.emptyList();
    }

    @Override
    public void addParameter(IFilterParameter parameter) {

    }

    @Override
    public void removeParameter(IFilterParameter parameter) {

    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {

    }

    @Override
    public void setFilterParameters(List<IFilterParameter> parameters) {

    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
