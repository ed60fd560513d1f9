/*
 * Applies events about one direction subscription to the list. An added direction is appended and
 * the list is re-sorted. Removal start, error and success change that direction's status or delete
 * it. Options changes update its model and its optionsStatus. It matches items by
 * directionDbModel.directionId and returns null for events that are not DirectionEvent.
 */
package ru.cyvatix.screen.subscriptionsall.domain.modification

import ru.cyvatix.ottoevents.subscriptions.DirectionEvent
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionOptionsStatus
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionStatus
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection

class SubscriptionsListDirectionsEventsModifier(
    private val directionsRepository: AllSubscriptionsDirectionsRepository,
    private val commonRepository: AllSubscriptionsCommonRepository
) : SubscriptionEventModifier {

    override fun tryToApplyEvent(items: List<AllSubscriptionsListItem>, event: AllSubscriptionsEvent): List<AllSubscriptionsListItem>? {
        // Null lets the mediator pass the event on to the next modifier.
        if (event !is DirectionEvent) return null
        return when (event) {
            is DirectionEvent.Added -> {
                val directionDb = event.directionDb
                // Only SubscriptionListItem entries are kept before the new item is appended, so
                // other list items are not carried into the result.
                val listItems =
                    items.filterIsInstance<SubscriptionListItem>() +
                        directionsRepository.toListItem(directionDb)

                val (actualItems, outdatedItems) = commonRepository.toActualAndOutdatedSortedLists(listItems)

                // Re-sorting puts the new direction among the actual or outdated entries, so it is
                // not left at the end.
                commonRepository.concatSubscriptionItems(actualItems, outdatedItems)
            }
            is DirectionEvent.RemovingStart -> {
                val directionId = event.directionId
                // Only the direction with the matching id changes. If no item matches, the list
                // comes back unchanged in content.
                items.map { listItem ->
                    if (listItem is SubscriptionsDirection && listItem.directionDbModel.directionId == directionId) {
                        listItem.copy(status = SubscriptionStatus.Removing)
                    } else {
                        listItem
                    }
                }
            }
            is DirectionEvent.RemovingError -> {
                val directionId = event.directionId
                items.map { listItem ->
                    if (listItem is SubscriptionsDirection && listItem.directionDbModel.directionId == directionId) {
                        // The status is not restored from a saved value. It is recomputed from the
                        // direction model through the repository.
                        listItem.copy(status = directionsRepository.getDirectionSubscriptionStatus(listItem.directionDbModel))
                    } else {
                        listItem
                    }
                }
            }
            is DirectionEvent.RemovingSuccess -> {
                val directionId = event.directionId

                // The removed direction and any entry that is not a SubscriptionListItem are
                // filtered out before re-sorting. Because the filter guarantees the type, the
                // following cast is safe.
                val sortedLists = items
                    .filter { listItem ->
                        listItem is SubscriptionListItem &&
                            !(listItem is SubscriptionsDirection && listItem.directionDbModel.directionId == directionId)
                    }
                    .map { it as SubscriptionListItem }
                    .let(commonRepository::toActualAndOutdatedSortedLists)

                commonRepository.concatSubscriptionItems(sortedLists.first, sortedLists.second)
            }
            is DirectionEvent.DirectionOptionsChangesEvent -> {
                // Progress sets optionsStatus to Updating. Success and any other subtype set it to
                // Updated. The model is replaced only on Success with a non-null newDirectionDb;
                // for example, Success with a null model keeps the old directionDbModel but still
                // marks it Updated.
                items
                    .map { listItem ->
                        if (listItem is SubscriptionsDirection && listItem.directionDbModel.directionId == event.directionId) {
                            listItem.copy(
                                directionDbModel = when (event) {
                                    is DirectionEvent.DirectionOptionsChangesEvent.Success -> event.newDirectionDb ?: listItem.directionDbModel
                                    else -> listItem.directionDbModel
                                },
                                optionsStatus = when (event) {
                                    is DirectionEvent.DirectionOptionsChangesEvent.Progress -> SubscriptionOptionsStatus.Updating
                                    else -> SubscriptionOptionsStatus.Updated
                                }
                            )
                        } else {
                            listItem
                        }
                    }
            }
        }
    }
}
