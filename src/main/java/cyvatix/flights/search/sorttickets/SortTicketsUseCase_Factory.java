/*
 * Builds one of three unrelated objects from the same pair of untyped providers. classId picks the
 * constructor, and each case casts the providers' values to that constructor's argument types.
 * Both providers are read on every get().
 */
package cyvatix.flights.search.sorttickets;

import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.results.SearchResultsRepository;
import ru.cyvatix.screen.results.domain.EnableDirectFlightsFilterInteractor;

public final class SortTicketsUseCase_Factory implements Factory<Object> {
  // Selects which type get() builds from the two providers.
  public final int classId;

  /**
   * Holds the first constructor argument for whichever case runs: a SortComparatorFactory, a
   * Boolean, or a FiltersRepository.
   */
  public final Provider comparatorFactoryProvider;

  /**
   * Holds the second argument, matching the first: a GetSortingTypeUseCase, a Boolean, or a
   * SearchResultsRepository.
   */
  public final Provider getSortingTypeProvider;

  public SortTicketsUseCase_Factory(
      Provider comparatorFactoryProvider,
      Provider getSortingTypeProvider,
      int classId) {
    this.classId = classId;
    this.comparatorFactoryProvider = comparatorFactoryProvider;
    this.getSortingTypeProvider = getSortingTypeProvider;
  }

  @Override
  public Object get() {
    // 0 builds SortTicketsUseCase and 1 builds DirectionOffersFilterParamsRepository. Any other
    // value, including negative ones, builds EnableDirectFlightsFilterInteractor. A provider value
    // of the wrong type throws ClassCastException.
    switch (classId) {
      case 0: {
        SortComparatorFactory comparatorFactory = (SortComparatorFactory) comparatorFactoryProvider.get();
        GetSortingTypeUseCase getSortingType = (GetSortingTypeUseCase) getSortingTypeProvider.get();
        return new SortTicketsUseCase(comparatorFactory, getSortingType);
      }
      case 1: {
        // Unboxing to boolean throws NullPointerException if a provider yields null.
        boolean firstValue = (Boolean) comparatorFactoryProvider.get();
        boolean secondValue = (Boolean) getSortingTypeProvider.get();
        return new DirectionOffersFilterParamsRepository(firstValue, secondValue);
      }
      default: {
        FiltersRepository filtersRepository = (FiltersRepository) comparatorFactoryProvider.get();
        SearchResultsRepository searchResultsRepository = (SearchResultsRepository) getSortingTypeProvider.get();
        return new EnableDirectFlightsFilterInteractor(filtersRepository, searchResultsRepository);
      }
    }
  }
}
