package com.calbelor.sdk.model

import com.calbelor.api.model.Badge
import com.calbelor.api.model.Hotel
import com.calbelor.api.model.Proposal
import com.calbelor.sdk.kotlin.bestMinOffer

/**
 * Hotel together with its offers, badges, rank and rooms availability.
 */
public data class GodHotel(
    val hotel: Hotel,
    val offers: List<Proposal>,
    val badges: List<Badge>,
    val hotelRank: Int?,
    val roomsAvailability: RoomsAvailability
) {
    // hotel badges marked to be shown on the search card, computed lazily
    val searchCardBadges: List<Badge> by lazy {
        // Reads hotel.badges, not the badges list above. A badge passes only when showOnSearchCard
        // is exactly true, so a null flag hides it.
        hotel.badges.filter { it.showOnSearchCard == true }
    }

    // best minimal offer for the hotel, computed lazily
    val minPriceOffer: Proposal? by lazy {
        // Computed on first read, not at construction, and synchronized by default. Being outside
        // the constructor, it is ignored by equals and copy.
        offers.bestMinOffer(hotel)
    }
}
