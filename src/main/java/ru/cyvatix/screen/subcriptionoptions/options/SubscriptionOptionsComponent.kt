/*
 * Lists five dependencies the options screen gets through its component: the subscriptions
 * repository, Rx schedulers, device data, statistics and app router.
 */
package ru.cyvatix.screen.subcriptionoptions.options

import com.ixdelia.utils.rx.RxSchedulers
import cyvatix.common.navigation.AppRouter
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.AsAppStatistics

/**
 * What the subscription options screen takes from the app component.
 */
interface SubscriptionOptionsComponent {
    fun directionSubscriptionsRepository(): DirectionSubscriptionsRepository
    fun rxSchedulers(): RxSchedulers
    fun deviceDataProvider(): DeviceDataProvider
    fun asAppStatistics(): AsAppStatistics
    fun appRouter(): AppRouter
}
