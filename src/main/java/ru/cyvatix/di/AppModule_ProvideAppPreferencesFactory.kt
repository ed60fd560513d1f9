/*
 * Merges two factories behind classId. The AppModule constructor sets 0, and get() builds
 * AppPreferencesImpl from the Application and the preferences name in AppBuildInfo. The
 * NetworkModule constructor sets 1, and get() builds a ForceABInterceptor. In case 1 the fields
 * hold other things than their names say: appProvider yields a BuildInfo and buildInfoProvider
 * yields DeveloperPreferences.
 */
package ru.cyvatix.di

import android.app.Application

import cyvatix.common.preferences.AppPreferencesImpl

import com.calbelor.api.di.NetworkModule
import com.calbelor.api.interceptor.ForceABInterceptor
import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

public class AppModule_ProvideAppPreferencesFactory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  @JvmField
  public val classId: Int

  @JvmField
  public val module: Any

  @JvmField
  public val appProvider: Provider<*>

  @JvmField
  public val buildInfoProvider: Provider<*>

  public constructor(
    module: AppModule,
    appProvider: Provider<*>,
    buildInfoProvider: Provider<*>,
  ) {
    this.classId = 0
    this.module = module
    this.appProvider = appProvider
    this.buildInfoProvider = buildInfoProvider
  }

  public constructor(
    module: NetworkModule,
    appProvider: Provider<*>,
    buildInfoProvider: Provider<*>,
  ) {
    this.classId = 1
    this.module = module
    this.appProvider = appProvider
    this.buildInfoProvider = buildInfoProvider
  }

  /**
   * Both providers are asked again on every call, and each call returns a new object.
   */
  override public fun `get`(): Any = when (classId) {
    0 -> {
      val appModule = module as AppModule
      val application = appProvider.`get`() as Application
      val info = buildInfoProvider.`get`() as AppBuildInfo
      Objects.requireNonNull(appModule)
      // A null preferencesName stops here with an IllegalStateException carrying this message, so
      // no preferences object is built without a name.
      AppPreferencesImpl(application, checkNotNull(info.preferencesName) { "AppBuildInfo.preferencesName must be set" })
    }
    else -> {
      val networkModule = module as NetworkModule
      val info = appProvider.`get`() as BuildInfo
      val preferences = buildInfoProvider.`get`() as DeveloperPreferences
      Objects.requireNonNull(networkModule)
      ForceABInterceptor(info, preferences)
    }
  }
}
