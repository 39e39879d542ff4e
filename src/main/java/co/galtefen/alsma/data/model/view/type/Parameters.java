/*
 * Carries everything needed to open one item: the entity id, a ViewState that defaults to VIEW, an
 * optional title and extra data such as filters, styles, a JSON context, a language id, a Bundle
 * and a result subscriber. Instances come from Builder, whose chained setters collect values that
 * build() hands to the private constructor, or from the copy constructor. Parceling writes and
 * reads a fixed subset of fields in one order, so writeToParcel and the Parcel constructor must
 * change together. The JSON context, styles, subscriber, hidden-entities action, selector id and
 * populate map are not written and come back null. getAdditionalFilters merges the two filter
 * lists into a fresh list on every call.
 */
package co.galtefen.alsma.data.model.view.type;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.FilterParameter;
import co.galtefen.alsma.data.model.filter.RadioChangeFilterItem;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.kotlin.KAction;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import rx.SingleSubscriber;

/*
 * Data needed to open an item.
 *
 * The itemId field is the main data - the id of the entity to show.
 * Also there can be a ViewState parameter (view, edit or add), a title (can be missing)
 * and some extra data passed along with it - filters, styles, context, language, etc.
 * */

public class Parameters implements Parcelable {

    public static final String NAVIGATION_ITEM_ID = "navigation_item_id";

    private String itemId;
    private String menuItemId;
    private String autocompleteText;
    private String title;
    private JsonElement context;
    private Long languageId;
    private Bundle specificData;
    /**
     * Filters set through the builder; getAdditionalFilters puts them ahead of the pass-through
     * filters.
     */
    private List<FilterItem> additionalFilters;
    List<IStyle> additionalStyles;
    /**
     * Starts as VIEW, but becomes null after parceling if a null name was written, and isAddNew
     * then returns false.
     */
    private ViewState mViewState = ViewState.VIEW;

    /**
     * Shared instance handed out by empty(). It is created on first use and returned on every
     * later call, so a setter called on it is seen by every holder.
     */
    private static Parameters EMPTY;
    private SingleSubscriber<IItemIdentificable> resultSubscriber;
    private KAction<Map<String, IFormDataModel>> mHiddenEntitiesAction;
    /**
     * Second filter list, kept apart from additionalFilters. It is parceled on its own and
     * appended after them by getAdditionalFilters.
     */
    private List<FilterItem> mPassThroughFilters;
    private String mInitialSearchString;
    private boolean isRootDialog;
    private String selectorId;
    /**
     * Key/value pairs filled only through Builder.addPopulateWithParams; null when none were
     * added.
     */
    private Map<String, String> populateWithParams;

    //used for deciding whether we should reload the data or not
    private boolean shouldLoadData = true;

    /**
     * Leaves every field null except the view state (VIEW) and shouldLoadData (true); empty() uses
     * this form.
     */
    public Parameters() {
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setContext(JsonElement context) {
        this.context = context;
    }

    public void setViewState(ViewState viewState) {
        mViewState = viewState;
    }

    public SingleSubscriber<IItemIdentificable> getResultSubscriber() {
        return resultSubscriber;
    }

    public Bundle getSpecificData() {
        return specificData;
    }

    public ViewState getViewState() {
        return mViewState;
    }

    /**
     * True only for ADD; a null view state gives false.
     */
    public boolean isAddNew() {
        return getViewState() == ViewState.ADD;
    }

    public String getTitle() {
        return title;
    }

    public String getMenuItemId() {
        return menuItemId;
    }

    public String getAutocompleteText() {
        return autocompleteText;
    }

    public JsonElement getContext() {
        return context;
    }

    public Long getLanguageId() {
        return languageId;
    }

    public boolean shouldLoadData() {
        return shouldLoadData;
    }

    public void setShouldLoadData(boolean shouldLoadData) {
        this.shouldLoadData = shouldLoadData;
    }


    //================================================================
    // PARCELABLE SETUP
    //================================================================

    public static final Creator<Parameters> CREATOR = new Creator<Parameters>() {
        // Rebuilds an instance by reading fields in the order writeToParcel wrote them.
        @Override
        public Parameters createFromParcel(Parcel in) {
            return new Parameters(in);
        }

        @Override
        public Parameters[] newArray(int size) {
            return new Parameters[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, because any mismatch shifts
     * every later read. Fields absent from the parcel keep their Java defaults, null here.
     */
    protected Parameters(Parcel in) {
            itemId = in.readString();
        specificData = in.readBundle();
        title = in.readString();
        menuItemId = in.readString();
        autocompleteText = in.readString();
        // A null list is written by writeTypedList as a null marker and read back here as null,
        // which getAdditionalFilters skips.
        additionalFilters = in.createTypedArrayList(FilterItem.CREATOR);
        // a leading flag byte tells whether the nullable language id follows
        if (in.readByte() == 0) {
            languageId = null;
        } else {
            languageId = in.readLong();
        }
        mPassThroughFilters = in.createTypedArrayList(FilterItem.CREATOR);
        // Each boolean travels as one byte, and any nonzero value reads as true.
        this.isRootDialog = in.readByte() != 0;
        this.mInitialSearchString = in.readString();
        this.shouldLoadData = in.readByte() != 0;
        String viewState = in.readString();
        // valueOf throws IllegalArgumentException for a name that matches no constant; a null name
        // gives a null view state.
        this.mViewState = viewState == null ? null : ViewState.valueOf(viewState);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(itemId);
        parcel.writeBundle(specificData);
        parcel.writeString(title);
        parcel.writeString(menuItemId);
        parcel.writeString(autocompleteText);
        parcel.writeTypedList(additionalFilters);

        // Example: languageId 7 is written as byte 1 followed by long 7, while null is written as
        // byte 0 alone with no long after it.
        if (languageId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(languageId);
        }

        parcel.writeTypedList(mPassThroughFilters);
        parcel.writeByte((byte) (this.isRootDialog ? 1 : 0));
        parcel.writeString(this.mInitialSearchString);
        parcel.writeByte((byte) (this.shouldLoadData ? 1 : 0));
        parcel.writeString(mViewState == null ? null : mViewState.name());
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    //================================================================
    // BUILDER
    //================================================================

    private Parameters(Builder builder) {
        // Copies each builder reference as is. The lists, map and Bundle are shared with the
        // builder, so later in-place changes through it, as addPopulateWithParams makes, show up
        // in this instance.
        itemId = builder.itemId;
        mViewState = builder.mViewState;
        specificData = builder.specificData;
        title = builder.title;
        menuItemId = builder.menuItemId;
        autocompleteText = builder.autocompleteText;
        context = builder.context;
        languageId = builder.languageId;
        isRootDialog = builder.isRootDialog;
        additionalFilters = builder.additionalFilters;
        additionalStyles = builder.additionalStyles;
        mHiddenEntitiesAction = builder.mHiddenEntitiesAction;
        mPassThroughFilters = builder.mPassThroughFilters;
        mInitialSearchString = builder.mInitialSearchString;
        resultSubscriber = builder.resultSubscriber;
        shouldLoadData = builder.shouldLoadData;
        selectorId = builder.selectorId;
        populateWithParams = builder.populateWithParams;
    }

    public List<FilterItem> getAdditionalFilters() {
            // Builds a new list on each call: additional filters first, then pass-through filters,
            // skipping null or empty lists. Example: two additional filters and one pass-through
            // filter give three elements in that order, and adding to the result leaves both
            // fields untouched.
            List<FilterItem> filters = new ArrayList<>();

            if (CollectionsUtils.isNotEmpty(additionalFilters)) {
                filters.addAll(additionalFilters);
            }

            if (CollectionsUtils.isNotEmpty(mPassThroughFilters)) {
                filters.addAll(mPassThroughFilters);
            }

            return filters;
    }

    public List<IStyle> getAdditionalStyles() {
            return additionalStyles;
    }

    public String getInitialSearchString() {
        return mInitialSearchString;
    }

    public List<FilterItem> getPassThroughFilters() {
        // Never returns null. A null field yields the shared immutable empty list, which rejects
        // add calls.
        return mPassThroughFilters == null ? Collections.emptyList() : mPassThroughFilters;
    }

    public KAction<Map<String, IFormDataModel>> getHiddenEntitiesAction() {
        return mHiddenEntitiesAction;
    }

    public boolean isRootDialog() {
        return isRootDialog;
    }

    public String getSelectorId() {
        return selectorId;
    }

    public Map<String, String> getPopulateWithParams() {
        return populateWithParams;
    }

    /**
     * Only the Bundle gets a new container, and new Bundle(other) copies its mappings. The lists,
     * map, JSON context, subscriber and action stay the same objects as in other, so changing one
     * in place affects both instances.
     */
    public Parameters(Parameters other) {
        this.itemId = other.itemId;
        this.mViewState = other.mViewState;
        this.specificData = other.specificData == null? null : new Bundle(other.specificData);
        this.title = other.title;
        this.menuItemId = other.menuItemId;
        this.autocompleteText = other.autocompleteText;
        this.context = other.context;
        this.languageId = other.languageId;
        this.isRootDialog = other.isRootDialog;
        this.additionalFilters = other.additionalFilters;
        this.additionalStyles = other.additionalStyles;
        this.mHiddenEntitiesAction = other.mHiddenEntitiesAction;
        this.mPassThroughFilters = other.mPassThroughFilters;
        this.mInitialSearchString = other.mInitialSearchString;
        this.resultSubscriber = other.resultSubscriber;
        this.shouldLoadData = other.shouldLoadData;
        this.selectorId = other.selectorId;
        this.populateWithParams = other.populateWithParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Creates the shared instance on the first call; every later call returns that same object.
     */
    public static Parameters empty() {
        if (EMPTY == null) {
            EMPTY = new Parameters();
        }
        return EMPTY;
    }

    public static final class Builder {
        String itemId;
        String menuItemId;
        String autocompleteText;
        String title;
        /**
         * Defaults match the no-argument constructor: VIEW, shouldLoadData true, and everything
         * else null unless set.
         */
        ViewState mViewState = ViewState.VIEW;
        JsonElement context;
        Long languageId;
        Bundle specificData;
        List<FilterItem> additionalFilters;
        List<IStyle> additionalStyles;
        SingleSubscriber<IItemIdentificable> resultSubscriber;
        KAction<Map<String, IFormDataModel>> mHiddenEntitiesAction;
        List<FilterItem> mPassThroughFilters;
        String mInitialSearchString;
        boolean isRootDialog;
        //used for deciding whether we should reload the data or not
        boolean shouldLoadData = true;
        String selectorId;
        Map<String, String> populateWithParams;

        /**
         * Private so that builders come only from Parameters.newBuilder().
         */
        private Builder() {
        }

        public Builder setShouldLoadData(boolean shouldLoadData) {
            this.shouldLoadData = shouldLoadData;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setViewState(ViewState viewState) {
            this.mViewState = viewState;
            return this;
        }

        public Builder itemId(String itemId) {
            this.itemId = itemId;
            return this;
        }

        public Builder specificData(Bundle bundle) {
            this.specificData = bundle;
            return this;
        }

        /**
         * Returns the bundle set so far, or null, without copying it, so a caller can read or fill
         * it before build().
         */
        public Bundle currentSpecificData() {
            return specificData;
        }

        public Builder setMenuItemId(String menuItemId) {
            this.menuItemId = menuItemId;
            return this;
        }

        public Builder setAutocompleteText(String autocompleteText) {
            this.autocompleteText = autocompleteText;
            return this;
        }

        public Builder setContext(JsonElement context) {
            this.context = context;
            return this;
        }

        public Builder setLanguageId(Long languageId) {
            this.languageId = languageId;
            return this;
        }

        public Builder setRootDialog(boolean rootDialog) {
            isRootDialog = rootDialog;
            return this;
        }

        /**
         * Replaces any earlier list, including filters added with addFilter, rather than appending
         * to it.
         */
        public Builder addFilters(List<FilterItem> filters) {
            this.additionalFilters = filters;
            return this;
        }

        public Builder setAdditionalStyles(List<IStyle> filters) {
            this.additionalStyles = filters;
            return this;
        }

        public Builder setHiddenEntitiesAction(KAction<Map<String, IFormDataModel>> action) {
            this.mHiddenEntitiesAction = action;
            return this;
        }

        public Builder setPassthroughFilters(List<FilterItem> filters) {
            this.mPassThroughFilters = filters;
            return this;
        }

        public Builder setInitialSearchString(String initialSearchString) {
            this.mInitialSearchString = initialSearchString;
            return this;
        }

        public Builder setResultSubscriber(SingleSubscriber<IItemIdentificable> subscriber) {
            this.resultSubscriber = subscriber;
            return this;
        }

        public Builder selectorId(String selectorId) {
            this.selectorId = selectorId;
            return this;
        }

        /**
         * Creates the map on first use. A repeated key overwrites its earlier value: adding (a,1)
         * then (a,2) leaves a mapped to 2.
         */
        public Builder addPopulateWithParams(Pair<String, String> param) {
            if (populateWithParams == null) {
                populateWithParams = new HashMap<>();
            }
            populateWithParams.put(param.getFirst(), param.getSecond());
            return this;
        }

        /**
         * Adds a hidden filter with one value at the given position of the additional filters
         * (at the end when the list is shorter).
         */
        public Builder addFilter(String filterId, String value, int index) {
            FilterItem filter = new FilterItem(new RadioChangeFilterItem(filterId, value));
            filter.addParameter(new FilterParameter(value, null));
            // Works on a copy, so a list passed to addFilters or held by an already built
            // Parameters is not altered.
            List<FilterItem> filters = additionalFilters == null ? new ArrayList<>() : new ArrayList<>(additionalFilters);
            // The index is clamped to the list size: with two filters, index 5 puts the new one at
            // position 2, the end. A negative index makes List.add throw
            // IndexOutOfBoundsException.
            filters.add(Math.min(index, filters.size()), filter);
            this.additionalFilters = filters;
            return this;
        }

        /**
         * Each call makes a new Parameters from the current builder values, so one builder can
         * build several instances that share the same list, map and Bundle objects.
         */
        public Parameters build() {
            return new Parameters(this);
        }
    }

}
