/*
 * Like its sibling factories, this class dispatches get() on a classId set by the chosen public
 * constructor. Id 0 returns the installed package's version name, id 1 returns a
 * SearchServiceConfig, and any other id builds a UnitSystemFormatter from the application
 * resources.
 */
package com.calbelor.app.di

import android.app.Application
import cyvatix.flights.search.engine.configuration.config.SearchServiceConfigFactory
import cyvatix.flights.search.engine.service.config.SearchServiceConfig
import com.google.android.gms.internal.ads.zzael
import com.ixdelia.utils.distance.UnitSystemFormatter
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider

class AppModule_AppVersionFactory private constructor(
  // Selects which of the merged provider bodies get() runs
  val classId: Int,
  val module: Any,
  val applicationProvider: Provider<*>
) : Factory<Any> {

  constructor(module: AppModule, applicationProvider: Provider<Application>) :
    this(0, module, applicationProvider)

  constructor(module: zzael, applicationProvider: Provider<SearchServiceConfigFactory>) :
    this(1, module, applicationProvider)

  constructor(module: ru.cyvatix.di.AppModule, applicationProvider: Provider<Application>) :
    this(2, module, applicationProvider)

  override fun get(): Any = when (classId) {
    0 -> {
      val application = applicationProvider.get() as Application
      val versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
      // versionName is a platform value that can be null; this check throws a NullPointerException
      // with this message instead of returning null to injection.
      Objects.requireNonNull(versionName, "Cannot return null from a non-@Nullable @Provides method")
      versionName
    }
    1 -> {
      // Only id 1 reads module, because only that constructor passes a zzael; this cast would
      // throw for the other ids.
      val configModule = this.module as zzael
      val factory = applicationProvider.get() as SearchServiceConfigFactory
      // A preset config on the module takes precedence over a freshly created one
      configModule.zza as SearchServiceConfig? ?: factory.create()
    }
    else -> {
      val application = applicationProvider.get() as Application
      UnitSystemFormatter(application.resources)
    }
  }
}
