/*
 * One class serves two bindings, chosen by classId, which the chosen constructor sets. Branch 0
 * yields the interceptor list that every app client shares: a mutable list holding the DNS-bypass
 * interceptor, plus the logging one only in debug builds. The default builder factory then adds
 * each element. Branch 1 builds the hotels app's feature-flags repository and reads firstProvider
 * and secondProvider as the overridden and default value storages.
 */
package ru.cyvatix.di

import com.calbelor.app.di.AppModule
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor

/**
 * classId chooses what get() builds: 0 (NetworkModule constructor) the interceptors every client
 * of the app shares, 1 (hotels AppModule constructor) the hotels app's FeatureFlagsRepository.
 */
class NetworkModule_ProvideCommonInterceptorsFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val buildInfoProvider: Provider<*>,
  @JvmField val firstProvider: Provider<*>,
  @JvmField val secondProvider: Provider<*>
) : Factory<Any> {

  constructor(
    module: NetworkModule,
    buildInfoProvider: Provider<*>,
    dnsBypassInterceptorProvider: Provider<*>,
    loggingInterceptorProvider: Provider<*>
  ) : this(0, module, buildInfoProvider, dnsBypassInterceptorProvider, loggingInterceptorProvider)

  /**
   * Told apart from the other constructor only by the module type, com.calbelor.app.di.AppModule
   * rather than this package's AppModule.
   */
  constructor(
    module: AppModule,
    buildInfoProvider: Provider<*>,
    overriddenValueStorageProvider: Provider<*>,
    defaultValueStorageProvider: Provider<*>
  ) : this(1, module, buildInfoProvider, overriddenValueStorageProvider, defaultValueStorageProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        val buildInfo = buildInfoProvider.get() as AppBuildInfo
        // Example: a release build returns a one-element list holding only the DNS-bypass
        // interceptor, and a debug build returns two; the default builder later sorts any
        // HttpLoggingInterceptor to the end.
        val interceptors = mutableListOf(firstProvider.get() as Interceptor)
        // Release builds leave logging out entirely; its level is NONE there anyway.
        if (buildInfo.debug) {
          interceptors += secondProvider.get() as Interceptor
        }
        interceptors
      }
      else -> {
        val buildInfo = buildInfoProvider.get() as BuildInfo
        FeatureFlagsRepository(
          firstProvider.get() as FeatureFlagsOverriddenValueStorage,
          secondProvider.get() as FeatureFlagsDefaultValueStorage,
          buildInfo.buildType == BuildInfo.BuildType.DEV
        )
      }
    }
  }
}
