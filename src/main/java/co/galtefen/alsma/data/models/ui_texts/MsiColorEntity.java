/*
 * Realm-stored color option keyed by id that can be parcelled between Android components. A
 * transient selection flag rides along only in memory and in the parcel. The stored color has no
 * leading hash, and getColor adds it.
 */
package co.galtefen.alsma.data.models.ui_texts;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class MsiColorEntity extends RealmObject implements Parcelable {

    public static final Parcelable.Creator<MsiColorEntity> CREATOR = new Parcelable.Creator<MsiColorEntity>() {
        @Override
        public MsiColorEntity createFromParcel(Parcel source) {
            return new MsiColorEntity(source);
        }

        @Override
        public MsiColorEntity[] newArray(int size) {
            return new MsiColorEntity[size];
        }
    };

    @PrimaryKey
    private long id;
    private String color;

    /**
     * transient keeps Realm from storing it, but writeToParcel still writes it out explicitly.
     */
    public transient boolean isSelected;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.color);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public MsiColorEntity() {
    }

    /**
     * Mirrors the writeToParcel order: id, color, then the selection byte.
     */
    protected MsiColorEntity(Parcel in) {
        this.id = in.readLong();
        this.color = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public String getColorId() {
        return String.valueOf(id);
    }

    public String getColor() {
        // Prefixes the stored hex digits, e.g. "ff0000" becomes "#ff0000"; a null or empty value
        // falls back to a fixed default color.
        return TextUtils.isEmpty(color) ? "#9a9cfb" : "#" + color;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
