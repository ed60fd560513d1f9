/*
 * Creates a new FilterByPriceUseCase every time get() is called, without dependencies; the shared
 * factory object sits in InstanceHolder.INSTANCE.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter;

import dagger.internal.Factory;

public final class FilterByPriceUseCase_Factory implements Factory<FilterByPriceUseCase> {
  @Override
  public FilterByPriceUseCase get() {
    return new FilterByPriceUseCase();
  }

  public static final class InstanceHolder {
    public static final FilterByPriceUseCase_Factory INSTANCE = new FilterByPriceUseCase_Factory();
  }
}
