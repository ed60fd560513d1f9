package ru.cyvatix.statistics.data

import ru.cyvatix.core.search.`object`.BaggageInfo

/**
 * What is known about the ticket the user went on to buy: the search, the agency and offer, the
 * flights and the baggage. Filled when the buy is started and sent with the buy statistics.
 */
class BuyStatisticsPersistentData {
    var searchParamsStatisticsData = SearchParamsStatisticsData()
    var searchId: String? = null
    var gateId: String? = null
    var gateName: String? = null
    var agencyIndex: Int? = null
    var offerIndex: Int? = null
    var offerId: String? = null
    var price: Long? = null
    var airlines: List<String>? = null
    var flights: List<String>? = null
    var departureAirports: List<String>? = null
    var arrivalAirports: List<String>? = null
    var departureDates: List<String>? = null
    var arrivalDates: List<String>? = null
    var direct: Boolean? = null
    var codeshare: Boolean? = null
    var isAssisted: Boolean? = null
    var isFromFavourites: Boolean? = null
    var baggage: BaggageInfo.Type? = null
    var baggageType: String? = null
    var baggageAdded: Boolean? = null
    var baggageAddedFromUpsell: Boolean? = null
    var ticketBaggageStatus: String? = null
    var clickGatesData: String? = null
    var types: List<String>? = null

    /**
     * Epoch milliseconds when the agency's page was opened.
     */
    var openedTime: Long = 0

    /**
     * The filled values under their statistics names; unknown values are left out.
     */
    fun toParamsMap(): Map<String, Any?> {
        val search = searchParamsStatisticsData
        return linkedMapOf<String, Any?>(
            "Search ID" to searchId,
            "Gate ID" to gateId,
            "Gate Name" to gateName,
            "Agency Index" to agencyIndex,
            "Offer Index" to offerIndex,
            "Offer ID" to offerId,
            "Price" to price,
            "Airlines" to airlines,
            "Flights" to flights,
            "Departure Airports" to departureAirports,
            "Arrival Airports" to arrivalAirports,
            "Departure Dates" to departureDates,
            "Arrival Dates" to arrivalDates,
            "Direct" to direct,
            "Codeshare" to codeshare,
            "Assisted" to isAssisted,
            "From Favourites" to isFromFavourites,
            "Baggage" to baggage?.name?.lowercase(),
            "Baggage Type" to baggageType,
            "Baggage Added" to baggageAdded,
            "Baggage Added From Upsell" to baggageAddedFromUpsell,
            "Ticket Baggage" to ticketBaggageStatus,
            "Click Gates" to clickGatesData,
            "Types" to types,
            "Search Type" to search.searchType,
            "With Return" to search.withReturn,
            "Adults" to search.adults,
            "Children" to search.children,
            "Infants" to search.infants,
            "Trip Class" to search.tripClass,
            "Search Depth" to search.searchDepth,
        ).filterValues { it != null }
    }
}
