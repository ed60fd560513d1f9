/*
 * Builds one of three objects from three stored providers, chosen by classId on each get call. The
 * four-argument constructor sets classId and the providers directly. The three-argument one fixes
 * classId at 2 and stores a module in place of the profile provider. Each cast in get throws if a
 * provider supplies a different type.
 */
package cyvatix.profile.findticket.domain.usecase

import cyvatix.profile.findticket.domain.repository.EventLogsRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.analytics.di.BaseAnalyticsModule
import com.calbelor.analytics.network.impl.FirebaseTrackerImpl
import com.calbelor.core.filters.Filters
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.name.picker.HotelNamePickerInteractor
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import javax.inject.Provider
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import timber.log.Timber

/**
 * One factory body shared by several bindings; [classId] selects which object [get] builds.
 */
class CheckSingleBookingUseCase_Factory : Factory<Any> {

  val classId: Int
  /**
   * Typed Any because it holds a Provider for ids 0 and 1, and a BaseAnalyticsModule when the
   * three-argument constructor is used.
   */
  val profileStorageProvider: Any
  val localDateRepositoryProvider: Provider<*>
  val eventLogsRepositoryProvider: Provider<*>

  constructor(
    profileStorageProvider: BaseAnalyticsModule,
    localDateRepositoryProvider: Provider<*>,
    eventLogsRepositoryProvider: Provider<*>
  ) {
    this.classId = 2
    this.profileStorageProvider = profileStorageProvider
    this.localDateRepositoryProvider = localDateRepositoryProvider
    this.eventLogsRepositoryProvider = eventLogsRepositoryProvider
  }

  constructor(
    localDateRepositoryProvider: Provider<*>,
    eventLogsRepositoryProvider: Provider<*>,
    profileStorageProvider: Provider<*>,
    classId: Int
  ) {
    this.classId = classId
    this.localDateRepositoryProvider = localDateRepositoryProvider
    this.eventLogsRepositoryProvider = eventLogsRepositoryProvider
    this.profileStorageProvider = profileStorageProvider
  }

  override fun get(): Any {
    return when (classId) {
      0 -> CheckSingleBookingUseCase(
          localDateRepositoryProvider.get() as LocalDateRepository,
          eventLogsRepositoryProvider.get() as EventLogsRepository,
          (profileStorageProvider as Provider<*>).get() as ProfileStorage
      )
      // For id 1 the same three slots supply Filters, SearchRepository and RxSchedulers, in the
      // same order as for id 0.
      1 -> HotelNamePickerInteractor(
          localDateRepositoryProvider.get() as Filters,
          eventLogsRepositoryProvider.get() as SearchRepository,
          (profileStorageProvider as Provider<*>).get() as RxSchedulers
      )
      else -> {
        // Every id other than 0 and 1 lands here: a tracker is built around the analytics
        // instance, and the token is set as a user property and logged before the tracker is
        // returned.
        val analyticsModule = profileStorageProvider as BaseAnalyticsModule
        val analytics = localDateRepositoryProvider.get() as FirebaseAnalytics
        val token = eventLogsRepositoryProvider.get() as String
        val tracker = FirebaseTrackerImpl(analytics)
        val property = Pair("android_hotel_token", token)
        tracker.firebase.setUserProperty(property.first, property.second)
        Timber.i("Analytics Event : Firebase User property changed: \n   ${property.first} -> ${property.second}")
        tracker
      }
    }
  }
}
