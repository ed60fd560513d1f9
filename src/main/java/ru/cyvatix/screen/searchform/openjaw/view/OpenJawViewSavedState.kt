/*
 * A Parcelable wrapper for view state that stores one int after the superclass state. Android uses
 * CREATOR to rebuild it from the parcel.
 */
package ru.cyvatix.screen.searchform.openjaw.view

import android.os.Parcel
import android.os.Parcelable
import android.view.View

/**
 * Carries the number of the selected segment through view state saving.
 */
internal class OpenJawViewSavedState : View.BaseSavedState {

    /**
     * Zero when the state is made fresh from the superclass state rather than read from a parcel.
     */
    var selectedSegment: Int = 0

    constructor(superState: Parcelable?) : super(superState)

    /**
     * The superclass reads its own part first, so this readInt must match the single writeInt that
     * follows super.writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        selectedSegment = source.readInt()
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        super.writeToParcel(dest, i)
        dest.writeInt(selectedSegment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenJawViewSavedState> =
            object : Parcelable.Creator<OpenJawViewSavedState> {
                override fun createFromParcel(state: Parcel): OpenJawViewSavedState {
                    return OpenJawViewSavedState(state)
                }

                override fun newArray(size: Int): Array<OpenJawViewSavedState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
