/*
 * Groups the dependencies used to build downgraded-gate items: a getTicket source, a lookup for an
 * overridden downgraded offer, a check for whether the selected offer comes from a downgraded
 * gate, and a price formatter. Its one method reads the carrier IATA code from an offer's gate.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem.provider

import cyvatix.flights.search.ticket.domain.model.TicketOffer
import cyvatix.flights.search.ticket.features.downgrade.IsSelectedOfferFromDowngradedGateUseCase
import cyvatix.flights.search.ticket.presentation.util.TicketPriceFormatter
import com.google.android.gms.internal.ads.zzael
import com.google.android.gms.internal.ads.GetOverriddenDowngradedOfferUseCase

class DowngradedGateItemProvider(
    val getTicket: zzael,
    val getOverriddenDowngradedOffer: GetOverriddenDowngradedOfferUseCase,
    val isSelectedOfferFromDowngradedGate: IsSelectedOfferFromDowngradedGateUseCase,
    val priceFormatter: TicketPriceFormatter
) {

    /**
     * Fails fast with an IllegalStateException naming the gate id when carrierIata is null, so
     * callers always receive a non-null code.
     */
    fun getCarrierIata(offer: TicketOffer): String =
        checkNotNull(offer.gateInfo.carrierIata) {
            "Carrier iata for gate ${offer.gateInfo.id} must exist"
        }
}
