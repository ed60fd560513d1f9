/*
 * Creates a PayResponseTracker, a TechnicalStopsRepository or a SendRegionChangeEventUseCase,
 * chosen by the fixed classId. Each is built from the one value the held provider returns, and a
 * new object is made on every get() call.
 */
package cyvatix.flights.booking.assisted.statistics;

import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.repository.TechnicalStopsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.region.domain.usecase.SendRegionChangeEventUseCase;
import ru.cyvatix.statistics.AsAppStatistics;

// One factory class serves several bindings; classId selects which one is built.
public final class PayResponseTracker_Factory implements Factory {
  public final int classId;
  public final Provider<?> assistedBookingStatisticsProvider;

  public PayResponseTracker_Factory(Provider<?> assistedBookingStatisticsProvider, int classId) {
    this.classId = classId;
    this.assistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new PayResponseTracker((AssistedBookingStatistics) assistedBookingStatisticsProvider.get());
      case 1:
        // In this branch the provider has to return a BlockingPlacesRepository, so the provider
        // passed to the constructor must match the chosen id.
        return new TechnicalStopsRepository((BlockingPlacesRepository) assistedBookingStatisticsProvider.get());
      default:
        // Reached for every id other than 0 and 1, so classId 2 builds the use case around an
        // AsAppStatistics.
        return new SendRegionChangeEventUseCase((AsAppStatistics) assistedBookingStatisticsProvider.get());
    }
  }
}
