/*
 * Builds one of three objects from a single provider, chosen by which constructor ran.
 * UserIdentificationPrefs and FeatureFlagsDefaultValueStorage are built from the Application, and
 * a search-engine Dns from an OkHttp Dns. Two constructors take different classes that are both
 * named AppModule. The fully qualified com.calbelor.app.di.AppModule selects the feature-flag
 * storage (classId 2), and the local AppModule selects the identification prefs (classId 0).
 */
package ru.cyvatix.di

import android.app.Application
import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceModule
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Dns
import ru.cyvatix.core.identification.UserIdentificationPrefs
import cyvatix.flights.search.engine.service.config.Dns as SearchDns

public class AppModule_ProvideUserIdentificationPrefsFactory : Factory<Any> {
  /**
   * Any value other than 0 or 1 builds the feature-flag storage.
   */
  public val classId: Int
  public val module: Any
  public val appProvider: Provider<*>

  public constructor(module: SearchServiceModule, appProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.appProvider = appProvider
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val application = appProvider.get() as Application
        return UserIdentificationPrefs(application)
      }
      1 -> {
        // The bound reference dns::lookup keeps this exact instance, so the returned SearchDns
        // resolves through it on every lookup.
        val dns = appProvider.get() as Dns
        // Search engine DNS delegates lookups to the OkHttp DNS
        return SearchDns(dns::lookup)
      }
      else -> {
        val application = appProvider.get() as Application
        return FeatureFlagsDefaultValueStorage(application)
      }
    }
  }

  public constructor(module: com.calbelor.app.di.AppModule, appProvider: Provider<*>) {
    classId = 2
    this.module = module
    this.appProvider = appProvider
  }

  public constructor(module: AppModule, appProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.appProvider = appProvider
  }
}
