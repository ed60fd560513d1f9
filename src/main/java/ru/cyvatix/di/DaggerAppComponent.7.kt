package ru.cyvatix.di

import android.app.Application
import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.common.flagr.domain.repository.FlagrRepository
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationCache
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationLocalDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationParser
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRemoteDataSource
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRepository
import cyvatix.flights.search.bannerconfiguration.impl.di.BannerConfigurationFeatureModule
import cyvatix.flights.search.bannerconfiguration.impl.usecase.GetBannerConfigurationUseCaseImpl
import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository
import cyvatix.flights.search.directtickets.domain.usecase.FilterExceptionItemFlightsUseCase
import cyvatix.flights.search.directtickets.domain.usecase.GetMaxSegmentLayoversCountUseCase
import cyvatix.flights.search.engine.SearchExternalFeatureDependencies
import cyvatix.flights.search.engine.usecase.result.GetSearchResultUseCase
import cyvatix.flights.search.filters.data.FilterPresetsRepository
import cyvatix.flights.search.filters.presentation.GlobalFiltersRouter
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCase
import cyvatix.flights.search.travelrestrictions.distribution.GetTicketsTagsUseCaseV2Impl
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.GetTravelRestrictionsFilterUseCase
import cyvatix.flights.search.travelrestrictions.filtersuggestion.domain.v2.GetTravelRestrictionsFilterUseCaseV2Impl
import com.google.android.gms.internal.ads.zzbx
import com.google.android.gms.internal.ads.zzdcd
import com.google.android.gms.internal.ads.zzend
import com.google.android.gms.internal.ads.zzsk
import com.google.android.gms.internal.firebase_messaging.zzc
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.distance.UnitSystemFormatter
import java.util.Objects

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.hotels.HotelsPreferencesObserver
import ru.cyvatix.hotels.HotelsSearchInteractor
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository
import ru.cyvatix.screen.filters.TicketFiltersExternalApi
import ru.cyvatix.screen.results.domain.GetDirectTicketsUseCase
import ru.cyvatix.screen.results.domain.GetTicketInteractor
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.travelrestrictions.GetTicketsTagsUseCaseV1Impl
import ru.cyvatix.travelrestrictions.GetTravelRestrictionsFilterUseCaseV1Impl

// Builds the component's use cases and repositories from the provider fields and the modules.
class DaggerAppComponent private constructor(
  val appModule: AppModule,
  val application: Application,
  val externalTicketFiltersDependencies: zzbx,
  val searchExternalFeatureDependencies: SearchExternalFeatureDependencies,
  val bannerConfigurationFeatureModule: BannerConfigurationFeatureModule,
  val travelRestrictionsDomainModule: zzend,
) : AppComponent {

  /**
   * These providers are assigned after construction. A method that reads one before it is set
   * throws UninitializedPropertyAccessException.
   */
  lateinit var bannerConfigurationCacheProvider: Provider<BannerConfigurationCache>

  lateinit var hotelsSearchInteractorProvider: Provider<HotelsSearchInteractor>

  lateinit var provideDirectTicketsRepositoryProvider: Provider<DirectTicketsRepository>

  lateinit var provideFlagrAbTestRepositoryProvider: Provider<AbTestRepository>

  lateinit var provideUnitSystemFormatterProvider: Provider<UnitSystemFormatter>

  lateinit var supportSocialNetworksRepositoryProvider: Provider<SupportSocialNetworksRepository>

  lateinit var provideFlagrRepositoryProvider: Provider<FlagrRepository>

  lateinit var provideDefaultRegionProvider: Provider<DefaultRegionProvider>

  lateinit var provideFeatureFlagsRepositoryProvider: Provider<FeatureFlagsRepository>

  lateinit var badgesInteractorProvider: Provider<BadgesInteractor>

  lateinit var searchDataRepositoryProvider: Provider<SearchDataRepository>

  lateinit var hotelsPreferencesObserverProvider: Provider<HotelsPreferencesObserver>

  override fun getBannerConfigurationUseCase(): GetBannerConfigurationUseCase {
    // A fresh repository, data sources and parsers are built on every call, and the remote and
    // local sources each get their own parser. State kept between calls can only come through the
    // cache and the other provider-supplied objects.
    return GetBannerConfigurationUseCaseImpl(zzdcd(BannerConfigurationRepository(BannerConfigurationRemoteDataSource(provideFlagrRepositoryProvider.get(), BannerConfigurationParser()), BannerConfigurationLocalDataSource(application.assets, BannerConfigurationParser()), bannerConfigurationCacheProvider.get(), zzc(1))), provideDefaultRegionProvider.get())
  }

  fun getDirectTicketsUseCase(): GetDirectTicketsUseCase {
    // Builds new use case instances on each call. Only the objects taken from providers, and
    // whatever searchResultsRepository() returns, can be shared with other callers.
    return GetDirectTicketsUseCase(DirectTicketsScheduleInteractor(provideDirectTicketsRepositoryProvider.get()), zzsk(searchResultsRepository(), badgesInteractorProvider.get()), GetDirectTicketsScheduleStateUseCase(provideFlagrAbTestRepositoryProvider.get(), searchDataRepositoryProvider.get()), GetMaxSegmentLayoversCountUseCase(), FilterExceptionItemFlightsUseCase())
  }

  override fun getFilterPresetsRepository(): FilterPresetsRepository {
    // Turns a null from the external dependency into a NullPointerException with this message at
    // call time, instead of letting null escape through a non-null return type.
    val filterPresetsRepository = Objects.requireNonNull(externalTicketFiltersDependencies.filterPresetsRepository, "Cannot return null from a non-@Nullable component method")
    return filterPresetsRepository
  }

  override fun getSupportRepository(): SupportSocialNetworksRepository {
    return supportSocialNetworksRepositoryProvider.get()
  }

  override fun getTicketInteractor(): GetTicketInteractor {
    return GetTicketInteractor(searchResultsRepository())
  }

  override fun getTicketsTagsUseCase(): GetTicketsTagsUseCase {
    val searchDataRepository = searchDataRepositoryProvider.get()
    val v1Impl: GetTicketsTagsUseCase = GetTicketsTagsUseCaseV1Impl(searchDataRepository)
    // The V2 dependency is checked even when SEARCH_V2 is off. A null searchResultRepository
    // therefore throws NullPointerException on every call, not only when the V2 path is chosen.
    val searchResultRepository = Objects.requireNonNull(searchExternalFeatureDependencies.searchResultRepository, "Cannot return null from a non-@Nullable component method")
    val v2Impl = GetTicketsTagsUseCaseV2Impl(GetSearchResultUseCase(searchResultRepository))
    val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
    // Both implementations are built on each call and the flag is read each time. Toggling
    // SEARCH_V2 affects later calls without recreating the component, while callers holding an
    // earlier result keep the implementation they got.
    return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
  }

  override fun getTravelRestrictionsFilterUseCase(): GetTravelRestrictionsFilterUseCase {
    val filtersRepository = Objects.requireNonNull(externalTicketFiltersDependencies.filtersRepository, "Cannot return null from a non-@Nullable component method")
    val v1Impl: GetTravelRestrictionsFilterUseCase = GetTravelRestrictionsFilterUseCaseV1Impl(filtersRepository)
    val v2FiltersRepository = Objects.requireNonNull(externalTicketFiltersDependencies.filtersRepository, "Cannot return null from a non-@Nullable component method")
    val v2Impl = GetTravelRestrictionsFilterUseCaseV2Impl(v2FiltersRepository)
    val featureFlagsRepository = provideFeatureFlagsRepositoryProvider.get()
    // Same selection as getTicketsTagsUseCase. Both variants need a non-null filtersRepository,
    // which is checked before the flag is read.
    return if (featureFlagsRepository.isEnabled(FeatureFlag.SEARCH_V2)) v2Impl else v1Impl
  }

  override fun getUnitSystemFormatter(): UnitSystemFormatter {
    return provideUnitSystemFormatterProvider.get()
  }

  override fun globalFiltersRouter(): GlobalFiltersRouter {
    // Throws UninitializedPropertyAccessException if the filters feature has not been set up yet
    val globalFiltersRouter = TicketFiltersExternalApi.instance.globalFiltersRouter
    // A null router fails here with NullPointerException rather than reaching callers that expect
    // a non-null value.
    val router = Objects.requireNonNull(globalFiltersRouter, "Cannot return null from a non-@Nullable component method")
    return router
  }

  override fun hotelsPreferencesObserver(): HotelsPreferencesObserver {
    return hotelsPreferencesObserverProvider.get()
  }

  override fun hotelsSearchInteractor(): HotelsSearchInteractor {
    return hotelsSearchInteractorProvider.get()
  }
}
