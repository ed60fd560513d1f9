package ru.cyvatix.screen.subscriptionsall.view

import com.hannesdorfmann.mosby.mvp.MvpView
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsState

/**
 * The subscriptions tab: the list of the user's subscriptions (or why there is none), and the
 * messages of failed actions.
 */
interface AllSubscriptionsView : MvpView {
    fun showState(state: AllSubscriptionsState)
    fun showErrorMessage()
    fun showSubscriptionOutdatedMessage()
}
