/*
 * Holds the chosen passengers and trip class and makes them Parcelable by hand. writeToParcel
 * writes passengers as a Serializable and then tripClass as a string, and CREATOR reads them back
 * in that same order.
 */
package ru.cyvatix.screen.searchform.rootsearchform.model

import android.os.Parcel
import android.os.Parcelable
import ru.cyvatix.core.search.params.Passengers

data class PassengersAndTripClassModel(
    val passengers: Passengers,
    val tripClass: String
) : Parcelable {

    /**
     * No file descriptors are written, so there are no content flags to report.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest
            .run {
                writeSerializable(passengers)
                writeString(tripClass)
            }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassengersAndTripClassModel> =
            object : Parcelable.Creator<PassengersAndTripClassModel> {
                // Reads must follow the write order, passengers first and tripClass second, or the
                // cast and the !! would fail.
                override fun createFromParcel(source: Parcel): PassengersAndTripClassModel =
                    PassengersAndTripClassModel(
                        passengers = source.readSerializable() as Passengers,
                        tripClass = source.readString()!!
                    )

                override fun newArray(size: Int): Array<PassengersAndTripClassModel?> = arrayOfNulls(size)
            }
    }
}
