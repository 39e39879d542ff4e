/*
 * Display modes read by their Gson names. Each mode has a canSearch flag and a test for whether it
 * supports a view type. The two form modes support no view type. Grid, list and map defer to the
 * view type's own isMosaicable, isListable and isMappable.
 */
package co.galtefen.alsma.data.model;

import co.galtefen.alsma.data.model.view.type.IViewType;

import com.annimon.stream.function.Predicate;
import com.google.gson.annotations.SerializedName;

public enum DisplayType {

    @SerializedName("form_search") FORM_SEARCH(false,
            type -> false),
    @SerializedName("form_init") FORM_INIT(false,
            type -> false),
    @SerializedName("grid") GRID(true,
            IViewType::isMosaicable),
    @SerializedName("list") LIST(true,
            IViewType::isListable),
    @SerializedName("map") MAP(true,
            IViewType::isMappable);

    public final boolean canSearch;
    private final Predicate<IViewType> mSupportingPredicate;

    DisplayType(boolean canSearch, Predicate<IViewType> supportingPredicate) {
        this.canSearch = canSearch;
        this.mSupportingPredicate = supportingPredicate;
    }

    /**
     * For example, MAP.isSupport(v) returns v.isMappable(), while FORM_INIT.isSupport(v) is false
     * for any v.
     */
    public boolean isSupport(IViewType viewType) {
        return mSupportingPredicate.test(viewType);
    }
}
