/*
 * Publishes each state from the event stream to the interactor's state relay, so observers see it.
 */
package ru.cyvatix.screen.subscriptionsall.domain

class StateRelayConsumer(
    private val interactor: AllSubscriptionsInteractor
) : (AllSubscriptionsState) -> Unit {

    override fun invoke(state: AllSubscriptionsState) {
        interactor.stateRelay.accept(state)
    }
}
