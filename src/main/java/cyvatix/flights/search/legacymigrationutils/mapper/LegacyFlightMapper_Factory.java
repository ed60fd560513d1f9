/*
 * Dagger factory for LegacyFlightMapper: get() builds a new mapper per call, and
 * InstanceHolder.INSTANCE provides one reusable factory object.
 */
package cyvatix.flights.search.legacymigrationutils.mapper;

import dagger.internal.Factory;

public final class LegacyFlightMapper_Factory implements Factory<LegacyFlightMapper> {
  @Override
  public LegacyFlightMapper get() {
    return new LegacyFlightMapper();
  }

  public static final class InstanceHolder {
    public static final LegacyFlightMapper_Factory INSTANCE = new LegacyFlightMapper_Factory();
  }
}
