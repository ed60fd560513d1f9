/*
 * Maps a built item list to a ResultsViewModel, reading the ticket count and the scrollToTop and
 * animate flags from the builder when apply runs, not when constructed.
 */
package ru.cyvatix.screen.results.viewmodel.builders

import cyvatix.flights.search.results.baseitem.ResultItem
import io.reactivex.functions.Function
import ru.cyvatix.screen.results.viewmodel.ResultsViewModel

class GenerateResultsViewModelFunction(
    private val builder: ResultsViewModelBuilder
) : Function<List<ResultItem>, ResultsViewModel> {

    override fun apply(items: List<ResultItem>): ResultsViewModel =
        ResultsViewModel(
            items,
            builder.tickets().size,
            builder.scrollToTop,
            builder.animate
        )
}
