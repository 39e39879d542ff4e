/*
 * Pairs a network id with a display name and makes it Parcelable so it can travel inside Android
 * Parcels. Setters are package-private, so only code in this package can change a network after it
 * is built.
 */
package co.galtefen.alsma.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SynergyNetwork implements Parcelable {
    private String mNetworkId;
    private String mNetworkName;

    public SynergyNetwork(String pNetworkId, String pNetworkName) {
        mNetworkId = pNetworkId;
        mNetworkName = pNetworkName;
    }

    void setNetworkId(String pNetworkId) {
        mNetworkId = pNetworkId;
    }

    void setNetworkName(String pNetworkName) {
        mNetworkName = pNetworkName;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, id then name, must match the read order in the Parcel constructor, or
        // the two values swap.
        dest.writeString(this.mNetworkId);
        dest.writeString(this.mNetworkName);
    }

    protected SynergyNetwork(Parcel in) {
        this.mNetworkId = in.readString();
        this.mNetworkName = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<SynergyNetwork> CREATOR = new Parcelable.Creator<SynergyNetwork>() {
        @Override
        public SynergyNetwork createFromParcel(Parcel source) {
            return new SynergyNetwork(source);
        }

        @Override
        public SynergyNetwork[] newArray(int size) {
            return new SynergyNetwork[size];
        }
    };

    public String getNetworkName() {
        return mNetworkName;
    }

    public String getNetworkId() {
        return mNetworkId;
    }
}
