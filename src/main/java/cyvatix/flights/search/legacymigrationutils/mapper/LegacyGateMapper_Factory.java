/*
 * Creates LegacyGateMapper objects, a new one per get() call; InstanceHolder holds the single
 * shared, stateless factory.
 */
package cyvatix.flights.search.legacymigrationutils.mapper;

import dagger.internal.Factory;

public final class LegacyGateMapper_Factory implements Factory<LegacyGateMapper> {
  @Override
  public LegacyGateMapper get() {
    return new LegacyGateMapper();
  }

  public static final class InstanceHolder {
    public static final LegacyGateMapper_Factory INSTANCE = new LegacyGateMapper_Factory();
  }
}
