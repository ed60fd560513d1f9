/*
 * Creates ShortLayoverChecker objects; each get() call returns a new instance, and the stateless
 * factory lives once in InstanceHolder for reuse.
 */
package cyvatix.flights.search.layovers.checkers;

import dagger.internal.Factory;

public final class ShortLayoverChecker_Factory implements Factory<ShortLayoverChecker> {
  @Override
  public ShortLayoverChecker get() {
    return new ShortLayoverChecker();
  }

  public static final class InstanceHolder {
    public static final ShortLayoverChecker_Factory INSTANCE = new ShortLayoverChecker_Factory();
  }
}
