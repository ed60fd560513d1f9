/*
 * Dagger factory for OvernightLayoverChecker: get() returns a new checker every time, since
 * nothing is cached, and InstanceHolder.INSTANCE is the shared factory.
 */
package cyvatix.flights.search.layovers.checkers;

import dagger.internal.Factory;

public final class OvernightLayoverChecker_Factory implements Factory<OvernightLayoverChecker> {
  @Override
  public OvernightLayoverChecker get() {
    return new OvernightLayoverChecker();
  }

  public static final class InstanceHolder {
    public static final OvernightLayoverChecker_Factory INSTANCE = new OvernightLayoverChecker_Factory();
  }
}
