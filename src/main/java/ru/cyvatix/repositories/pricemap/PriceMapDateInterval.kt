/*
 * A date interval with type and group codes that can be passed between Android components as a
 * Parcelable. The parcel constructor reads the fields back in the order writeToParcel writes them.
 */
package ru.cyvatix.repositories.pricemap

import android.os.Parcel
import android.os.Parcelable

data class PriceMapDateInterval(
    val type: Int,
    val departDate: String?,
    val returnDate: String?,
    val group: Int
) : Parcelable {

    /**
     * The read order (int, string, string, int) must match writeToParcel, or the fields come back
     * shifted.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(departDate)
        parcel.writeString(returnDate)
        parcel.writeInt(group)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PriceMapDateInterval> {
            override fun createFromParcel(parcel: Parcel): PriceMapDateInterval {
                return PriceMapDateInterval(parcel)
            }

            override fun newArray(size: Int): Array<PriceMapDateInterval?> {
                return arrayOfNulls(size)
            }
        }
    }
}
