/*
 * Several unrelated Dagger bindings share this one Factory type. The private constructor stores a
 * classId and three slots, and get() switches on classId to decide how to read the slots and which
 * object to build. Each get() call asks its providers afresh and returns a new instance, so
 * nothing is cached here. Slot values are cast to concrete types only inside get(), so a provider
 * of the wrong type fails with ClassCastException when get() runs, not when the factory is
 * constructed.
 */
package ru.cyvatix.di

import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.PriceFormatterImpl
import com.calbelor.sdk.CurrencyRepository
import com.ixdelia.utils.BuildInfo
import cyvatix.shared.auth.domain.repository.AuthRepository
import cyvatix.shared.citizenship.domain.usecase.UpdateUserCitizenshipUseCase
import cyvatix.shared.profile.domain.repository.ProfileRepository
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.informer.domain.EmergencyInformerStatistics
import cyvatix.flights.search.informer.domain.interactor.EmergencyInformerStatisticsInteractor
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.api.notifications.NotificationsServiceFactory
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.search.badges.sightseeing.SightseeingBadgeAvailabilityCriteria

/**
 * classId selects what get() builds: 0 (NetworkModule constructor) the NotificationsService,
 * 2 EmergencyInformerStatisticsInteractor, 4 PriceFormatterImpl, 6 (from [create])
 * UpdateUserProfileCitizenshipUseCase, any other value (DaggerAppComponent passes 5)
 * SightseeingBadgeAvailabilityCriteria. Only classId 0 stores a NetworkModule in module; the
 * others store a third provider there.
 */
class NetworkModule_ProvideNotificationServiceFactory private constructor(
  @JvmField val classId: Int,
  @JvmField val module: Any,
  @JvmField val apiPathProvider: Provider<*>,
  @JvmField val okHttpClientProvider: Provider<*>
) : Factory<Any> {

  /**
   * This is the only layout whose module slot holds a NetworkModule. The two providers must give
   * an ApiPathProvider and an OkHttpClient.
   */
  constructor(
    module: NetworkModule,
    apiPathProvider: Provider<*>,
    okHttpClientProvider: Provider<*>
  ) : this(0, module, apiPathProvider, okHttpClientProvider)

  /**
   * In this layout, apiPathProvider and okHttpClientProvider hold the first and second dependency
   * of the built object, whatever their names say.
   */
  constructor(
    apiPathProvider: Provider<*>,
    okHttpClientProvider: Provider<*>,
    module: Provider<*>,
    classId: Int
  ) : this(classId, module, apiPathProvider, okHttpClientProvider)

  override fun get(): Any {
    return when (classId) {
      0 -> {
        // Only the application path of the ApiPathProvider reaches the service; both providers are
        // asked on every get().
        val apiPathProvider = apiPathProvider.get() as ApiPathProvider
        val okHttpClient = okHttpClientProvider.get() as OkHttpClient
        NotificationsServiceFactory.create(apiPathProvider.applicationPath, okHttpClient)
      }
      // Each non-zero branch reads its slots in constructor-argument order: apiPathProvider, then
      // okHttpClientProvider, then module cast back to a Provider.
      2 -> EmergencyInformerStatisticsInteractor(
        apiPathProvider.get() as SearchDataRepository,
        okHttpClientProvider.get() as EmergencyInformerRepository,
        (module as Provider<*>).get() as EmergencyInformerStatistics
      )
      4 -> PriceFormatterImpl(
        apiPathProvider.get() as BuildInfo,
        okHttpClientProvider.get() as ProfilePreferences,
        (module as Provider<*>).get() as CurrencyRepository
      )
      6 -> UpdateUserProfileCitizenshipUseCase(
        apiPathProvider.get() as UpdateUserCitizenshipUseCase,
        okHttpClientProvider.get() as AuthRepository,
        (module as Provider<*>).get() as ProfileRepository
      )
      else -> SightseeingBadgeAvailabilityCriteria(
        apiPathProvider.get() as SearchDataRepository,
        okHttpClientProvider.get() as SearchMetricsRepository,
        (module as Provider<*>).get() as AsRemoteConfigRepository
      )
    }
  }

  /**
   * create fixes classId 6, so its providers must give, in order, an UpdateUserCitizenshipUseCase,
   * an AuthRepository and a ProfileRepository.
   */
  companion object {
    /** The factory of the use case that stores the user's citizenship locally and in the profile. */
    @JvmStatic
    fun create(
      updateUserCitizenshipUseCase: Provider<*>,
      authRepository: Provider<*>,
      profileRepository: Provider<*>
    ): NetworkModule_ProvideNotificationServiceFactory =
      NetworkModule_ProvideNotificationServiceFactory(updateUserCitizenshipUseCase, authRepository, profileRepository, 6)
  }
}
