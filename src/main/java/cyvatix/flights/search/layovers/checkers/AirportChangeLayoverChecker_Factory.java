/*
 * Gives Dagger a way to build AirportChangeLayoverChecker: get() constructs a new checker per call
 * with no dependencies, and InstanceHolder holds the single static factory.
 */
package cyvatix.flights.search.layovers.checkers;

import dagger.internal.Factory;

public final class AirportChangeLayoverChecker_Factory implements Factory<AirportChangeLayoverChecker> {
  @Override
  public AirportChangeLayoverChecker get() {
    return new AirportChangeLayoverChecker();
  }

  public static final class InstanceHolder {
    public static final AirportChangeLayoverChecker_Factory INSTANCE = new AirportChangeLayoverChecker_Factory();
  }
}
