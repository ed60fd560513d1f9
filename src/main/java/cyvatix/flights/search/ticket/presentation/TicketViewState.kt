/*
 * Models what the ticket screen renders: either content with list items and header controls, or a
 * single error state.
 */
package cyvatix.flights.search.ticket.presentation

import cyvatix.flights.search.ticket.presentation.adapter.adapteritem.TicketItem

sealed class TicketViewState {

    /**
     * Price, subscription state and buy-button state are nullable, so a view binding this must
     * handle their absence.
     */
    data class TicketContent(
        val ticketItemList: List<TicketItem>,
        val formattedPrice: String?,
        val subscriptionState: SubscriptionState?,
        val buyButtonState: BuyButtonState?,
        val isSharingEnabled: Boolean,
    ) : TicketViewState() {
        enum class SubscriptionState {
            SUBSCRIBED, UNSUBSCRIBED, PENDING, NOT_AVAILABLE
        }

        enum class BuyButtonState {
            DEFAULT, DISAPPEARED, UPDATING, STICKY
        }
    }

    /**
     * A stateless singleton, so every error state equals the previous one.
     */
    object TicketError : TicketViewState()
}
