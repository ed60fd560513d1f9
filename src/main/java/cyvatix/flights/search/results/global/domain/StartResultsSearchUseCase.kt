package cyvatix.flights.search.results.global.domain

import cyvatix.flights.search.engine.usecase.interaction.CreateSearchUseCase
import cyvatix.flights.search.engine.usecase.interaction.StartSearchUseCase

/**
 * Joins search creation and start with registering the sign for results.
 */
class StartResultsSearchUseCase(
    private val createSearch: CreateSearchUseCase,
    private val startSearch: StartSearchUseCase,
    private val resultsSearchesRegister: ResultsSearchesRegister
)
