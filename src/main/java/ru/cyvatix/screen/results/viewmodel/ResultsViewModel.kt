package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * Not itself a ResultItem; items may be null, while ticketsCount is always set.
 */
data class ResultsViewModel(
    val items: List<ResultItem>?,
    val ticketsCount: Int,
    val scrollToTop: Boolean,
    val animate: Boolean,
)
