/*
 * Result-list item whose only data is one non-null ticket count.
 */
package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

data class DirectFlightsTipViewModel(
    val ticketsCount: Int
) : ResultItem
