/*
 * Error handler of the event stream: it logs the error and moves the screen to ReceivingDataError.
 */
package ru.cyvatix.screen.subscriptionsall.domain

import timber.log.Timber

class ReceivingErrorHandler(
    private val interactor: AllSubscriptionsInteractor
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error)
        interactor.stateRelay.accept(AllSubscriptionsState.ReceivingDataError)
    }
}
