/*
 * Creates DowngradeOptionsMapper instances for Dagger: each get() call returns a new one from the
 * no-argument constructor, and InstanceHolder.INSTANCE offers one shared factory.
 */
package cyvatix.flights.search.gatesdowngrade.mapper;

import dagger.internal.Factory;

public final class DowngradeOptionsMapper_Factory implements Factory<DowngradeOptionsMapper> {
  @Override
  public DowngradeOptionsMapper get() {
    return new DowngradeOptionsMapper();
  }

  public static final class InstanceHolder {
    public static final DowngradeOptionsMapper_Factory INSTANCE = new DowngradeOptionsMapper_Factory();
  }
}
