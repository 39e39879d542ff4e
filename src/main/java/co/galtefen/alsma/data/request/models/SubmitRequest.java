/*
 * Builds a submit request whose payload is either a fields map, a raw JSON fields element or a
 * list of item ids, chosen by the last of setFields or items called on the Builder. The
 * constructor resolves that choice, merges an array context into one element and turns filter
 * items into their request form. The session and seance ids, and the fields map, can still be
 * replaced after build through setters. The Gson annotation and the transient flag show that
 * instances are serialized with Gson.
 */
package co.galtefen.alsma.data.request.models;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;
import co.galtefen.alsma.data.utils.ContextConcatenation;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SubmitRequest {

    String selector_id;
    String seance_id;
    String session_id;
    String item_id;
    String view_id;
    String activity;
    String field_id;
    /**
     * This default is set for every request and no shown method changes it.
     */
    String api_version = "4.5.0";
    List<String> items_ids;
    /**
     * Gson writes this field under the JSON key "fields", whichever of the map or the JSON element
     * it holds.
     */
    @SerializedName("fields")
    Object fieldsForms;
    /**
     * Because it is transient, Gson leaves this flag out of the serialized request, so it is read
     * only locally through isWithContextCheck.
     */
    transient boolean isWithContextCheck;
    JsonElement context;
    List<IFilterRequestItem> filters;

    SubmitRequest(Builder builder) {
        selector_id = builder.selector_id;
        items_ids = builder.item_ids;
        // The map wins whenever it is non-null. For example, setFields(json) nulls the map, so the
        // JSON is used. items(...) nulls both, and checkFields then restores an empty map, so
        // "fields" becomes {}.
        fieldsForms = builder.fieldsForms == null ? builder.fieldsJson : builder.fieldsForms;
        view_id = builder.view_id;
        item_id = builder.item_id;
        activity = builder.activity;
        context = builder.context != null && builder.context.isJsonArray() ? ContextConcatenation.merge(builder.context.getAsJsonArray()) : builder.context;
        seance_id = builder.seance_id;
        isWithContextCheck = builder.isWithContextCheck;
        // Each builder filter is turned into an IFilterRequestItem through toRequestItem. With no
        // filters added, the list is an immutable empty list, not null.
        filters = builder.filters == null ? Collections.emptyList() : Stream.of(builder.filters).map(IFilterItem::toRequestItem).collect(ArrayList::new, ArrayList::add);
        this.field_id = builder.field_id;
    }

    public List<IFilterRequestItem> getFilters() {
        return filters;
    }

    //<editor-fold desc="Getters & setters">

    public void setSessionId(String session_id) {
        this.session_id = session_id;
    }

    public void setSeanceId(String seanceId) {
        this.seance_id = seanceId;
    }
    //</editor-fold>

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getItemId() {
        return item_id;
    }

    public boolean isWithContextCheck() {
        return isWithContextCheck;
    }

    /**
     * This replaces the payload chosen at build time, including a JSON element set through
     * setFields(JsonElement).
     */
    public void setFieldsMap(Map<String, IFormDataModel> fieldsForms) {
        this.fieldsForms = fieldsForms;
    }

    public final static class Builder {
        String selector_id;
        String seance_id;
        String view_id;
        String item_id;
        String activity;
        /**
         * An empty map by default, so a request built with no payload call still sends an empty
         * fields object.
         */
        Map<String, IFormDataModel> fieldsForms = Collections.emptyMap();
        JsonElement fieldsJson;
        JsonElement context;
        List<String> item_ids;
        List<IFilterItem> filters;
        private String field_id;
        private boolean isWithContextCheck;

        Builder() {
        }

        public Builder selectorId(String selector_id) {
            this.selector_id = selector_id;
            return this;
        }

        public Builder seanceId(String seance_id) {
            this.seance_id = seance_id;
            return this;
        }

        public Builder setFieldId(String fieldId) {
            this.field_id = fieldId;
            return this;
        }

        /**
         * A null list leaves the builder unchanged. Otherwise the item ids replace any fields
         * payload, and fieldsForms falls back to an empty map, so both ids and an empty fields
         * object are sent. Two items "a" and "b" give item_ids ["a","b"].
         */
        public Builder items(List<? extends IItemIdentificable> items) {
            if (items != null) {
                item_ids = items.isEmpty() ? Collections.emptyList() : Stream.of(items).map(IItemIdentificable::getItemId).collect(ArrayList::new, List::add);
                fieldsForms = null;
                fieldsJson = null;
                checkFields();
            }
            return this;
        }

        /**
         * Filters accumulate across calls. The list is created on first use, and the argument must
         * not be null because addAll would throw.
         */
        public Builder addFilters(List<FilterItem> filterItems) {
            if (filters == null) {
                filters = new ArrayList<>();
            }
            filters.addAll(filterItems);
            return this;
        }

        public Builder viewId(String view_id) {
            this.view_id = view_id;
            return this;
        }

        public Builder itemId(String item_id) {
            this.item_id = item_id;
            return this;
        }

        public Builder setContext(JsonElement context) {
            this.context = context;
            return this;
        }

        /**
         * This clears the JSON form and the item ids. Passing null still yields an empty map
         * through checkFields.
         */
        public Builder setFields(Map<String, IFormDataModel> fieldsMap) {
            this.fieldsForms = fieldsMap;
            this.fieldsJson = null;
            this.item_ids = null;
            checkFields();
            return this;
        }

        /**
         * This clears the map and the item ids. A null element leaves both forms null, so
         * checkFields substitutes an empty map.
         */
        public Builder setFields(JsonElement json) {
            this.fieldsJson = json;
            fieldsForms = null;
            item_ids = null;
            checkFields();
            return this;
        }

        public Builder setActivity(String activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Keeps at least one fields form non-null, so the constructor never resolves the payload
         * to null.
         */
        private void checkFields() {
            if (fieldsJson == null && fieldsForms == null) {
                fieldsForms = Collections.emptyMap();
            }
        }

        public Builder setWithContextCheck(boolean withContextCheck) {
            isWithContextCheck = withContextCheck;
            return this;
        }

        public SubmitRequest build() {
            return new SubmitRequest(this);
        }
    }


}
