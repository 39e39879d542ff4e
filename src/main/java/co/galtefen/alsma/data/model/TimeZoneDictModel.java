/*
 * Stores one time-zone dictionary entry (id, name, symbolic name, interval text and hour offset,
 * all kept as strings) as a Realm object that can also be sent in a Parcel. getItemId reuses getId
 * to satisfy the identification interface. getTimezoneHour converts the stored hour string to a
 * float on each call.
 */
package co.galtefen.alsma.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class TimeZoneDictModel extends RealmObject implements Parcelable, IItemIdentificable {

    private String id;
    private String name;
    private String symbolic_name;
    private String timezone_interval;
    private String timezone_hour;

    public TimeZoneDictModel() {
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getItemId() {
        // Item identity is the same value as the stored id.
        return getId();
    }

    public String getName() {
        return name;
    }

    public String getSymbolicName() {
        return symbolic_name;
    }

    public String getTimezoneInterval() {
        return timezone_interval;
    }

    public float getTimezoneHour() {
        // Parses on every call: "5.5" gives 5.5f, a null field throws NullPointerException, and
        // non-numeric text throws NumberFormatException.
        return Float.parseFloat(timezone_hour);
    }

    /**
     * Field order matches writeToParcel, so both must change together.
     */
    protected TimeZoneDictModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        symbolic_name = in.readString();
        timezone_interval = in.readString();
        timezone_hour = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(symbolic_name);
        out.writeString(timezone_interval);
        out.writeString(timezone_hour);
    }

    public static final Creator<TimeZoneDictModel> CREATOR = new Creator<TimeZoneDictModel>() {
        @Override
        public TimeZoneDictModel createFromParcel(Parcel in) {
            return new TimeZoneDictModel(in);
        }

        @Override
        public TimeZoneDictModel[] newArray(int size) {
            return new TimeZoneDictModel[size];
        }
    };
}
