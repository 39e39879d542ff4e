/*
 * Points to a parent message by a time string and an id string, storable in Realm and passable in
 * an Android Parcel. The Parcel constructor reads time then id, the order writeToParcel writes
 * them, so the two must change together.
 */
package co.galtefen.alsma.data.models.chat;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

public class ParentPair extends RealmObject implements Parcelable {

    private String mTime;
    private String mId;

    public ParentPair() {
    }

    public ParentPair(final String time, final String id) {
        mTime = time;
        mId = id;
    }

    protected ParentPair(final Parcel in) {
        mTime = in.readString();
        mId = in.readString();
    }

    public String getTime() {
        return mTime;
    }

    /**
     * Throws NumberFormatException when the time is null or not a whole number: "1690" parses,
     * "16.9" fails.
     */
    public long getTimeLong() {
        return Long.parseLong(mTime);
    }

    public String getId() {
        return mId;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mTime);
        dest.writeString(mId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParentPair> CREATOR = new Creator<ParentPair>() {

        @Override
        public ParentPair createFromParcel(final Parcel in) {
            return new ParentPair(in);
        }

        @Override
        public ParentPair[] newArray(final int size) {
            return new ParentPair[size];
        }

    };

}
