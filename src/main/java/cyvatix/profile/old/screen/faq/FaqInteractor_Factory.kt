/*
 * Builds objects for dependency injection through one Factory whose get() branches on an integer
 * id and pulls its three inputs from providers on each call. The public constructors fix that id:
 * the three-provider form means FaqInteractor, the module form means the e-mail composer, and the
 * form with an explicit id covers the others. The booking API branch also assembles a Retrofit
 * client from the host config.
 */
package cyvatix.profile.old.screen.faq

import com.calbelor.core.email.di.CoreFeedbackEmailModule
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import cyvatix.common.devsettings.host.interceptors.SearchHostInterceptor
import cyvatix.flights.booking.assisted.data.api.AssistedBookingApi
import cyvatix.flights.booking.assisted.data.api.AssistedBookingJsonConfiguration
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.filters.domain.InitFiltersUseCase
import cyvatix.flights.search.filters.domain.UpdateFiltersUseCase
import dagger.internal.Factory
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import ru.cyvatix.api.HostsConfig
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository
import ru.cyvatix.source.DeviceDataProvider

/**
 * Shared factory of several bindings that each take three inputs; classId picks what get()
 * builds. 0: FaqInteractor, 1: UpdateFiltersUseCase, 2: AssistedBookingApi, 3:
 * AllSubscriptionsFlexibleRepository, 4: the feedback e-mail composer of a CoreFeedbackEmailModule.
 * Every get() calls the providers again and builds a new object.
 */
class FaqInteractor_Factory private constructor(
  private val classId: Int,
  private val first: Any,
  private val second: Provider<*>,
  private val third: Provider<*>
) : Factory<Any> {

  /**
   * Argument order must match FaqInteractor's constructor, because get() casts each provider's
   * value to the type expected at that position.
   */
  constructor(
    faqRepositoryProvider: Provider<FaqRepository>,
    deviceDataProvider: Provider<DeviceDataProvider>,
    userIdentificationPrefsProvider: Provider<UserIdentificationPrefs>
  ) : this(0, faqRepositoryProvider, deviceDataProvider, userIdentificationPrefsProvider)

  /**
   * The id goes last so that this signature differs from the FaqInteractor one. An id outside 0 to
   * 3 falls to the else branch, which casts first to CoreFeedbackEmailModule and throws
   * ClassCastException when first is a Provider.
   */
  constructor(
    firstProvider: Provider<*>,
    secondProvider: Provider<*>,
    thirdProvider: Provider<*>,
    classId: Int
  ) : this(classId, firstProvider, secondProvider, thirdProvider)

  /**
   * The application and token providers are kept only for the call shape; the module already
   * holds the composer.
   */
  constructor(
    module: CoreFeedbackEmailModule,
    applicationProvider: Provider<*>,
    tokenProvider: Provider<*>
  ) : this(4, module, applicationProvider, tokenProvider)

  /**
   * Nothing is type-checked at construction. A provider that yields the wrong type only fails
   * here, with ClassCastException on the first get() that reaches its branch.
   */
  public override fun `get`(): Any = when (classId) {
    0 -> FaqInteractor(
      (first as Provider<*>).get() as FaqRepository,
      second.get() as DeviceDataProvider,
      third.get() as UserIdentificationPrefs
    )
    1 -> UpdateFiltersUseCase(
      (first as Provider<*>).get() as FiltersRepository,
      second.get() as CreateAndSaveFiltersUseCase,
      third.get() as InitFiltersUseCase
    )
    2 -> assistedBookingApi(
      (first as Provider<*>).get() as OkHttpClient,
      second.get() as HostsConfig,
      third.get() as SearchHostInterceptor
    )
    3 -> AllSubscriptionsFlexibleRepository(
      (first as Provider<*>).get() as AllSubscriptionsCommonRepository,
      second.get() as FlexibleSubscriptionsRepository,
      third.get() as AllSubscriptionsCommonRepository
    )
    else -> (first as CoreFeedbackEmailModule).emailComposer
  }

  /**
   * The assisted booking service on the flight engine host; the search host interceptor lets dev
   * settings point it at another host.
   */
  private fun assistedBookingApi(
    client: OkHttpClient,
    hostsConfig: HostsConfig,
    searchHostInterceptor: SearchHostInterceptor
  ): AssistedBookingApi {
    val host = hostsConfig.flightEngineHost
    val baseUrl = (if (host.startsWith("http")) host else "https://$host").trimEnd('/') + "/"
    // A new Json instance is built on each call, with AssistedBookingJsonConfiguration applied as
    // its builder action.
    val json = Json(builderAction = AssistedBookingJsonConfiguration)
    // newBuilder derives a client that shares the given one's settings and appends the
    // interceptor, so the shared client itself stays unchanged. Calls are subscribed on the io
    // scheduler.
    return Retrofit.Builder()
      .client(client.newBuilder().addInterceptor(searchHostInterceptor).build())
      .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
      .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
      .baseUrl(baseUrl)
      .build()
      .create(AssistedBookingApi::class.java)
  }
}
