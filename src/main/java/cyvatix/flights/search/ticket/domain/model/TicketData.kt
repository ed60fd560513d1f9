/*
 * Holds one ticket's data: its sign, itinerary segments, offers and extras such as directs
 * schedule, upsales, travel restrictions and airports. At construction it derives selectedOffer
 * from mainOffer, baggageOffer and selectedOfferType, and construction fails if no offer can be
 * chosen. Equality, hashing and toString cover all ten constructor fields but not the derived
 * selectedOffer, which follows from them.
 */
package cyvatix.flights.search.ticket.domain.model

import cyvatix.shared.places.Airport

class TicketData(
    val sign: String,
    val itinerary: List<ItinerarySegment>,

    val mainOffer: TicketOffer?,
    val baggageOffer: TicketOffer?,
    val selectedOfferType: TicketOfferType?,
    val allOffers: List<TicketOffer>,

    val directsSchedule: TicketDirectsSchedule?,
    val upsales: List<TicketUpsale>?,
    val restrictions: TicketTravelRestrictions?,
    val airports: List<Airport>,
) {
    // The main offer is used only when it is selected; otherwise the baggage offer must be present
    val selectedOffer: TicketOffer = run {
        // Example: type MAIN with mainOffer M gives M. Type MAIN with a null mainOffer, or any
        // other type including null, falls through to baggageOffer.
        val selectedMainOffer =
            if (selectedOfferType == TicketOfferType.MAIN) mainOffer else null
        // If both candidates are null, an IllegalArgumentException is thrown, so a TicketData
        // never exists without a selected offer.
        return@run selectedMainOffer ?: baggageOffer
        ?: throw IllegalArgumentException("Required value was null.")
    }

    /**
     * Reads only selectedOfferType. It can return false even when selectedOffer came from
     * baggageOffer, e.g. with type MAIN and a null mainOffer, or with a null type.
     */
    fun isBaggageSelected(): Boolean {
        return selectedOfferType == TicketOfferType.BAGGAGE
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TicketData) return false

        if (sign != other.sign) return false
        if (itinerary != other.itinerary) return false
        if (mainOffer != other.mainOffer) return false
        if (baggageOffer != other.baggageOffer) return false
        if (selectedOfferType != other.selectedOfferType) return false
        if (allOffers != other.allOffers) return false
        if (directsSchedule != other.directsSchedule) return false
        if (upsales != other.upsales) return false
        if (restrictions != other.restrictions) return false
        if (airports != other.airports) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sign.hashCode()
        result = 31 * result + itinerary.hashCode()
        // Each nullable field adds 0 when it is null, so instances that differ only in which
        // optional fields are null can still hash alike.
        result = 31 * result + (mainOffer?.hashCode() ?: 0)
        result = 31 * result + (baggageOffer?.hashCode() ?: 0)
        result = 31 * result + (selectedOfferType?.hashCode() ?: 0)
        result = 31 * result + allOffers.hashCode()
        result = 31 * result + (directsSchedule?.hashCode() ?: 0)
        result = 31 * result + (upsales?.hashCode() ?: 0)
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        result = 31 * result + airports.hashCode()
        return result
    }

    override fun toString(): String {
        return "TicketData(" +
            "sign=$sign, " +
            "itinerary=$itinerary, " +
            "mainOffer=$mainOffer, " +
            "baggageOffer=$baggageOffer, " +
            "selectedOfferType=$selectedOfferType, " +
            "allOffers=$allOffers, " +
            "directsSchedule=$directsSchedule, " +
            "upsales=$upsales, " +
            "restrictions=$restrictions, " +
            "airports=$airports" +
            ")"
    }
}
