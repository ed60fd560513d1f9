package cyvatix.flights.ads.core.targeting.brandticket

/**
 * City codes of the searched route; the brand ticket is targeted by origin and destination city.
 */
data class BrandTicketTargetingParams(
    val originCity: String,
    val destinationCity: String,
)
