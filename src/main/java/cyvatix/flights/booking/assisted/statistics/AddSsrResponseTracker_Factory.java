/*
 * Builds, on each get() call, either an AddSsrResponseTracker or a TicketBaggageMapper, passing
 * the one held provider's value as the only constructor argument. The classId is final, so a given
 * instance builds the same type on every call.
 */
package cyvatix.flights.booking.assisted.statistics;

import cyvatix.flights.search.ticket.adapter.v1.features.baggage.BaggageMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.baggage.TicketBaggageMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

// One factory class serves several bindings; classId selects which one is built.
public final class AddSsrResponseTracker_Factory implements Factory {
  public final int classId;
  public final Provider<?> assistedBookingStatisticsProvider;

  public AddSsrResponseTracker_Factory(Provider<?> assistedBookingStatisticsProvider, int classId) {
    this.classId = classId;
    this.assistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        // The provider's value is cast to the constructor's parameter type, so a provider of the
        // wrong type fails here with a ClassCastException rather than when the factory is
        // constructed.
        return new AddSsrResponseTracker((AssistedBookingStatistics) assistedBookingStatisticsProvider.get());
      default:
        // Every id other than 0 lands here, so classId 1 and classId 7 both yield a
        // TicketBaggageMapper.
        return new TicketBaggageMapper((BaggageMapper) assistedBookingStatisticsProvider.get());
    }
  }
}
