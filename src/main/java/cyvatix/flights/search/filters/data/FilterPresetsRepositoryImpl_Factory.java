/*
 * Builds FilterPresetsRepositoryImpl for Dagger, one new instance per get() call, because the
 * factory itself caches nothing.
 */
package cyvatix.flights.search.filters.data;

import dagger.internal.Factory;

public final class FilterPresetsRepositoryImpl_Factory implements Factory<FilterPresetsRepositoryImpl> {
  @Override
  public FilterPresetsRepositoryImpl get() {
    return new FilterPresetsRepositoryImpl();
  }

  /**
   * Shared factory instance.
   */
  public static final class InstanceHolder {
    public static final FilterPresetsRepositoryImpl_Factory INSTANCE = new FilterPresetsRepositoryImpl_Factory();
  }
}
