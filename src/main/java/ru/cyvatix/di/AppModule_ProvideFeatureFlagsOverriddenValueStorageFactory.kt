/*
 * A Dagger factory that builds a FeatureFlagsOverriddenValueStorage from the Application and a
 * debug flag. It serves either this app's AppModule (id 0) or the AppModule imported as
 * HotelAppModule (id 1). The two branches differ only in where the flag comes from: AppBuildInfo
 * for id 0, BuildInfo for id 1.
 */
package ru.cyvatix.di

import android.app.Application

import com.calbelor.app.di.AppModule as HotelAppModule
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import javax.inject.Provider

// classId selects which binding get() provides
@Suppress("UNCHECKED_CAST", "unused")
class AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory private constructor(
    private val classId: Int,
    private val module: Any,
    private val applicationProvider: Provider<*>,
    private val buildInfoProvider: Provider<*>
) : Factory<Any> {
    constructor(module: AppModule, applicationProvider: Provider<Application>, buildInfoProvider: Provider<AppBuildInfo>) : this(0, module, applicationProvider, buildInfoProvider)
    constructor(module: HotelAppModule, applicationProvider: Provider<Application>, buildInfoProvider: Provider<*>) : this(1, module, applicationProvider, buildInfoProvider)

  override fun get(): Any = when (classId) {
        0 -> {
            module as AppModule
            val application = applicationProvider.get() as Application
            val buildInfo = buildInfoProvider.get() as AppBuildInfo
            FeatureFlagsOverriddenValueStorage(application, buildInfo.debug)
        }
        else -> {
            this.module as HotelAppModule
            val application = applicationProvider.get() as Application
            // Here the provider must yield a BuildInfo. The constructor leaves its type open as
            // Provider<*>, so a mismatch only shows up as a ClassCastException when get() runs.
            val buildInfo = buildInfoProvider.get() as BuildInfo
            FeatureFlagsOverriddenValueStorage(application, buildInfo.debug)
        }
    }
}
