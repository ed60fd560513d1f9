package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * The note that the route has no direct flights. It carries no data, so it is a single object.
 */
object NoDirectFlightsViewModel : ResultItem
