/*
 * Hidden filter that narrows results to one item id. It ignores observers and parameter edits and
 * reports null parameters, and the id serves as its name and as its filter id. toRequestItem
 * builds an ItemIdFilterRequest that holds one FilterParameter with that id and a null name, under
 * the fixed filter_sn item_id.
 */
package co.galtefen.alsma.data.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.request.models.filter.IFilterRequestItem;

import java.util.ArrayList;
import java.util.List;

public class ItemIdFilter implements IFilterItem, IItemIdentificable {

    private String mItemId;

    public ItemIdFilter(String itemId){
        mItemId = itemId;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        //do nothing
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        //do nothing
    }

    /**
     * Returns null rather than an empty list, so callers that read parameters from any IFilterItem
     * must check for null.
     */
    @Override
    public List<IFilterParameter> getFilterParameters() {
        return null;
    }

    @Override
    public void addParameter(IFilterParameter p) {
        //do nothing
    }

    @Override
    public void removeParameter(IFilterParameter p) {
        //do nothing
    }

    @Override
    public void setFilterParameters(List<IFilterParameter> parameters) {
        //do nothing
    }

    @Override
    public IFilterRequestItem toRequestItem() {
        return new ItemIdFilterRequest(mItemId);
    }

    @Override
    public String getName() {
        return mItemId;
    }

    @Override
    public String getId() {
        return mItemId;
    }

    @Override
    public String getItemId() {
        return mItemId;
    }

    /**
     * Reports hidden whatever the id.
     */
    @Override
    public boolean isHidden() {
        return true;
    }


    /**
     * Request form for the item id filter. filter_sn is the same constant in every instance, so in
     * practice equality and hashing depend only on the items list.
     */
    public static class ItemIdFilterRequest implements IFilterRequestItem, Parcelable{

        public static final Creator<ItemIdFilterRequest> CREATOR = new Creator<ItemIdFilterRequest>() {
            @Override
            public ItemIdFilterRequest createFromParcel(Parcel parcel) {
                return new ItemIdFilterRequest(parcel);
            }

            @Override
            public ItemIdFilterRequest[] newArray(int size) {
                return new ItemIdFilterRequest[size];
            }
        };
        /**
         * Not written to the parcel; every instance, parcel-restored ones included, gets it from
         * this initializer.
         */
        private final String filter_sn = "item_id";
        private List<FilterParameter> items;

        /**
         * Reads only the items list, the one thing writeToParcel writes.
         */
        protected ItemIdFilterRequest(Parcel parcel){
            items = parcel.createTypedArrayList(FilterParameter.CREATOR);
        }

        /**
         * Wraps the id as the value id of a single parameter with a null name; for example, id
         * "abc" gives items [FilterParameter("abc", null)].
         */
        ItemIdFilterRequest(String itemId) {
            items = new ArrayList<>();
            items.add(new FilterParameter(itemId, null));
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ItemIdFilterRequest that = (ItemIdFilterRequest) o;

            if (filter_sn != null ? !filter_sn.equals(that.filter_sn) : that.filter_sn != null)
                return false;
            // The lists compare element by element through FilterParameter.equals.
            return items.equals(that.items);

        }

        @Override
        public int hashCode() {
            int result = filter_sn != null ? filter_sn.hashCode() : 0;
            result = 31 * result + items.hashCode();
            return result;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeTypedList(items);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
