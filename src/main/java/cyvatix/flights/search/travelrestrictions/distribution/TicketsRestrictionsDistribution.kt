/*
 * Holds the ticket counts per restriction category, as filled by
 * CountTicketsRestrictionsDistributionUseCase.
 */
package cyvatix.flights.search.travelrestrictions.distribution

data class TicketsRestrictionsDistribution(
    val good: Int,
    val uncertain: Int,
    val unreliable: Int,
)
