/*
 * A Dagger factory that serves three unrelated bindings through one class, each built from the
 * same two providers. The factoryId chosen at construction decides which constructor get() calls.
 * The providers' results are cast to the types that constructor needs, so each instance must be
 * wired with providers that match its id, or get() fails with a ClassCastException. Every get()
 * call asks both providers again and returns a new object.
 */
package cyvatix.flights.search.filters.domain;

import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.search.filters.data.FiltersHistoryRepository;
import cyvatix.profile.home.other.rateapp.RateAppDialogStatistics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.searching.params.SearchParamsRepositoryV1Impl;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.search.SearchInfo;

public final class InitFiltersUseCase_Factory implements Factory {
  // Selects which object get() builds: 0 InitFiltersUseCase, 1 RateAppDialogStatistics, else SearchParamsRepositoryV1Impl.
  public final int factoryId;

  public final Provider createAndSaveFiltersProvider;

  public final Provider filtersHistoryRepositoryProvider;

  public InitFiltersUseCase_Factory(Provider createAndSaveFiltersProvider,
      Provider filtersHistoryRepositoryProvider, int factoryId) {
    this.factoryId = factoryId;
    this.createAndSaveFiltersProvider = createAndSaveFiltersProvider;
    this.filtersHistoryRepositoryProvider = filtersHistoryRepositoryProvider;
  }

  @Override
  public Object get() {
    // Any id other than 0 or 1, including a negative one, falls to the default branch; for
    // example, id 2 builds a SearchParamsRepositoryV1Impl.
    switch (factoryId) {
      case 0:
        return new InitFiltersUseCase((CreateAndSaveFiltersUseCase) createAndSaveFiltersProvider.get(),
            (FiltersHistoryRepository) filtersHistoryRepositoryProvider.get());
      case 1:
        return new RateAppDialogStatistics((StatisticsTracker) createAndSaveFiltersProvider.get(),
            (StatsPrefsRepository) filtersHistoryRepositoryProvider.get());
      default:
        return new SearchParamsRepositoryV1Impl((SearchInfo) createAndSaveFiltersProvider.get(),
            (BlockingPlacesRepository) filtersHistoryRepositoryProvider.get());
    }
  }
}
