/*
 * Creates a new GateInfoMapper on each get() call without needing any inputs;
 * InstanceHolder.INSTANCE is the shared factory.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.offer;

import dagger.internal.Factory;

public final class GateInfoMapper_Factory implements Factory<GateInfoMapper> {
  @Override
  public GateInfoMapper get() {
    return new GateInfoMapper();
  }

  public static final class InstanceHolder {
    public static final GateInfoMapper_Factory INSTANCE = new GateInfoMapper_Factory();
  }
}
