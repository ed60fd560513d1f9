/*
 * Acts on the subscribed state read after a subscribe-button click, removing the direction
 * subscription after confirmation or adding it straight away.
 */
package ru.cyvatix.screen.results

import cyvatix.flights.search.results.ui.view.SubscribeButtonState
import io.reactivex.functions.Consumer
import ru.cyvatix.ui.activity.BaseActivity
import ru.cyvatix.ui.dialogs.RemoveSubscriptionConfirmationDialog

class SubscribeClickedHandler(
    private val delegate: SubscriptionManageDelegate,
    private val source: String,
) : Consumer<Boolean> {
    override fun accept(isSubscribed: Boolean) {
        if (isSubscribed) {
            // If the router's activity is missing, no dialog is created and nothing happens.
            val activity = delegate.resultsRouter.appRouter.activity as BaseActivity?
            activity?.dialogDelegate?.createDialog(
                RemoveSubscriptionConfirmationDialog.Factory.create(RemoveSubscriptionConfirmationDialog.SubscriptionType.DIRECTION) {
                    // The spinner is only set once the dialog's action runs, so cancelling leaves
                    // the button as it was.
                    delegate.resultsView?.setSubscribeButtonState(SubscribeButtonState.PROGRESS, false)
                    delegate.subscriptionInteractor.directionSubscriptionsRepository.removeDirection(
                        delegate.subscriptionInteractor.searchParamsRepository.get(),
                        source,
                        "search_results"
                    )
                }
            )
        } else {
            // When not subscribed, nothing is asked first, and the subscription is added with the
            // click's source.
            delegate.subscribeToDirection(source)
        }
    }
}
