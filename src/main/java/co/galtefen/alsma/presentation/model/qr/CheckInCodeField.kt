/*
 * Holds one named check-in code field with a language id and an editable value, made Parcelable so
 * it can be passed between Android components.
 */
package co.galtefen.alsma.presentation.model.qr

import android.os.Parcel
import android.os.Parcelable

data class CheckInCodeField(
    val dataName: String,
    val langId: String,
    var value: String?
)
    : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. The first two strings must be present, while
     * value may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dataName)
        parcel.writeString(langId)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckInCodeField> {
        override fun createFromParcel(parcel: Parcel): CheckInCodeField {
            return CheckInCodeField(parcel)
        }

        override fun newArray(size: Int): Array<CheckInCodeField?> {
            return arrayOfNulls(size)
        }
    }


}
