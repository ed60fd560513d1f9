package ru.cyvatix.di

import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.SubscriptionsDatabaseHelper

/**
 * The DAO of flexible subscriptions, on the subscriptions database. Each call builds a new DAO;
 * the graph memoizes it.
 */
class SubscriptionsModule_ProvideFlexibleSubscriptionsDaoFactory(
    private val module: SubscriptionsModule,
    private val subscriptionsDatabaseHelperProvider: Provider<SubscriptionsDatabaseHelper>
) : Factory<FlexibleSubscriptionsDao> {

    override fun get(): FlexibleSubscriptionsDao =
        FlexibleSubscriptionsDao(subscriptionsDatabaseHelperProvider.get())
}
