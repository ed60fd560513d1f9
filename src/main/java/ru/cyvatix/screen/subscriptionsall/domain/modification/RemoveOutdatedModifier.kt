/*
 * Handles the events for bulk removal of outdated subscriptions. It marks them Removing on start.
 * On success it deletes the ids the server reported and rebuilds the sorted list. On error it puts
 * those items back to Outdated. It returns null for any other event, so the mediator can try the
 * next modifier.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.repositories.subscriptions.SubscriptionsOutdatedRemovingEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.HasActualityListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionFlexibleListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsTicket

class RemoveOutdatedModifier(
    private val commonRepository: AllSubscriptionsCommonRepository,
) : SubscriptionEventModifier {

    /**
     * Changes the status only on items that report themselves as not actual and are one of the
     * three copyable subscription types. Every other item is returned unchanged, in the same
     * position.
     */
    private fun List<AllSubscriptionsListItem>.setStatusToAllOutdated(status: SubscriptionStatus): List<AllSubscriptionsListItem> {
        return map { item ->
            if (item is HasActualityListItem && !item.isActual) {
                when (item) {
                    is SubscriptionsTicket -> item.copy(status = status)
                    is SubscriptionsDirection -> item.copy(status = status)
                    is SubscriptionFlexibleListItem -> item.copy(status = status)
                    else -> item
                }
            } else {
                item
            }
        }
    }

    override fun tryToApplyEvent(items: List<AllSubscriptionsListItem>, event: AllSubscriptionsEvent): List<AllSubscriptionsListItem>? {
        // Returning null here tells the caller this modifier does not handle the event.
        if (event !is SubscriptionsOutdatedRemovingEvent) return null
        return when (event) {
            is SubscriptionsOutdatedRemovingEvent.RemovingStart -> {
                items.setStatusToAllOutdated(SubscriptionStatus.Removing)
            }
            is SubscriptionsOutdatedRemovingEvent.RemovingSuccess -> {
                // A ticket with ticketId 5 is dropped when ticketSubscriptionIds contains 5, and a
                // ticket with id 7 is kept. Only SubscriptionListItem entries survive the first
                // filter, so other list items are left out of the result. The later cast cannot
                // fail because the status update keeps each item's type.
                val resultInfo = event.resultInfo
                // Drop the subscriptions the server reported as removed, mark the remaining outdated ones
                var resultItems = items
                    .filterIsInstance<SubscriptionListItem>()
                    .filter { item ->
                        when (item) {
                            is SubscriptionsTicket -> !resultInfo.ticketSubscriptionIds.contains(item.ticketDbModel.ticketId)
                            is SubscriptionsDirection -> !resultInfo.directionSubscriptionIds.contains(item.directionDbModel.directionId)
                            is SubscriptionFlexibleListItem -> !resultInfo.flexibleSubscriptionIds.contains(item.flexibleDbModel.id)
                            else -> true
                        }
                    }
                    .setStatusToAllOutdated(SubscriptionStatus.Outdated)
                    .map { it as SubscriptionListItem }
                // The list is split and re-sorted, then joined again, so the survivors end up in
                // the same layout as a freshly built list.
                val (actual, outdated) = commonRepository.toActualAndOutdatedSortedLists(resultItems)
                commonRepository.concatSubscriptionItems(actual, outdated)
            }
            is SubscriptionsOutdatedRemovingEvent.RemovingError -> {
                // This reverts the Removing status set at start. Each non-actual subscription is
                // set back to Outdated, and items of other kinds keep their place and value.
                items
                    .map { item ->
                        when {
                            item is SubscriptionsTicket && !item.isActual -> item.copy(status = SubscriptionStatus.Outdated)
                            item is SubscriptionsDirection && !item.isActual -> item.copy(status = SubscriptionStatus.Outdated)
                            item is SubscriptionFlexibleListItem && !item.isActual -> item.copy(status = SubscriptionStatus.Outdated)
                            else -> item
                        }
                    }
            }
        }
    }
}
