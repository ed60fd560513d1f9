/*
 * Gson model for one subscription item that holds a direction subscription and a ticket
 * subscription, read from the direction_subscription and ticket_subscription keys; a key absent
 * from the JSON leaves its field null.
 */
package ru.cyvatix.api.subscriptions.objects;

import com.google.gson.annotations.SerializedName;

public class ItemInfoApiModel {

    @SerializedName("direction_subscription")
    private ExtendedDirectionSubscriptionApiModel direction;

    @SerializedName("ticket_subscription")
    private TicketSubscriptionApiModel ticket;

    public ExtendedDirectionSubscriptionApiModel getDirection() {
        return direction;
    }

    public TicketSubscriptionApiModel getTicket() {
        return ticket;
    }

    public void setDirection(ExtendedDirectionSubscriptionApiModel direction) {
        this.direction = direction;
    }

    public void setTicket(TicketSubscriptionApiModel ticket) {
        this.ticket = ticket;
    }
}
