/*
 * Returns a fresh FilterByPriceDeltaUseCase on each get() call rather than a cached one;
 * InstanceHolder holds a single static factory, created when that class is first initialised.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter;

import dagger.internal.Factory;

public final class FilterByPriceDeltaUseCase_Factory implements Factory<FilterByPriceDeltaUseCase> {
  @Override
  public FilterByPriceDeltaUseCase get() {
    return new FilterByPriceDeltaUseCase();
  }

  public static final class InstanceHolder {
    public static final FilterByPriceDeltaUseCase_Factory INSTANCE = new FilterByPriceDeltaUseCase_Factory();
  }
}
