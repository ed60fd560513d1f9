/*
 * Supplies the DowngradeOptionsMapper of this package; get() builds a fresh mapper on every call,
 * and InstanceHolder keeps one factory, created when that holder class is first used.
 */
package cyvatix.flights.search.gatesdowngrade.v2.mapper;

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
