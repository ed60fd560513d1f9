/*
 * Builds one of four objects on each get(), chosen by switcherId and fed by the single held
 * provider. Id 0 passes the provider's value straight to GetCurrentRegionUseCase. Ids 1 and 2, and
 * every other id, cast that same value through Object to the parameter type of
 * GetOrderResponseTracker, TicketItineraryMapper or AppBarInteractor. The provider is read again
 * on every call, and a new instance is returned each time.
 */
package ru.cyvatix.screen.region.domain.usecase;

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.GetOrderResponseTracker;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketItineraryMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketSegmentStepMapper;

import com.calbelor.ui.screen.hotel.browser.BrowserData;
import com.calbelor.ui.screen.hotel.browser.view.appbar.AppBarInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.region.domain.repository.RegionRepository;

public final class GetCurrentRegionUseCase_Factory implements Factory<Object> {
  // Selects which of the merged factories this instance acts as
  public final int switcherId;

  /**
   * Its declared element type fits only case 0; for the other ids the value it yields must really
   * be the cast target, or get() throws ClassCastException.
   */
  public final Provider<RegionRepository> regionRepositoryProvider;

  @SuppressWarnings("unchecked")
  public GetCurrentRegionUseCase_Factory(Provider provider, int id) {
    this.switcherId = id;
    this.regionRepositoryProvider = provider;
  }

  @Override
  public Object get() {
    Object instance;
    switch (switcherId) {
      case 0:
        instance = new GetCurrentRegionUseCase(regionRepositoryProvider.get());
        break;

      case 1:
        instance = new GetOrderResponseTracker((AssistedBookingStatistics) (Object) regionRepositoryProvider.get());
        break;

      case 2:
        instance = new TicketItineraryMapper((TicketSegmentStepMapper) (Object) regionRepositoryProvider.get());
        break;

      default:
        instance = new AppBarInteractor((BrowserData) (Object) regionRepositoryProvider.get());
        break;
    }
    return instance;
  }
}
