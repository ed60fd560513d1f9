/*
 * Carries a city's name, its cityIata value and whether it is the default, and implements
 * Parcelable by hand so it can be passed in a Parcel.
 */
package cyvatix.explore.ui.model

import android.os.Parcel
import android.os.Parcelable

data class CityModel(val cityName: String, val cityIata: String, val isDefault: Boolean) :
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityName)
        dest.writeString(cityIata)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them; the !! makes a parcel missing
     * either string fail with an exception.
     */
    private constructor(parcel: Parcel) : this(
        cityName = parcel.readString()!!,
        cityIata = parcel.readString()!!,
        isDefault = parcel.readInt() != 0
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CityModel> = object : Parcelable.Creator<CityModel> {
            override fun createFromParcel(parcel: Parcel): CityModel = CityModel(parcel)

            override fun newArray(size: Int): Array<CityModel?> = arrayOfNulls(size)
        }
    }
}
