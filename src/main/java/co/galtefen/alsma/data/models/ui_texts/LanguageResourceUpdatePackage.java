/*
 * Gson-read update notice naming a resource id and whether it was added or removed; the JSON
 * strings "new" and "remove" map to the Type constants.
 */
package co.galtefen.alsma.data.models.ui_texts;

import com.google.gson.annotations.SerializedName;

public class LanguageResourceUpdatePackage {

    private long id;
    private Type type;

    public enum Type {
        @SerializedName("new")
        NEW,
        @SerializedName("remove")
        REMOVE,
    }

    public long getId() {
        return id;
    }

    public Type getType() {
        return type;
    }
}
