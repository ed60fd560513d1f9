/*
 * Opens the agencies screen for a subscription and writes its parcel code by hand, so the write
 * and read sides must stay in step.
 */
package ru.cyvatix.screen.agencies.params

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionAgenciesInitialParams(
    val subscriptionId: String,
    val isBaggageFilterEnabled: Boolean
) : AgenciesInitialParams {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here (string, then int) must match the read order in createFromParcel, or
     * the values get mixed up when they are read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        // A parcel has no boolean slot here, so the flag goes out as 1 or 0 and is read back as
        // "not zero".
        parcel.writeInt(if (isBaggageFilterEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionAgenciesInitialParams> {
        override fun createFromParcel(parcel: Parcel): SubscriptionAgenciesInitialParams {
            return SubscriptionAgenciesInitialParams(
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionAgenciesInitialParams?> {
            return arrayOfNulls(size)
        }
    }
}
