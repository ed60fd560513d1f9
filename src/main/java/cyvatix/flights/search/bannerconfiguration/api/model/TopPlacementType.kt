package cyvatix.flights.search.bannerconfiguration.api.model

/**
 * What the banner at the top of the results is: a native ad or an ad network's banner.
 */
enum class TopPlacementType {
    NATIVE,
    NETWORK,
}
