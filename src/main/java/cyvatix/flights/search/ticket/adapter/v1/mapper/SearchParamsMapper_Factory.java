/*
 * Supplies a fresh SearchParamsMapper from its no-argument constructor on every get(); the factory
 * has no fields and is a single instance in InstanceHolder.
 */
package cyvatix.flights.search.ticket.adapter.v1.mapper;

import dagger.internal.Factory;

public final class SearchParamsMapper_Factory implements Factory<SearchParamsMapper> {
  @Override
  public SearchParamsMapper get() {
    return new SearchParamsMapper();
  }

  public static final class InstanceHolder {
    public static final SearchParamsMapper_Factory INSTANCE = new SearchParamsMapper_Factory();
  }
}
