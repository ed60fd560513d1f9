/*
 * Builds an AirportChangingDetector around an AirportChangeLayoverChecker obtained from the
 * injected provider.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors;

import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirportChangingDetector_Factory implements Factory<AirportChangingDetector> {
  public final Provider<AirportChangeLayoverChecker> airportChangeLayoverCheckerProvider;

  public AirportChangingDetector_Factory(
      Provider<AirportChangeLayoverChecker> airportChangeLayoverCheckerProvider) {
    this.airportChangeLayoverCheckerProvider = airportChangeLayoverCheckerProvider;
  }

  @Override
  public AirportChangingDetector get() {
    // The provider is queried on every get(), so whether detectors share one checker depends on
    // how that provider is scoped.
    return new AirportChangingDetector(airportChangeLayoverCheckerProvider.get());
  }
}
