/*
 * Builds ExtractAirportsUseCase for Dagger; get() does no caching and returns a new use case per
 * call, while InstanceHolder keeps one factory for shared use.
 */
package cyvatix.flights.search.legacymigrationutils.internal.usecase;

import dagger.internal.Factory;

public final class ExtractAirportsUseCase_Factory implements Factory<ExtractAirportsUseCase> {
  @Override
  public ExtractAirportsUseCase get() {
    return new ExtractAirportsUseCase();
  }

  public static final class InstanceHolder {
    public static final ExtractAirportsUseCase_Factory INSTANCE = new ExtractAirportsUseCase_Factory();
  }
}
