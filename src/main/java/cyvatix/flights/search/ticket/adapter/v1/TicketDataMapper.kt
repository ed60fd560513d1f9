/*
 * Turns a legacy search proposal and one of its offers into a domain TicketOffer. It first finds
 * the offer's gate id and offer code in the proposal's nested offers map, then builds gate info
 * from gate data reached through the offer mapper. Where gate data is missing, the gate info falls
 * back to plain values. The price is converted for the paid passenger count, and the offer's
 * minimum baggage info becomes an included, not-included or unavailable state.
 */
package cyvatix.flights.search.ticket.adapter.v1

import cyvatix.flights.search.legacymigrationutils.toPrice
import cyvatix.flights.search.shared.searchparams.Passengers
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketItineraryMapper
import cyvatix.flights.search.ticket.adapter.v1.features.offer.TicketOfferMapper
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportsExtractor
import cyvatix.flights.search.ticket.domain.model.Baggage
import cyvatix.flights.search.ticket.domain.model.GateInfo
import cyvatix.flights.search.ticket.domain.model.TicketBaggage
import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.shared.price.Currency
import com.google.android.gms.ads.UnifiedPriceModels
import ru.cyvatix.core.search.`object`.BaggageInfo
import ru.cyvatix.core.search.`object`.Offer
import cyvatix.search.shared.modelids.GateId
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.utils.getFirstFlight

class TicketDataMapper(
    val ticketItineraryMapper: TicketItineraryMapper,
    private val ticketOfferMapper: TicketOfferMapper,
    val airportsExtractor: AirportsExtractor
) {

    fun mapOffer(
        proposal: Proposal,
        offer: Offer,
        passengers: Passengers
    ): TicketOffer {
        // The outer map is keyed by gate id and each inner map by offer code. The first gate whose
        // inner map holds an equal offer wins, so an offer listed under two gates resolves to the
        // one met first in iteration order.
        val proposalOfferEntry = proposal.offers.entries.firstOrNull { it.value.containsValue(offer) }
        // Throws IllegalStateException when the offer isn't part of this proposal.
        checkNotNull(proposalOfferEntry) { "Can't find offer $offer" }
        val offerId = proposalOfferEntry.key

        // The search is limited to the matched gate's inner map, so the code always belongs to the
        // gate chosen above.
        val offerCode = proposalOfferEntry.value.entries.firstOrNull { it.value == offer }?.key
        checkNotNull(offerCode) { "Can't find offer code for $offer" }

        // The gate id is also the key into gatesInfo.
        val gateCode = offerId
        val operatingCarrier = proposal.getFirstFlight().operatingCarrier
        val gateData = ticketOfferMapper.gateInfoMapper.ticketDataProvider
            .gatesInfo()
            .get(gateCode)
        // The partner's own airline code takes precedence over the first flight's operating carrier
        val carrier = gateData?.airlineIatas?.firstOrNull() ?: operatingCarrier
        // Without gate data, the name falls back to the gate code, isAssisted becomes false and
        // the carrier becomes null. A carrier is set only when the gate is flagged as an airline.
        val tickerInfo = GateInfo(
            id = GateId(gateCode),
            name = gateData?.label ?: gateCode,
            isAssisted = gateData?.isAssisted ?: false,
            carrierIata = if (gateData?.isAirline == true) carrier else null
        )
        val priceModel = UnifiedPriceModels.unifiedPriceModel(offer, passengers.paid)
        val price = offer.price.toPrice(
            currency = offer.currency?.let { Currency(it) } ?: Currency.UNIFIED,
            passengersCount = passengers.paid
        )
        val baggage = mapBaggage(offer.minBaggageInfo)
        return TicketOffer(
            offerCode = offerCode,
            gateInfo = tickerInfo,
            unifiedPrice = priceModel,
            originPrice = price,
            baggage = baggage,
            isCharter = proposal.isCharter,
            orderId = offer.url,
        )
    }

    private fun mapBaggage(baggageDto: BaggageInfo?): TicketBaggage {
        // Null input, and any bag type other than the two matched below, both give Unavailable.
        if (baggageDto == null) return TicketBaggage.Unavailable
        return when (baggageDto.bagsType) {
            BaggageInfo.Type.BAGGAGE_INCLUDED -> TicketBaggage.Included(baggageDto.toBaggage())
            BaggageInfo.Type.BAGGAGE_NOT_INCLUDED -> TicketBaggage.NotIncluded
            else -> TicketBaggage.Unavailable
        }
    }

    // Total weight is known only for a positive per-bag weight; the dimension sum needs all three dimensions
    private fun BaggageInfo.toBaggage(): Baggage {
        // For example, 2 bags at 23 kg give a total of 46.0, while 0 kg gives a null total.
        // Dimensions [55, 40, 20] map to 55, 40 and 20 with a sum of 115. With two dimensions, the
        // third field repeats the last one and the sum is null.
        val dimensions = bagsDimensions
        return Baggage(
            maxBags,
            maxBagsKg.toDouble(),
            maxBagsKg.takeIf { it > 0 }?.let { it * maxBags }?.toDouble(),
            dimensions.firstOrNull()?.toDouble(),
            dimensions.getOrNull(1)?.toDouble(),
            dimensions.lastOrNull()?.toDouble(),
            if (dimensions.isNotEmpty() && dimensions.size == 3) dimensions.sum().toDouble() else null
        )
    }
}
