package ru.cyvatix.di

import android.app.Application
import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.currencies.CurrencyRatesRepository
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.common.remoteconfig.RemoteConfig
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.explore.statistics.ExploreStatistics
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.engine.SearchApi
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository
import cyvatix.flights.search.filters.data.FiltersHistoryRepository
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.filters.data.PreviousFiltersStateRepository
import cyvatix.flights.search.filters.domain.CreateAndSaveFiltersUseCase
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository
import cyvatix.flights.search.informer.data.repository.EmergencyInformerRepository
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.EnableTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2.EnableTravelRestrictionsFilterUseCaseV2Impl
import cyvatix.profile.flightsbookinginfo.data.FlightsBookingInfoRepositoryImpl
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository
import com.google.android.gms.internal.ads.zzbx
import com.google.android.gms.internal.ads.zzend
import com.google.firebase.analytics.FirebaseAnalytics
import com.calbelor.core.email.composer.FeedbackEmailComposer
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder
import com.tencent.wxop.stat.common.e
import java.util.Objects
import javax.inject.Provider
import okhttp3.Dns
import okhttp3.OkHttpClient
import ru.cyvatix.BusProvider
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.api.mobileinfo.MobileInfoApi
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository
import ru.cyvatix.db.CyvatixDbManager
import ru.cyvatix.firebase.FirebaseRepository
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.preferences.DevSettings
import ru.cyvatix.repositories.countries.CountryRepository
import ru.cyvatix.repositories.documents.DocumentsRepository
import ru.cyvatix.repositories.faq.FaqRepository
import ru.cyvatix.repositories.scripts.GateScriptsRepository
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.viewmodel.providers.DirectTicketsViewModelProvider
import ru.cyvatix.screen.subscriptionsall.domain.AllSubscriptionsInteractor
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.FiltersStatsPersistentData
import ru.cyvatix.travelrestrictions.EnableTravelRestrictionsFilterUseCaseV1Impl

/**
 * Component that hands out app-wide dependencies. Most accessors delegate to a Provider field, and
 * each field must be assigned before its first use. A lateinit field read too early throws
 * UninitializedPropertyAccessException rather than returning null.
 */
class DaggerAppComponent : AppComponent {

    lateinit var allSubscriptionsInteractorProvider: Provider<AllSubscriptionsInteractor>
    lateinit var countryRepositoryProvider: Provider<CountryRepository>
    lateinit var currencyPriceConverterProvider: Provider<CurrencyPriceConverter>
    lateinit var documentsRepositoryProvider: Provider<DocumentsRepository>
    lateinit var emergencyInformerRepositoryProvider: Provider<EmergencyInformerRepository>
    lateinit var exploreStatisticsProvider: Provider<ExploreStatistics>
    lateinit var firebaseRepositoryProvider: Provider<FirebaseRepository>
    lateinit var priceFormatterProvider: Provider<PriceFormatter>
    lateinit var provideAbTestsRepositoryProvider: Provider<AbTestRepository>
    lateinit var provideDirectTicketsRepositoryProvider: Provider<DirectTicketsRepository>
    lateinit var provideDirectionSubscriptionsRepositoryProvider: Provider<DirectionSubscriptionsRepository>
    lateinit var provideDnsProvider: Provider<Dns>
    lateinit var provideEmailComposerProvider: Provider<FeedbackEmailComposer>
    lateinit var provideFiltersPersistentDataProvider: Provider<FiltersStatsPersistentData>
    lateinit var provideFirebaseAnalyticsProvider: Provider<FirebaseAnalytics>
    lateinit var provideGateScriptsRepositoryProvider: Provider<GateScriptsRepository>
    /**
     * This holds the v2 GatesDowngradeRepository from the imported package. The v1 type has the
     * same simple name, so it is written fully qualified where used.
     */
    lateinit var provideGatesDowngradeRepositoryProvider2: Provider<GatesDowngradeRepository>
    lateinit var provideMobileInfoServiceProvider: Provider<MobileInfoApi.Service>
    lateinit var providesFindTicketContactSupportHistoryDaoProvider: Provider<FindTicketContactSupportHistoryDao>
    val application: Application
    val statisticsTracker: StatisticsTracker
    val externalTicketFiltersDependencies: zzbx
    val searchExternalFeatureDependencies: SearchExternalFeatureDependencies
    val travelRestrictionsDomainModule: zzend
    lateinit var provideAppPreferencesProvider: Provider<AppPreferences>
    lateinit var provideClientDeviceInfoHeaderBuilderProvider: Provider<ClientDeviceInfoHeaderBuilder>
    lateinit var provideEventBusProvider: Provider<BusProvider>
    lateinit var deviceDataProvider: Provider<DeviceDataProvider>
    lateinit var provideFirebaseRemoteConfigProvider: Provider<RemoteConfig>
    lateinit var provideRemoteConfigRepositoryProvider: Provider<AsRemoteConfigRepository>
    lateinit var provideDevSettingsProvider: Provider<DevSettings>
    lateinit var provideDefaultOkHttpClientProvider: Provider<OkHttpClient>
    lateinit var provideFlagrRepositoryProvider: Provider<FlagrRepository>
    lateinit var currenciesRepositoryProvider: Provider<CurrenciesRepository>
    lateinit var cyvatixDbManagerProvider: Provider<CyvatixDbManager>
    lateinit var currencyRatesRepositoryProvider: Provider<CurrencyRatesRepository>
    lateinit var provideFeatureFlagsOverriddenValueStorageProvider: Provider<FeatureFlagsOverriddenValueStorage>
    lateinit var provideFeatureFlagsDefaultValueStorageProvider: Provider<FeatureFlagsDefaultValueStorage>
    lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>
    lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>
    /**
     * This is the v1 GatesDowngradeRepository. It is fully qualified because the simple name
     * already refers to the v2 type imported above.
     */
    lateinit var provideGatesDowngradeRepositoryProvider: Provider<cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository>
    lateinit var provideFirebaseInstanceIdProvider: Provider<FirebaseInstanceIdInterface>
    lateinit var flightsBookingInfoRepositoryImplProvider: Provider<FlightsBookingInfoRepositoryImpl>

    override fun countryRepository(): CountryRepository {
        return countryRepositoryProvider.get()
    }

    override fun createAndSaveFiltersUseCase(): CreateAndSaveFiltersUseCase {
        // The static instance is read on each call rather than cached here, so whatever
        // TicketFiltersExternalApi.instance currently holds is what gets used.
        val instance = TicketFiltersExternalApi.instance
        val createAndSaveFiltersUseCase = instance.createAndSaveFiltersUseCase
        // Fails fast with NullPointerException if the filters API exposes a null use case, so the
        // non-null return type holds.
        Objects.requireNonNull(createAndSaveFiltersUseCase, "Cannot return null from a non-@Nullable component method")
        return createAndSaveFiltersUseCase
    }

    override fun currenciesRepository(): CurrenciesRepository {
        return currenciesRepositoryProvider.get()
    }

    override fun currencyRatesRepository(): CurrencyRatesRepository {
        return currencyRatesRepositoryProvider.get()
    }

    override fun defaultOkHttpClient(): OkHttpClient {
        return provideDefaultOkHttpClientProvider.get()
    }

    override fun devSettings(): DevSettings {
        return provideDevSettingsProvider.get()
    }

    override fun deviceDataProvider(): DeviceDataProvider {
        // A new DeviceDataProvider is constructed on every call. It is built directly from its
        // parts and does not come from the deviceDataProvider field.
        return DeviceDataProvider(
            application,
            provideClientDeviceInfoHeaderBuilderProvider.get(),
            isInternetAvailableUseCase()
        )
    }

    override fun directTicketsRepository(): DirectTicketsRepository {
        return provideDirectTicketsRepositoryProvider.get()
    }

    override fun directTicketsStatistics(): ResultsDirectTicketsStatistics {
        // A new statistics object is made per call, and it receives freshly resolved search
        // results, direct tickets use case and search params.
        return ResultsDirectTicketsStatistics(
            statisticsTracker,
            searchResultsRepository(),
            getDirectTicketsUseCase(),
            searchParamsRepository()
        )
    }

    override fun directTicketsViewModelProvider(): DirectTicketsViewModelProvider {
        // A fresh view-model provider is made per call. PassengerPriceCalculator is also created
        // anew, around the current AppPreferences from its Provider.
        return DirectTicketsViewModelProvider(
            searchDataRepositoryProvider.get(),
            e(application),
            currencyPriceConverterProvider.get(),
            priceFormatterProvider.get(),
            searchParamsRepository(),
            PassengerPriceCalculator(provideAppPreferencesProvider.get()),
            getDirectTicketsUseCase()
        )
    }

    override fun directionSubscriptionsRepository(): DirectionSubscriptionsRepository {
        return provideDirectionSubscriptionsRepositoryProvider.get()
    }

    override fun dns(): Dns {
        return provideDnsProvider.get()
    }

    override fun documentsRepository(): DocumentsRepository {
        return documentsRepositoryProvider.get()
    }

    override fun emailComposer(): FeedbackEmailComposer {
        return provideEmailComposerProvider.get()
    }

    override fun emergencyInformerRepository(): EmergencyInformerRepository {
        return emergencyInformerRepositoryProvider.get()
    }

    // Picks the search v2 implementation when the SEARCH_V2 feature flag is on, otherwise the v1 one.
    override fun enableTravelRestrictionsFilterUseCase(): EnableTravelRestrictionsFilterUseCase {
        // Both the v1 and v2 implementations are built on every call, although only one is
        // returned. The null checks below therefore run whichever way the flag points. A null
        // getFiltersUseCase throws even when v2 would be picked.
        val travelRestrictionsFilterUseCase = getTravelRestrictionsFilterUseCase()
        val instance = TicketFiltersExternalApi.instance
        val getFiltersUseCase = instance.getFiltersUseCase
        // Throws NullPointerException with this message if the filters API hands back null,
        // because callers of this component method may not receive null.
        Objects.requireNonNull(getFiltersUseCase, "Cannot return null from a non-@Nullable component method")
        val searchResultsRepository = searchResultsRepository()
        val v1Impl: EnableTravelRestrictionsFilterUseCase = EnableTravelRestrictionsFilterUseCaseV1Impl(
            travelRestrictionsFilterUseCase,
            getFiltersUseCase,
            searchResultsRepository
        )
        // Read from externalTicketFiltersDependencies, the same source filtersRepository() uses,
        // not from TicketFiltersExternalApi.
        val filtersRepository = externalTicketFiltersDependencies.filtersRepository
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method")
        val v2Impl = EnableTravelRestrictionsFilterUseCaseV2Impl(filtersRepository)
        // The flag is read on every call, so two calls can return different implementations if
        // SEARCH_V2 changes in between.
        val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
        return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
    }

    override fun eventBus(): BusProvider {
        return provideEventBusProvider.get()
    }

    override fun exploreStatistics(): ExploreStatistics {
        return exploreStatisticsProvider.get()
    }

    /**
     * This is not part of AppComponent. It builds a new FaqRepository on each call from the db
     * manager and the mobile info service.
     */
    fun faqRepository(): FaqRepository {
        return FaqRepository(cyvatixDbManagerProvider.get(), provideMobileInfoServiceProvider.get())
    }

    override fun featureFlagsDefaultValueStorage(): FeatureFlagsDefaultValueStorage {
        return provideFeatureFlagsDefaultValueStorageProvider.get()
    }

    override fun featureFlagsOverriddenValueStorage(): FeatureFlagsOverriddenValueStorage {
        return provideFeatureFlagsOverriddenValueStorageProvider.get()
    }

    override fun featureFlagsRepository(): FeatureFlagsRepository {
        return provideFeatureFlagsRepositoryProvider.get()
    }

    override fun filteredSearchResultRepository(): FilteredSearchResultRepository {
        // SearchApi.impl must be set before this is called. Until then the method throws
        // IllegalStateException instead of returning null.
        val impl = SearchApi.impl ?: throw IllegalStateException("Search api hasn't been initialized")
        val filteredSearchResultRepository = impl.filteredSearchResultRepository
        // A null repository from an initialized SearchApi fails here with NullPointerException,
        // which is a separate failure from the uninitialized case above.
        Objects.requireNonNull(
            filteredSearchResultRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        return filteredSearchResultRepository
    }

    override fun filtersHistoryRepository(): FiltersHistoryRepository {
        // The instance is looked up again on each call, just as in createAndSaveFiltersUseCase().
        val instance = TicketFiltersExternalApi.instance
        val filtersHistoryRepository = instance.filtersHistoryRepository
        Objects.requireNonNull(filtersHistoryRepository, "Cannot return null from a non-@Nullable component method")
        return filtersHistoryRepository
    }

    override fun filtersPreviousStateRepository(): PreviousFiltersStateRepository {
        val instance = TicketFiltersExternalApi.instance
        val previousFiltersStateRepository = instance.previousFiltersStateRepository
        // A null previous-state repository becomes a NullPointerException here, so it never
        // reaches callers as null.
        Objects.requireNonNull(
            previousFiltersStateRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        return previousFiltersStateRepository
    }

    override fun filtersRepository(): FiltersRepository {
        val filtersRepository = externalTicketFiltersDependencies.filtersRepository
        Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method")
        return filtersRepository
    }

    override fun filtersStatsPersistentData(): FiltersStatsPersistentData {
        return provideFiltersPersistentDataProvider.get()
    }

    override fun findTicketContactSupportHistoryDao(): FindTicketContactSupportHistoryDao {
        return providesFindTicketContactSupportHistoryDaoProvider.get()
    }

    override fun firebaseAbTestsRepository(): AbTestRepository {
        return provideAbTestsRepositoryProvider.get()
    }

    override fun firebaseAnalytics(): FirebaseAnalytics {
        return provideFirebaseAnalyticsProvider.get()
    }

    override fun firebaseInstanceId(): FirebaseInstanceIdInterface {
        return provideFirebaseInstanceIdProvider.get()
    }

    override fun firebaseRemoteConfig(): RemoteConfig {
        return provideFirebaseRemoteConfigProvider.get()
    }

    override fun firebaseRemoteConfigRepository(): AsRemoteConfigRepository {
        return provideRemoteConfigRepositoryProvider.get()
    }

    override fun firebaseRepository(): FirebaseRepository {
        return firebaseRepositoryProvider.get()
    }

    override fun flagrRepository(): FlagrRepository {
        return provideFlagrRepositoryProvider.get()
    }

    /**
     * The implementation's Provider is exposed under the FlightsBookingInfoRepository interface
     * type.
     */
    override fun flightsBookingInfoRepository(): FlightsBookingInfoRepository {
        return flightsBookingInfoRepositoryImplProvider.get()
    }

    override fun gateScriptsRepository(): GateScriptsRepository {
        return provideGateScriptsRepositoryProvider.get()
    }

    /**
     * Returns the v1 type. gatesDowngradeRepositoryv2() below returns the v2 type under the same
     * simple name.
     */
    override fun gatesDowngradeRepository(): cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository {
        return provideGatesDowngradeRepositoryProvider.get()
    }

    override fun gatesDowngradeRepositoryv2(): GatesDowngradeRepository {
        return provideGatesDowngradeRepositoryProvider2.get()
    }

    override fun getAllSubscriptionsInteractor(): AllSubscriptionsInteractor {
        return allSubscriptionsInteractorProvider.get()
    }
}
