/*
 * Wraps one booking step in a Parcelable so it can travel inside a Bundle.
 */
package cyvatix.flights.booking.assisted.error.networkerror.model

import android.os.Parcelable
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NetworkErrorModel(
    val bookingStep: BookingStep
) : Parcelable
