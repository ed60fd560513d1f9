/*
 * Packs four products into one Factory, selected by classId. Built with AppModule, the id is 0 and
 * get() passes the Resources from resourcesProvider to a new ResourcesColorProvider. Built with a
 * second Provider and an id, get() makes an EventLogDescriptionDataSource (1), a
 * SwitchFavoriteStateAuthProcessor (2) or a FlagrRemoteConfig (any other id). In those cases
 * resourcesProvider yields a StringProvider, an AuthProcessor or an Application, and module holds
 * the second Provider.
 */
package ru.cyvatix.di

import android.app.Application
import android.content.res.Resources

import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.remoteconfig.flagr.FlagrRemoteConfig
import cyvatix.profile.findticket.data.datasource.EventLogDescriptionDataSource

import com.calbelor.core.auth.processor.AuthProcessor
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.ResourcesColorProvider
import com.ixdelia.utils.resources.StringProvider

import dagger.internal.Factory

import java.util.Objects

import javax.inject.Provider

public class AppModule_ProvideColorProviderFactory : Factory<Any> {
  // Selects which of the merged factories this instance serves.
  @JvmField
  public val classId: Int

  @JvmField
  public val resourcesProvider: Provider<*>

  @JvmField
  public val module: Any

  public constructor(resourcesProvider: Provider<*>, module: Provider<*>, classId: Int) {
    this.classId = classId
    this.resourcesProvider = resourcesProvider
    this.module = module
  }

  public constructor(module: AppModule, resourcesProvider: Provider<*>) {
    this.classId = 0
    this.module = module
    this.resourcesProvider = resourcesProvider
  }

  /**
   * No result is cached. Every call fetches from the providers and constructs a fresh object, so
   * repeated calls give distinct instances.
   */
  override public fun `get`(): Any = when (classId) {
    0 -> {
      val appModule = module as AppModule
      val resources = resourcesProvider.`get`() as Resources
      Objects.requireNonNull(appModule)
      ResourcesColorProvider(resources)
    }
    // Both dependencies come from providers here; the AppModule takes no part in ids 1 and up.
    1 -> {
      val provider = resourcesProvider.`get`() as StringProvider
      val info = (module as Provider<*>).`get`() as AppBuildInfo
      EventLogDescriptionDataSource(provider, info)
    }
    2 -> {
      val processor = resourcesProvider.`get`() as AuthProcessor
      val interactor = (module as Provider<*>).`get`() as HotelScreenInteractor
      SwitchFavoriteStateAuthProcessor(processor, interactor)
    }
    else -> {
      val application = resourcesProvider.`get`() as Application
      val repository = (module as Provider<*>).`get`() as FlagrRepository
      FlagrRemoteConfig(application, repository)
    }
  }
}
