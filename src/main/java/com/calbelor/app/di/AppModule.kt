package com.calbelor.app.di

import cyvatix.common.navigation.AppRouter
import cyvatix.common.performance.PerformanceTracker
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.permissions.MrButler
import com.ixdelia.permissions.PermissionsActivityDelegate

/**
 * What the app hands the hotels part. A null MrButler or performance tracker is built by the
 * component instead.
 */
class AppModule(
    @JvmField val appRouter: AppRouter,
    @JvmField val permissionsDelegate: PermissionsActivityDelegate,
    @JvmField val mrButler: MrButler?,
    @JvmField val performanceTracker: PerformanceTracker?,
    @JvmField val featureFlagsRepository: FeatureFlagsRepository,
)
