/*
 * Represents one table row: an id, the object id and type code it points to, a click target, and a
 * map of raw JSON values keyed by string. Form data models for the row live in a separate
 * transient map that callers fill with setModelsMap, because Gson leaves transient fields unset.
 * The click reaction is built lazily and cached.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StructuredTableItem implements IIdentifiable, IClickable, IExploreListModel {

    private String id;
    private String sp_object_id;
    private String sp_object_type_sn;
    private String on_click_view_id;
    private String url;
    private List<FilterItem> on_click_view_filters;

    private Map<String, JsonElement> data_map;

    /**
     * Because this field is transient, it is never read from JSON and stays empty until
     * setModelsMap is called.
     */
    private transient Map<String, IFormDataModel> models_map;

    private transient ClickReaction __clickReaction;

    private String slug;

    @Override
    public String getId() {
        return this.id;
    }

    public String getOnClickViewId() {
        return on_click_view_id;
    }

    public String getUrl() {
        return url;
    }

    public List<FilterItem> getOnClickViewFilters() {
        return on_click_view_filters;
    }

    public String getSpObjectId() {
        return this.sp_object_id;
    }

    public void setDataMap(Map<String, JsonElement> dataMap) {
        this.data_map = dataMap;
    }

    @Override
    public String getItemId() {
        return this.id;
    }

    @Override
    public ClickReaction getClickReaction() {
        // This reaction includes the row's url. It is built on the first call and reused
        // afterwards.
        if (__clickReaction == null)
            __clickReaction = ClickReaction.newInstance(this.url, this.on_click_view_id, this.on_click_view_filters, false);
        return __clickReaction;
    }

    public String getSpObjectType() {
        // A missing type code becomes an empty string, never null.
        return this.sp_object_type_sn == null ? "" : this.sp_object_type_sn;
    }

    public Map<String, JsonElement> getDataMap() {
        // noinspection AssignmentOrReturnOfFieldWithMutableType
        return data_map == null ? Collections.emptyMap() : data_map;
    }

    @SuppressWarnings("unused")
    public Map<String, IFormDataModel> getModelsMap() {
        // noinspection AssignmentOrReturnOfFieldWithMutableType
        return models_map == null ? Collections.emptyMap() : models_map;
    }

    public void setModelsMap(Map<String, IFormDataModel> modelsMap) {
        this.models_map = modelsMap;
    }

    @Override
    public Class<? extends IExploreListModel> getType() {
        return StructuredTableItem.class;
    }

    @SuppressWarnings("unused")
    public String getSlug() {
        return slug;
    }

    /**
     * Table rows carry no context: getContext returns null and isWithoutContext returns true.
     */
    @Override
    public JsonElement getContext() {
        return null;
    }

    @Override
    public boolean isWithoutContext() {
        return true;
    }
}
