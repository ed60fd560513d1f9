/*
 * Applies ticket events to the screen list and returns the updated list, or null for any event
 * that is not a TicketEvent. RemovingStart and RemovingError rewrite the status of the tickets
 * whose ticketId matches the event and leave every other item untouched. RemovingSuccess and Added
 * rebuild the list: the ticket is either dropped or converted by ticketsRepository and appended,
 * and then commonRepository splits the subscription items into two sorted lists and joins them.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.TicketEvent
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket

class SubscriptionsListTicketEventsModifier(
    private val ticketsRepository: AllSubscriptionsTicketsRepository,
    private val commonRepository: AllSubscriptionsCommonRepository,
) : SubscriptionEventModifier {

    override fun tryToApplyEvent(
        items: List<AllSubscriptionsListItem>,
        event: AllSubscriptionsEvent,
    ): List<AllSubscriptionsListItem>? =
        when (event) {
            is TicketEvent -> {
                // Because this when is an expression with no else branch, it must handle every
                // TicketEvent subtype.
                when (event) {
                    is TicketEvent.RemovingStart -> items.map { listItem ->
                        if (listItem is SubscriptionsTicket && listItem.ticketDbModel.ticketId == event.ticketId) {
                            // Every ticket whose ticketId matches is marked as Removing.
                            listItem.copy(status = SubscriptionStatus.Removing)
                        } else {
                            listItem
                        }
                    }
                    is TicketEvent.RemovingSuccess -> {
                        // Entries that are not SubscriptionListItem are dropped along with the
                        // removed ticket, so only subscription items are sorted and returned.
                        val filteredItems = items
                            .filterNot { listItem ->
                                listItem is SubscriptionsTicket && listItem.ticketDbModel.ticketId == event.ticketId
                            }
                            .filterIsInstance<SubscriptionListItem>()
                        val outdatedSortedLists = commonRepository.toActualAndOutdatedSortedLists(filteredItems)
                        commonRepository.concatSubscriptionItems(outdatedSortedLists.first, outdatedSortedLists.second)
                    }
                    is TicketEvent.RemovingError -> items.map { listItem ->
                        if (listItem is SubscriptionsTicket && listItem.ticketDbModel.ticketId == event.ticketId) {
                            // Recomputes the status from the ticket's stored model, which replaces
                            // the Removing status.
                            listItem.copy(status = ticketsRepository.getTicketSubscriptionStatus(listItem.ticketDbModel))
                        } else {
                            listItem
                        }
                    }
                    is TicketEvent.Added -> {
                        // The converted ticket is appended without checking for an existing ticket
                        // with the same id, so such a ticket would appear twice. Its place in the
                        // list comes only from the sort that follows, so a ticket appended after
                        // three items can still end up first.
                        val listWithNewTicket =
                            items.filterIsInstance<SubscriptionListItem>() + ticketsRepository.toListItem(event.ticketDb)
                        val outdatedSortedLists = commonRepository.toActualAndOutdatedSortedLists(listWithNewTicket)
                        // The two sorted lists from the pair are joined in the order first, then
                        // second.
                        commonRepository.concatSubscriptionItems(outdatedSortedLists.first, outdatedSortedLists.second)
                    }
                }
            }
            else -> null
        }
}
