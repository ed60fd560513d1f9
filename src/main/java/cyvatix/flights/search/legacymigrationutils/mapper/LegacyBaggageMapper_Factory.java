/*
 * Returns a new LegacyBaggageMapper from every get() call; the factory holds nothing, so
 * InstanceHolder's one instance can be shared freely.
 */
package cyvatix.flights.search.legacymigrationutils.mapper;

import dagger.internal.Factory;

public final class LegacyBaggageMapper_Factory implements Factory<LegacyBaggageMapper> {
  @Override
  public LegacyBaggageMapper get() {
    return new LegacyBaggageMapper();
  }

  public static final class InstanceHolder {
    public static final LegacyBaggageMapper_Factory INSTANCE = new LegacyBaggageMapper_Factory();
  }
}
