/*
 * Builds instances of fifteen unrelated types through one Dagger Factory, choosing the type by the
 * int classId given at construction. The constructor stores seven raw Provider objects in fixed
 * positional fields. get() then pulls one value from each provider in field order, casts it to the
 * parameter type the chosen class expects and passes it to that class's constructor. The field
 * names fit only the RateUsPresenter case; for every other classId the same slots carry that
 * class's own dependencies, so callers must hand over providers in exactly the order get() reads
 * them. Four static creators fix the classId for ProfileInteractor, FiltersInteractor,
 * TicketDataSourceV1Impl and LayoverHintInteractor; other types are reached by calling the public
 * constructor with their classId.
 */
package com.calbelor.rateus;

import android.app.Application;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.explore.direction.offers.data.DirectionOffersFilterParamsRepository;
import cyvatix.explore.direction.offers.domain.DirectionOffersExternalNavigator;
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor;
import cyvatix.explore.direction.offers.view.DirectionOffersArgs;
import cyvatix.explore.direction.offers.view.DirectionOffersPresenter;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter;
import cyvatix.explore.direction.offers.view.model.DirectionOffersSuccessViewStateFactory;
import cyvatix.flights.booking.assisted.insurance.InsurancesPresenter;
import cyvatix.flights.booking.assisted.insurance.InsurancesRouter;
import cyvatix.flights.booking.assisted.insurance.statistics.InsurancesStatistics;
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsPresenter;
import cyvatix.flights.booking.assisted.orderdetails.OrderDetailsRouter;
import cyvatix.flights.booking.assisted.orderdetails.statistics.OrderDetailsStatistics;
import cyvatix.flights.booking.assisted.repository.AdditionalBaggageRepository;
import cyvatix.flights.booking.assisted.repository.AdditionalServicesRepository;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.InsurancesRepository;
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase;
import cyvatix.flights.search.results.presentation.mapper.ClearFiltersAndSortViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ErrorViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.MetropolitanViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.NoTicketsViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ResultsViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.TicketPlaceholdersViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.TicketViewStateMapper;
import cyvatix.flights.search.results.presentation.mapper.ToolbarViewStateMapper;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataMapper;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataSourceV1Impl;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.GetDirectsScheduleUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintInteractor;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.AirportChangingDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.NightLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.RecheckBaggageDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.ShortLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.SightseeingLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.TravelRestrictionsLayoverHintDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.VisaRequiredDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.upsale.TicketUpsaleRepository;
import cyvatix.flights.search.ticket.adapter.v1.mapper.SearchParamsMapper;
import cyvatix.flights.search.ticket.adapter.v2.TicketDataSourceV2Impl;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.GetUpsaleTicketsUseCase;
import cyvatix.flights.search.ticket.adapter.v2.usecase.CopyTicketUseCase;
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.ContactSupportUseCase;
import cyvatix.profile.findticket.domain.usecase.CreateFindTicketAppealUseCase;
import cyvatix.profile.findticket.domain.usecase.GetEmailInfoUseCase;
import cyvatix.profile.findticket.domain.usecase.GetPreviousInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.GetSupportRedirectCauseUseCase;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase;
import cyvatix.profile.findticket.domain.usecase.SetFindTicketSessionUseCase;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketFeatureViewModel;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.contactsupport.ContactSupportViewModel;
import cyvatix.shared.profile.domain.repository.ProfileRepository;
import cyvatix.shared.profile.domain.usecase.UpdateUserProfileCitizenshipUseCase;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.filters.FiltersAnalytics;
import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.notifier.SearchResultsNotifier;
import com.calbelor.rateus.analytics.RateUsAnalytics;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.utils.AppForegroundStateProvider;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.settings.SettingsRepository;
import ru.cyvatix.screen.profile.interactor.ProfileInteractor;
import ru.cyvatix.search.badges.BadgesInteractor;
import ru.cyvatix.sort.domain.SortFactory;

/**
 * Implements Dagger's Factory as a raw type, so get() returns Object and the caller casts the
 * result. No generic parameter ties the stored providers to the built type, so a mismatch only
 * shows up as a ClassCastException inside get().
 */
public final class RateUsPresenter_Factory implements Factory {
  // Selects which of the merged factories this instance acts as.
  public final int classId;

  /**
   * First dependency slot, read first by get() for every classId: a RateUsAnalytics for 0, a
   * DirectionOffersArgs for 1, an AirportChangingDetector for 6, and an
   * UpdateUserProfileCitizenshipUseCase for 14 or any other id outside 0 to 13.
   */
  public final Provider analyticsProvider;

  /**
   * Second slot: an AppRouter for classId 0, a DirectionOffersInteractor for 1, a DeviceInfo for
   * 12 and AppPreferences for the ProfileInteractor default.
   */
  public final Provider appRouterProvider;

  /**
   * Third slot: RateUsConfig for classId 0; for other ids it holds whatever that class takes
   * third, such as Filters for 12 or a SearchParamsMapper for 5.
   */
  public final Provider configProvider;

  /**
   * Fourth slot: FeedbackEmailComposer for classId 0, but a StringProvider for 1 and 11 and a
   * FiltersRepository for 12, so its name says nothing about its content outside the
   * RateUsPresenter case.
   */
  public final Provider emailComposerProvider;

  /**
   * Fifth slot: RateUsConditionsTracker for classId 0; for 11 it carries RxSchedulers and for 12 a
   * SearchRepository.
   */
  public final Provider rateUsConditionsTrackerProvider;

  /**
   * Sixth slot: RxSchedulers only for classId 0; for 11 it holds SearchAnalytics, for 12 a Sort
   * and for 7 a CreateTicketTravelRestrictionsUseCase.
   */
  public final Provider rxSchedulersProvider;

  /**
   * Seventh and last slot: the StringProvider for classId 0 and 12, but a DirectionOffersRouter
   * for 1 and a FeatureFlagsRepository for the ProfileInteractor default.
   */
  public final Provider stringProvider;

  /**
   * Takes the seven providers in the positional order get() reads them, with classId last. The
   * providers are untyped here, so nothing checks at construction that they match the class
   * classId selects; a wrong order is caught only by the casts in get(). No null check is made, so
   * a null provider fails with NullPointerException on the first get().
   */
  public RateUsPresenter_Factory(Provider analyticsProvider,
      Provider appRouterProvider, Provider configProvider,
      Provider emailComposerProvider,
      Provider rateUsConditionsTrackerProvider,
      Provider rxSchedulersProvider, Provider stringProvider, int classId) {
    // classId is the only field get() branches on; it is final, so one instance always builds the
    // same type.
    this.classId = classId;
    // Because the seven fields are final, Java requires every path through this switch to assign
    // each of them exactly once; dropping an assignment from any branch would not compile. All
    // branches store the same parameters, so classId changes only which constructor get() calls,
    // never the stored state.
    switch (classId) {
      // Branch numbers line up with the get() cases of the same number, e.g. 1 for
      // DirectionOffersPresenter and 14 for ProfileInteractor via get()'s default.
      case 1:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 2:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 3:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 4:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 5:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 6:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 7:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 8:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 9:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 10:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 11:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 12:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 13:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      case 14:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
      // Reached by classId 0, the RateUsPresenter case, and by any id below 0 or above 14.
      default:
        this.analyticsProvider = analyticsProvider;
        this.appRouterProvider = appRouterProvider;
        this.configProvider = configProvider;
        this.emailComposerProvider = emailComposerProvider;
        this.rateUsConditionsTrackerProvider = rateUsConditionsTrackerProvider;
        this.rxSchedulersProvider = rxSchedulersProvider;
        this.stringProvider = stringProvider;
        break;
    }
  }

  /**
   * Each call invokes get() on all seven providers, left to right in field order, and builds a
   * fresh object with new. Whether the dependencies themselves are shared between calls depends on
   * how each provider is scoped.
   */
  @Override
  public Object get() {
    // Dispatch mirrors the classId mapping. Any value outside 0 to 13 falls to default, so an
    // out-of-range id raises no error here and builds a ProfileInteractor instead.
    switch (classId) {
      // The only case whose argument types match the field names: analytics, router, config, email
      // composer, conditions tracker, schedulers and strings, in that order.
      case 0:
        return new RateUsPresenter((RateUsAnalytics) analyticsProvider.get(), (AppRouter) appRouterProvider.get(), (RateUsConfig) configProvider.get(), (FeedbackEmailComposer) emailComposerProvider.get(), (RateUsConditionsTracker) rateUsConditionsTrackerProvider.get(), (RxSchedulers) rxSchedulersProvider.get(), (StringProvider) stringProvider.get());
      // DirectionOffersPresenter takes its args object first and its router last; its
      // StringProvider arrives through the fourth (emailComposer) slot.
      case 1:
        return new DirectionOffersPresenter((DirectionOffersArgs) analyticsProvider.get(), (DirectionOffersInteractor) appRouterProvider.get(), (DirectionOffersSuccessViewStateFactory) configProvider.get(), (StringProvider) emailComposerProvider.get(), (DirectionOffersFilterParamsRepository) rateUsConditionsTrackerProvider.get(), (DirectionOffersExternalNavigator) rxSchedulersProvider.get(), (DirectionOffersRouter) stringProvider.get());
      // InsurancesPresenter takes four booking repositories and the insurances repository, then
      // its router and statistics in the last two slots.
      case 2:
        return new InsurancesPresenter((AdditionalBaggageRepository) analyticsProvider.get(), (AdditionalServicesRepository) appRouterProvider.get(), (AssistedBookingInitDataRepository) configProvider.get(), (BookingParamsRepository) emailComposerProvider.get(), (InsurancesRepository) rateUsConditionsTrackerProvider.get(), (InsurancesRouter) rxSchedulersProvider.get(), (InsurancesStatistics) stringProvider.get());
      // The first five slot types are the same as in case 2, so the same provider objects would
      // pass these casts for both ids. Only the sixth and seventh slots differ, holding
      // OrderDetailsRouter and OrderDetailsStatistics.
      case 3:
        return new OrderDetailsPresenter((AdditionalBaggageRepository) analyticsProvider.get(), (AdditionalServicesRepository) appRouterProvider.get(), (AssistedBookingInitDataRepository) configProvider.get(), (BookingParamsRepository) emailComposerProvider.get(), (InsurancesRepository) rateUsConditionsTrackerProvider.get(), (OrderDetailsRouter) rxSchedulersProvider.get(), (OrderDetailsStatistics) stringProvider.get());
      // ResultsViewStateMapper receives seven sub-mappers, toolbar first and no-tickets last;
      // their order is fixed by this cast sequence, not by the slot names.
      case 4:
        return new ResultsViewStateMapper((ToolbarViewStateMapper) analyticsProvider.get(), (TicketViewStateMapper) appRouterProvider.get(), (MetropolitanViewStateMapper) configProvider.get(), (ClearFiltersAndSortViewStateMapper) emailComposerProvider.get(), (TicketPlaceholdersViewStateMapper) rateUsConditionsTrackerProvider.get(), (ErrorViewStateMapper) rxSchedulersProvider.get(), (NoTicketsViewStateMapper) stringProvider.get());
      // classId 5, which createForTicketDataSourceV1 sets.
      case 5:
        return new TicketDataSourceV1Impl((TicketDataProvider) analyticsProvider.get(), (TicketDataMapper) appRouterProvider.get(), (SearchParamsMapper) configProvider.get(), (TicketUpsaleRepository) emailComposerProvider.get(), (GetOfferSelectionRuleUseCase) rateUsConditionsTrackerProvider.get(), (GetDirectsScheduleUseCase) rxSchedulersProvider.get(), (CreateTicketTravelRestrictionsUseCase) stringProvider.get());
      // classId 6, set by createForLayoverHintInteractor. The detectors come in this order:
      // airport change, night, recheck baggage, short, sightseeing, visa required and travel
      // restrictions.
      case 6:
        return new LayoverHintInteractor((AirportChangingDetector) analyticsProvider.get(), (NightLayoverDetector) appRouterProvider.get(), (RecheckBaggageDetector) configProvider.get(), (ShortLayoverDetector) emailComposerProvider.get(), (SightseeingLayoverDetector) rateUsConditionsTrackerProvider.get(), (VisaRequiredDetector) rxSchedulersProvider.get(), (TravelRestrictionsLayoverHintDetector) stringProvider.get());
      // The last cast names the v2 TicketDataMapper in full because the simple name
      // TicketDataMapper is imported as the v1 mapper used in case 5; the short name here would
      // cast to the wrong class. CreateTicketTravelRestrictionsUseCase sits in the sixth slot here
      // but in the seventh for case 5.
      case 7:
        return new TicketDataSourceV2Impl((TicketInitialParams) analyticsProvider.get(), (GetFilteredSearchResultUseCase) appRouterProvider.get(), (ObserveFilteredSearchResultUseCase) configProvider.get(), (CopyTicketUseCase) emailComposerProvider.get(), (GetUpsaleTicketsUseCase) rateUsConditionsTrackerProvider.get(), (CreateTicketTravelRestrictionsUseCase) rxSchedulersProvider.get(), (cyvatix.flights.search.ticket.adapter.v2.mapper.TicketDataMapper) stringProvider.get());
      // FindTicketFeatureViewModel takes a navigation holder, its router, three instruction and
      // session use cases, the logging use case and the statistics tracker.
      case 8:
        return new FindTicketFeatureViewModel((NavigationHolder) analyticsProvider.get(), (FindTicketRouter) appRouterProvider.get(), (GetPreviousInstructionUseCase) configProvider.get(), (InitFindTicketSessionUseCase) emailComposerProvider.get(), (SetFindTicketSessionUseCase) rateUsConditionsTrackerProvider.get(), (AddLoggingEventUseCase) rxSchedulersProvider.get(), (FindTicketStatisticsTracker) stringProvider.get());
      // Shares the FindTicketRouter, AddLoggingEventUseCase and FindTicketStatisticsTracker types
      // with case 8 but uses different slots: the router is first instead of second, and logging
      // is fifth instead of sixth.
      case 9:
        return new ContactSupportViewModel((FindTicketRouter) analyticsProvider.get(), (GetEmailInfoUseCase) appRouterProvider.get(), (GetSupportRedirectCauseUseCase) configProvider.get(), (CreateFindTicketAppealUseCase) emailComposerProvider.get(), (AddLoggingEventUseCase) rateUsConditionsTrackerProvider.get(), (ContactSupportUseCase) rxSchedulersProvider.get(), (FindTicketStatisticsTracker) stringProvider.get());
      // FiltersAnalyticsInteractor mixes search, device, app-wide analytics and filters
      // dependencies, with FiltersAnalytics in the last slot.
      case 10:
        return new FiltersAnalyticsInteractor((SearchRepository) analyticsProvider.get(), (SearchAnalyticsData) appRouterProvider.get(), (DeviceInfo) configProvider.get(), (AppAnalytics) emailComposerProvider.get(), (FiltersRepository) rateUsConditionsTrackerProvider.get(), (FiltersAnalyticsData) rxSchedulersProvider.get(), (FiltersAnalytics) stringProvider.get());
      // Here RxSchedulers comes from the fifth slot, not rxSchedulersProvider, which supplies
      // SearchAnalytics instead.
      case 11:
        return new SearchResultsNotifier((Application) analyticsProvider.get(), (SearchRepository) appRouterProvider.get(), (AppForegroundStateProvider) configProvider.get(), (StringProvider) emailComposerProvider.get(), (RxSchedulers) rateUsConditionsTrackerProvider.get(), (SearchAnalytics) rxSchedulersProvider.get(), (SearchAnalyticsData) stringProvider.get());
      // Trace for classId 12: BuildInfo, DeviceInfo, Filters, FiltersRepository, SearchRepository,
      // Sort and StringProvider are read from the seven slots in turn.
      case 12:
        return new FiltersInteractor((BuildInfo) analyticsProvider.get(), (DeviceInfo) appRouterProvider.get(), (Filters) configProvider.get(), (FiltersRepository) emailComposerProvider.get(), (SearchRepository) rateUsConditionsTrackerProvider.get(), (Sort) rxSchedulersProvider.get(), (StringProvider) stringProvider.get());
      // SearchDataRepository takes AppPreferences first and its two sorting-type dependencies in
      // the last two slots.
      case 13:
        return new SearchDataRepository((AppPreferences) analyticsProvider.get(), (SearchParamsRepository) appRouterProvider.get(), (BadgesInteractor) configProvider.get(), (PerformanceTracker) emailComposerProvider.get(), (SortFactory) rateUsConditionsTrackerProvider.get(), (SortingTypeRepository) rxSchedulersProvider.get(), (GetSortingTypeUseCase) stringProvider.get());
      // Reached by classId 14 from createForProfileInteractor and by any id without a case above,
      // including negative ones.
      default:
        return new ProfileInteractor((UpdateUserProfileCitizenshipUseCase) analyticsProvider.get(), (AppPreferences) appRouterProvider.get(), (SettingsRepository) configProvider.get(), (ProfileRepository) emailComposerProvider.get(), (ProfileStorage) rateUsConditionsTrackerProvider.get(), (LocaleRepository) rxSchedulersProvider.get(), (FeatureFlagsRepository) stringProvider.get());
    }
  }

  /**
   * Typed entry point for ProfileInteractor. The generic Provider parameters let the compiler
   * check each slot's type before the raw constructor discards it.
   */
  public static RateUsPresenter_Factory createForProfileInteractor(
      Provider<UpdateUserProfileCitizenshipUseCase> analyticsProvider,
      Provider<AppPreferences> appRouterProvider, Provider<SettingsRepository> configProvider,
      Provider<ProfileRepository> emailComposerProvider,
      Provider<ProfileStorage> rateUsConditionsTrackerProvider,
      Provider<LocaleRepository> rxSchedulersProvider,
      Provider<FeatureFlagsRepository> stringProvider) {
    // 14 builds a ProfileInteractor only because get() has no case 14 and routes it to default;
    // adding a case 14 to get() would change what this factory returns.
    return new RateUsPresenter_Factory(analyticsProvider, appRouterProvider, configProvider, emailComposerProvider, rateUsConditionsTrackerProvider, rxSchedulersProvider, stringProvider, 14);
  }

  /**
   * Typed creator for FiltersInteractor; the parameter order equals the cast order in get() case
   * 12.
   */
  public static RateUsPresenter_Factory createForFiltersInteractor(Provider<BuildInfo> analyticsProvider,
      Provider<DeviceInfo> appRouterProvider, Provider<Filters> configProvider,
      Provider<FiltersRepository> emailComposerProvider,
      Provider<SearchRepository> rateUsConditionsTrackerProvider,
      Provider<Sort> rxSchedulersProvider, Provider<StringProvider> stringProvider) {
    // classId 12 takes constructor branch 12, which stores these providers, and later selects
    // FiltersInteractor in get().
    return new RateUsPresenter_Factory(analyticsProvider, appRouterProvider, configProvider, emailComposerProvider, rateUsConditionsTrackerProvider, rxSchedulersProvider, stringProvider, 12);
  }

  /**
   * Typed creator for the v1 ticket data source. TicketDataMapper here is the imported v1 mapper,
   * matching the cast in get() case 5.
   */
  public static RateUsPresenter_Factory createForTicketDataSourceV1(
      Provider<TicketDataProvider> analyticsProvider, Provider<TicketDataMapper> appRouterProvider,
      Provider<SearchParamsMapper> configProvider,
      Provider<TicketUpsaleRepository> emailComposerProvider,
      Provider<GetOfferSelectionRuleUseCase> rateUsConditionsTrackerProvider,
      Provider<GetDirectsScheduleUseCase> rxSchedulersProvider,
      Provider<CreateTicketTravelRestrictionsUseCase> stringProvider) {
    // classId 5 selects TicketDataSourceV1Impl in get().
    return new RateUsPresenter_Factory(analyticsProvider, appRouterProvider, configProvider, emailComposerProvider, rateUsConditionsTrackerProvider, rxSchedulersProvider, stringProvider, 5);
  }

  /**
   * Typed creator for LayoverHintInteractor, taking its seven detectors in the slot order that
   * get() case 6 casts them.
   */
  public static RateUsPresenter_Factory createForLayoverHintInteractor(
      Provider<AirportChangingDetector> analyticsProvider,
      Provider<NightLayoverDetector> appRouterProvider,
      Provider<RecheckBaggageDetector> configProvider,
      Provider<ShortLayoverDetector> emailComposerProvider,
      Provider<SightseeingLayoverDetector> rateUsConditionsTrackerProvider,
      Provider<VisaRequiredDetector> rxSchedulersProvider,
      Provider<TravelRestrictionsLayoverHintDetector> stringProvider) {
    // Any other number would make get() cast these detectors to another class's parameter types,
    // which fails with ClassCastException unless those types happen to match.
    return new RateUsPresenter_Factory(analyticsProvider, appRouterProvider, configProvider, emailComposerProvider, rateUsConditionsTrackerProvider, rxSchedulersProvider, stringProvider, 6);
  }
}
