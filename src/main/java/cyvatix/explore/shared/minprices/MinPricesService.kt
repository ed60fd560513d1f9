/*
 * Declares how price-chart entries for a route are fetched, one-way or round trip, each as a
 * Single that emits the whole list.
 */
package cyvatix.explore.shared.minprices

import io.reactivex.Single

interface MinPricesService {

    fun getOneWayPriceChartPrices(
        origin: String,
        destination: String,
        direct: Boolean,
        tripClass: String
    ): Single<List<PriceCalendarItem>>

    fun getRoundTripPriceChartPrices(
        origin: String,
        destination: String,
        direct: Boolean,
        tripClass: String,
        minDuration: Int?,
        maxDuration: Int?
    ): Single<List<PriceCalendarItem>>
}
