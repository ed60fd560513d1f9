/*
 * Creates an IncludedBaggageMapper on each get() call with no dependencies to resolve; the static
 * InstanceHolder field holds the one shared factory.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.baggage;

import dagger.internal.Factory;

public final class IncludedBaggageMapper_Factory implements Factory<IncludedBaggageMapper> {
  @Override
  public IncludedBaggageMapper get() {
    return new IncludedBaggageMapper();
  }

  public static final class InstanceHolder {
    public static final IncludedBaggageMapper_Factory INSTANCE = new IncludedBaggageMapper_Factory();
  }
}
