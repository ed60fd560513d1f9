/*
 * Builds a new object on each get(), choosing its type by classId and filling three constructor
 * arguments from the stored values in order. For ids 0 to 3 the third slot is a Provider; any
 * other id treats it as a NetworkModule and builds a Retrofit profile data source. The secondary
 * constructor sets up that last case with id 4.
 */
package ru.cyvatix.source

import android.app.Application
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.network.BaseRetrofitBuilder
import cyvatix.common.preferences.AppPreferences
import cyvatix.flights.search.legacymigrationutils.internal.usecase.ExtractAirportsUseCase
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalsMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketSegmentMapper
import cyvatix.library.connectivity.IsInternetAvailableUseCase
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource
import com.calbelor.deeplink.DeeplinkResolverInteractor
import com.calbelor.deeplink.DeeplinkResolverPresenter
import com.calbelor.deeplink.DeeplinkResolverRouter
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.rx.RxSchedulers
import dagger.internal.Factory
import java.util.Objects
import javax.inject.Provider
import okhttp3.OkHttpClient
import ru.cyvatix.api.ApiPathProvider
import ru.cyvatix.di.AppComponent
import ru.cyvatix.di.NetworkModule

// Serves several bindings; classId selects which one get() builds.
class DeviceDataProvider_Factory(
    private val applicationProvider: Provider<*>,
    private val clientDeviceInfoHeaderBuilderProvider: Provider<*>,
    private val isInternetAvailableProvider: Any,
    private val classId: Int
) : Factory<Any> {

    /**
     * networkModule fills the third slot, which the profile branch casts back to NetworkModule
     * instead of calling it as a Provider.
     */
    constructor(
        networkModule: NetworkModule,
        applicationProvider: Provider<*>,
        clientDeviceInfoHeaderBuilderProvider: Provider<*>
    ) : this(
        applicationProvider = applicationProvider,
        clientDeviceInfoHeaderBuilderProvider = clientDeviceInfoHeaderBuilderProvider,
        isInternetAvailableProvider = networkModule,
        classId = 4
    )

    /**
     * Each branch casts the provided values to the types it needs, so a provider of another type
     * makes get() throw ClassCastException; every id outside 0 to 3 reaches the profile branch.
     */
    override fun get(): Any = when (classId) {
        // Id 0 takes an Application, a header builder and the internet-availability use case.
        0 -> DeviceDataProvider(
            applicationProvider.get() as Application,
            clientDeviceInfoHeaderBuilderProvider.get() as ClientDeviceInfoHeaderBuilder,
            (isInternetAvailableProvider as Provider<*>).get() as IsInternetAvailableUseCase
        )
        // For id 1 the slots supply a StringProvider, AppPreferences and a LocaleRepository.
        1 -> CurrenciesRepository(
            applicationProvider.get() as StringProvider,
            clientDeviceInfoHeaderBuilderProvider.get() as AppPreferences,
            (isInternetAvailableProvider as Provider<*>).get() as LocaleRepository
        )
        // For id 2 the slots supply the segment mapper, the proposals mapper and the
        // airport-extraction use case.
        2 -> LegacyTicketMapper(
            applicationProvider.get() as LegacyTicketSegmentMapper,
            clientDeviceInfoHeaderBuilderProvider.get() as LegacyProposalsMapper,
            (isInternetAvailableProvider as Provider<*>).get() as ExtractAirportsUseCase
        )
        // For id 3 the slots supply the interactor, the router and RxSchedulers.
        3 -> DeeplinkResolverPresenter(
            applicationProvider.get() as DeeplinkResolverInteractor,
            clientDeviceInfoHeaderBuilderProvider.get() as DeeplinkResolverRouter,
            (isInternetAvailableProvider as Provider<*>).get() as RxSchedulers
        )
        else -> provideProfileDataSource(
            networkModule = isInternetAvailableProvider as NetworkModule,
            apiPathProvider = applicationProvider.get() as ApiPathProvider,
            okHttpClient = clientDeviceInfoHeaderBuilderProvider.get() as OkHttpClient
        )
    }

    /**
     * Builds a Retrofit client on the given OkHttpClient and returns its implementation of
     * RetrofitProfileDataSource.
     */
    private fun provideProfileDataSource(
        networkModule: NetworkModule,
        apiPathProvider: ApiPathProvider,
        okHttpClient: OkHttpClient
    ): RetrofitProfileDataSource {
        Objects.requireNonNull(networkModule)
        // The host is read from the global AppComponent.appComponent when this runs, not when the
        // factory is built; trimEnd strips trailing slashes, so hosts "h/" and "h" both give
        // "h/api/v1/android/...", never a double slash.
        val applicationPath = apiPathProvider.getApplicationPath()
        // The base URL keeps its trailing slash, which Retrofit requires. An application path of
        // "x" gives ".../android/x/", on the host of the app's own servers (its host setting). The null check holds
        // the @Provides contract.
        return Objects.requireNonNull(
            BaseRetrofitBuilder.create(okHttpClient)
                .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/api/v1/android/$applicationPath/")
                .build()
                .create(RetrofitProfileDataSource::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
