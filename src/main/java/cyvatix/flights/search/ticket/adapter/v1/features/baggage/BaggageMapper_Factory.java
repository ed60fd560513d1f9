/*
 * Creates a new BaggageMapper on each get() without any dependencies; InstanceHolder.INSTANCE is
 * the one shared factory object.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.baggage;

import dagger.internal.Factory;

public final class BaggageMapper_Factory implements Factory<BaggageMapper> {
  @Override
  public BaggageMapper get() {
    return new BaggageMapper();
  }

  public static final class InstanceHolder {
    public static final BaggageMapper_Factory INSTANCE = new BaggageMapper_Factory();
  }
}
