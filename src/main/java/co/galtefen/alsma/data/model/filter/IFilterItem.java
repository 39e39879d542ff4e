/*
 * Observable filter contract: parameters can be read, added, removed or replaced, and the item
 * converts to a request item. getFilterParameters is bindable, so an implementation that notifies
 * on each change keeps bound views current.
 */
package co.galtefen.alsma.data.model.filter;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.List;

public interface IFilterItem extends Observable {
    String getName();

    String getId();

    boolean isHidden();

    @Bindable
    List<IFilterParameter> getFilterParameters();

    void addParameter(IFilterParameter p);

    void removeParameter(IFilterParameter p);

    @SuppressWarnings("unused")
    void setFilterParameters(List<IFilterParameter> parameters);

    IFilterRequestItem toRequestItem();
}
