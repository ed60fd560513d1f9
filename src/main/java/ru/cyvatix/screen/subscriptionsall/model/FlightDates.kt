/*
 * Pairs an optional start date string with an optional end date string.
 */
package ru.cyvatix.screen.subscriptionsall.model

data class FlightDates(
    val startDate: String?,
    val endDate: String?,
)
