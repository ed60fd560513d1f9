/*
 * One Factory holds four products, picked by classId. The AppModule constructor fixes 0, where the
 * SharedPreferences from prefsProvider back a new ProfileStorage. The three-argument constructor
 * keeps a second Provider in module and takes the id from the caller. It gives a
 * DocumentRecognizer (1), an IsFindTicketAlgorithmAvailableUseCase (2) or an AbTestLocalConfig
 * (any other id). Despite its name, prefsProvider yields an Application or a
 * FeatureFlagsRepository in those later cases.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.SharedPreferences

import cyvatix.common.locale.LocaleRepository
import cyvatix.flights.booking.assisted.passengerform.documentscanner.DocumentRecognizer
import cyvatix.profile.domain.IsFindTicketAlgorithmAvailableUseCase

import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestLocalConfig
import ru.cyvatix.api.regula.RegulaService
import ru.cyvatix.repositories.profile.ProfileStorage

public class AppModule_ProvideAuthStorageFactory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  @JvmField
  public val classId: Int

  @JvmField
  public val prefsProvider: Provider<*>

  @JvmField
  public val module: Any

  public constructor(prefsProvider: Provider<*>, module: Provider<*>, classId: Int) {
    this.classId = classId
    this.prefsProvider = prefsProvider
    this.module = module
  }

  public constructor(module: AppModule, prefsProvider: Provider<*>) {
    this.classId = 0
    this.module = module
    this.prefsProvider = prefsProvider
  }

  override public fun `get`(): Any = when (classId) {
    0 -> {
      val appModule = module as AppModule
      val preferences = prefsProvider.`get`() as SharedPreferences
      // The module is only checked for null; ProfileStorage is built from the preferences alone.
      Objects.requireNonNull(appModule)
      ProfileStorage(preferences)
    }
    1 -> {
      val application = prefsProvider.`get`() as Application
      val service = (module as Provider<*>).`get`() as RegulaService
      DocumentRecognizer(application, service)
    }
    2 -> {
      val featureFlagsRepository = prefsProvider.`get`() as FeatureFlagsRepository
      val localeRepository = (module as Provider<*>).`get`() as LocaleRepository
      IsFindTicketAlgorithmAvailableUseCase(featureFlagsRepository, localeRepository)
    }
    else -> {
      val application = prefsProvider.`get`() as Application
      val info = (module as Provider<*>).`get`() as AppBuildInfo
      // Only the debug flag of AppBuildInfo is passed on, read at the moment get() runs.
      AbTestLocalConfig(application, info.debug)
    }
  }
}
