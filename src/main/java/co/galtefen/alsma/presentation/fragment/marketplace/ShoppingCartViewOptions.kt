/*
 * Carries one nullable view id between Android components: writeToParcel stores it as a single
 * Parcel string, and CREATOR rebuilds instances from parcels.
 */
package co.galtefen.alsma.presentation.fragment.marketplace

import android.os.Parcel
import android.os.Parcelable

class ShoppingCartViewOptions(val viewId: String?): Parcelable{
    /**
     * Reads the string back in the same position writeToParcel wrote it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(viewId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShoppingCartViewOptions> {
        override fun createFromParcel(parcel: Parcel): ShoppingCartViewOptions {
            return ShoppingCartViewOptions(parcel)
        }

        override fun newArray(size: Int): Array<ShoppingCartViewOptions?> {
            return arrayOfNulls(size)
        }
    }

}
