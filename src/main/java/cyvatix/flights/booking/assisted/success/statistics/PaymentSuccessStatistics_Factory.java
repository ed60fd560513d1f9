/*
 * Builds one of two objects on demand, chosen by classId: with 0, each get() pulls an
 * AssistedBookingStatistics from the provider and wraps it in a new PaymentSuccessStatistics;
 * otherwise it treats the same provider as a source of ShortLayoverChecker and returns a new
 * ShortLayoverDetector.
 */
package cyvatix.flights.booking.assisted.success.statistics;

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.ShortLayoverDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessStatistics_Factory implements Factory {
  // Selects what get() builds: 0 for PaymentSuccessStatistics, anything else for ShortLayoverDetector.
  public final int classId;
  public final Provider<AssistedBookingStatistics> assistedBookingStatisticsProvider;

  public PaymentSuccessStatistics_Factory(
      Provider assistedBookingStatisticsProvider, int classId) {
    this.classId = classId;
    this.assistedBookingStatisticsProvider = assistedBookingStatisticsProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        {
          AssistedBookingStatistics statistics = assistedBookingStatisticsProvider.get();
          return new PaymentSuccessStatistics(statistics);
        }
      default:
        {
          // The raw cast means the provider's value is only checked at run time; anything other
          // than a ShortLayoverChecker throws ClassCastException here.
          ShortLayoverChecker checker = (ShortLayoverChecker) ((Provider) assistedBookingStatisticsProvider).get();
          return new ShortLayoverDetector(checker);
        }
    }
  }
}
