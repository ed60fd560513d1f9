package cyvatix.flights.search.ticket.adapter.v1.di;

/**
 * Type of the last, unused constructor parameter of DaggerTicketAdapterV1Component; the builder passes null. Never
 * instantiated.
 */
public final class DaggerTicketAdapterV1Component$1 {
    private DaggerTicketAdapterV1Component$1() {
    }
}
