/*
 * Carries one alert type id and can cross Android component boundaries as a Parcel: writeToParcel
 * writes the single string and the Parcel constructor reads it back in the same order.
 */
package co.galtefen.alsma.data.models.schedule;

import android.os.Parcel;
import android.os.Parcelable;

public class AlsmRequestAlert implements Parcelable{
    public AlsmRequestAlert(){}

    String type_id;
    protected AlsmRequestAlert(Parcel in) {
        type_id = in.readString();
    }

    /**
     * Android finds this static CREATOR field to rebuild instances and arrays from a parcel.
     */
    public static final Creator<AlsmRequestAlert> CREATOR = new Creator<AlsmRequestAlert>() {
        @Override
        public AlsmRequestAlert createFromParcel(Parcel in) {
            return new AlsmRequestAlert(in);
        }

        @Override
        public AlsmRequestAlert[] newArray(int size) {
            return new AlsmRequestAlert[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(type_id);
    }
}
