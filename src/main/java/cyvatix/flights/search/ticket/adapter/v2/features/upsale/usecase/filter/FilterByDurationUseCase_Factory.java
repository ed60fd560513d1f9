/*
 * Builds a FilterByDurationUseCase with no constructor arguments on every get(); the factory keeps
 * no state, so one copy in InstanceHolder serves every caller.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter;

import dagger.internal.Factory;

public final class FilterByDurationUseCase_Factory implements Factory<FilterByDurationUseCase> {
  @Override
  public FilterByDurationUseCase get() {
    return new FilterByDurationUseCase();
  }

  public static final class InstanceHolder {
    public static final FilterByDurationUseCase_Factory INSTANCE = new FilterByDurationUseCase_Factory();
  }
}
