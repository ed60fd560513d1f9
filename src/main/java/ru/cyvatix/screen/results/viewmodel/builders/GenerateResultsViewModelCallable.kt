/*
 * Defers ResultsViewModelBuilder.resultItems behind a Callable: the current items and search
 * status are captured at construction, and the item list is built only when call runs.
 */
package ru.cyvatix.screen.results.viewmodel.builders

import cyvatix.flights.search.results.baseitem.ResultItem
import java.util.concurrent.Callable
import ru.cyvatix.search.SearchStatus

class GenerateResultsViewModelCallable(
    private val builder: ResultsViewModelBuilder,
    private val currentItems: List<ResultItem>?,
    private val searchStatus: SearchStatus
) : Callable<List<ResultItem>> {

    override fun call(): List<ResultItem> =
        builder.resultItems(currentItems, searchStatus)
}
