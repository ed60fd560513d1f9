/*
 * Applies subscription update events to an already built subscriptions screen list and returns a
 * new list; the input list is never mutated. An update start marks the matching ticket and
 * direction items as updating. An update error gives them back a status computed from their stored
 * models. An update success rebuilds the list. It drops the affected items, reloads that search's
 * tickets and direction from the database, and re-sorts everything through the common repository
 * into actual items followed by outdated ones.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import cyvatix.common.database.exceptions.DatabaseException
import ru.cyvatix.db.objects.subscriptions.TicketSubscriptionDBData
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateEvent
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket
import timber.log.Timber

class SubscriptionsListUpdateEventsModifier(
    private val commonRepository: AllSubscriptionsCommonRepository,
    private val ticketsRepository: AllSubscriptionsTicketsRepository,
    private val rawTicketsRepository: TicketSubscriptionsRepository,
    private val directionsRepository: AllSubscriptionsDirectionsRepository,
    private val rawDirectionsRepository: DirectionSubscriptionsRepository
) : SubscriptionEventModifier {

    /**
     * Returns null when the event is not a SubscriptionsUpdateEvent or is a subtype handled by
     * none of the branches below. Otherwise it returns the replacement list.
     */
    override fun tryToApplyEvent(
        items: List<AllSubscriptionsListItem>,
        event: AllSubscriptionsEvent
    ): List<AllSubscriptionsListItem>? {

        if (event !is SubscriptionsUpdateEvent) return null

        // Keeps order and size; items are only copied with a new status. Ticket and direction
        // items whose search params differ from the event's pass through untouched.
        val newItems: List<AllSubscriptionsListItem>? = if (event is SubscriptionsUpdateEvent.UpdateStart) {
            items.map { item ->
                when {
                    // Tickets are matched on ticketDbModel.searchParams, but directions on
                    // parsedSearchParams; both use equals against event.searchParams.
                    item is SubscriptionsTicket && item.ticketDbModel.searchParams == event.searchParams -> {
                        item.copy(status = SubscriptionStatus.Updating)
                    }
                    item is SubscriptionsDirection && item.directionDbModel.parsedSearchParams == event.searchParams -> {
                        item.copy(status = SubscriptionStatus.Updating)
                    }
                    else -> item
                }
            }

        } else if (event is SubscriptionsUpdateEvent.UpdateSuccess) {

            //Remove old items of the updated search params and all non-subscription items
            val itemsWithoutOutdated = items.filter { item ->
                when {
                    item is SubscriptionsTicket && item.ticketDbModel.searchParams == event.searchParams -> false
                    item is SubscriptionsDirection && item.directionDbModel.parsedSearchParams == event.searchParams -> false
                    else -> item is SubscriptionListItem
                }
            }.map { it as SubscriptionListItem }

            //Get new items from DB
            val handler = rawTicketsRepository.subscriptionsDBHandler
            // Locks on the shared DB handler so the ticket query runs exclusively with other code
            // synchronizing on it. A DatabaseException is logged and becomes an empty list. For
            // example, if params P had 2 tickets before the update and the query throws, the
            // result holds 0 tickets for P.
            val tickets: Iterable<TicketSubscriptionDBData>? = synchronized(handler) {
                try {
                    handler.ticketsModel.getTicketsBySearchParamsHash(event.searchParams.hashString)
                } catch (e: DatabaseException) {
                    Timber.e(e)
                    ArrayList<TicketSubscriptionDBData>()
                }
            }
            // A null query result is also treated as no tickets, so every fetched row maps to
            // exactly one list item.
            val newTickets: Iterable<AllSubscriptionsListItem> =
                (tickets ?: emptyList()).map { data ->
                    ticketsRepository.toListItem(data)
                }

            // At most one direction item is added per search params hash. This lookup has no
            // try/catch or lock around it.
            val newDirections: AllSubscriptionsListItem? =
                rawDirectionsRepository.database.getDirectionBySearchParamsHash(event.searchParams.hashString)
                    ?.let { directionsRepository.toListItem(it) }

            //Create new list from old items and new items
            val oldItemsAndNewTickets: List<AllSubscriptionsListItem> = itemsWithoutOutdated + newTickets
            // Appending at the end is enough because the ordering is redone by
            // toActualAndOutdatedSortedLists on the next step.
            val newList: List<AllSubscriptionsListItem> =
                if (newDirections != null) oldItemsAndNewTickets + newDirections else oldItemsAndNewTickets

            //Separate actual and outdated
            val (actual, outdated) = commonRepository.toActualAndOutdatedSortedLists(newList.filterIsInstance<SubscriptionListItem>())

            //Concat actual list with outdated to represenency correct order with outdated items at the end of list
            commonRepository.concatSubscriptionItems(actual, outdated)
        } else if (event is SubscriptionsUpdateEvent.UpdateError) {
            // Status comes from the item's existing DB model, not a fresh query, so the item
            // returns to whatever state its stored data implies.
            items.map { item ->
                when {
                    item is SubscriptionsTicket && item.ticketDbModel.searchParams == event.searchParams ->
                        item.copy(status = ticketsRepository.getTicketSubscriptionStatus(item.ticketDbModel))

                    item is SubscriptionsDirection && item.directionDbModel.parsedSearchParams == event.searchParams ->
                        item.copy(status = directionsRepository.getDirectionSubscriptionStatus(item.directionDbModel))

                    else -> item
                }
            }
        } else {
            // Any other update event subtype yields null, the same as a non-update event.
            null
        }

        return newItems
    }
}
