/*
 * Holds one filter as its numeric id and a list of values, each an ExploreFilterItemEntity
 * carrying a value id. The setters let code build one without Gson.
 */
package co.galtefen.alsma.data.models.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreFilterEntity {

    @SerializedName("filter_id")
    private long mFilterId;

    @SerializedName("items")
    private List<ExploreFilterItemEntity> mItems;

    public long getFilterId() {
        return mFilterId;
    }

    public List<ExploreFilterItemEntity> getItems() {
        return mItems;
    }

    public void setFilterId(long filterId) {
        mFilterId = filterId;
    }

    public void setItems(List<ExploreFilterItemEntity> items) {
        mItems = items;
    }
}
