/*
 * Serves as one Dagger Factory for several bindings: the classId passed in, or the fixed 3 set by
 * the module constructor, decides what get() builds. Each get() call reads its providers again and
 * constructs a new RemoteConfigInitializer (0), DirectionOffersSuccessViewStateFactory (1),
 * TicketViewStateMapper (2) or SearchPreferencesImpl (any other value). The stored dependencies
 * are untyped, so what each one means depends on classId, and every value is cast only when get()
 * runs.
 */
package ru.cyvatix.remoteconfig

import android.app.Application
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository
import cyvatix.explore.direction.offers.view.DirectionOffersArgs
import cyvatix.explore.direction.offers.view.model.DirectionOffersItemProvider
import cyvatix.explore.direction.offers.view.model.DirectionOffersSuccessViewStateFactory
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper
import cyvatix.flights.search.results.presentation.mapper.TicketViewStateMapper
import com.calbelor.sdk.di.CalbelorSdkModule
import com.calbelor.sdk.preferences.SearchPreferencesImpl
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.resources.StringProvider
import dagger.internal.Factory
import javax.inject.Provider

class RemoteConfigInitializer_Factory : Factory<Any> {
  // Selects which of the factories sharing this class the instance serves.
  private val classId: Int
  /**
   * Typed Any because the second constructor stores a CalbelorSdkModule here. Branches 0 to 2
   * cast it to Provider.
   */
  private val flagrRemoteConfigProvider: Any
  /**
   * Its value is cast to the first constructor argument of the chosen type, for example
   * AppBuildInfo for 0 or Application for 3.
   */
  private val buildInfoProvider: Provider<*>
  private val remoteConfigProvider: Provider<*>

  constructor(
    buildInfoProvider: Provider<*>,
    remoteConfigProvider: Provider<*>,
    flagrRemoteConfigProvider: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.buildInfoProvider = buildInfoProvider
    this.remoteConfigProvider = remoteConfigProvider
    this.flagrRemoteConfigProvider = flagrRemoteConfigProvider
  }

  /**
   * Serves the SearchPreferencesImpl binding; the module only fills the shared field, and the
   * branch that get() takes for 3 never reads it.
   */
  constructor(
    module: CalbelorSdkModule,
    buildInfoProvider: Provider<*>,
    remoteConfigProvider: Provider<*>
  ) {
    classId = 3
    flagrRemoteConfigProvider = module
    this.buildInfoProvider = buildInfoProvider
    this.remoteConfigProvider = remoteConfigProvider
  }

  /**
   * A provider that returns a different type than the branch expects throws ClassCastException
   * here, not when the factory is created.
   */
  override fun get(): Any = when (classId) {
    0 -> RemoteConfigInitializer(
      buildInfoProvider.get() as AppBuildInfo,
      remoteConfigProvider.get() as RemoteConfig,
      (flagrRemoteConfigProvider as Provider<*>).get() as RemoteConfig
    )
    1 -> DirectionOffersSuccessViewStateFactory(
      buildInfoProvider.get() as DirectionOffersArgs,
      remoteConfigProvider.get() as DirectionOffersFilterParamsRepository,
      (flagrRemoteConfigProvider as Provider<*>).get() as DirectionOffersItemProvider
    )
    2 -> TicketViewStateMapper(
      buildInfoProvider.get() as BadgeViewStateMapper,
      remoteConfigProvider.get() as AppPreferences,
      (flagrRemoteConfigProvider as Provider<*>).get() as DisplayPriceViewStateMapper
    )
    else -> SearchPreferencesImpl(
      buildInfoProvider.get() as Application,
      remoteConfigProvider.get() as StringProvider
    )
  }
}
