/*
 * Builds one of three objects from a single provider, chosen by classId: 0 gives
 * PassengerPriceCalculator, 1 gives ClickResponseTracker, and any other value gives
 * TicketFlightSegmentStepMapper. Every get call constructs a new instance and reads the provider
 * again.
 */
package cyvatix.common.priceutils;

import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.ClickResponseTracker;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketFlightSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.usecase.GetCarrierByIataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassengerPriceCalculator_Factory implements Factory {
  // Selects which of the merged factories this instance acts as
  public final int classId;
  public final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Accepts a raw Provider, so the value's real type is checked only by the cast in the chosen
   * branch of get.
   */
  public PassengerPriceCalculator_Factory(Provider appPreferencesProvider, int classId) {
    this.classId = classId;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new PassengerPriceCalculator(appPreferencesProvider.get());
      // For classId 1 the provider's value must be an AssistedBookingStatistics, or the cast
      // throws.
      case 1:
        return new ClickResponseTracker(
            (AssistedBookingStatistics) (Object) appPreferencesProvider.get());
      // For classId 2 or any other value outside 0 and 1, the value must be a
      // GetCarrierByIataUseCase.
      default:
        return new TicketFlightSegmentStepMapper(
            (GetCarrierByIataUseCase) (Object) appPreferencesProvider.get());
    }
  }

  /**
   * Always returns the PassengerPriceCalculator variant because it fixes classId at 0.
   */
  public static PassengerPriceCalculator_Factory create(
      Provider<AppPreferences> appPreferencesProvider) {
    return new PassengerPriceCalculator_Factory(appPreferencesProvider, 0);
  }
}
