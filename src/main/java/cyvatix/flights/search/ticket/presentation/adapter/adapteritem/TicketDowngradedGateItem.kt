/*
 * Adapter item for a downgraded gate, either a plain warning or an offer with code and price.
 */
package cyvatix.flights.search.ticket.presentation.adapter.adapteritem

/**
 * The base properties are private, so each subclass redeclares them publicly and its data-class
 * equality uses them.
 */
sealed class TicketDowngradedGateItem(
    private val carrierIata: String?,
    private val carrierName: String?,
) : TicketItem {

    data class Warning(
        val carrierIata: String?,
        val carrierName: String,
    ) : TicketDowngradedGateItem(
        carrierIata = carrierIata,
        carrierName = carrierName,
    )

    /**
     * Unlike the base, the subclass requires a non-null carrierName.
     */
    data class Offer(
        val offerCode: String,
        val price: String?,
        val carrierIata: String?,
        val carrierName: String,
    ) : TicketDowngradedGateItem(
        carrierIata = carrierIata,
        carrierName = carrierName,
    )
}
