/*
 * One selectable filter value, a value id plus a display name, which can be copied and parceled.
 * Equality and hash use both fields with null checks, and this decides which entry
 * FilterItem.removeParameter drops and how request items compare.
 */
package co.galtefen.alsma.data.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterParameter implements IFilterParameter, Cloneable, Parcelable {
    /**
     * Recreates parameters from a parcel in the value id, then name order that writeToParcel uses.
     */
    public static final Creator<FilterParameter> CREATOR = new Creator<FilterParameter>() {
        @Override
        public FilterParameter createFromParcel(Parcel in) {
            return new FilterParameter(in);
        }

        @Override
        public FilterParameter[] newArray(int size) {
            return new FilterParameter[size];
        }
    };
    private String value_id;
    private String name;

    public FilterParameter(String valueId, String filterName) {
        this.value_id = valueId;
        this.name = filterName;
    }

    /**
     * Used when FilterItem copies its list; both fields are Strings, so the copy shares no mutable
     * state with the source.
     */
    public FilterParameter(FilterParameter filterParameter) {
        value_id = filterParameter.value_id;
        name = filterParameter.name;
    }

    public FilterParameter(Parcel in) {
        value_id = in.readString();
        name = in.readString();
    }

    /**
     * Leaves both fields null.
     */
    public FilterParameter() {
    }

    @Override
    public String getValueId() {
        return value_id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value_id);
        dest.writeString(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FilterParameter that = (FilterParameter) o;

        // Two null value ids count as equal, and so do two null names.
        if (value_id != null ? !value_id.equals(that.value_id) : that.value_id != null)
            return false;
        return name != null ? name.equals(that.name) : that.name == null;
    }

    @Override
    public int hashCode() {
        // Null fields hash as 0, in line with equals treating two nulls as equal.
        int result = value_id != null ? value_id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }
}
