/*
 * Provides SearchResultPreProcessor to Dagger by constructing a new, dependency-free instance on
 * every get() call.
 */
package cyvatix.flights.search.engine.processing.result.processor;

import dagger.internal.Factory;

public final class SearchResultPreProcessor_Factory implements Factory<SearchResultPreProcessor> {
  @Override
  public SearchResultPreProcessor get() {
    return new SearchResultPreProcessor();
  }

  /**
   * The reusable factory singleton.
   */
  public static final class InstanceHolder {
    public static final SearchResultPreProcessor_Factory INSTANCE = new SearchResultPreProcessor_Factory();
  }
}
