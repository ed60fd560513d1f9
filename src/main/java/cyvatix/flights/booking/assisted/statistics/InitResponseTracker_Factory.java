/*
 * Creates one of three objects on each get() call: an InitResponseTracker, a
 * TicketTransferSegmentStepMapper or a SearchAvailableRegionsUseCase. Each one wraps whatever the
 * single provider returns. The classId given at construction picks the branch and cannot change
 * afterwards.
 */
package cyvatix.flights.booking.assisted.statistics;

import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketTransferHintMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketTransferSegmentStepMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.screen.region.domain.usecase.GetAvailableRegionsUseCase;
import ru.cyvatix.screen.region.domain.usecase.SearchAvailableRegionsUseCase;

// One factory class serves several bindings; classId selects which one is built.
public final class InitResponseTracker_Factory implements Factory {
  public final int classId;
  public final Provider<?> assistedBookingStatisticsProvider;

  public InitResponseTracker_Factory(Provider<?> assistedBookingStatisticsProvider, int classId) {
    this.classId = classId;
    this.assistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
  }

  @Override
  public Object get() {
    // Ids 0 and 1 have their own branches. Any other value, negative ones included, falls to the
    // region use case, so classId 2 and classId -1 both build it.
    switch (classId) {
      case 0:
        return new InitResponseTracker((AssistedBookingStatistics) assistedBookingStatisticsProvider.get());
      case 1:
        // The provider field keeps its statistics name, but in this branch it must yield a
        // TicketTransferHintMapper or the cast throws.
        return new TicketTransferSegmentStepMapper((TicketTransferHintMapper) assistedBookingStatisticsProvider.get());
      default:
        return new SearchAvailableRegionsUseCase((GetAvailableRegionsUseCase) assistedBookingStatisticsProvider.get());
    }
  }
}
