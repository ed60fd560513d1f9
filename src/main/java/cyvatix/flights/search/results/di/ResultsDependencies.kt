/*
 * Declares, one method each, the instances the results screen's component receives from outside;
 * adding a need means adding a method here, and whatever implements this interface must then
 * supply it.
 */
package cyvatix.flights.search.results.di

import android.app.Application
import com.ixdelia.utils.resources.StringProvider
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.places.service.repository.PlacesRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.repository.SearchResultRepository
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
import cyvatix.flights.search.filters.domain.SwapMetropolisFiltersUseCase
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.results.banner.data.BannerDataSource
import cyvatix.flights.search.sorttickets.SortType
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository
import cyvatix.flights.search.ticket.TicketFragmentFactory

/**
 * What the results screen takes from the host graph.
 */
interface ResultsDependencies : ComponentDependencies {
    fun appPreferences(): AppPreferences
    fun appRouter(): AppRouter
    fun application(): Application
    /**
     * Also required by GlobalResultsDependencies; BannerRepository keeps one relay per search sign
     * in its storage, from which banner states can be read.
     */
    fun bannerDataSource(): BannerDataSource
    fun countMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase(): CountMinPriceDeltaBetweenOneAirportAndMetropolitanUseCase
    fun currencyRatesRepository(): CurrencyRatesRepository
    fun filterPresetsRepository(): FilterPresetsRepository
    /**
     * Filtered and unfiltered results come separately: ResultsViewStateMapper enables filters only
     * from the unfiltered tickets and passes both results to the clear-filters-or-sort mapper.
     */
    fun filteredSearchResultRepository(): FilteredSearchResultRepository
    fun filtersRepository(): FiltersRepository
    fun globalFiltersRouter(): GlobalFiltersRouter
    fun localeRepository(): LocaleRepository
    fun placesRepository(): PlacesRepository
    fun searchRepository(): SearchRepository
    fun searchResultRepository(): SearchResultRepository
    /**
     * A plain SortType next to the sorting repository below; the view-state mapper takes a
     * SortType to build the clear-filters-or-sort block.
     */
    fun sortType(): SortType
    fun sortingTypeRepository(): SortingTypeRepository
    fun stringProvider(): StringProvider
    fun swapMetropolisFiltersUseCase(): SwapMetropolisFiltersUseCase
    fun ticketFragmentFactory(): TicketFragmentFactory
}
