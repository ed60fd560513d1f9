/*
 * Returns a fresh TransferHintMapper on every get() call; the nested holder class lazily creates
 * one factory instance the first time it is touched.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper;

import dagger.internal.Factory;

public final class TransferHintMapper_Factory implements Factory<TransferHintMapper> {
  @Override
  public TransferHintMapper get() {
    return new TransferHintMapper();
  }

  public static final class InstanceHolder {
    public static final TransferHintMapper_Factory INSTANCE = new TransferHintMapper_Factory();
  }
}
