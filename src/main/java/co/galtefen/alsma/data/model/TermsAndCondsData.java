/*
 * Holds a community's terms-and-conditions data (agreement URLs and agreement objects, community
 * name and type, product name, paid membership and network id) as a Realm model that can also
 * travel between Android components as a Parcelable. The community type is kept as a string.
 * getEnum turns that string into a CommunityType, and isOpen, isClose and isPassword each test the
 * result. writeToParcel and the Parcel constructor handle the same eight fields in the same order.
 */
package co.galtefen.alsma.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import co.galtefen.alsma.data.error.data.IErrorData;

import io.realm.RealmModel;

public class TermsAndCondsData implements RealmModel, IErrorData, Parcelable {

    public static final String TAG = TermsAndCondsData.class.getSimpleName();
    public static final String ID = "terms_and_conds";

    String instance_agreement_url;
    String community_name;
    String synergy_instance_agreement_url;
    String product_name;
    String paid_membership;
    String community_type;
    InstanceAgreement instance_agreement;
    InstanceAgreement synergy_instance_agreement;
    String network_id;

    public boolean isOpen() {
        // Returns true for both OPEN and CLOSE, so a closed community also counts as open here; a
        // null community type gives false.
        return getEnum() == CommunityType.OPEN || getEnum() == CommunityType.CLOSE;
    }
    public boolean isClose() {
        return getEnum() == CommunityType.CLOSE;
    }
    public boolean isPassword() {
        return getEnum() == CommunityType.PASSWORD;
    }
    /**
     * Stores the enum's toString form, which getEnum later passes to CommunityType.get; a null
     * argument throws NullPointerException.
     */
    public void saveEnum(CommunityType communityType) { this.community_type = communityType.toString(); }

    public String getInstanceAgreementUrl() {
        return instance_agreement_url;
    }

    public String getCommunityName() {
        return community_name;
    }

    public String getSynergyInstanceAgreementUrl() {
        return synergy_instance_agreement_url;
    }

    public String getProductName() {
        return product_name;
    }

    public String getPaidMembership() {
        return paid_membership;
    }

    public String getCommunityType() {
        return community_type;
    }

    public CommunityType getEnum() {
        Log.d(TAG, "getEnum: getCommunityType");
        // A missing community type yields null without calling CommunityType.get, so callers
        // comparing the result must allow for null.
        return getCommunityType() != null? CommunityType.get(getCommunityType()) : null;
    }
    public InstanceAgreement getInstanceAgreement() {
        return instance_agreement;
    }

    public InstanceAgreement getSynergyInstanceAgreement() {
        return synergy_instance_agreement;
    }

    public TermsAndCondsData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    protected TermsAndCondsData(Parcel in) {
        this.instance_agreement_url = in.readString();
        this.community_name = in.readString();
        this.synergy_instance_agreement_url = in.readString();
        this.product_name = in.readString();
        this.paid_membership = in.readString();
        this.community_type = in.readString();
        // Nested agreements are read with InstanceAgreement's class loader so the Parcel can
        // rebuild them as that type.
        this.instance_agreement = in.readParcelable(InstanceAgreement.class.getClassLoader());
        this.synergy_instance_agreement = in.readParcelable(InstanceAgreement.class.getClassLoader());
    }

    public static final Creator<TermsAndCondsData> CREATOR = new Creator<TermsAndCondsData>() {
        @Override
        public TermsAndCondsData createFromParcel(Parcel source) {
            return new TermsAndCondsData(source);
        }

        @Override
        public TermsAndCondsData[] newArray(int size) {
            return new TermsAndCondsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instance_agreement_url);
        dest.writeString(this.community_name);
        dest.writeString(this.synergy_instance_agreement_url);
        dest.writeString(this.product_name);
        dest.writeString(this.paid_membership);
        dest.writeString(this.community_type);
        // Nested agreements are written with flags 0 rather than with the flags passed to this
        // method.
        dest.writeParcelable(this.instance_agreement, 0);
        dest.writeParcelable(this.synergy_instance_agreement, 0);
    }

    public String getNetworkId() {
        return network_id;
    }
}
