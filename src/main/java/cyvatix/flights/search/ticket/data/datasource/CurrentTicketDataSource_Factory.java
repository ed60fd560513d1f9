/*
 * Supplies CurrentTicketDataSource objects to Dagger, a new one per get() call; the component
 * below wraps this factory so it keeps only one.
 */
package cyvatix.flights.search.ticket.data.datasource;

import dagger.internal.Factory;

public final class CurrentTicketDataSource_Factory implements Factory<CurrentTicketDataSource> {

  @Override
  public CurrentTicketDataSource get() {
    return new CurrentTicketDataSource();
  }

  public static final class InstanceHolder {
    public static final CurrentTicketDataSource_Factory INSTANCE = new CurrentTicketDataSource_Factory();
  }
}
