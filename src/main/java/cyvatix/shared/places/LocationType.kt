package cyvatix.shared.places

/**
 * Whether a search point names a city with all its airports or a single airport.
 */
enum class LocationType {
    CITY,
    AIRPORT
}
