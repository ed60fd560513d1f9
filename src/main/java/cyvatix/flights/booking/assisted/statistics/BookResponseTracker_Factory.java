/*
 * Chooses, by the final classId, between building a BookResponseTracker and a
 * TicketScheduleInteractor from one provider's value. Nothing is cached here, so each get() call
 * asks the provider again and returns a fresh object.
 */
package cyvatix.flights.booking.assisted.statistics;

import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.TicketScheduleInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

// One factory class serves several bindings; classId selects which one is built.
public final class BookResponseTracker_Factory implements Factory {
  public final int classId;
  public final Provider<?> assistedBookingStatisticsProvider;

  public BookResponseTracker_Factory(Provider<?> assistedBookingStatisticsProvider, int classId) {
    this.classId = classId;
    this.assistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new BookResponseTracker((AssistedBookingStatistics) assistedBookingStatisticsProvider.get());
      default:
        // Every classId except 0 reaches this branch, so in that case the same provider must
        // supply a DirectTicketsScheduleInteractor rather than statistics.
        return new TicketScheduleInteractor((DirectTicketsScheduleInteractor) assistedBookingStatisticsProvider.get());
    }
  }
}
