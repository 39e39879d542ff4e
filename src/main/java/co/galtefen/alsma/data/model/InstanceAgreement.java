/*
 * Persists an id and its on-click view id through Realm, reads them from JSON through Gson keys,
 * and passes them between components as a Parcelable.
 */
package co.galtefen.alsma.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class InstanceAgreement extends RealmObject implements Parcelable {

    @SerializedName("id")
    private String mId;

    @SerializedName("on_click_view_id")
    private String mViewId;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public InstanceAgreement() { // for realm

    }

    /**
     * Read order must match writeToParcel, id first and then view id, or the two strings swap.
     */
    protected InstanceAgreement(Parcel in) {
        mId = in.readString();
        mViewId = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getViewId() {
        return mViewId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mViewId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<InstanceAgreement> CREATOR = new Creator<InstanceAgreement>() {
        @Override
        public InstanceAgreement createFromParcel(Parcel in) {
            return new InstanceAgreement(in);
        }

        @Override
        public InstanceAgreement[] newArray(int size) {
            return new InstanceAgreement[size];
        }
    };
}
