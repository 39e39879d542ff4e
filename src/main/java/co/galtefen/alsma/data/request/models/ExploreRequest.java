/*
 * Builds the request that asks for items of a selector, and carries it between Android components
 * as a Parcelable. Callers fill a Builder and call build. The constructor checks the selector,
 * merges an array context into one element and turns filter items into request items. After that,
 * only session, seance and search value can change. The static sApiVersion must be set before any
 * instance is made by either constructor. The two transient cache settings are left out of Gson
 * output and out of the parcel.
 */
package co.galtefen.alsma.data.request.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import co.galtefen.alsma.Config;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.utils.Preconditions;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Request for get models of items
 */
public class ExploreRequest implements Parcelable {

    /**
     * Typed as Object so it can hold either the HashMap built by addField and addFields or the map
     * passed to setFields; it is neither parcelled nor part of equals.
     */
    @Nullable
    private Object fields;//used to send type of object that can convert in Map by Gson
    /**
     * This initializer runs before either constructor body, so even unparcelling fails with this
     * message while sApiVersion is null; the Parcel constructor then overwrites the value with the
     * parcelled one.
     */
    private String api_version = Preconditions.checkNotNull(sApiVersion, "Api version wasn't initialized");

    /**
     * Set from Builder.cacheResponse; transient keeps these out of Gson output, and writeToParcel
     * skips them, so an unparcelled request has false and 0.
     */
    private transient boolean shouldCacheResponse;
    private transient long lifeTime;

    private String selector_id;
    private String selector_name;

    private String item_id;
    private String session_id;
    private String search_value;
    private String autocomplete_value;
    /**
     * Boxed so that an absent page or limit stays null; writeToParcel marks each with a flag byte.
     */
    private Integer page;
    private Integer limit;
    private String view_id;
    private List<IFilterRequestItem> filters;
    private JsonElement context;
    private DisplayType view_mode;
    private String last_tree_item_id;
    private Long language_id;
    private String seance_id;
    private String form_mode;

    private Map<String, String> forward_fields;

    /**
     * Process-wide API version copied into every new request; it must be assigned before the first
     * request is built or unparcelled.
     */
    public static String sApiVersion;

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * mirrored on the other. For page, limit and language_id, a 0 byte means null and a 1 byte
     * means a value follows. context, view_mode, forward_fields and fields are not parcelled and
     * stay null here.
     */
    protected ExploreRequest(Parcel in) {
        session_id = in.readString();
        selector_id = in.readString();
        selector_name = in.readString();
        item_id = in.readString();
        search_value = in.readString();
        autocomplete_value = in.readString();
        if (in.readByte() == 0) {
            page = null;
        } else {
            page = in.readInt();
        }
        if (in.readByte() == 0) {
            limit = null;
        } else {
            limit = in.readInt();
        }
        view_id = in.readString();
        last_tree_item_id = in.readString();
        api_version = in.readString();
        if (in.readByte() == 0) {
            language_id = null;
        } else {
            language_id = in.readLong();
        }
        seance_id = in.readString();
        form_mode = in.readString();
        filters = new ArrayList<>();
        in.readList(filters, IFilterRequestItem.class.getClassLoader());
    }

    /**
     * Copies the Builder's values and derives context, filters and form_mode from them.
     */
    protected ExploreRequest(Builder builder) {

        this.selector_id = builder.selectorId;
        this.selector_name = builder.selector_name;

        // The check runs only when Config.checkExploreRequest() is true. It tests selector_id for
        // null only, while selector_name must be non-empty. For example, id null with name ""
        // throws, but id "" with name null does not.
        if (selector_id == null && TextUtils.isEmpty(selector_name) && Config.checkExploreRequest()) {
            throw new IllegalArgumentException("ExploreRequest. Selector id and selector name empty");
        }

        this.item_id = builder.itemId;
        this.search_value = builder.searchItem;
        this.autocomplete_value = builder.autocompleteValue;
        this.page = builder.page;
        this.limit = builder.limit;

        // ContextConcatenation.merge collapses an array context into a single element; an object,
        // a primitive or null is kept as is.
        if (builder.context != null && builder.context.isJsonArray()) {
            this.context = ContextConcatenation.merge(builder.context.getAsJsonArray());
        } else {
            this.context = builder.context;
        }

        // A null filter list becomes an immutable empty list. Otherwise toRequestItem converts
        // each IFilterItem into a new ArrayList, so later changes to the caller's list don't reach
        // the request.
        this.filters = builder.filters == null ? Collections.emptyList() : Stream.of(builder.filters)
                .map(IFilterItem::toRequestItem)
                .collect(ArrayList::new, List::add);
        this.view_id = builder.view_id;
        this.view_mode = builder.displayType;
        this.last_tree_item_id = builder.last_tree_item_id;
        this.language_id = builder.languageId;
        this.seance_id = builder.seanceId;

        this.shouldCacheResponse = builder.shouldCacheResponse;
        this.lifeTime = builder.cacheLifeTime;
        // Only the new-form case sends a mode; otherwise form_mode stays null.
        this.form_mode = builder.isNewFormMode ? "new" : null;

        // The Builder's map is taken by reference, so adding forward fields on the same Builder
        // after build also changes this request.
        this.forward_fields = builder.forwardFields;

        this.fields = builder.fields;
    }

    public boolean isShouldCacheResponse() {
        return shouldCacheResponse;
    }

    public long getLifeTime() {
        return lifeTime;
    }

    @Nullable
    public Long getLangId() {
        return language_id;
    }

    /**
     * Meant to be set after build; session_id is not used by equals or hashCode, so changing it
     * affects neither.
     */
    public void setSessionId(String mSessionId) {
        session_id = mSessionId;
    }

    public void setSeanceId(String seanceId) {
        seance_id = seanceId;
    }

    /**
     * search_value takes part in equals and hashCode, so changing it on a request held in a
     * hash-based collection leaves the request under a stale hash.
     */
    public void setSearchValue(String searchValue) {
        search_value = searchValue;
    }

    /**
     * Starts a Builder with the selector id already set; a non-null id satisfies the selector
     * check in the constructor.
     */
    public static Builder newBuilder(String selectorId) {
        return new Builder().setSelectorId(selectorId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final Parcelable.Creator<ExploreRequest> CREATOR = new Parcelable.Creator<ExploreRequest>() {
        @Override
        public ExploreRequest createFromParcel(Parcel in) {
            return new ExploreRequest(in);
        }

        @Override
        public ExploreRequest[] newArray(int size) {
            return new ExploreRequest[size];
        }
    };

    /**
     * Compares the same fourteen fields that hashCode uses. session_id, seance_id, form_mode,
     * forward_fields, fields and the cache settings are ignored, so requests that differ only in
     * those are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExploreRequest that = (ExploreRequest) o;

        if (selector_id != null ? !selector_id.equals(that.selector_id) : that.selector_id != null)
            return false;
        if (selector_name != null ? !selector_name.equals(that.selector_name) : that.selector_name != null)
            return false;
        if (item_id != null ? !item_id.equals(that.item_id) : that.item_id != null) return false;
        if (search_value != null ? !search_value.equals(that.search_value) : that.search_value != null)
            return false;
        if (autocomplete_value != null ? !autocomplete_value.equals(that.autocomplete_value) : that.autocomplete_value != null)
            return false;
        if (page != null ? !page.equals(that.page) : that.page != null) return false;
        if (limit != null ? !limit.equals(that.limit) : that.limit != null) return false;
        if (filters != null ? !filters.equals(that.filters) : that.filters != null) return false;
        if (context != null ? !context.equals(that.context) : that.context != null) return false;
        if (view_mode != that.view_mode) return false;
        if (view_id != null ? !view_id.equals(that.view_id) : that.view_id != null) return false;
        if (last_tree_item_id != null ? !last_tree_item_id.equals(that.last_tree_item_id) : that.last_tree_item_id != null)
            return false;
        if (api_version != null ? !api_version.equals(that.api_version) : that.api_version != null)
            return false;
        return language_id != null ? language_id.equals(that.language_id) : that.language_id == null;
    }

    @Override
    public int hashCode() {
        int result = selector_id != null ? selector_id.hashCode() : 0;
        result = 31 * result + (selector_name != null ? selector_name.hashCode() : 0);
        result = 31 * result + (item_id != null ? item_id.hashCode() : 0);
        result = 31 * result + (search_value != null ? search_value.hashCode() : 0);
        result = 31 * result + (autocomplete_value != null ? autocomplete_value.hashCode() : 0);
        result = 31 * result + (page != null ? page.hashCode() : 0);
        result = 31 * result + (limit != null ? limit.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        // view_mode adds its ordinal, with null counted as 0, the same as the first constant;
        // equals still tells the two apart.
        result = 31 * result + Integer.valueOf(view_mode == null ? 0 : view_mode.ordinal()).hashCode();
        result = 31 * result + (view_id != null ? view_id.hashCode() : 0);
        result = 31 * result + (last_tree_item_id != null ? last_tree_item_id.hashCode() : 0);
        result = 31 * result + (api_version != null ? api_version.hashCode() : 0);
        result = 31 * result + (language_id != null ? language_id.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each nullable boxed number as a flag byte, 0 for null, or 1 followed by the value.
     * For example, page 3 becomes byte 1 then int 3, and a null limit becomes a lone byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(session_id);
        dest.writeString(selector_id);
        dest.writeString(selector_name);
        dest.writeString(item_id);
        dest.writeString(search_value);
        dest.writeString(autocomplete_value);
        if (page == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(page);
        }
        if (limit == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(limit);
        }
        dest.writeString(view_id);
        dest.writeString(last_tree_item_id);
        dest.writeString(api_version);
        if (language_id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(language_id);
        }
        dest.writeString(seance_id);
        dest.writeString(form_mode);
        dest.writeList(filters);
    }

    /**
     * Mutable collector whose setters return this for chaining; build can run more than once, and
     * each call makes a new request from the current values.
     */
    public static class Builder {
        String selectorId;
        String selector_name;
        String itemId;
        String searchItem;
        String autocompleteValue;
        Integer page;
        Integer limit;
        List<? extends IFilterItem> filters;
        JsonElement context;
        DisplayType displayType;
        String view_id;
        String last_tree_item_id;
        Long languageId;
        String seanceId;
        boolean shouldCacheResponse;
        long cacheLifeTime;
        boolean isNewFormMode;
        Map<String, String> forwardFields;
        Object fields;

        protected Builder() {
        }

        public Builder setSelectorName(String selector_name) {
            this.selector_name = selector_name;
            return this;
        }

        public Builder setContext(JsonElement context) {
            this.context = context;
            return this;
        }

        /**
         * Creates the map on first use; a repeated key overwrites the earlier value.
         */
        public Builder addForwardField(String key, String value) {
            if (forwardFields == null) {
                forwardFields = new HashMap<>();
            }
            forwardFields.put(key, value);
            return this;
        }

        public Builder setIsNewFormMode(boolean isNewFormMode) {
            this.isNewFormMode = isNewFormMode;
            return this;
        }

        public Builder setSelectorId(String selectorId) {
            this.selectorId = selectorId;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder searchItem(String searchItem) {
            this.searchItem = searchItem;
            return this;
        }

        public Builder autocompleteValue(String autocompleteValue) {
            this.autocompleteValue = autocompleteValue;
            return this;
        }

        /**
         * Sets both cache settings together; they stay false and 0 unless this is called.
         */
        public Builder cacheResponse(boolean shouldCacheResponse, long cacheLifeTime) {
            this.shouldCacheResponse = shouldCacheResponse;
            this.cacheLifeTime = cacheLifeTime;
            return this;
        }

        public Builder page(@Nullable Integer page) {
            this.page = page;
            return this;
        }

        public Builder limit(@Nullable Integer limit) {
            this.limit = limit;
            return this;
        }

        public Builder setFilters(@Nullable List<? extends IFilterItem> filters) {
            this.filters = filters;
            return this;
        }

        public Builder setViewId(String view_id) {
            this.view_id = view_id;
            return this;
        }

        public Builder setDisplayType(DisplayType displayType) {
            this.displayType = displayType;
            return this;
        }

        public Builder setLastTreeItemId(String last_tree_item_id) {
            this.last_tree_item_id = last_tree_item_id;
            return this;
        }

        public Builder setLanguageId(Long languageId) {
            this.languageId = languageId;
            return this;
        }

        public Builder setSeanceId(String seanceId) {
            this.seanceId = seanceId;
            return this;
        }

        /**
         * Creates a HashMap on first use and adds through a HashMap cast, so after setFields the
         * map given there must be a HashMap for this call to work.
         */
        public Builder addField(String formId, JsonElement formData) {
            if (fields == null) {
                fields = new HashMap<String, JsonElement>();
            }
            ((HashMap<String, JsonElement>)fields).put(formId, formData);
            return this;
        }

        /**
         * Uses the same lazily created map as addField and copies all entries, replacing any with
         * the same key; a null argument makes putAll throw.
         */
        public Builder addFields(Map<String, JsonElement> fields) {
            if (this.fields == null) {
                this.fields = new HashMap<String, JsonElement>();
            }
            ((HashMap<String, JsonElement>)this.fields).putAll(fields);
            return this;
        }

        /**
         * Replaces whatever addField or addFields collected, and keeps the given map by reference.
         */
        public Builder setFields(Map<String, IFormDataModel> fields) {
            this.fields = fields;
            return this;
        }

        public ExploreRequest build() {
            return new ExploreRequest(this);
        }
    }
}
