/*
 * Declares the filter use cases, repositories and router that code outside the filters package
 * gets from one shared implementation. That implementation is exposed through the companion's
 * instance.
 */
package ru.cyvatix.screen.filters

import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.GetFiltersUseCase
import cyvatix.flights.search.filters.domain.SaveFilterResultsUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter

interface TicketFiltersExternalApi {
    val createAndSaveFiltersUseCase: CreateAndSaveFiltersUseCase

    val saveFilterResultsUseCase: SaveFilterResultsUseCase

    val getFiltersUseCase: GetFiltersUseCase

    val swapMetropolisFiltersUseCase: SwapMetropolisFiltersUseCase

    val filtersRepository: FiltersRepository

    val filterPresetsRepository: FilterPresetsRepository

    val previousFiltersStateRepository: PreviousFiltersStateRepository

    val filtersHistoryRepository: FiltersHistoryRepository

    val countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase: CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase

    val globalFiltersRouter: GlobalFiltersRouter

    companion object {
        /**
         * instance is lateinit, so it must be assigned before anything reads it. An earlier read
         * throws UninitializedPropertyAccessException.
         */
        lateinit var instance: TicketFiltersExternalApi
    }
}
