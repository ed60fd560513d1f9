/*
 * Reacts to each auth status number from ProfileStorage by reloading the subscriptions or by
 * setting the NotAuth state on the interactor.
 */
package ru.cyvatix.screen.subscriptionsall.domain

class AuthStatusHandler(
    private val interactor: AllSubscriptionsInteractor
) : (Number) -> Unit {

    // Status 0 reloads the subscriptions, statuses 1 and 2 switch to the not-authorized state
    override fun invoke(status: Number) {
        // toInt truncates, so a status of 0.7 counts as 0. Any other value leaves the state
        // unchanged.
        when (status.toInt()) {
            0 -> {
                interactor.loadSubscriptions()
            }
            1 -> {
                interactor.stateRelay.accept(AllSubscriptionsState.NotAuth)
            }
            2 -> {
                interactor.stateRelay.accept(AllSubscriptionsState.NotAuth)
            }
        }
    }

}
