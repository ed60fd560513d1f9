/*
 * Dagger factory for SearchResultDataSourceImpl: get() takes no dependencies and returns a new
 * instance on each call.
 */
package cyvatix.flights.search.engine.data.internal.datasource;

import dagger.internal.Factory;

public final class SearchResultDataSourceImpl_Factory implements Factory<SearchResultDataSourceImpl> {
  @Override
  public SearchResultDataSourceImpl get() {
    return new SearchResultDataSourceImpl();
  }

  /**
   * Holds the one shared factory, since the factory keeps no state.
   */
  public static final class InstanceHolder {
    public static final SearchResultDataSourceImpl_Factory INSTANCE = new SearchResultDataSourceImpl_Factory();
  }
}
