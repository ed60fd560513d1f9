package com.calbelor.sdk.model.params

/**
 * Kind of search destination. Stored by name in the preferences and by ordinal in the history
 * database, so the order of the first six stays as it is.
 */
enum class DestinationType {
    CITY,
    HOTEL,
    MAP_POINT,
    USER_LOCATION,
    POI,
    LOCATION_POI,
    EMPTY
}
