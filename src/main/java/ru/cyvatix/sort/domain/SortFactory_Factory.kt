/*
 * Provides several unrelated objects through one Dagger Factory. The classId, fixed at
 * construction, chooses what get() builds, and the single provider supplies that object's
 * dependency. get() calls the provider again and casts its result on every call. A provider of the
 * wrong type therefore fails with a cast exception when get() runs, not when the factory is
 * constructed.
 */
package ru.cyvatix.sort.domain

import cyvatix.common.remoteconfig.firebase.FirebaseRemoteConfig
import cyvatix.common.remoteconfig.stub.StubRemoteConfig
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase
import cyvatix.flights.search.results.presentation.mapper.ErrorViewStateMapper
import cyvatix.profile.common.navigation.OpenContactDelegate
import cyvatix.shared.travelrestrictions.restrictiondetails.data.api.RestrictionsApiService
import cyvatix.shared.travelrestrictions.restrictiondetails.data.repository.RestrictionsRepositoryImpl
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.`FirebaseRemoteConfig$$Lambda$7`
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.resources.StringProvider
import dagger.internal.Factory
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import ru.cyvatix.screen.documents.statistics.DocumentsStatisticsInteractor
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.statistics.AsAppStatistics

// One factory class serving several bindings; classId selects which object get() builds.
class SortFactory_Factory(badgesInteractorProvider: Provider<*>, classId: Int): Factory<Any> {

  /**
   * Read on every get() call. The companion uses ids 0 and 2, and any id outside 0 to 6 falls to
   * the else branch.
   */
  val classId: Int
  val badgesInteractorProvider: Provider<*>

  /**
   * Every branch stores the provider unchanged, so classId does not affect construction.
   */
  init {
    this.classId = classId
    when (classId) {
      1 -> this.badgesInteractorProvider = badgesInteractorProvider
      2 -> this.badgesInteractorProvider = badgesInteractorProvider
      3 -> this.badgesInteractorProvider = badgesInteractorProvider
      4 -> this.badgesInteractorProvider = badgesInteractorProvider
      5 -> this.badgesInteractorProvider = badgesInteractorProvider
      6 -> this.badgesInteractorProvider = badgesInteractorProvider
      7 -> this.badgesInteractorProvider = badgesInteractorProvider
      else -> this.badgesInteractorProvider = badgesInteractorProvider
    }
  }

  /**
   * Each branch except 6 returns a new instance on every call, with no caching here.
   */
  public override fun `get`(): Any = when (classId) {
    0 -> {
      val interactor = badgesInteractorProvider.get() as BadgesInteractor
      SortFactory(interactor)
    }
    1 -> {
      val info = badgesInteractorProvider.get() as AppBuildInfo
      PhotoCameraController(info)
    }
    2 -> {
      val repository = badgesInteractorProvider.get() as SearchRepository
      ObserveSearchStatusUseCase(repository)
    }
    3 -> {
      val provider = badgesInteractorProvider.get() as StringProvider
      ErrorViewStateMapper(provider)
    }
    4 -> {
      val composer = badgesInteractorProvider.get() as FeedbackEmailComposer
      OpenContactDelegate(composer)
    }
    5 -> {
      val service = badgesInteractorProvider.get() as RestrictionsApiService
      RestrictionsRepositoryImpl(service)
    }
    6 -> {
      val info = badgesInteractorProvider.get() as AppBuildInfo
      // SDK builds get StubRemoteConfig without touching Firebase, while other builds configure
      // the Firebase instance first.
      if (info.appType == BuildInfo.AppType.SDK) {
        StubRemoteConfig
      } else {
        val firebaseRemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // Debug builds lower the minimum fetch interval to one hour, that is 3600 seconds, and
        // release builds keep the builder's default.
        if (info.debug) {
          builder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1L))
        }
        val settings = FirebaseRemoteConfigSettings(builder, null)
        // Tasks.call runs the settings update on the remote config executor, and its Task is not
        // awaited, so get() may return before the settings take effect.
        Tasks.call(firebaseRemoteConfig.executor, `FirebaseRemoteConfig$$Lambda$7`(firebaseRemoteConfig, settings))
        FirebaseRemoteConfig
      }
    }
    else -> {
      // Reached for classId 7 and for any id not matched above, such as -1.
      val statistics = badgesInteractorProvider.get() as AsAppStatistics
      DocumentsStatisticsInteractor(statistics)
    }
  }

  public companion object {
    @JvmStatic
    public fun create(provider: Provider<BadgesInteractor>): SortFactory_Factory =
        SortFactory_Factory(provider, 0)

    @JvmStatic
    public fun createObserveSearchStatusUseCase(provider: Provider<SearchRepository>): SortFactory_Factory =
        SortFactory_Factory(provider, 2)
  }
}
