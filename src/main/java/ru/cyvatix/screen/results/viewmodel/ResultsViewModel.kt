package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * Not itself a ResultItem: the items to show, with the count of tickets among them.
 */
data class ResultsViewModel(
    val items: List<ResultItem>,
    val ticketsCount: Int,
    val scrollToTop: Boolean,
    val animate: Boolean,
)
