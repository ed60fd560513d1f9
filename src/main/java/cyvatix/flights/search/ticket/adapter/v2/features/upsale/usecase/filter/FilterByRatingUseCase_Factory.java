/*
 * Hands out a newly constructed FilterByRatingUseCase on each get(); the field-free factory is
 * exposed as one static instance through InstanceHolder.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter;

import dagger.internal.Factory;

public final class FilterByRatingUseCase_Factory implements Factory<FilterByRatingUseCase> {
  @Override
  public FilterByRatingUseCase get() {
    return new FilterByRatingUseCase();
  }

  public static final class InstanceHolder {
    public static final FilterByRatingUseCase_Factory INSTANCE = new FilterByRatingUseCase_Factory();
  }
}
