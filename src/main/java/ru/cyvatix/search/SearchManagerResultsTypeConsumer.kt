/*
 * Stores the received results-type state on the manager and publishes it through the relay. It
 * then starts a search with the params saved at construction.
 */
package ru.cyvatix.search

import io.reactivex.functions.Consumer

import ru.cyvatix.abtests.SearchResultsType
import ru.cyvatix.core.search.params.SearchParams

class SearchManagerResultsTypeConsumer(
    val manager: SearchManager,
    val searchParams: SearchParams,
) : Consumer<Any> {
    override fun accept(o: Any) {
        // A value that is not a SearchResultsTypeState throws ClassCastException here.
        manager.searchResultsType = o as SearchResultsType.SearchResultsTypeState
        manager.searchResultsTypeRelay.accept(manager.searchResultsType)
        manager.startSearch(searchParams, true)
    }
}
