/*
 * Parcelable carrier of a booking step, generated by Parcelize so it fits into a Bundle.
 */
package cyvatix.flights.booking.assisted.error.pricesoutdated.model

import android.os.Parcelable
import cyvatix.flights.booking.assisted.domain.model.BookingStep
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PricesOutdatedModel(
    val bookingStep: BookingStep
) : Parcelable
