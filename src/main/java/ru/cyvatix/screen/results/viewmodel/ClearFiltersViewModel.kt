/*
 * Result-list item with two optional ticket counts. Both default to null when they are not given.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

data class ClearFiltersViewModel(
    val filteredTicketsCount: Int? = null,
    val ticketsCount: Int? = null,
) : ResultItem
