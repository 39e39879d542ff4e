/*
 * Wraps at most one AgendaFilterParameter as a filter item that data-binding observers can watch.
 * setParameter and removeParameter replace or clear that single parameter, drop the cached list
 * and fire a change on the filterParameters property. getFilterParameters rebuilds the list lazily
 * from the current parameter, and toRequestItem hands out the parameter itself as the request
 * payload.
 */
package co.galtefen.alsma.data.model.agenda;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.Collections;
import java.util.List;

public class AgendaFilter implements IFilterItem, Observable {

    private AgendaFilterParameter item;
    /**
     * Cached result of getFilterParameters; every change to item resets it to null so the next
     * read rebuilds it.
     */
    private transient List<IFilterParameter> asList;
    // Observable support is delegated to this instance
    private final transient BaseObservable observable = new BaseObservable();

    public AgendaFilter() {
    }

    /**
     * Null is accepted and leaves the filter with an empty parameter list.
     */
    public void setParameter(AgendaFilterParameter item) {
        this.item = item;
        asList = null;
        observable.notifyPropertyChanged(BR.filterParameters);
    }

    @Override
    public void setFilterParameters(List<IFilterParameter> filterParameters) {
    }

    @Override
    public void addParameter(IFilterParameter parameter) {
        // Always throws, because this filter holds exactly one slot that is filled through
        // setParameter.
        throw new IllegalArgumentException("Agenda filter doesn't support add parameter");
    }

    @Override
    public void removeParameter(IFilterParameter parameter) {
        // Reference comparison, not equals: an equal but distinct instance leaves the parameter in
        // place and fires no change.
        if (item == parameter) {
            item = null;
            asList = null;
            observable.notifyPropertyChanged(BR.filterParameters);
        }
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observable.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        // Works because AgendaFilterParameter also implements IFilterRequestItem; returns null
        // when no parameter is set.
        return item;
    }

    @Override
    public List<IFilterParameter> getFilterParameters() {
        // Example: after setParameter(p), the first call builds a one-element immutable list of p,
        // and later calls return that same list until item changes.
        if(asList == null)
            asList = item == null? Collections.emptyList(): Collections.singletonList((IFilterParameter) item);
        return asList;
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean isHidden() {
        return false;
    }
}
