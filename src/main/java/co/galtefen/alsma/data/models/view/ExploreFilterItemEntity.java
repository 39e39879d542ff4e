/*
 * Wraps a single filter value id, read from "value_id" and also settable directly.
 */
package co.galtefen.alsma.data.models.view;

import com.google.gson.annotations.SerializedName;

public class ExploreFilterItemEntity {

    @SerializedName("value_id")
    private long mValueId;

    public long getValueId() {
        return mValueId;
    }

    public void setValueId(long valueId) {
        mValueId = valueId;
    }
}
