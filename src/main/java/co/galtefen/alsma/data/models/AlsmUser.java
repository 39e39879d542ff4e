/*
 * Stores one user as a Realm object keyed by its numeric id, with fields Gson fills from JSON keys
 * such as id, user_id and updated_dt, and exposes it through AlsmAccount and IItemIdentificable.
 * It can be built from any AlsmAccount or rebuilt from a Parcel that carries six fields, so the
 * raw updated time and mImageUrl are lost on that path. The updated time arrives as a string and
 * becomes a Date only after convertDt() runs, so getUpdatedDt returns null until then. Equality
 * and hashing use only the id and user id.
 */
package co.galtefen.alsma.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.utils.DateTimeUtils;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Ignore;

import java.util.Date;

public class AlsmUser extends RealmObject implements Parcelable, AlsmAccount, IItemIdentificable {

    @PrimaryKey
    @SerializedName("id")
    private long mId;
    @SerializedName("user_id")
    private long mUserId;
    @SerializedName("ava_line")
    private String mAvaLine;
    @SerializedName("img_file_url")
    private String mImgFileUrl;

    @SerializedName("name")
    private String mName;
    @SerializedName("email")
    private String mEmail;

    @SerializedName("updated_dt")
    private String mUpdatedDt;

    /**
     * Set only through setImageUrl and not parceled. It is separate from mImgFileUrl, which
     * getImgUrl returns.
     */
    private String mImageUrl;

    public AlsmUser() {
    }

    /**
     * Copies the six account fields, taking the name from optName(). The updated time and
     * mImageUrl stay null.
     */
    public AlsmUser(AlsmAccount account) {
        mId = account.getIdLong();
        mUserId = account.getUserId();
        mName = account.optName();
        mEmail = account.getEmail();
        mImgFileUrl = account.getImgFileUrl();
        mAvaLine = account.getAvaLine();
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public String optName() {
        return mName;
    }

    @Override
    public String getEmail() {
        return mEmail;
    }

    @Override
    public void setId(long id) {
        mId = id;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }

    @Override
    public void setEmail(String email) {
        mEmail = email;
    }

    @Override
    public long getIdLong() {
        return mId;
    }

    @Override
    public String getId() {
        // Returns the decimal form of the numeric id, so 42 becomes "42"; getItemId returns the
        // same string.
        return Long.toString(getIdLong());
    }

    @Override
    public String getItemId() {
        return getId();
    }

    @Override
    public long getUserId() {
        return mUserId;
    }

    @Override
    public void setUserId(long userId) {
        mUserId = userId;
    }

    @Override
    public String getAvaLine() {
        return mAvaLine;
    }

    @Override
    public void setAvaLine(String avaLine) {
        mAvaLine = avaLine;
    }

    @Override
    public String getImgFileUrl() {
        return mImgFileUrl;
    }

    @Override
    public void setImgFileUrl(String imgFileUrl) {
        mImgFileUrl = imgFileUrl;
    }

    public void setImageUrl(String eimg) {
        this.mImageUrl = eimg;
    }


    public String getImageUrl() {
        return mImageUrl;
    }

    public String getFirstName() {
        if (mName == null)
            return null;

        // Takes the text before the first single space: "Ada Lovelace" gives "Ada", a name with no
        // space comes back whole, and a leading space gives an empty string.
        return mName.split(" ")[0];
    }

    //=================================================
    //  AVATAR IMAGE
    //=================================================

    @Override
    public String getImgUrl(int size, int scale) {
        // Size and scale are ignored; the stored file URL is returned as is.
        return mImgFileUrl;
    }

    //================================================================================
    // Parcelable
    //================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. mUpdatedDt, mImageUrl and the parsed
        // date are not written.
        dest.writeLong(this.mId);
        dest.writeLong(this.mUserId);
        dest.writeString(this.mAvaLine);
        dest.writeString(this.mImgFileUrl);
        dest.writeString(this.mName);
        dest.writeString(this.mEmail);
    }

    protected AlsmUser(Parcel in) {
        this.mId = in.readLong();
        this.mUserId = in.readLong();
        this.mAvaLine = in.readString();
        this.mImgFileUrl = in.readString();
        this.mName = in.readString();
        this.mEmail = in.readString();
    }

    public static final Parcelable.Creator<AlsmUser> CREATOR = new Parcelable.Creator<AlsmUser>() {
        @Override
        public AlsmUser createFromParcel(Parcel source) {
            return new AlsmUser(source);
        }

        @Override
        public AlsmUser[] newArray(int size) {
            return new AlsmUser[size];
        }
    };

    /**
     * These constants hold the Java field names, not the JSON keys, so they must follow any rename
     * of those fields.
     */
    public static final String UPDATED_DT_FIELD_NAME = "mUpdatedDt";
    public static final String AVA_LINE_FIELD_NAME = "mAvaLine";
    public static final String ID_FIELD_NAME = "mId";

    /**
     * Realm does not store this field; it caches the Date parsed from mUpdatedDt.
     */
    @Ignore
    private Date __updatedDt;

    public void convertDt() {
        // Parses only while no Date is cached, so once a Date exists, a later change to mUpdatedDt
        // is not reflected. The pattern expects a literal T between date and time and a literal Z
        // after the seconds.
        if (__updatedDt == null && mUpdatedDt != null) {
            this.__updatedDt = DateTimeUtils.getInstance().parse(mUpdatedDt, "yyyy-MM-dd'T'HH:mm:ss'Z'", false);
        }
    }

    public Date getUpdatedDt() {
        return __updatedDt;
    }


    @Override
    public String toString() {
        return "                AlsmUser{\n" +
                "                    mId=" + mId + "\n" +
                "                    , mUserId=" + mUserId + "\n" +
                "                    , mAvaLine='" + mAvaLine + "'\n" +
                "                    , mImgFileUrl='" + mImgFileUrl + "'\n" +
                "                    , mName='" + mName + "'\n" +
                "                    , mEmail='" + mEmail + "'\n" +
                "               }";
    }

    public String toStringShort() {
        return "                AlsmUser{\n" +
                "                      mId=" + mId + "\n" +
                "                    , mName='" + mName + "'\n" +
                "                    , mEmail='" + mEmail + "'\n" +
                "               }";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlsmUser alsmUser = (AlsmUser) o;

        // Name, email and avatar fields play no part, so two records with the same id and user id
        // are equal.
        if (mId != alsmUser.mId) return false;
        return mUserId == alsmUser.mUserId;

    }

    @Override
    public int hashCode() {
        // Folds each long into an int the same way as Long.hashCode. Example: id 1 and user id 2
        // give 31*1+2 = 33.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mUserId ^ (mUserId >>> 32));
        return result;
    }
}
