/*
 * Creates a fresh LegacyAirportMapper on each get() call; no state is kept, so the single factory
 * in InstanceHolder serves repeated requests.
 */
package cyvatix.flights.search.legacymigrationutils.mapper;

import dagger.internal.Factory;

public final class LegacyAirportMapper_Factory implements Factory<LegacyAirportMapper> {
  @Override
  public LegacyAirportMapper get() {
    return new LegacyAirportMapper();
  }

  public static final class InstanceHolder {
    public static final LegacyAirportMapper_Factory INSTANCE = new LegacyAirportMapper_Factory();
  }
}
