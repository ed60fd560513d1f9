/*
 * Builds a flat map from the targeting params with a fixed set of keys.
 */
package cyvatix.flights.ads.core.targeting.mediabanner

/**
 * Turns the targeting params into the key-value map sent with the ad request. Dates are written
 * as ISO strings (2024-05-31); absent values stay null.
 */
internal object MediaBannerTargetingParamsMapper {

    /**
     * Every key is present even when its value is null. The when over tripOption is an expression,
     * so it must cover each TripType, and a new constant fails to compile until it is mapped here.
     */
    fun map(params: MediaBannerTargetingParams): Map<String, Any?> = mapOf(
        "origin_airport" to params.origin.airportCode,
        "origin_city" to params.origin.cityCode,
        "origin_country" to params.origin.countryCode,
        "destination_airport" to params.destination.airportCode,
        "destination_city" to params.destination.cityCode,
        "destination_country" to params.destination.countryCode,
        "trip_class" to params.tripClass,
        "adults" to params.adultsCount,
        "children" to params.childrenCount,
        "infants" to params.infantsCount,
        "start_date" to params.startDate.toString(),
        "end_date" to params.endDate?.toString(),
        "days_until_date" to params.daysUntilDate,
        "currency" to params.currency,
        "trip_option" to when (params.tripOption) {
            MediaBannerTargetingParams.TripType.ONE_WAY -> "one_way"
            MediaBannerTargetingParams.TripType.ROUND_TRIP -> "round_trip"
            MediaBannerTargetingParams.TripType.MULTI_WAY -> "multi_way"
        },
    )
}
