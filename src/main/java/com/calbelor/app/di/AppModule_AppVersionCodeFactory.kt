/*
 * One Factory class serves three unrelated providers, and the public constructor used fixes the
 * classId that get() switches on. Id 0 reads the installed package's version code, id 1 builds a
 * config from a SearchConfigFactory, and any other id wraps Resources in a
 * ResourcesStringProvider. The provider is cast to the type its constructor declared, so each id
 * must stay paired with its provider type.
 */
package com.calbelor.app.di

import android.app.Application
import android.content.res.Resources
import cyvatix.flights.search.engine.configuration.internal.SearchConfigFactory
import com.google.android.gms.internal.ads.zzael
import com.ixdelia.utils.resources.ResourcesStringProvider
import dagger.internal.Factory
import javax.inject.Provider

class AppModule_AppVersionCodeFactory private constructor(
  // Selects which of the merged provider bodies get() runs
  val classId: Int,
  val module: Any,
  val applicationProvider: Provider<*>
) : Factory<Any> {

  constructor(module: AppModule, applicationProvider: Provider<Application>) :
    this(0, module, applicationProvider)

  constructor(module: zzael, applicationProvider: Provider<SearchConfigFactory>) :
    this(1, module, applicationProvider)

  constructor(module: ru.cyvatix.di.AppModule, applicationProvider: Provider<Resources>) :
    this(2, module, applicationProvider)

  override fun get(): Any = when (classId) {
    0 -> {
      val application = applicationProvider.get() as Application
      application.packageManager.getPackageInfo(application.packageName, 0).versionCode
    }
    1 -> {
      val factory = applicationProvider.get() as SearchConfigFactory
      factory.create()
    }
    else -> {
      val resources = applicationProvider.get() as Resources
      ResourcesStringProvider(resources)
    }
  }
}
