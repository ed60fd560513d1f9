/*
 * Provides TicketTransferHintMapper instances without any dependencies: get() constructs a new one
 * per call, and InstanceHolder offers a single reusable factory.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper;

import dagger.internal.Factory;

public final class TicketTransferHintMapper_Factory implements Factory<TicketTransferHintMapper> {
  @Override
  public TicketTransferHintMapper get() {
    return new TicketTransferHintMapper();
  }

  public static final class InstanceHolder {
    public static final TicketTransferHintMapper_Factory INSTANCE = new TicketTransferHintMapper_Factory();
  }
}
