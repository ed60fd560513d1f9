/*
 * An Rx Action that marks the advertisement's params as tracked in the repository's shared set
 * without sending any request; adding params already present has no effect.
 */
package ru.cyvatix.ads.brandticket

import cyvatix.flights.ads.core.TypedAdvertisement
import cyvatix.flights.ads.core.format.brandticket.BrandTicketParams
import io.reactivex.functions.Action

class TrackPixelImpressionAction(
    private val repository: BrandTicketRepository,
    private val advertisement: TypedAdvertisement<BrandTicketParams>,
) : Action {

    override fun run() {
        repository.pixelTrackedParams.add(advertisement.params)
    }
}
