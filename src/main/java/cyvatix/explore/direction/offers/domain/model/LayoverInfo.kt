/*
 * Carries a layover's display text and a danger flag, and makes them Parcelable by writing the
 * text and then the flag as an int.
 */
package cyvatix.explore.direction.offers.domain.model

import android.os.Parcel
import android.os.Parcelable

data class LayoverInfo(
    val text: String,
    val isDangerous: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeInt(if (isDangerous) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LayoverInfo> {
        override fun createFromParcel(parcel: Parcel): LayoverInfo {
            // The fields are read in the order they were written, and any non-zero int becomes
            // true.
            return LayoverInfo(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<LayoverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
