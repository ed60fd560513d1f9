package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.features.subscribe.RemoveSubscriptionMapper
import cyvatix.flights.search.ticket.features.subscribe.SubscribedPredicate
import cyvatix.flights.search.ticket.features.subscribe.UnsubscribeConditionsAction
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class RemoveTicketConfirmationDialogLambda(private val presenter: TicketPresenter) : () -> Unit {

    override fun invoke() {
        with(presenter) {
            // RemoveSubscriptionMapper runs only for a subscription status that SubscribedPredicate lets
            // through. When the filter drops the status, the chain still completes and the
            // completion action runs. The subscription is added to the presenter's disposables.
            CompletableFromAction(UnsubscribeConditionsAction(subscribeInteractor))
                .andThen(subscribeInteractor.isSubscribed())
                .filter(SubscribedPredicate)
                .flatMapCompletable(RemoveSubscriptionMapper(subscribeInteractor))
                .subscribeBy(
                    onError = HandleSubscriptionErrorReference(this),
                    onComplete = RemoveTicketConfirmationCompleteAction(router)
                )
                .addTo(disposables)
        }
    }
}
