/*
 * Builds one of three objects from a single provider, with classId choosing which one on every get
 * call: 0 gives PlacesRepository, 1 gives CancelThreeDSecureVerificationResponseTracker, and any
 * other value gives GetOfferSelectionRuleUseCase.
 */
package cyvatix.common.places.service.repository;

import cyvatix.flights.booking.assisted.statistics.AssistedBookingStatistics;
import cyvatix.flights.booking.assisted.statistics.CancelThreeDSecureVerificationResponseTracker;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlacesRepository_Factory implements Factory {
  // Selects which of the merged factories this instance acts as
  public final int classId;
  public final Provider<PlacesModelsRepository> placesModelsRepositoryProvider;

  /**
   * Takes a raw Provider, so a wrong provider type for the chosen classId is only caught later,
   * when get runs.
   */
  public PlacesRepository_Factory(Provider placesModelsRepositoryProvider, int classId) {
    this.classId = classId;
    this.placesModelsRepositoryProvider = placesModelsRepositoryProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return new PlacesRepository(placesModelsRepositoryProvider.get());
      // Casts the provider's value to AssistedBookingStatistics, so for classId 1 the provider
      // must supply that type or the cast throws ClassCastException.
      case 1:
        return new CancelThreeDSecureVerificationResponseTracker(
            (AssistedBookingStatistics) (Object) placesModelsRepositoryProvider.get());
      // Takes every classId other than 0 and 1, negatives included.
      default:
        return new GetOfferSelectionRuleUseCase(
            (GetGatesDowngradeOptionsUseCase) (Object) placesModelsRepositoryProvider.get());
    }
  }
}
