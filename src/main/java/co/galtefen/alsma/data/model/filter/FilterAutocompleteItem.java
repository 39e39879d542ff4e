/*
 * Holds one filter's autocomplete data: id, name, a list of values and a string map of value
 * stats. The getters replace a missing list or map with an immutable empty one, and count returns
 * 0 in that case, so callers need no null checks.
 */
package co.galtefen.alsma.data.model.filter;

import co.galtefen.alsma.data.model.StructuredListItem;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterAutocompleteItem {

    private String filter_id;
    private String filter_name;
    private List<StructuredListItem> values;
    private Map<String, String> values_stat;

    public String getName() {
        return filter_name;
    }

    public String getFilterId() {
        return filter_id;
    }

    public List<StructuredListItem> getValues() {
        return values == null ? Collections.<StructuredListItem>emptyList() : values;
    }

    public int count() {
        return values == null ? 0 : values.size();
    }

    public Map<String, String> getValuesStat() {
        return values_stat == null ? Collections.<String, String>emptyMap() : values_stat;
    }
}
