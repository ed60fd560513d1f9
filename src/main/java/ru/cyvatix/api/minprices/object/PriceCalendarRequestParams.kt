package ru.cyvatix.api.minprices.`object`

/**
 * What a price chart is asked for; also the key of the price chart cache.
 */
data class PriceCalendarRequestParams(
    val origin: String,
    val destination: String,
    val onlyDirect: Boolean,
    val tripClass: String,
    val maxTripDuration: Int?,
    val minTripDuration: Int?,
    val oneWay: Boolean,
)
