/*
 * Runs after the metropolitan area airports are swapped and refreshes the direction subscription
 * state, passing false.
 */
package ru.cyvatix.screen.results.presenter

import io.reactivex.functions.Action

class MetropolitanAreaUpdateAction(private val presenter: BaseResultsPresenter<*>) : Action {
    override fun run() {
        presenter.subscriptionManageDelegate.updateDirectionSubscriptionState(false)
    }
}
