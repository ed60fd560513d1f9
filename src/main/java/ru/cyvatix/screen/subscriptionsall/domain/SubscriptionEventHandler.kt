/*
 * Applies one subscription event to the current list, after sending an error signal when the event
 * is one of ERROR_EVENTS.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import io.reactivex.Single
import io.reactivex.functions.Function
import ru.cyvatix.repositories.subscriptions.AllSubscriptionsEvent

class SubscriptionEventHandler(
    private val interactor: AllSubscriptionsInteractor
) : Function<AllSubscriptionsEvent, Single<AllSubscriptionsState>> {

    override fun apply(event: AllSubscriptionsEvent): Single<AllSubscriptionsState> {
        // The error signal goes out before the items are rewritten. For example, a
        // TicketEvent.RemovingError fires errorsRelay once and is then still applied to the list.
        if (event::class in AllSubscriptionsInteractor.ERROR_EVENTS) {
            interactor.errorsRelay.accept(Unit)
        }
        val state = interactor.state
        // Events only change a Success state that has items. In any other state, such as Initial
        // or NotAuth, the current state is emitted unchanged and the event is dropped.
        if (state is AllSubscriptionsState.Success && state.items != null) {
            return interactor.eventsMediator.applyEventToItems(state.items, event)
                .map(ItemsToSuccessState)
        }
        return Single.just(interactor.state)
    }
}
