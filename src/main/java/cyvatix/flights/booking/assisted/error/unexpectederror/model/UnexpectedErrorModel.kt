/*
 * Parcelable argument holding only the booking step, so it can travel in a Bundle.
 */
package cyvatix.flights.booking.assisted.error.unexpectederror.model

import android.os.Parcelable

import cyvatix.flights.booking.assisted.domain.model.BookingStep

import kotlinx.android.parcel.Parcelize

@Parcelize
class UnexpectedErrorModel(
  val bookingStep: BookingStep
) : Parcelable
