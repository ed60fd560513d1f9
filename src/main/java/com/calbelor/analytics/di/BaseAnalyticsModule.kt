package com.calbelor.analytics.di

import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.common.statistics.propertytracker.PropertyTracker
import com.google.firebase.analytics.FirebaseAnalytics
import ru.cyvatix.abtests.AbTestRepository

/**
 * The analytics objects the app already has, handed to the hotels analytics. A null repository
 * or property tracker is built by the component instead.
 */
class BaseAnalyticsModule(
    @JvmField val firebaseAnalytics: FirebaseAnalytics,
    @JvmField val firebaseAbTestRepository: AbTestRepository?,
    @JvmField val abTestRepository: AbTestRepository?,
    @JvmField val propertyTracker: PropertyTracker?,
    @JvmField val statisticsTracker: StatisticsTracker,
    @JvmField val firebaseRemoteConfig: RemoteConfig,
)
