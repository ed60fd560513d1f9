package ru.cyvatix.screen.pricecalendar

import org.threeten.bp.LocalDate

/**
 * What the price calendar opens with: the route, the dates picked so far (yyyy-MM-dd, null when
 * none), whether a return date is picked too, and the only dates that may be picked (null for
 * any date with a price).
 */
data class PriceCalendarParams(
    val origin: String,
    val destination: String,
    val departDate: String?,
    val returnDate: String?,
    val isSelectReturnDateEnabled: Boolean,
    val departPrices: Set<LocalDate>?,
    val returnPrices: Set<LocalDate>?
)
