/*
 * Builds injected objects through a single Dagger Factory whose integer classId picks which of
 * twenty-one constructors get() runs. Each instance holds five untyped Provider slots plus the id.
 * get() pulls one value from each slot in field order, casts each value to the type the chosen
 * constructor expects at that position, and returns the new object as Any. The field names match
 * the parameters of case 0 only, and every other case uses the same five slots for other
 * dependencies. The companion's create$3 shows the wiring: it fills the slots with five layover
 * checker providers and fixes the id at 3.
 */
package ru.cyvatix.utils.email

import android.app.Application
import android.content.Context
import android.os.Build

import cyvatix.common.currencies.CurrenciesRepository
import cyvatix.common.flagr.data.api.FlagrService
import cyvatix.common.flagr.data.repository.FlagrRepositoryImpl
import cyvatix.common.flagr.domain.storage.FlagrStorage
import cyvatix.common.locale.LocaleRepository
import cyvatix.common.navigation.AppRouter
import cyvatix.common.preferences.AppPreferences
import cyvatix.common.statistics.api.StatisticsTracker
import cyvatix.feature.citizenship.domain.usecase.SetCitizenshipInfoShownUseCase
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoViewModel
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchResultUseCase
import cyvatix.flights.search.engine.configuration.internal.domain.FilterAndSortSearchScopeObserver
import cyvatix.flights.search.engine.processing.result.SearchResultFactory
import cyvatix.flights.search.engine.repository.LastStartedSearchSignRepository
import cyvatix.flights.search.engine.usecase.filtered.RecycleFilteredSearchResultUseCase
import cyvatix.flights.search.engine.usecase.filtered.SetFilteredSearchResultUseCase
import cyvatix.flights.search.filters.data.FiltersRepository
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker
import cyvatix.flights.search.results.presentation.mapper.BadgeViewStateMapper
import cyvatix.flights.search.results.presentation.mapper.DisplayPriceViewStateMapper
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.CachedTicketDataSource
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SearchResultTicketDataProvider
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.GetUpsaleTicketsUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationRangeUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceDeltaUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceUseCase
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByRatingUseCase
import cyvatix.flights.search.ticket.params.TicketInitialParams
import cyvatix.profile.findticket.data.datasource.EventTagFormatDataSource
import cyvatix.profile.findticket.data.repository.ContactSupportRepositoryImpl
import cyvatix.profile.findticket.data.service.UseDeskService
import cyvatix.profile.home.other.rateapp.RateAppDialogRouter
import cyvatix.profile.home.other.rateapp.RateAppDialogStatistics
import cyvatix.profile.home.other.rateapp.RateAppDialogViewModel
import cyvatix.profile.home.settings.CloseSettingsCallback
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase

import com.calbelor.core.developer.preferences.DeveloperPreferences
import com.calbelor.core.filters.Filters
import com.calbelor.core.filters.Sort
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerInteractor
import com.calbelor.ui.screen.filters.distance.targetpicker.DistanceTargetPickerOpenSource
import com.calbelor.ui.screen.hotel.HotelScreenRouter
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData
import com.calbelor.ui.screen.hotel.main.sharing.SharingDelegate
import com.calbelor.ui.screen.hotel.map.poi.PoiScoresInteractor
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository
import com.calbelor.ui.screen.hotel.repo.HotelRatingsRepository
import com.calbelor.ui.screen.hotel.repo.HotelReviewsRepository
import com.calbelor.ui.screen.hotel.reviews.ReviewsInitialData
import com.calbelor.ui.screen.hotel.reviews.detailed.DetailedReviewsInteractor
import com.calbelor.ui.screen.search.gates.GatesPresenter
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureComponent
import com.calbelor.ui.screen.searchform.nested.SearchFormRouter
import com.calbelor.ui.screen.searchform.nested.interactor.SearchFormDataInteractor
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator
import com.calbelor.utils.DistanceFormatter
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.DeviceInfo
import com.ixdelia.utils.resources.StringProvider
import com.ixdelia.utils.resources.ValueProvider
import com.ixdelia.utils.rx.RxSchedulers

import dagger.internal.Factory

import javax.inject.Provider

import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.api.mailing.MailingService
import ru.cyvatix.core.R
import ru.cyvatix.core.identification.UserIdentificationPrefs
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface
import ru.cyvatix.remoteconfig.`RemoteConfigModule$provideFlagrRepository$1`
import ru.cyvatix.remoteconfig.`RemoteConfigModule$provideFlagrRepository$2`
import ru.cyvatix.repositories.profile.MailingRepository
import ru.cyvatix.repositories.profile.ProfileStorage
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository
import ru.cyvatix.repositories.subscriptions.TicketSubscriptionsRepository
import ru.cyvatix.screen.filters.statistics.FiltersStatistics
import ru.cyvatix.screen.filters.statistics.FiltersStatisticsInteractor
import ru.cyvatix.screen.results.viewmodel.providers.AdvertViewModelProvider
import ru.cyvatix.screen.results.viewmodel.providers.SegmentViewStateProvider
import ru.cyvatix.screen.results.viewmodel.providers.TicketViewStateProvider
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionsListUpdateEventsModifier
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.statistics.data.FiltersStatsPersistentData
import ru.cyvatix.statistics.data.ResultsStatsPersistentData

class EmailIntentWrapper_Factory(
  @JvmField val deviceDataProvider: Provider<*>,
  @JvmField val appBuildInfoProvider: Provider<*>,
  @JvmField val profileStorageProvider: Provider<*>,
  @JvmField val userPrefsProvider: Provider<*>,
  @JvmField val localeRepositoryProvider: Provider<*>,
  @JvmField val classId: Int
) : Factory<Any> {
  // classId selects which of the merged factories this instance acts as
  override fun get(): Any {
    // No result is cached, so each get() call queries all five providers again and builds a new
    // object. Kotlin evaluates arguments left to right, so in every branch the slots are read in
    // order, first to fifth, and each is read exactly once. Any id outside 0 to 19, including a
    // negative one, falls to the else branch instead of raising an error.
    return when (classId) {
      // Id 0 is the case whose slots line up with the field names: device data, build info,
      // profile storage, user identification prefs and locale repository, in that order.
      0 -> EmailIntentWrapper(deviceDataProvider.get() as DeviceDataProvider,
          appBuildInfoProvider.get() as AppBuildInfo,
          profileStorageProvider.get() as ProfileStorage, userPrefsProvider.get() as
          UserIdentificationPrefs, localeRepositoryProvider.get() as
          LocaleRepository)
      // Id 1 takes LocaleRepository from the second slot, while id 0 takes it from the fifth, so
      // one dependency has no fixed slot across cases.
      1 -> CitizenshipInfoViewModel(deviceDataProvider.get() as
          SetCitizenshipInfoShownUseCase,
          appBuildInfoProvider.get() as LocaleRepository, profileStorageProvider.get() as
          CitizenshipRepository, userPrefsProvider.get() as UpdateUserProfileCitizenshipUseCase,
          localeRepositoryProvider.get() as CitizenshipInfoRouter)
      // Id 2 wires the filter-and-sort use case first and the SearchResultFactory last, with the
      // set and recycle filtered result use cases and the last search sign repository between
      // them.
      2 -> FilterAndSortSearchScopeObserver(deviceDataProvider.get() as
          FilterAndSortSearchResultUseCase, appBuildInfoProvider.get() as
          SetFilteredSearchResultUseCase, profileStorageProvider.get() as
          RecycleFilteredSearchResultUseCase, userPrefsProvider.get() as
          LastStartedSearchSignRepository,
          localeRepositoryProvider.get() as SearchResultFactory)
      // Id 3 is the case create$3 selects. Its five checker providers arrive in the order airport
      // change, long, overnight, short, visa required, which is the order these casts expect, so
      // the overnight checker travels through profileStorageProvider.
      3 -> InconvenientLayoverChecker(deviceDataProvider.get() as AirportChangeLayoverChecker,
          appBuildInfoProvider.get() as LongLayoverChecker, profileStorageProvider.get() as
          OvernightLayoverChecker, userPrefsProvider.get() as ShortLayoverChecker,
          localeRepositoryProvider.get() as VisaRequiredLayoverChecker)
      // Id 4 reads TicketInitialParams from the fifth slot. Because nothing is cached, every get()
      // asks that provider again for the new instance.
      4 -> SearchResultTicketDataProvider(deviceDataProvider.get() as SearchDataRepository,
          appBuildInfoProvider.get() as SearchParamsRepository,
          profileStorageProvider.get() as GetOfferSelectionRuleUseCase, userPrefsProvider.get() as
          CachedTicketDataSource,
          localeRepositoryProvider.get() as TicketInitialParams)
      // Id 5 needs the upsale filters in the order price, price delta, duration, duration range,
      // rating. Each slot is cast to its own declared type, so the providers must be supplied in
      // exactly this order.
      5 -> GetUpsaleTicketsUseCase(deviceDataProvider.get() as FilterByPriceUseCase,
          appBuildInfoProvider.get() as FilterByPriceDeltaUseCase,
          profileStorageProvider.get() as FilterByDurationUseCase,
          userPrefsProvider.get() as FilterByDurationRangeUseCase,
          localeRepositoryProvider.get() as FilterByRatingUseCase)
      // Id 6 takes the Application in the first slot and the DeviceDataProvider in the third, the
      // reverse of id 0, where device data comes first.
      6 -> ContactSupportRepositoryImpl(deviceDataProvider.get() as Application,
          appBuildInfoProvider.get() as AppBuildInfo,
          profileStorageProvider.get() as DeviceDataProvider,
          userPrefsProvider.get() as EventTagFormatDataSource,
          localeRepositoryProvider.get() as UseDeskService)
      // Id 7 reads AppBuildInfo from the first slot and the support contacts provider from the
      // fifth.
      7 -> RateAppDialogViewModel(deviceDataProvider.get() as AppBuildInfo,
          appBuildInfoProvider.get() as CloseSettingsCallback,
          profileStorageProvider.get() as RateAppDialogRouter,
          userPrefsProvider.get() as RateAppDialogStatistics,
          localeRepositoryProvider.get() as
          PresentationSupportContactsProvider)
      // Id 8 casts the third and fourth slots to Filters and Sort, so those providers must yield
      // those values themselves rather than a repository holding them.
      8 -> DistanceTargetPickerInteractor(deviceDataProvider.get() as
          DistanceTargetPickerOpenSource, appBuildInfoProvider.get() as SearchRepository,
          profileStorageProvider.get() as Filters, userPrefsProvider.get() as Sort,
          localeRepositoryProvider.get() as StringProvider)
      // Id 9 takes RxSchedulers from the first slot, while id 12 takes them from the fifth.
      9 -> SharingDelegate(deviceDataProvider.get() as RxSchedulers,
          appBuildInfoProvider.get() as BuildInfo, profileStorageProvider.get() as
          HotelAnalytics, userPrefsProvider.get() as HotelAnalyticsData,
          localeRepositoryProvider.get() as HotelScreenRouter)
      // Ids 8 and 10 read StringProvider from the fifth slot, id 12 reads it from the fourth and
      // id 13 from the third.
      10 -> PoiScoresInteractor(deviceDataProvider.get() as DistanceFormatter,
          appBuildInfoProvider.get() as HotelOffersRepository,
          profileStorageProvider.get() as HotelInfoRepository,
          userPrefsProvider.get() as ProfilePreferences,
          localeRepositoryProvider.get() as StringProvider)
      // Id 11 reads ReviewsInitialData from the second slot and DeviceInfo from the fifth.
      11 -> DetailedReviewsInteractor(deviceDataProvider.get() as ValueProvider,
          appBuildInfoProvider.get() as ReviewsInitialData,
          profileStorageProvider.get() as HotelRatingsRepository,
          userPrefsProvider.get() as HotelReviewsRepository,
          localeRepositoryProvider.get() as DeviceInfo)
      // Id 12 reads DeviceInfo from the second slot, unlike id 11, which reads it from the fifth.
      12 -> GatesPresenter(deviceDataProvider.get() as SearchRepository,
          appBuildInfoProvider.get() as DeviceInfo, profileStorageProvider.get() as
          DeveloperPreferences,
          userPrefsProvider.get() as StringProvider, localeRepositoryProvider.get() as
          RxSchedulers)
      // Id 13 takes AppRouter from the second slot and hands the feature component, external
      // navigator and form data interactor to the router.
      13 -> SearchFormRouter(deviceDataProvider.get() as SearchFormFeatureComponent,
          appBuildInfoProvider.get() as AppRouter, profileStorageProvider.get() as
          StringProvider,
          userPrefsProvider.get() as SearchFormFeatureExternalNavigator,
          localeRepositoryProvider.get() as SearchFormDataInteractor)
      // Id 14 is the only branch that does more than call one constructor. It first reads all five
      // providers into locals, then derives four more arguments from the Application context and
      // the platform before building FlagrRepositoryImpl.
      14 -> {
        // Because the providers are read before any context work, a wrong provider type fails here
        // before the package manager or resources are touched.
        val preferences = deviceDataProvider.get() as AppPreferences
        // The Application is used as a Context below for package info, resources and
        // identification prefs.
        val context: Context = appBuildInfoProvider.get() as Application
        val service = profileStorageProvider.get() as FlagrService
        val storage = userPrefsProvider.get() as FlagrStorage
        val tracker = localeRepositoryProvider.get() as StatisticsTracker
        // Both accessors wrap the same AppPreferences value, so they share one preferences
        // instance and become the repository's first two arguments.
        val firstPreferenceAccessor = `RemoteConfigModule$provideFlagrRepository$1`(preferences)
        val secondPreferenceAccessor = `RemoteConfigModule$provideFlagrRepository$2`(preferences)
        // The version name comes from the package manager for this app's own package name, and
        // flags 0 requests no extra package details.
        val versionName: String =
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Anything that is not a phone is treated as a tablet
        val isTablet = !context.resources.getBoolean(R.bool.is_phone)
        // The token comes from a new UserIdentificationPrefs built on the context rather than from
        // a provider, so it is read again on each get() call for this id.
        val token: String = UserIdentificationPrefs(context).token
        // SDK_INT is the API level of the device running the app, for example 33 on Android 13.
        val sdkInt = Build.VERSION.SDK_INT
        FlagrRepositoryImpl(firstPreferenceAccessor, secondPreferenceAccessor, versionName,
            service, storage, tracker, isTablet, token, sdkInt)
      }
      // Id 15 reads AppPreferences from the first slot, the same slot id 14 uses for it, and reads
      // DeviceDataProvider from the third.
      15 -> MailingRepository(deviceDataProvider.get() as AppPreferences,
          appBuildInfoProvider.get() as CurrenciesRepository,
          profileStorageProvider.get() as DeviceDataProvider,
          userPrefsProvider.get() as FirebaseInstanceIdInterface,
          localeRepositoryProvider.get() as MailingService)
      // Id 16 takes the results stats data first and the filters stats data last, with the filters
      // statistics, filters repository and search params repository between them.
      16 -> FiltersStatisticsInteractor(deviceDataProvider.get() as ResultsStatsPersistentData,
          appBuildInfoProvider.get() as FiltersStatistics,
          profileStorageProvider.get() as FiltersRepository,
          userPrefsProvider.get() as SearchParamsRepository,
          localeRepositoryProvider.get() as
          FiltersStatsPersistentData)
      // Id 17 reads AppBuildInfo from the fourth slot. Across the cases AppBuildInfo appears in
      // the first, second and fourth slots.
      17 -> AdvertViewModelProvider(deviceDataProvider.get() as MediaBannerRepository,
          appBuildInfoProvider.get() as ShouldUseBannerConfigUseCase,
          profileStorageProvider.get() as AbTestRepository, userPrefsProvider.get() as
          AppBuildInfo,
          localeRepositoryProvider.get() as GetBannerConfigurationUseCase)
      // Id 18 reads SegmentViewStateProvider from the third slot, while id 19 reads it from the
      // second, and it is the only case here that reads AppPreferences from the fifth.
      18 -> TicketViewStateProvider(deviceDataProvider.get() as AppBuildInfo,
          appBuildInfoProvider.get() as BadgeViewStateMapper,
          profileStorageProvider.get() as SegmentViewStateProvider,
          userPrefsProvider.get() as DisplayPriceViewStateMapper,
          localeRepositoryProvider.get() as AppPreferences)
      // Id 19 builds an AllSubscriptionsTicketsRepository, the same type the else branch casts
      // from its second slot.
      19 -> AllSubscriptionsTicketsRepository(deviceDataProvider.get() as
          AllSubscriptionsCommonRepository, appBuildInfoProvider.get() as SegmentViewStateProvider,
          profileStorageProvider.get() as SubscriptionTasksRepository,
          userPrefsProvider.get() as SubscriptionsUpdateRepository,
          localeRepositoryProvider.get() as TicketSubscriptionsRepository)
      else -> SubscriptionsListUpdateEventsModifier(deviceDataProvider.get() as
          AllSubscriptionsCommonRepository,
          appBuildInfoProvider.get() as AllSubscriptionsTicketsRepository,
          profileStorageProvider.get() as TicketSubscriptionsRepository,
          userPrefsProvider.get() as AllSubscriptionsDirectionsRepository,
          localeRepositoryProvider.get() as DirectionSubscriptionsRepository)
    }
  }

  companion object {
    @JvmStatic
    fun `create$3`(
      airportChangeCheckerProvider: Provider<AirportChangeLayoverChecker>,
      longLayoverCheckerProvider: Provider<LongLayoverChecker>,
      overnightLayoverCheckerProvider: Provider<OvernightLayoverChecker>,
      shortLayoverCheckerProvider: Provider<ShortLayoverChecker>,
      visaRequiredCheckerProvider: Provider<VisaRequiredLayoverChecker>
    ): EmailIntentWrapper_Factory {
      // Typed providers fit the Provider<*> fields because Provider<T> is a subtype of
      // Provider<*>. The literal 3 routes get() to the InconvenientLayoverChecker branch. Trace:
      // get() reads airportChangeCheckerProvider first and casts its value to
      // AirportChangeLayoverChecker, which matches that provider's declared type, and the other
      // four slots follow in the same order.
      return EmailIntentWrapper_Factory(airportChangeCheckerProvider,
          longLayoverCheckerProvider, overnightLayoverCheckerProvider,
          shortLayoverCheckerProvider, visaRequiredCheckerProvider, 3)
    }
  }
}
