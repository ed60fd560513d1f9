package ru.cyvatix.screen.results.viewmodel

import cyvatix.flights.search.results.baseitem.ResultItem

/**
 * The note above results that only nearly match the filters, with links to change the filters or
 * the dates. It carries no data, so it is a single object.
 */
object SoftFiltersViewModel : ResultItem
