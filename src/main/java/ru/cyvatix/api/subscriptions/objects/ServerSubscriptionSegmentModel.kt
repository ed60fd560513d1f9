/*
 * Turns a search Segment into the server form by splitting each end into an airport code and a
 * city code. It resolves places through the shared blocking places repository during construction.
 * convertToSearchParamsSegment reverses this by setting type 2 when an airport code is present and
 * type 1 otherwise. As a result, a segment sent in with type 0 comes back as type 2 or 1.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies

open class ServerSubscriptionSegmentModel(segment: Segment) {
    @JvmField
    @SerializedName("origin_airport")
    var originAirport: String? = null
    @JvmField
    @SerializedName("origin_city")
    var originCity: String? = null
    @JvmField
    @SerializedName("destination_airport")
    var destinationAirport: String? = null
    @JvmField
    @SerializedName("destination_city")
    var destinationCity: String? = null
    @JvmField
    var date: String? = null

    /**
     * Example: origin type 0 with a code that the airport lookup finds gives originAirport equal
     * to that code and originCity from getCityCodeForIataSync. Converting back then yields type 2.
     * With type 1, only originCity is set, and converting back yields type 1.
     */
    init {
        val blockingRepo = CyvatixDependencies.dependencies.blockingPlacesRepository()
        val origin = segment.origin
        val destination = segment.destination
        val originType = segment.originType
        val destinationType = segment.destinationType

        // For a type that is neither 2 nor 0, or for a null code with type 0, the raw origin goes
        // into originCity, and it may be null.
        if (isAirportIata(origin, originType)) {
            originAirport = origin
            originCity = blockingRepo.getCityCodeForIataSync(origin)
        } else {
            originCity = origin
        }

        if (isAirportIata(destination, destinationType)) {
            destinationAirport = destination
            destinationCity = blockingRepo.getCityCodeForIataSync(destination)
        } else {
            destinationCity = destination
        }

        date = segment.date
    }

    // Type 2 is an airport; type 0 is resolved by looking the code up.
    private fun isAirportIata(iata: String?, type: Int): Boolean {
        val blockingRepo = CyvatixDependencies.dependencies.blockingPlacesRepository()
        // && binds tighter than ||, so type 2 is accepted without a lookup, while type 0 needs a
        // non-null code and a non-empty airport lookup result.
        return type == 2 || type == 0 && iata != null && !blockingRepo.getAirportForIataSync(iata).isEmpty
    }

    open fun convertToSearchParamsSegment(): Segment {
        val segment = Segment()

        // The airport field decides the type, so a city field that is also set is dropped in
        // favour of the airport code.
        if (originAirport != null) {
            segment.origin = originAirport
            segment.originType = 2
        } else {
            segment.origin = originCity
            segment.originType = 1
        }

        if (destinationAirport != null) {
            segment.destination = destinationAirport
            segment.destinationType = 2
        } else {
            segment.destination = destinationCity
            segment.destinationType = 1
        }

        segment.date = date

        return segment
    }

    /**
     * Both getters return the public fields directly and are open for subclasses to override.
     */
    open fun getDate(): String? = date

    open fun getDestinationCity(): String? = destinationCity
}
