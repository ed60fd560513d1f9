/*
 * Builds one of five objects, each from a single constructor argument taken from the shared
 * provider, and casts that argument to the chosen constructor's parameter type. Each get call
 * constructs a new instance; nothing is cached here.
 */
package cyvatix.explore.direction.offers.view;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportsExtractor;
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository;
import cyvatix.profile.flightsbookinginfo.domain.usecase.GetLastBookingInfoUseCase;
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileDocumentsRepositoryImpl;
import ru.cyvatix.screen.results.domain.IsAnyFilterEnabledInteractor;

/**
 * Shared factory for several single-dependency bindings; {@code classId} selects which one is built.
 */
public final class DirectionOffersRouter_Factory implements Factory {
  /**
   * Values 0 to 3 select the first four cases; any other value, including negatives, falls to
   * default and builds IsAnyFilterEnabledInteractor.
   */
  public final int classId;
  /**
   * Supplies the one constructor argument for whichever case classId selects, so its value type
   * must match that case's parameter.
   */
  public final Provider appRouterProvider;

  public DirectionOffersRouter_Factory(Provider appRouterProvider, int classId) {
    this.classId = classId;
    this.appRouterProvider = appRouterProvider;
  }

  @Override
  public Object get() {
    // The casts are unchecked until runtime, so a provider paired with the wrong classId fails
    // with ClassCastException here, on get, not when the factory is constructed.
    switch (classId) {
      case 0:
        return new DirectionOffersRouter((AppRouter) appRouterProvider.get());
      case 1:
        return new AirportsExtractor((AirportMapper) appRouterProvider.get());
      case 2:
        return new GetLastBookingInfoUseCase((FlightsBookingInfoRepository) appRouterProvider.get());
      case 3:
        return new ProfileDocumentsRepositoryImpl((RetrofitProfileDataSource) appRouterProvider.get());
      default:
        return new IsAnyFilterEnabledInteractor((FiltersRepository) appRouterProvider.get());
    }
  }
}
