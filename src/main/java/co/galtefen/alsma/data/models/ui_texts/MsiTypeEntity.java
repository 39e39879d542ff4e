/*
 * Realm-stored type record with an id, a symbolic name and a tr_id, and setters so code can fill
 * it in. It is Parcelable, so it can be passed between Android components. isSelected is marked
 * @Ignore, so Realm does not store it, yet it is still carried in the parcel.
 */
package co.galtefen.alsma.data.models.ui_texts;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;

public class MsiTypeEntity extends RealmObject implements Parcelable {

    public static final Parcelable.Creator<MsiTypeEntity> CREATOR = new Parcelable.Creator<MsiTypeEntity>() {
        @Override
        public MsiTypeEntity createFromParcel(Parcel source) {
            return new MsiTypeEntity(source);
        }

        @Override
        public MsiTypeEntity[] newArray(int size) {
            return new MsiTypeEntity[size];
        }
    };
    public long id;
    public String symbolic_name;
    public long tr_id;
    @Ignore
    public boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSymbolic_name() {
        return symbolic_name;
    }

    public void setSymbolic_name(String symbolic_name) {
        this.symbolic_name = symbolic_name;
    }

    public long getTr_id() {
        return tr_id;
    }

    public void setTr_id(long tr_id) {
        this.tr_id = tr_id;
    }

    public MsiTypeEntity() {
    }

    /**
     * Must read fields in the same order writeToParcel writes them: id, symbolic_name, tr_id, then
     * the selection byte. Reordering either side would shift every later value read.
     */
    protected MsiTypeEntity(Parcel in) {
        this.id = in.readLong();
        this.symbolic_name = in.readString();
        this.tr_id = in.readLong();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.symbolic_name);
        dest.writeLong(this.tr_id);
        // Selection goes out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
