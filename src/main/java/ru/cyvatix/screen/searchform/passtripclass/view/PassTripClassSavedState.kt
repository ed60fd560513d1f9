/*
 * Carries the picker's trip class and passengers through view state saving, next to the parent
 * view's own state.
 */
package ru.cyvatix.screen.searchform.passtripclass.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ru.cyvatix.core.search.params.Passengers

internal class PassTripClassSavedState : View.BaseSavedState {

    lateinit var tripClass: String
    lateinit var passengers: Passengers

    constructor(superState: Parcelable?) : super(superState)

    /**
     * Fields are read in the order writeToParcel writes them, so changing one order without the
     * other misreads the parcel. A null class string comes back as empty.
     */
    constructor(source: Parcel) : super(source) {
        tripClass = source.readString().orEmpty()
        passengers = source.readSerializable() as Passengers
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        super.writeToParcel(dest, i)
        dest.writeString(tripClass)
        dest.writeSerializable(passengers)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassTripClassSavedState> =
            object : Parcelable.Creator<PassTripClassSavedState> {
                override fun createFromParcel(state: Parcel): PassTripClassSavedState {
                    return PassTripClassSavedState(state)
                }

                override fun newArray(size: Int): Array<PassTripClassSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
