/*
 * Builds one of three objects from two providers, chosen by classId on each get call: 0 gives
 * DirectionOffersInteractor, 1 gives GetDirectsScheduleUseCase, and any other value gives
 * EnableSightseeingFilterInteractor. The same two providers feed every variant, and a cast in each
 * branch reinterprets their values, so which types the providers must supply depends entirely on
 * classId. Each call reads both providers again and returns a new instance.
 */
package cyvatix.explore.direction.offers.domain;

import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.GetDirectsScheduleUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.TicketScheduleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.results.SearchResultsRepository;
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase;
import ru.cyvatix.screen.results.domain.EnableSightseeingFilterInteractor;

public final class DirectionOffersInteractor_Factory implements Factory {
  // Selects which of the merged factories this instance acts as
  public final int classId;

  public final Provider<DirectionOffersFilterParamsRepository> filterParamsRepositoryProvider;

  public final Provider<DirectionOffersExternalNavigator> offersExternalNavigatorProvider;

  /**
   * Accepts raw Providers, so a provider that does not match classId fails only when get runs,
   * with a ClassCastException.
   */
  public DirectionOffersInteractor_Factory(
      Provider filterParamsRepositoryProvider,
      Provider offersExternalNavigatorProvider, int classId) {
    this.classId = classId;
    this.filterParamsRepositoryProvider = filterParamsRepositoryProvider;
    this.offersExternalNavigatorProvider = offersExternalNavigatorProvider;
  }

  @Override
  public Object get() {
    // Reads classId on every call, since the field is final and fixed at construction.
    switch (classId) {
      case 0:
        return new DirectionOffersInteractor(filterParamsRepositoryProvider.get(), offersExternalNavigatorProvider.get());
      // For classId 1 the providers must supply a TicketScheduleInteractor and a
      // GetDirectTicketsScheduleStateUseCase, in that order.
      case 1:
        return new GetDirectsScheduleUseCase(
            (TicketScheduleInteractor) (Object) filterParamsRepositoryProvider.get(),
            (GetDirectTicketsScheduleStateUseCase) (Object) offersExternalNavigatorProvider.get());
      // For classId 2 or any value outside 0 and 1, the providers must supply a FiltersRepository
      // and a SearchResultsRepository.
      default:
        return new EnableSightseeingFilterInteractor(
            (FiltersRepository) (Object) filterParamsRepositoryProvider.get(),
            (SearchResultsRepository) (Object) offersExternalNavigatorProvider.get());
    }
  }
}
