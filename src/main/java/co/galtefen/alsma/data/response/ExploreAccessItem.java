/*
 * Access rules for an explore screen: per-field visibility plus add and edit flags.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ExploreAccessItem {

    @SerializedName("fields_visibility")
    private Map<String, Boolean> fieldsVisibility;
    @SerializedName("can_add")
    private boolean canAdd;
    @SerializedName("can_edit")
    private boolean canEdit;


    public boolean isCanAdd() {
        return canAdd;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public Map<String, Boolean> getFieldsVisibility() {
        return fieldsVisibility;
    }

    /**
     * Callback for parts that must react when these access rules are replaced.
     */
    public interface AccessUpdateListener {
        void onExploreAccessUpdated(ExploreAccessItem newAccess);
    }
}
