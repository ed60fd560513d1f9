package cyvatix.flights.search.ticket.adapter.v1.di;

/**
 * Type of the last, unused constructor parameter of DaggerSubscriptionTicketAdapterComponent; the builder passes null. Never
 * instantiated.
 */
public final class DaggerSubscriptionTicketAdapterComponent$1 {
    private DaggerSubscriptionTicketAdapterComponent$1() {
    }
}
