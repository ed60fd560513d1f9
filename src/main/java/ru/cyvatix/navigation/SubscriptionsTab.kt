/*
 * Binds the subscriptions bottom-bar item to SubscriptionsTabFragment under tag Subscriptions.
 */
package ru.cyvatix.navigation

import cyvatix.common.navigation.Tab

import ru.cyvatix.core.R

object SubscriptionsTab : Tab(
    id = R.id.bb_subscriptions_tab,
    tag = "Subscriptions",
    fragment = SubscriptionsTabFragment::class.java.name
)
