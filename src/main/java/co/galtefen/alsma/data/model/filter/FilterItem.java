/*
 * A filter definition with Gson-mapped fields that the UI edits and that turns into a request
 * item. The selected parameters live in items. addParameter, removeParameter, setFilterParameters
 * and the date setters change state and notify the bindable filterParameters property through a
 * private BaseObservable that holds the Observable callbacks. toRequestItem wraps the id, the
 * dates and the items list in a FilterRequestItem. The Parcel and copy constructors carry over
 * only id, hidden, name, selection view id, type and items, so the dates, styles, classifications
 * and other fields are left at their defaults.
 */
package co.galtefen.alsma.data.model.filter;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.marketplace.cart.ClassificationValue;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FilterItem implements IFilterItem, Observable, Cloneable, Parcelable {

    /**
     * Rebuilds instances through the Parcel constructor, which must read fields in the same order
     * that writeToParcel writes them.
     */
    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };
    /**
     * The isDatePeriodType, isDateType and isDateRange checks compare type_sn against these
     * values.
     */
    private static final String TYPE_DATE_PERIOD = "date_period";
    private static final String TYPE_DATE = "date";
    private static final String TYPE_DATE_RANGE = "date_range";
    /**
     * Transient, so Gson skips it; it stores the registered callbacks and sends every property
     * notification.
     */
    private transient BaseObservable __observable= new BaseObservable();
    /**
     * Accepts either id or filter_id as the JSON key.
     */
    @SerializedName(
            alternate = {"filter_id"},
            value = "id"
    )
    private String id;
    private boolean hidden;
    private List<FilterParameter> items;
    private String selection_view_id;
    private String name;
    private String type_sn;
    private String from_dt;
    private String to_dt;
    private boolean pass_through;
    @Nullable private List<IStyle> styles;
    private String system_name;
    private String main_cls_id;
    private Map<String, ClassificationValue> classifications;


    /**
     * Copies identity fields from any IFilterItem. selection_view_id is reset to null and type_sn
     * is copied only from another FilterItem. Parameters and dates are not copied, so the new item
     * starts with no selections.
     */
    public FilterItem(IFilterItem item){
        this.id = item.getId();
        this.hidden = item.isHidden();
        this.name = item.getName();
        this.selection_view_id = null;
        if(item instanceof FilterItem){
            this.type_sn = ((FilterItem) item).type_sn;
        }
    }

    /**
     * Reads in the exact order writeToParcel writes; hidden travels as a byte where 1 means true.
     */
    public FilterItem(Parcel in) {
        id = in.readString();
        hidden = in.readByte() == 1;
        name = in.readString();
        selection_view_id = in.readString();
        type_sn = in.readString();
        items = in.createTypedArrayList(FilterParameter.CREATOR);
    }

    /**
     * Builds a new list of duplicated FilterParameters, so adding to or removing from this copy
     * leaves the source's list untouched; a null list stays null.
     */
    public FilterItem(FilterItem filterItem) {
        id = filterItem.id;
        hidden = filterItem.hidden;
        name = filterItem.name;
        selection_view_id = filterItem.selection_view_id;
        items = filterItem.items == null ? null : Stream.of(filterItem.items)
                .map(FilterParameter::new)
                .collect(Collectors.toList());
        type_sn = filterItem.type_sn;
    }

    public FilterItem() {
    }

    /**
     * Only these six fields are parceled, in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeByte((byte) (hidden ? 1 : 0));
        dest.writeString(name);
        dest.writeString(selection_view_id);
        dest.writeString(type_sn);
        dest.writeTypedList(items);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        __observable.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        __observable.removeOnPropertyChangedCallback(callback);
    }

    public boolean isPassthrough() {
        return pass_through;
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        // Dates are sent only as a pair. For example, from_dt set with to_dt null gives
        // FilterRequestItem(id, items), with no dates.
        if(to_dt != null && from_dt != null) {
            // The request keeps this item's own items list object, so later parameter edits also
            // show in the request.
            return new FilterRequestItem(id, from_dt, to_dt, items);
        }else{
            return new FilterRequestItem(id, items);
        }
    }

    public String getSelectionViewId() {
        return selection_view_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public boolean isHidden() {
        return hidden;
    }

    public String getFromDt() {
        return from_dt;
    }

    public String getToDt() {
        return to_dt;
    }

    /**
     * Notifies only when to_dt is also set, since the dates reach a request only when both are
     * present.
     */
    public void setFromDt(String date){
        from_dt = date;
        if(to_dt != null){
            // Every mutation here notifies the filterParameters property.
            __observable.notifyPropertyChanged(BR.filterParameters);
        }
    }

    /**
     * Mirrors setFromDt: notifies only once from_dt is already set.
     */
    public void setToDt(String date){
        to_dt = date;
        if(from_dt != null){
            __observable.notifyPropertyChanged(BR.filterParameters);
        }
    }

    /**
     * Throws IllegalArgumentException for anything other than a FilterParameter, creates the list
     * on first use, and skips a parameter whose value id is already present. Entries with a null
     * or empty value id never count as matches, so a parameter with an empty value id is added
     * every time.
     */
    @Override
    public void addParameter(IFilterParameter p) {
        checkFilterParameter(p);
        if(items == null){
            items = new ArrayList<>();
        }
        boolean contains = Stream.of(items)
                .filter(f -> !TextUtils.isEmpty(f.getValueId()))
                .anyMatch(f -> f.getValueId().equals(p.getValueId()));
        // Notifies only on an actual insertion, so a duplicate add fires no property change.
        if(!contains) {
            items.add((FilterParameter) p);
            __observable.notifyPropertyChanged(BR.filterParameters);
        }
    }

    /**
     * Removes the first entry equal to p. FilterParameter equality compares both value id and
     * name, so an entry with the same value id but a different name stays.
     */
    @Override
    public void removeParameter(IFilterParameter p) {
        if(items != null && !items.isEmpty()){
            int i = items.indexOf(p);
            if(i >= 0){
                items.remove(i);
                __observable.notifyPropertyChanged(BR.filterParameters);
            }
        }
    }

    /**
     * A null type_sn makes all three type checks return false.
     */
    public boolean isDatePeriodType() {
        return TYPE_DATE_PERIOD.equals(type_sn);
    }

    public boolean isDateType() {
        return TYPE_DATE.equals(type_sn);
    }

    public boolean isDateRange() {
        return TYPE_DATE_RANGE.equals(type_sn);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<IStyle> getStyles() {
        return styles;
    }

    public String getSystemName() {
        return system_name;
    }

    public String getMainClsId() {
        return main_cls_id;
    }

    /**
     * A missing map reads as empty, so getClassificationValue returns null for any id instead of
     * throwing.
     */
    public Map<String, ClassificationValue> getClassificationsMap() {
        return classifications == null ? Collections.emptyMap() : classifications;
    }

    public ClassificationValue getClassificationValue(String clsId){
        return getClassificationsMap().get(clsId);
    }

    /**
     * The bindable getter whose BR field the mutators notify. It returns a read-only view, so
     * callers change the list through addParameter, removeParameter or setFilterParameters.
     */
    @SuppressWarnings({"unchecked", "unused"})
    @Bindable
    @Override
    public List<IFilterParameter> getFilterParameters() {
        return items == null ? Collections.<IFilterParameter>emptyList() : Collections.<IFilterParameter>unmodifiableList(items);
    }

    /**
     * Replaces the list with a new list of the same objects, or with null for a null argument. A
     * non-FilterParameter element throws IllegalArgumentException before the field is assigned,
     * leaving the old list in place. Otherwise it always notifies, even if nothing changed.
     */
    @Override
    public void setFilterParameters(List<IFilterParameter> filterParameters) {
        this.items = filterParameters == null ? null
            : Stream.of(filterParameters)
                    .map(this::checkFilterParameter)
                    .collect(Collectors.toList());
        __observable.notifyPropertyChanged(BR.filterParameters);
    }

    /**
     * Narrows an interface value to FilterParameter, the only type items may hold. A null argument
     * fails with NullPointerException while the message is built.
     */
    private FilterParameter checkFilterParameter(IFilterParameter parameter) {
        if(!(parameter instanceof FilterParameter)){
            throw new IllegalArgumentException("Filter item support only FilterParameters but received "+parameter.getClass());
        }
        return (FilterParameter) parameter;
    }

    /**
     * Request payload for one filter. Which fields are set depends on the constructor, and unset
     * ones stay null. equals and hashCode cover all five fields, with null checks, so two requests
     * match only when every field matches.
     */
    public static class FilterRequestItem implements IFilterRequestItem {
        public static final Creator<FilterRequestItem> CREATOR = new Creator<FilterRequestItem>() {
            @Override
            public FilterRequestItem createFromParcel(Parcel in) {
                return new FilterRequestItem(in);
            }

            @Override
            public FilterRequestItem[] newArray(int size) {
                return new FilterRequestItem[size];
            }
        };
        private String filter_id;
        private List<FilterParameter> items;
        private String value;
        private String from_dt;
        private String to_dt;

        public FilterRequestItem(String filterId, List<FilterParameter> parameters){
            filter_id = filterId;
            items = parameters;
        }

        /**
         * Single-value form with no items and no date range.
         */
        public FilterRequestItem(String filterId, String date){
            filter_id = filterId;
            value = date;
        }


        public FilterRequestItem(String id, String fromDt, String toDt) {
            filter_id = id;
            from_dt = fromDt;
            to_dt = toDt;
        }

        public FilterRequestItem(String id, String fromDt, String toDt, List<FilterParameter> items) {
            filter_id = id;
            this.items = items;
            from_dt = fromDt;
            to_dt = toDt;
        }

        /**
         * Reads id, items, value, from and to, the same order writeToParcel uses.
         */
        protected FilterRequestItem(Parcel in) {
            filter_id = in.readString();
            items = in.createTypedArrayList(FilterParameter.CREATOR);
            value = in.readString();
            from_dt = in.readString();
            to_dt = in.readString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            FilterRequestItem that = (FilterRequestItem) o;

            if (filter_id != null ? !filter_id.equals(that.filter_id) : that.filter_id != null)
                return false;
            if (items != null ? !items.equals(that.items) : that.items != null) return false;
            if (value != null ? !value.equals(that.value) : that.value != null) return false;
            if (from_dt != null ? !from_dt.equals(that.from_dt) : that.from_dt != null)
                return false;
            return to_dt != null ? to_dt.equals(that.to_dt) : that.to_dt == null;

        }

        @Override
        public int hashCode() {
            // Null fields contribute 0, so two requests that are equal by equals also hash alike.
            int result = filter_id != null ? filter_id.hashCode() : 0;
            result = 31 * result + (items != null ? items.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            result = 31 * result + (from_dt != null ? from_dt.hashCode() : 0);
            result = 31 * result + (to_dt != null ? to_dt.hashCode() : 0);
            return result;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(filter_id);
            dest.writeTypedList(items);
            dest.writeString(value);
            dest.writeString(from_dt);
            dest.writeString(to_dt);
        }
    }
}
