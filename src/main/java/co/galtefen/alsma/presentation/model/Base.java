/*
 * Root node of a tree of Parcelable calendar models. Each node has an integer id, which is -1
 * until assigned, and a list of child nodes. Subclasses call the parcel constructor and
 * writeToParcel through super, so the id and the children are packed first. Equality compares the
 * id and the children, and it requires the same runtime class.
 */
package co.galtefen.alsma.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.alsma.data.utils.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Base<T extends Base> implements Parcelable, Constants {
    public int id = -1;
    public List<T> items = new ArrayList<>();

    public Base() {
    }

    protected Base(Parcel in) {
        id = in.readInt();
        items = (List<T>) in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeTypedList(items);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This uses getClass rather than instanceof, so a Month and a Year with an equal id and
        // equal items are not equal.
        if (o == null || getClass() != o.getClass()) return false;
        Base<?> base = (Base<?>) o;
        return id == base.id && Objects.equals(items, base.items);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Base> CREATOR = new Creator<Base>() {
        @Override
        public Base createFromParcel(Parcel in) {
            return new Base(in);
        }

        @Override
        public Base[] newArray(int size) {
            return new Base[size];
        }
    };

    /**
     * CalendarHolder uses this creator to rebuild its list of Year objects from a parcel.
     */
    public static final Creator<Year> YEAR_CREATOR = new Creator<Year>() {
        @Override
        public Year createFromParcel(Parcel in) {
            return new Year(in);
        }

        @Override
        public Year[] newArray(int size) {
            return new Year[size];
        }
    };
}
