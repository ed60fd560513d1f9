/*
 * Returns a new CachedTicketDataSource on every get(); the nested holder keeps one shared factory
 * instance, created when the holder is first used.
 */
package cyvatix.flights.search.ticket.adapter.v1.dataprovider;

import dagger.internal.Factory;

public final class CachedTicketDataSource_Factory implements Factory<CachedTicketDataSource> {
  @Override
  public CachedTicketDataSource get() {
    return new CachedTicketDataSource();
  }

  public static final class InstanceHolder {
    public static final CachedTicketDataSource_Factory INSTANCE = new CachedTicketDataSource_Factory();
  }
}
