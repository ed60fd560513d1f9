/*
 * Supplies VisaRequiredLayoverChecker to Dagger: get() calls the no-argument constructor afresh on
 * every request, and InstanceHolder exposes one shared factory instance.
 */
package cyvatix.flights.search.layovers.checkers;

import dagger.internal.Factory;

public final class VisaRequiredLayoverChecker_Factory implements Factory<VisaRequiredLayoverChecker> {
  @Override
  public VisaRequiredLayoverChecker get() {
    return new VisaRequiredLayoverChecker();
  }

  public static final class InstanceHolder {
    public static final VisaRequiredLayoverChecker_Factory INSTANCE = new VisaRequiredLayoverChecker_Factory();
  }
}
