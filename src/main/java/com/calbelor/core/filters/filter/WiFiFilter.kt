package com.calbelor.core.filters.filter

import com.calbelor.api.model.Proposal
import com.calbelor.sdk.model.GodHotel

/**
 * Offers with free Wi-Fi, or hotels that list Wi-Fi among their amenities.
 */
class WiFiFilter(
    offers: List<Pair<Proposal, GodHotel>>,
) : RoomAmenityFilter(offers) {

    override val tag: String = "WIFI_FILTER"

    override fun match(item: Pair<Proposal, GodHotel>): Double {
        val (proposal, godHotel) = item
        return if (proposal.options.freeWifi || godHotel.hotel.amenitiesShort.hasAmenity("wi-fi in room")) 1.0 else 0.0
    }
}
