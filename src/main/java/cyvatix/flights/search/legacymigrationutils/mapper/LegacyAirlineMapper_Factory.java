/*
 * Dagger factory for LegacyAirlineMapper: every get() creates a new mapper, and
 * InstanceHolder.INSTANCE is the single factory object that can be reused.
 */
package cyvatix.flights.search.legacymigrationutils.mapper;

import dagger.internal.Factory;

public final class LegacyAirlineMapper_Factory implements Factory<LegacyAirlineMapper> {
  @Override
  public LegacyAirlineMapper get() {
    return new LegacyAirlineMapper();
  }

  public static final class InstanceHolder {
    public static final LegacyAirlineMapper_Factory INSTANCE = new LegacyAirlineMapper_Factory();
  }
}
