/*
 * Ignores the received integer and asks the results interactor to refresh its view model.
 */
package ru.cyvatix.screen.results

import io.reactivex.functions.Consumer

class SubscribeClickedResultsRefresher(
    private val delegate: SubscriptionManageDelegate,
) : Consumer<Int> {
    override fun accept(t: Int) {
        delegate.resultsInteractor.requestResultViewModelUpdate(false, false)
    }
}
