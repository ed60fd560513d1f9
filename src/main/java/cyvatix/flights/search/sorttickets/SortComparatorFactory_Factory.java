/*
 * Returns a new SortComparatorFactory on every get() call; the nested InstanceHolder keeps one
 * shared factory, created the first time the holder is used.
 */
package cyvatix.flights.search.sorttickets;

import dagger.internal.Factory;

public final class SortComparatorFactory_Factory implements Factory<SortComparatorFactory> {
  @Override
  public SortComparatorFactory get() {
    return new SortComparatorFactory();
  }

  public static final class InstanceHolder {
    public static final SortComparatorFactory_Factory INSTANCE = new SortComparatorFactory_Factory();
  }
}
