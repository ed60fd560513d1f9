/*
 * Builds a new LongLayoverChecker on each get() call; the factory keeps no state, so the one in
 * InstanceHolder can be shared.
 */
package cyvatix.flights.search.layovers.checkers;

import dagger.internal.Factory;

public final class LongLayoverChecker_Factory implements Factory<LongLayoverChecker> {
  @Override
  public LongLayoverChecker get() {
    return new LongLayoverChecker();
  }

  public static final class InstanceHolder {
    public static final LongLayoverChecker_Factory INSTANCE = new LongLayoverChecker_Factory();
  }
}
