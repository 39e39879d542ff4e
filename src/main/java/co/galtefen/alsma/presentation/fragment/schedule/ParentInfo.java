/*
 * Carries the identifiers and filters of the parent view, set once in the constructor; schedule
 * screens read the view id, selector name and filters from it to build explore requests.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import co.galtefen.alsma.data.model.filter.FilterItem;

import java.util.List;

public class ParentInfo {

    private String viewId;
    private String selectorName;
    private String itemId;
    private String newableViewId;
    private List<FilterItem> filters;

    public ParentInfo(String viewId, String selectorName, String itemId, String newableViewId, List<FilterItem> filters) {
        this.viewId = viewId;
        this.selectorName = selectorName;
        this.itemId = itemId;
        this.newableViewId = newableViewId;
        this.filters = filters;
    }

    public String getViewId() {
        return viewId;
    }

    public String getSelectorName() {
        return selectorName;
    }

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns the list as passed in, not a copy; MonthFragment searches it for a date-period
     * filter.
     */
    public List<FilterItem> getFilters() {
        return filters;
    }
}
