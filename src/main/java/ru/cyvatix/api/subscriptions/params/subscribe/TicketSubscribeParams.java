/*
 * Builds the request body for a ticket subscription. BaseSubscribeParams carries the two tokens,
 * and the ticketSubscription field carries the search, proposal and interval; Gson writes that
 * field under the "ticket_subscription" key.
 */
package ru.cyvatix.api.subscriptions.params.subscribe;

import com.google.gson.annotations.SerializedName;

import ru.cyvatix.api.subscriptions.objects.TicketSubscriptionParams;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.params.SearchParams;

public class TicketSubscribeParams extends BaseSubscribeParams {
    @SerializedName("ticket_subscription")
    private TicketSubscriptionParams ticketSubscription;

    public TicketSubscribeParams(String userToken, String deviceToken, SearchParams searchParams, Proposal proposal, long interval) {
        super(userToken, deviceToken);
        // The long interval is boxed with Long.valueOf before it is passed on. The two-argument
        // constructor leaves this field null until setTicketSubscription is called.
        ticketSubscription = new TicketSubscriptionParams(searchParams, proposal, Long.valueOf(interval));
    }

    public void setTicketSubscription(TicketSubscriptionParams ticketSubscription) {
        this.ticketSubscription = ticketSubscription;
    }

    public TicketSubscribeParams(String userToken, String deviceToken) {
        super(userToken, deviceToken);
    }
}
