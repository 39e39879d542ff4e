/*
 * Holds a named filter whose "items" are themselves ExploreFilterEntity objects. This gives a
 * three-level tree down to ExploreFilterItemEntity value ids. It has getters only.
 */
package co.galtefen.alsma.data.models.view;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExploreItemFilterEntity {
    @SerializedName("filter_id")
    private long mFilterId;

    @SerializedName("items")
    private List<ExploreFilterEntity> mIems;

    @SerializedName("name")
    private String mName;

    public long getFilterId() {
        return mFilterId;
    }

    public String getName() {
        return mName;
    }

    public List<ExploreFilterEntity> getIems() {
        return mIems;
    }
}
