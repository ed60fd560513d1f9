/*
 * Result-list item with an optional SortType, and sortName may be null.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem
import cyvatix.flights.search.sorttickets.SortType

data class ClearSortViewModel(
    val sortName: SortType?
) : ResultItem
