package cyvatix.flights.ads.core.targeting.mediabanner

import org.threeten.bp.LocalDate

/**
 * What a media banner is targeted by: the route, class, passengers, dates and kind of trip of the
 * search. endDate and daysUntilDate are set only when the search has a return leg.
 */
data class MediaBannerTargetingParams(
    val origin: Place,
    val destination: Place,
    val tripClass: String,
    val adultsCount: Int,
    val childrenCount: Int,
    val infantsCount: Int,
    val startDate: LocalDate,
    val endDate: LocalDate?,
    val daysUntilDate: String?,
    val currency: String,
    val tripOption: TripType,
) {
    /**
     * airportCode is null when the place is a city rather than an airport.
     */
    data class Place(
        val airportCode: String?,
        val cityCode: String?,
        val countryCode: String?,
    )

    enum class TripType {
        ONE_WAY,
        ROUND_TRIP,
        MULTI_WAY,
    }
}
