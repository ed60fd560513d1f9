/*
 * Builds either the app's WorkManager or an HlRemoteConfigRepository from one provider. The choice
 * depends on which of two same-named AppModule classes is passed to the constructor. The local one
 * sets classId 0 and expects an Application, and the com.calbelor.app.di one sets 1 and expects a
 * RemoteConfig.
 */
package ru.cyvatix.di

import android.app.Application
import androidx.work.WorkManager
import cyvatix.common.remoteconfig.RemoteConfig
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository
import dagger.internal.Factory
import javax.inject.Provider

public class AppModule_ProvideWorkManagerFactory : Factory<Any> {
  public val classId: Int
  public val module: Any
  public val appProvider: Provider<*>

  public constructor(module: AppModule, appProvider: Provider<*>) {
    classId = 0
    this.module = module
    this.appProvider = appProvider
  }

  public override fun `get`(): Any {
    when (classId) {
      0 -> {
        val application = appProvider.get() as Application
        // WorkManager.getInstance returns the process-wide instance, so repeated get() calls share
        // one WorkManager.
        return WorkManager.getInstance(application)
      }
      else -> {
        val config = appProvider.get() as RemoteConfig
        return HlRemoteConfigRepository(config)
      }
    }
  }

  public constructor(module: com.calbelor.app.di.AppModule, appProvider: Provider<*>) {
    classId = 1
    this.module = module
    this.appProvider = appProvider
  }
}
