/*
 * Immutable result-list item that describes an alternative city for a route. Every field except
 * isDirect is nullable, so whatever reads it must handle missing values.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

data class CheaperRouteViewModel(
    val initialCityName: String?,
    val alternativeCityName: String?,
    val alternativeCityType: AlternativeCityType?,
    val isDirect: Boolean,
    val priceDiff: Long?,
    val popularityPercent: Int?,
    val distance: Int?
) : ResultItem {
    enum class AlternativeCityType { ORIGIN, DESTINATION }
}
