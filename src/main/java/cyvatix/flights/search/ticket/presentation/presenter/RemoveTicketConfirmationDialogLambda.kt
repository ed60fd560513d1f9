package cyvatix.flights.search.ticket.presentation.presenter

import cyvatix.flights.search.ticket.features.subscribe.UnsubscribeAction
import cyvatix.flights.search.ticket.features.subscribe.UnsubscribeFilter
import cyvatix.flights.search.ticket.features.subscribe.UnsubscribeFlatMap
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class RemoveTicketConfirmationDialogLambda(private val presenter: TicketPresenter) : () -> Unit {

    override fun invoke() {
        with(presenter) {
            // UnsubscribeFlatMap runs only for a subscription status that UnsubscribeFilter lets
            // through. When the filter drops the status, the chain still completes and the
            // completion action runs. The subscription is added to the presenter's disposables.
            CompletableFromAction(UnsubscribeAction(subscribeInteractor))
                .andThen(subscribeInteractor.isSubscribed())
                .filter(UnsubscribeFilter)
                .flatMapCompletable(UnsubscribeFlatMap(subscribeInteractor))
                .subscribeBy(
                    onError = HandleSubscriptionErrorReference(this),
                    onComplete = RemoveTicketConfirmationCompleteAction(router)
                )
                .addTo(disposables)
        }
    }
}
