/*
 * Applies flexible-subscription events to the current screen list and returns a new list, or null
 * when the event belongs to another group. The status events (removing, updating and their errors)
 * map over the items and change only the flexible items whose model id matches the event; every
 * other item is kept as the same instance. RemovingSuccess and Added rebuild the list: they keep
 * only SubscriptionListItem entries, have commonRepository split them into two sorted lists, and
 * join the two back together.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.FlexibleSubscriptionEvent
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem

/**
 * Keeps no state of its own; flexibleRepository only derives statuses, and commonRepository only
 * sorts and joins items.
 */
class SubscriptionsListFlexibleEventsModifier(
    private val flexibleRepository: AllSubscriptionsFlexibleRepository,
    private val commonRepository: AllSubscriptionsCommonRepository,
) : SubscriptionEventModifier {

    override fun tryToApplyEvent(
        items: List<AllSubscriptionsListItem>,
        event: AllSubscriptionsEvent,
    ): List<AllSubscriptionsListItem>? =
        when (event) {
            is FlexibleSubscriptionEvent -> {
                // This inner when is an expression with no else branch, so it must cover every
                // FlexibleSubscriptionEvent subtype; a new subtype needs its own branch here.
                when (event) {
                    is FlexibleSubscriptionEvent.RemovingStart -> items.map { listItem ->
                        if (listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionId) {
                            // Sets the Removing status on the matching item; if several flexible
                            // items share the id, all of them are marked.
                            listItem.copy(status = SubscriptionStatus.Removing)
                        } else {
                            listItem
                        }
                    }
                    is FlexibleSubscriptionEvent.RemovingSuccess -> {
                        // Removes the flexible item with this id, then every entry that is not a
                        // SubscriptionListItem, so only subscription items reach the sorting step;
                        // an id that matches nothing leaves the list only re-sorted.
                        val filteredItems = items
                            .filterNot { listItem -> listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionId }
                            .filterIsInstance<SubscriptionListItem>()
                        val outdatedSortedLists = commonRepository.toActualAndOutdatedSortedLists(filteredItems)
                        // The first and second lists of the pair are passed in that order to build
                        // the returned list.
                        commonRepository.concatSubscriptionItems(outdatedSortedLists.first, outdatedSortedLists.second)
                    }
                    is FlexibleSubscriptionEvent.RemovingError -> items.map { listItem ->
                        if (listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionId) {
                            // The status is not restored from a saved value but recomputed by
                            // flexibleRepository from the item's stored model.
                            listItem.copy(status = flexibleRepository.getFlexibleSubscriptionStatus(listItem.flexibleDbModel))
                        } else {
                            listItem
                        }
                    }
                    is FlexibleSubscriptionEvent.Added -> {
                        // The event carries no subscription, so nothing is appended; the list is
                        // sorted again below.
                        val listWithNewTicket = items.filterIsInstance<SubscriptionListItem>()
                        val outdatedSortedLists = commonRepository.toActualAndOutdatedSortedLists(listWithNewTicket)
                        commonRepository.concatSubscriptionItems(outdatedSortedLists.first, outdatedSortedLists.second)
                    }
                    is FlexibleSubscriptionEvent.UpdateStart -> items.map { listItem ->
                        if (listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionId) {
                            // Uses the same id match as RemovingStart, but sets Updating.
                            listItem.copy(status = SubscriptionStatus.Updating)
                        } else {
                            listItem
                        }
                    }
                    is FlexibleSubscriptionEvent.UpdateSuccess -> items.map { listItem ->
                        if (listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionDb.id) {
                            // Matches by the id of the model carried in the event and puts that
                            // model into the item; the list keeps its order and is not re-sorted.
                            listItem.copy(
                                flexibleDbModel = event.subscriptionDb,
                                status = flexibleRepository.getFlexibleSubscriptionStatus(listItem.flexibleDbModel),
                            )
                        } else {
                            listItem
                        }
                    }
                    is FlexibleSubscriptionEvent.UpdateError -> items.map { listItem ->
                        if (listItem is SubscriptionFlexibleListItem && listItem.flexibleDbModel.id == event.subscriptionId) {
                            // As in RemovingError, the status comes from the item's own model, so
                            // it replaces the Updating status set on UpdateStart.
                            listItem.copy(status = flexibleRepository.getFlexibleSubscriptionStatus(listItem.flexibleDbModel))
                        } else {
                            listItem
                        }
                    }
                }
            }
            else -> null
        }
}
