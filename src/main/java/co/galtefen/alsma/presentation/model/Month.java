/*
 * A month of one year whose items are its Day nodes. The id holds the 0-based month number as
 * CalendarHolder builds it. Parcelling writes Base's id and items first, then the year, and the
 * parcel constructor reads them back in that order.
 */
package co.galtefen.alsma.presentation.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.List;

public class Month<T extends Day> extends Base<T> implements Parcelable {

    public int year;

    public Month() {
    }

    protected Month(Parcel in) {
        super(in);
        year = in.readInt();
    }

    public int getYear() {
        return year;
    }

    public List<T> getDays() {
        return items;
    }

    /**
     * The Optional's get is called unchecked, so this throws when no day has that id. Days 1 to
     * the month's length exist when CalendarHolder builds the month.
     */
    public Day getDay(int day) {
        return Stream.of(items)
                .filter(value -> value.id == day)
                .findFirst().get();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override
        public Month createFromParcel(Parcel in) {
            return new Month(in);
        }

        @Override
        public Month[] newArray(int size) {
            return new Month[size];
        }
    };
}
