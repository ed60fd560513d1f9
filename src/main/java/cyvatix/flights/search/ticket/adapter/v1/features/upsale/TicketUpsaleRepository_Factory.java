/*
 * Returns a newly built TicketUpsaleRepository on each get() call, so results never share an
 * instance through this factory; InstanceHolder keeps the single factory.
 */
package cyvatix.flights.search.ticket.adapter.v1.features.upsale;

import dagger.internal.Factory;

public final class TicketUpsaleRepository_Factory implements Factory<TicketUpsaleRepository> {
  @Override
  public TicketUpsaleRepository get() {
    return new TicketUpsaleRepository();
  }

  public static final class InstanceHolder {
    public static final TicketUpsaleRepository_Factory INSTANCE = new TicketUpsaleRepository_Factory();
  }
}
