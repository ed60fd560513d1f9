/*
 * Dagger factory that returns a newly constructed FiltersRepositoryImpl from every get() call.
 */
package cyvatix.flights.search.filters.data;

import dagger.internal.Factory;

public final class FiltersRepositoryImpl_Factory implements Factory<FiltersRepositoryImpl> {
  @Override
  public FiltersRepositoryImpl get() {
    return new FiltersRepositoryImpl();
  }

  /**
   * Holds the one reusable factory.
   */
  public static final class InstanceHolder {
    public static final FiltersRepositoryImpl_Factory INSTANCE = new FiltersRepositoryImpl_Factory();
  }
}
