/*
 * Builds one of four values chosen by classId: a device-specific host string from
 * NetworkKeysModule, DeviceInfo and BuildInfo, or one of three objects built from three providers.
 * The fields are reused by position, so in the other branches deviceInfoProvider,
 * buildInfoProvider and module supply the first, second and third constructor arguments. In those
 * branches module is itself a Provider, read through get().
 */
package com.calbelor.api.di

import cyvatix.flights.search.clientbadges.detectors.utils.SightseeingBadgeAvailabilityCriteria
import cyvatix.flights.search.engine.processing.internal.processor.post.CalculateClientBadgesUseCase
import cyvatix.flights.search.transferhints.detector.ConvenientTransferDetector
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector
import cyvatix.profile.home.settings.CloseSettingsCallback
import cyvatix.profile.home.settings.price.PricesDisplayViewModel
import cyvatix.profile.old.screen.settings.SettingsInteractor
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchPreferences
import com.calbelor.sdk.model.SearchParams
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo

import dagger.internal.Factory

import javax.inject.Provider

/**
 * Shared factory; [classId] selects what [get] builds:
 * 0 - host name, 1 - [CalculateClientBadgesUseCase],
 * 2 - [PricesDisplayViewModel], otherwise - [SearchFormDataInteractor].
 */
public class NetworkKeysModule_ProvideHostFactory : Factory<Any> {
  public val classId: Int
  /**
   * Typed Any because it holds a NetworkKeysModule for branch 0 and a Provider for the other
   * branches; each branch casts it back.
   */
  public val module: Any
  public val deviceInfoProvider: Provider<*>
  public val buildInfoProvider: Provider<*>

  /**
   * Fixes classId to 0, the host-name branch, and keeps the module object itself rather than a
   * provider.
   */
  public constructor(
    module: NetworkKeysModule,
    deviceInfoProvider: Provider<DeviceInfo>,
    buildInfoProvider: Provider<BuildInfo>,
  ) {
    classId = 0
    this.module = module
    this.deviceInfoProvider = deviceInfoProvider
    this.buildInfoProvider = buildInfoProvider
  }

  /**
   * The caller picks the branch. Use it with a non-zero classId: branch 0 needs module to be a
   * NetworkKeysModule, while this parameter is typed Provider.
   */
  public constructor(
    deviceInfoProvider: Provider<*>,
    buildInfoProvider: Provider<*>,
    module: Provider<*>,
    classId: Int,
  ) {
    this.classId = classId
    this.deviceInfoProvider = deviceInfoProvider
    this.buildInfoProvider = buildInfoProvider
    this.module = module
  }

  /**
   * Each call reads the providers again and builds a new result. The unchecked casts throw
   * ClassCastException if a provider yields a different type.
   */
  override fun get(): Any = when (classId) {
    0 -> {
      val keysModule = module as NetworkKeysModule
      val deviceInfo = deviceInfoProvider.get() as DeviceInfo
      val buildInfo = buildInfoProvider.get() as BuildInfo
      // A null postfix adds nothing. Example: a phone that is an instant app with no postfix gives
      // "android.phone.calbelor.instantapp". A regular tablet build with no postfix gives
      // "android.tablet.calbelor".
      val hostPostfix = keysModule.hostPostfix ?: ""
      "android." + (if (deviceInfo.isTablet) "tablet" else "phone") + ".calbelor" +
          (if (buildInfo.isInstant) ".instantapp" else "") + hostPostfix
    }
    1 -> {
      val convenientTransferDetector = deviceInfoProvider.get() as ConvenientTransferDetector
      val criteria = buildInfoProvider.get() as SightseeingBadgeAvailabilityCriteria
      val sightseeingTransferHintDetector =
          (module as Provider<*>).get() as SightseeingTransferHintDetector
      CalculateClientBadgesUseCase(convenientTransferDetector, criteria,
          sightseeingTransferHintDetector)
    }
    2 -> {
      val closeSettingsCallback = deviceInfoProvider.get() as CloseSettingsCallback
      val interactor = buildInfoProvider.get() as SettingsInteractor
      val statsInteractor = (module as Provider<*>).get() as SettingsStatsInteractor
      PricesDisplayViewModel(closeSettingsCallback, interactor, statsInteractor)
    }
    else -> {
      // The nullable cast lets the provider return null, which is passed on as a null SearchParams
      // instead of failing.
      val searchParams = deviceInfoProvider.get() as SearchParams?
      val searchPreferences = buildInfoProvider.get() as SearchPreferences
      val profilePreferences = (module as Provider<*>).get() as ProfilePreferences
      SearchFormDataInteractor(searchParams, searchPreferences, profilePreferences)
    }
  }
}
