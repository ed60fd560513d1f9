/*
 * Builds a direction subscription body from SearchParams. Passenger counts, trip class and
 * segments are copied once at construction, while price and flexibility start null until they are
 * set later. The passengers getter rebuilds a Passengers object from the stored counts for the
 * conversion back into search params.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams

open class BaseDirectionSubscriptionApiModel(searchParams: SearchParams) {

    val adults: Int = searchParams.passengers.adults
    val children: Int = searchParams.passengers.children
    val infants: Int = searchParams.passengers.infants
    @SerializedName("trip_class")
    val tripClass: String = searchParams.tripClass
    /**
     * Each segment constructor runs synchronous place lookups, so building this model blocks the
     * calling thread.
     */
    val segments: List<ServerSubscriptionSegmentModel> = searchParams.segments.convertToSubscriptionSegments()
    var price: PriceApiModel? = null
    var flexibility: Int? = null

    val passengers: Passengers
        get() = Passengers(adults, children, infants)

    fun setUpPriceInfo(minPriceForDirection: Long, host: String) {
        price = PriceApiModel(minPriceForDirection, host)
    }
}
