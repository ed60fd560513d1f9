/*
 * Immutable value holding a history entry's two ids, places, dates, price, trip class, flags and
 * passengers.
 */
package ru.cyvatix.screen.history.model

import ru.cyvatix.core.search.params.Passengers

/**
 * As a data class, equals, hashCode and copy cover all nine properties, both ids included.
 */
data class HistoryViewModelItem(
    val databaseItemId: Long,
    val serverItemId: Long,
    val places: List<String>,
    val dates: List<String>,
    val price: Long,
    val tripClass: String,
    val isOutdated: Boolean,
    val isComplex: Boolean,
    val passengers: Passengers
)
