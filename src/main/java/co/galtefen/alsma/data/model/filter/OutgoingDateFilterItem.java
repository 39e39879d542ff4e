/*
 * Read-only adapter that sends a fixed value for an existing FilterItem. It ignores observers and
 * parameter edits, reports no parameters and is never hidden. toRequestItem builds a single-value
 * FilterRequestItem from the source's id and the stored value.
 */
package co.galtefen.alsma.data.model.filter;

import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.Collections;
import java.util.List;

public class OutgoingDateFilterItem implements IFilterItem {

    private FilterItem mItem;

    private String mValue;

    public OutgoingDateFilterItem(FilterItem source, String value){

        mValue = value;

        mItem = source;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {

    }

    @Override
    public String getName() {
        return mItem.getName();
    }

    /**
     * Returns the source's name, not its id, so getId can differ from the filter id that
     * toRequestItem sends.
     */
    @Override
    public String getId() {
        return mItem.getName();
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public List<IFilterParameter> getFilterParameters() {
        return Collections.emptyList();
    }

    @Override
    public void addParameter(IFilterParameter p) {

    }

    @Override
    public void removeParameter(IFilterParameter p) {

    }

    @Override
    public void setFilterParameters(List<IFilterParameter> parameters) {

    }

    /**
     * The request carries only the source id and the value; the source's items and dates are not
     * included.
     */
    @Override
    public IFilterRequestItem toRequestItem() {
        return new FilterItem.FilterRequestItem(mItem.getId(), mValue);
    }

}
