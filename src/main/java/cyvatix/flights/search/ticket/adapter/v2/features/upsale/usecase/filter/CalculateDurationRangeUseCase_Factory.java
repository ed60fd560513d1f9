/*
 * Supplies a new CalculateDurationRangeUseCase each time get() runs, with no dependencies passed
 * in; InstanceHolder lazily holds the single factory instance shared by callers.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter;

import dagger.internal.Factory;

public final class CalculateDurationRangeUseCase_Factory implements Factory<CalculateDurationRangeUseCase> {
  @Override
  public CalculateDurationRangeUseCase get() {
    return new CalculateDurationRangeUseCase();
  }

  public static final class InstanceHolder {
    public static final CalculateDurationRangeUseCase_Factory INSTANCE = new CalculateDurationRangeUseCase_Factory();
  }
}
