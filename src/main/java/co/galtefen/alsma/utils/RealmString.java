/*
 * Wraps one string in a Realm object, because Realm lists hold objects, and carries it across
 * parcels as that single field.
 */
package co.galtefen.alsma.utils;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

/**
 * A string Realm can keep in a list.
 */
public class RealmString extends RealmObject implements Parcelable {

    private String string;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public RealmString() {
    }

    public RealmString(String string) {
        this.string = string;
    }

    protected RealmString(Parcel in) {
        // Reads back exactly the one string writeToParcel writes, so the two must change together.
        string = in.readString();
    }

    public String getString() {
        return string;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(string);
    }

    public static final Creator<RealmString> CREATOR = new Creator<RealmString>() {
        @Override
        public RealmString createFromParcel(Parcel in) {
            return new RealmString(in);
        }

        @Override
        public RealmString[] newArray(int size) {
            return new RealmString[size];
        }
    };
}
