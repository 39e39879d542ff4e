/*
 * A Base node that CalendarHolder fills with the twelve Months of one year.
 */
package co.galtefen.alsma.presentation.model;

import android.os.Parcel;

public class Year<T extends Base> extends Base<T> {
    public Year(Parcel in) {
        super(in);
    }

    public Year() {
    }
}
