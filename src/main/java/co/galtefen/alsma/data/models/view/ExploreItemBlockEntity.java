/*
 * Read-only block of an explore item, filled by Gson from the keys named on each field. It is
 * exposed through getters only and has no setters.
 */
package co.galtefen.alsma.data.models.view;

import com.google.gson.annotations.SerializedName;

public class ExploreItemBlockEntity {
    @SerializedName("type")
    private String mType;
    /**
     * Numeric keys missing from the JSON leave these long fields at 0.
     */
    @SerializedName("text_resource_id")
    private long text_resource_id;
    @SerializedName("icon_id")
    private long icon_id;
    @SerializedName("icon_ref")
    private String icon_ref;
    @SerializedName("value")
    private String value;
    @SerializedName("text")
    private String text;

    public ExploreItemBlockEntity() {
    }

    public String getType() {
        return mType;
    }

    public long getText_resource_id() {
        return text_resource_id;
    }

    public long getIcon_id() {
        return icon_id;
    }

    public String getIcon_ref() {
        return icon_ref;
    }

    public String getValue() {
        return value;
    }

    public String getText() {
        return text;
    }
}
