/*
 * Holds the booking step as a Parcelable, so it can go into a Bundle and be restored after
 * recreation.
 */
package cyvatix.flights.booking.assisted.error.unavailable.model

import android.os.Parcelable
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import kotlinx.android.parcel.Parcelize

@Parcelize
internal data class TicketUnavailableErrorModel(val bookingStep: BookingStep) : Parcelable
