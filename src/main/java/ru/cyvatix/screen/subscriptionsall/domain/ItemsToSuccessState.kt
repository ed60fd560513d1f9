/*
 * Wraps the items produced by the events mediator in a Success state, so the event stream can emit
 * states.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import io.reactivex.functions.Function
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem

object ItemsToSuccessState : Function<List<AllSubscriptionsListItem>, AllSubscriptionsState> {

    override fun apply(newItems: List<AllSubscriptionsListItem>): AllSubscriptionsState {
        return AllSubscriptionsState.Success(newItems)
    }

}
