/*
 * Produces an UpsaleMapper from its no-argument constructor on each get(); one factory instance is
 * kept in InstanceHolder.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper;

import dagger.internal.Factory;

public final class UpsaleMapper_Factory implements Factory<UpsaleMapper> {
  @Override
  public UpsaleMapper get() {
    return new UpsaleMapper();
  }

  public static final class InstanceHolder {
    public static final UpsaleMapper_Factory INSTANCE = new UpsaleMapper_Factory();
  }
}
