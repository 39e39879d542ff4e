/*
 * Realm-stored alert type that can also travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle fields in the same order. The @Ignore
 * fields text and isSelected are not saved by Realm and live only in memory and in the parcel.
 */
package co.galtefen.alsma.data.models.ui_texts;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class MsiAlertTypeEntity extends RealmObject implements Parcelable {

    public static final Parcelable.Creator<MsiAlertTypeEntity> CREATOR = new Parcelable.Creator<MsiAlertTypeEntity>() {
        @Override
        public MsiAlertTypeEntity createFromParcel(Parcel source) {
            return new MsiAlertTypeEntity(source);
        }

        @Override
        public MsiAlertTypeEntity[] newArray(int size) {
            return new MsiAlertTypeEntity[size];
        }
    };
    public long id;
    /**
     * Boxed so it can be null, which is why it is parcelled with writeValue and read back with
     * readValue rather than writeLong.
     */
    public Long seconds;
    public long tr_id;
    public String type_id;
    @Ignore
    public String text;
    @Ignore
    public boolean isSelected;

    public long getLongId() {
        return id;
    }

    /**
     * Returns the numeric id as text, e.g. 42 becomes "42"; getLongId gives the raw value.
     */
    public String getId() {
        return String.valueOf(id);
    }

    public Long getSeconds() {
        return seconds;
    }

    public long getTrId() {
        return tr_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeValue(seconds);
        dest.writeLong(tr_id);
        dest.writeString(type_id);
        dest.writeString(text);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public MsiAlertTypeEntity() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: id, seconds, tr_id, type_id, text, then the
     * selection byte, where any nonzero byte means selected.
     */
    protected MsiAlertTypeEntity(Parcel in) {
        this.id = in.readLong();
        this.seconds = (Long) in.readValue(Long.class.getClassLoader());
        this.tr_id = in.readLong();
        this.type_id = in.readString();
        this.text = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
