/*
 * Logs a failed impression call as a warning that includes the advertisement's params through
 * their toString, and has no other effect.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import timber.log.Timber

class TrackPixelImpressionErrorHandler(
    private val advertisement: TypedAdvertisement<BrandTicketParams>,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.w(error, "Failed to track impression for params: ${advertisement.params}")
    }
}
