/*
 * Wires up the objects behind the three ticket data sources that TicketInitialDependencies
 * declares: TicketDataProvider, TicketDataSource and TicketSearchInfoDataSource. The constructor
 * runs initialize once. It builds Provider objects in dependency order, taking outside services
 * from a TicketAdapterV2Dependencies instance through small nested Provider classes and one
 * binding from TicketAdapterV2Module. Mappers, filters and use cases are composed bottom up into
 * three top-level objects. Each top-level object is wrapped in DoubleCheck, so every getter hands
 * out one cached instance per component. Callers normally go through builder(), which requires
 * both inputs before build().
 */
package cyvatix.flights.search.ticket.adapter.v2.di;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory;
import cyvatix.flights.booking.assisted.payment.PaymentRouter_Factory;
import cyvatix.flights.search.engine.config.SearchConfig;
import cyvatix.flights.search.engine.repository.FilteredSearchResultRepository;
import cyvatix.flights.search.engine.repository.SearchRepository;
import cyvatix.flights.search.engine.usecase.filtered.GetFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.filtered.ObserveFilteredSearchResultUseCase;
import cyvatix.flights.search.engine.usecase.model.CopyTicketUseCase;
import cyvatix.flights.search.engine.usecase.params.GetSearchStartParamsUseCase;
import cyvatix.flights.search.engine.usecase.result.tickets.ExtractMinPriceTicketUseCase_Factory;
import cyvatix.flights.search.engine.usecase.status.GetSearchStatusUseCase;
import cyvatix.flights.search.engine.usecase.status.ObserveSearchStatusUseCase;
import cyvatix.flights.search.gatesdowngrade.v2.repository.GatesDowngradeRepository;
import cyvatix.flights.search.gatesdowngrade.v2.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.legacymigrationutils.internal.usecase.ExtractAirportsUseCase_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlineMapper_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirlinesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportMapper_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyAirportsMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyBaggageMapper_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyFlightMapper_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGateMapper_Factory;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyGatesMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyProposalsMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTicketSegmentMapper;
import cyvatix.flights.search.legacymigrationutils.mapper.LegacyTransferMapper;
import cyvatix.flights.search.ticket.TicketInitialDependencies;
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase;
import cyvatix.flights.search.ticket.adapter.v2.TicketDataSourceV2Impl;
import cyvatix.flights.search.ticket.adapter.v2.TicketSearchInfoDataSourceV2Impl;
import cyvatix.flights.search.ticket.adapter.v2.data.LegacyTicketDataProvider;
import cyvatix.flights.search.ticket.adapter.v2.features.baggage.BaggageMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.baggage.IncludedBaggageMapper_Factory;
import cyvatix.flights.search.engine.processing.proposalselector.GetProposalSelectorUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.FlightSegmentStepMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.ItineraryMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.SegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TechnicalStopMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TransferHintMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.itinerary.data.mapper.TransferSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.offer.GateInfoMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.offer.OfferMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.mapper.UpsaleMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.GetUpsaleTicketsUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.CalculateDurationRangeUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.ExtractMinPriceTicketInDurationRangeUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationRangeUseCase;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByDurationUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceDeltaUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByPriceUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter.FilterByRatingUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.mapper.TicketDataMapper;
import cyvatix.flights.search.ticket.adapter.v2.usecase.ExtractBaggageProposalsUseCase_Factory;
import cyvatix.flights.search.ticket.adapter.v2.usecase.IsProposalCharterUseCase_Factory;
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider;
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource;
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.flights.search.transferhints.detector.AirportChangingHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.LongTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.OvernightTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.RecheckBaggageHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.ShortTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.SightseeingTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.TravelRestrictionsTransferHintDetector_Factory;
import cyvatix.flights.search.transferhints.detector.VisaRequiredHintDetector_Factory;
import cyvatix.flights.search.transferhints.usecase.GetTransferHintsUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.home.auth.authorized.AuthorizedRouter_Factory;
import cyvatix.profile.home.devsettings.DevSettingsViewModel_Factory;

import com.calbelor.analytics.di.BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory;
import com.calbelor.analytics.search.SearchAnalyticsPreferences_Factory;
import com.calbelor.app.di.AppModule_ProvideAppLaunchTrackerFactory;
import com.calbelor.app.di.AppModule_ProvideAppRouterFactory;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.ui.screen.filters.chain.ChainsFilterPresenter_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.di.CyvatixDatabaseModule_ProvideDatabaseFactory;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.di.MockModule_MockiInterceptorFactory;
import ru.cyvatix.di.NetworkModule_ProvideAppAccessRepositoryFactory;
import ru.cyvatix.di.NetworkModule_ProvideMinPricesServiceFactory;
import ru.cyvatix.di.NetworkModule_ProvideMobileTrackingServiceFactory;
import ru.cyvatix.di.PlacesQueryModule_ProvideFusedLocationProviderFactory;
import ru.cyvatix.di.SearchModule_ProvideSearchInfoFactory;
import ru.cyvatix.network.NetworkErrorStringComposer_Factory;
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory;
import ru.cyvatix.repositories.history.HistoryRepository_Factory;
import ru.cyvatix.repositories.results.badges.BadgesRepository_Factory;
import ru.cyvatix.screen.ticket.statistics.TicketInfoStatesInteractor_Factory;
import ru.cyvatix.search.badges.BadgesInteractor_Factory;
import ru.cyvatix.search.stats.SearchStatistics_Factory;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.source.DeviceDataProvider_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Implements the three getters of TicketInitialDependencies. Every Provider field below is
 * assigned exactly once, inside initialize, before the constructor returns, and no method in this
 * class assigns them again.
 */
public final class DaggerTicketAdapterV2Component implements TicketInitialDependencies {
  /**
   * Taken from the dependencies object and passed only to the travel-restrictions use case.
   */
  public Provider<AbTestRepository> abTestRepositoryProvider;

  public Provider<BaggageMapper> baggageMapperProvider;

  /**
   * Holds the engine-level CopyTicketUseCase taken from the dependencies. Do not confuse it with
   * copyTicketUseCaseProvider2, a different type with the same simple name, which this component
   * builds partly from this provider.
   */
  public Provider<CopyTicketUseCase> copyTicketUseCaseProvider;

  /**
   * Fully qualified because its simple name clashes with the imported engine CopyTicketUseCase.
   */
  public Provider<cyvatix.flights.search.ticket.adapter.v2.usecase.CopyTicketUseCase>
      copyTicketUseCaseProvider2;

  public Provider<CreateTicketTravelRestrictionsUseCase>
      createTicketTravelRestrictionsUseCaseProvider;

  public Provider<ExtractMinPriceTicketInDurationRangeUseCase>
      extractMinPriceTicketInDurationRangeUseCaseProvider;

  public Provider<FilterByDurationRangeUseCase> filterByDurationRangeUseCaseProvider;

  public Provider<FilteredSearchResultRepository> filteredSearchResultRepositoryProvider;

  public Provider<GatesDowngradeRepository> gatesDowngradeRepositoryProvider;

  public Provider<GetFilteredSearchResultUseCase> getFilteredSearchResultUseCaseProvider;

  public Provider<GetGatesDowngradeOptionsUseCase> getGatesDowngradeOptionsUseCaseProvider;

  public Provider<GetProposalSelectorUseCase> getProposalSelectorUseCaseProvider;

  public Provider<GetSearchStartParamsUseCase> getSearchStartParamsUseCaseProvider;

  public Provider<GetSearchStatusUseCase> getSearchStatusUseCaseProvider;

  public Provider<GetTransferHintsUseCase> getTransferHintsUseCaseProvider;

  public Provider<GetUpsaleTicketsUseCase> getUpsaleTicketsUseCaseProvider;

  public Provider<ItineraryMapper> itineraryMapperProvider;

  public Provider<LegacyAirlinesMapper> legacyAirlinesMapperProvider;

  public Provider<LegacyAirportsMapper> legacyAirportsMapperProvider;

  public Provider<LegacyGatesMapper> legacyGatesMapperProvider;

  public Provider<LegacyProposalMapper> legacyProposalMapperProvider;

  public Provider<LegacyProposalsMapper> legacyProposalsMapperProvider;

  public Provider<LegacyTicketDataProvider> legacyTicketDataProvider;

  public Provider<LegacyTicketMapper> legacyTicketMapperProvider;

  public Provider<LegacyTicketSegmentMapper> legacyTicketSegmentMapperProvider;

  public Provider<LegacyTransferMapper> legacyTransferMapperProvider;

  public Provider<ObserveFilteredSearchResultUseCase> observeFilteredSearchResultUseCaseProvider;

  public Provider<ObserveSearchStatusUseCase> observeSearchStatusUseCaseProvider;

  public Provider<OfferMapper> offerMapperProvider;

  /**
   * Wrapped in DoubleCheck; this is the field getTicketDataSource reads.
   */
  public Provider<TicketDataSource> bindTicketDataSourceProvider;

  /**
   * Wrapped in DoubleCheck; this is the field getTicketSearchInfoDataSource reads.
   */
  public Provider<TicketSearchInfoDataSource> bindTicketSearchInfoDataSourceProvider;

  public Provider<TicketDataMapper> ticketDataMapperProvider;

  public Provider<TicketDataSourceV2Impl> ticketDataSourceV2ImplProvider;

  /**
   * Wrapped in DoubleCheck; this is the field getTicketDataProvider reads.
   */
  public Provider<TicketDataProvider> provideTicketDataProvider;

  /**
   * The only provider built from TicketAdapterV2Module. It is shared by all three top-level
   * objects: the V2 data source, the V2 search-info data source and the legacy data provider.
   */
  public Provider<TicketInitialParams> provideTicketInitialParamsProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<SearchConfig> searchConfigProvider;

  public Provider<SegmentStepMapper> segmentStepMapperProvider;

  public Provider<TicketSearchInfoDataSourceV2Impl> ticketSearchInfoDataSourceV2ImplProvider;

  public Provider<TransferSegmentStepMapper> transferSegmentStepMapperProvider;

  public Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;

  /**
   * Public, so it can be called without the Builder. In that case neither argument is null-checked
   * first, and a null dependencies object only shows up as a NullPointerException when a nested
   * provider calls into it.
   */
  public DaggerTicketAdapterV2Component(
      TicketAdapterV2Module ticketAdapterV2ModuleParam,
      TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {

    // Only Provider objects are assembled here. DoubleCheck.provider does not call get, so the
    // three top-level objects are first requested on the first call to their getter.
    initialize(ticketAdapterV2ModuleParam, ticketAdapterV2Dependencies);
  }

  // Builds the provider graph; shared factories pick their binding by the trailing index.
  @SuppressWarnings("unchecked")
  private void initialize(final TicketAdapterV2Module ticketAdapterV2ModuleParam, final TicketAdapterV2Dependencies ticketAdapterV2DependenciesParam) {
    // Order in this method matters: each factory receives the current value of the fields passed
    // to it. A field must therefore be assigned before any statement that passes it, and moving a
    // statement above its inputs would hand a null field to the factory. The cast through raw
    // Provider is unchecked, so the compiler cannot confirm that the factory's product matches
    // TicketInitialParams.
    this.provideTicketInitialParamsProvider = (Provider<TicketInitialParams>) (Provider)
        new BaseAnalyticsModule_ProvideFlagrAbTestRepositoryFactory(ticketAdapterV2ModuleParam);
    // Each nested provider class wraps one method of the dependencies object. The repository
    // obtained here feeds both the get and the observe filtered-result use cases below.
    this.filteredSearchResultRepositoryProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_filteredSearchResultRepository(ticketAdapterV2DependenciesParam);
    // Built through a static create method instead of a constructor. It is used by both the
    // TicketDataSourceV2Impl wiring and the LegacyTicketDataProvider wiring further down.
    this.getFilteredSearchResultUseCaseProvider = (Provider<GetFilteredSearchResultUseCase>) (Provider)
        TicketInfoStatesInteractor_Factory.create(filteredSearchResultRepositoryProvider);
    // Shares filteredSearchResultRepositoryProvider with the getter use case above, so both reach
    // the same dependencies method. TicketDataSourceV2Impl is its only consumer.
    this.observeFilteredSearchResultUseCaseProvider = (Provider<ObserveFilteredSearchResultUseCase>) (Provider)
        new CopyToClipboardUseCase_Factory(filteredSearchResultRepositoryProvider, 1);
    // Its only consumer is copyTicketUseCaseProvider2, a few statements below.
    this.copyTicketUseCaseProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_copyTicketUseCase(ticketAdapterV2DependenciesParam);
    // Starts a chain: repository, then downgrade options, then proposal selector, which finally
    // feeds the adapter-level copy use case.
    this.gatesDowngradeRepositoryProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_gatesDowngradeRepository(ticketAdapterV2DependenciesParam);
    // Its only consumer is the proposal selector built in the next statement.
    this.getGatesDowngradeOptionsUseCaseProvider = (Provider<GetGatesDowngradeOptionsUseCase>) (Provider)
        new CyvatixDatabaseModule_ProvideDatabaseFactory(gatesDowngradeRepositoryProvider, 3);
    // Used only as an input to copyTicketUseCaseProvider2.
    this.getProposalSelectorUseCaseProvider = (Provider<GetProposalSelectorUseCase>) (Provider)
        new SearchAnalyticsPreferences_Factory(getGatesDowngradeOptionsUseCaseProvider, 1);
    // Combines the engine copy use case, the proposal selector and the shared static
    // baggage-proposal extractor. The double cast through raw Provider is what lets this factory's
    // generic type be assigned to the adapter-level field.
    this.copyTicketUseCaseProvider2 = (Provider<cyvatix.flights.search.ticket.adapter.v2.usecase.CopyTicketUseCase>) (Provider)
        new PaymentRouter_Factory(
            copyTicketUseCaseProvider,
            getProposalSelectorUseCaseProvider,
            ExtractBaggageProposalsUseCase_Factory.InstanceHolder.INSTANCE,
            1);
    // ExtractMinPriceTicketUseCase_Factory.InstanceHolder.INSTANCE is a single static object. It
    // is passed here and again to the duration-range filter on the next statement, so both receive
    // the very same factory.
    this.extractMinPriceTicketInDurationRangeUseCaseProvider = (Provider<ExtractMinPriceTicketInDurationRangeUseCase>) (Provider)
        new DevSettingsViewModel_Factory(ExtractMinPriceTicketUseCase_Factory.InstanceHolder.INSTANCE,
                1);
    // Three positional inputs: the static duration-range calculator, the in-range min-price
    // extractor built just above, and the plain static min-price extractor.
    this.filterByDurationRangeUseCaseProvider = (Provider<FilterByDurationRangeUseCase>) (Provider)
        new ChainsFilterPresenter_Factory(CalculateDurationRangeUseCase_Factory.InstanceHolder.INSTANCE,
                extractMinPriceTicketInDurationRangeUseCaseProvider, ExtractMinPriceTicketUseCase_Factory.InstanceHolder.INSTANCE, 2);
    // Upsale filtering takes five positional inputs: price, price delta, duration, duration range
    // and rating. Only the duration-range input has its own sub-graph; the other four are static
    // holder instances. Reordering them would hand each factory parameter the wrong provider.
    this.getUpsaleTicketsUseCaseProvider = (Provider<GetUpsaleTicketsUseCase>) (Provider)
        new EmailIntentWrapper_Factory(FilterByPriceUseCase_Factory.InstanceHolder.INSTANCE,
            FilterByPriceDeltaUseCase_Factory.InstanceHolder.INSTANCE,
            FilterByDurationUseCase_Factory.InstanceHolder.INSTANCE,
            filterByDurationRangeUseCaseProvider,
            FilterByRatingUseCase_Factory.InstanceHolder.INSTANCE,
            5);
    // Its only consumer is the travel-restrictions use case in the next statement.
    this.abTestRepositoryProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_abTestRepository(ticketAdapterV2DependenciesParam);
    // Built by a static creator method. The result reaches only TicketDataSourceV2Impl.
    this.createTicketTravelRestrictionsUseCaseProvider = (Provider<CreateTicketTravelRestrictionsUseCase>) (Provider)
        GetGateBookingsInfoUseCase_Factory.createForAbTests(abTestRepositoryProvider);
    // Wraps the static transfer-hint mapper. This provider and the hints use case below are both
    // inputs to segmentStepMapperProvider.
    this.transferSegmentStepMapperProvider = (Provider<TransferSegmentStepMapper>) (Provider)
        new AppModule_ProvideAppRouterFactory(TransferHintMapper_Factory.InstanceHolder.INSTANCE,
                2);
    // Takes eight static hint-detector instances in a fixed positional order.
    // SearchStatistics_Factory is constructed again further down, also with eight providers but
    // with trailing number 3 instead of 4. The two calls differ only in their arguments and that
    // number.
    this.getTransferHintsUseCaseProvider = (Provider<GetTransferHintsUseCase>) (Provider)
        new SearchStatistics_Factory(
            AirportChangingHintDetector_Factory.InstanceHolder.INSTANCE,
            OvernightTransferHintDetector_Factory.InstanceHolder.INSTANCE,
            RecheckBaggageHintDetector_Factory.InstanceHolder.INSTANCE,
            ShortTransferHintDetector_Factory.InstanceHolder.INSTANCE,
            SightseeingTransferHintDetector_Factory.InstanceHolder.INSTANCE,
            VisaRequiredHintDetector_Factory.InstanceHolder.INSTANCE,
            LongTransferHintDetector_Factory.InstanceHolder.INSTANCE,
            TravelRestrictionsTransferHintDetector_Factory.InstanceHolder.INSTANCE, 4);
    // Combines the flight, transfer and technical-stop step mappers with the transfer hints. This
    // provider is the only input of itineraryMapperProvider.
    this.segmentStepMapperProvider = (Provider<SegmentStepMapper>) (Provider)
        new BadgesInteractor_Factory(
            FlightSegmentStepMapper_Factory.InstanceHolder.INSTANCE,
            transferSegmentStepMapperProvider,
            TechnicalStopMapper_Factory.InstanceHolder.INSTANCE,
            getTransferHintsUseCaseProvider,
            2);
    // Itinerary mapping depends only on the segment step mapper. It is one of the three inputs to
    // TicketDataMapper.
    this.itineraryMapperProvider = (Provider<ItineraryMapper>) (Provider)
        new AppModule_ProvideAppLaunchTrackerFactory(segmentStepMapperProvider, 2);
    // Wraps the static included-baggage mapper. Its only consumer is the offer mapper.
    this.baggageMapperProvider = (Provider<BaggageMapper>) (Provider)
        new AuthorizedRouter_Factory(IncludedBaggageMapper_Factory.InstanceHolder.INSTANCE, 1);
    // Offer mapping takes the baggage mapper, the static gate-info mapper and the static charter
    // check, in that order.
    this.offerMapperProvider = (Provider<OfferMapper>) (Provider)
        new HistoryRepository_Factory(
            baggageMapperProvider,
            GateInfoMapper_Factory.InstanceHolder.INSTANCE,
            IsProposalCharterUseCase_Factory.InstanceHolder.INSTANCE,
            2);
    // Joins itinerary, offer and upsale mapping. It is the last of the seven inputs to
    // TicketDataSourceV2Impl.
    this.ticketDataMapperProvider = (Provider<TicketDataMapper>) (Provider)
        new BadgesRepository_Factory(
            itineraryMapperProvider,
            offerMapperProvider,
            UpsaleMapper_Factory.InstanceHolder.INSTANCE, 1);
    // Seven positional inputs: initial params, the filtered-result getter and observer, the
    // adapter copy use case, upsale tickets, travel restrictions and the ticket data mapper. The
    // initial params and the filtered-result getter are the same provider objects later given to
    // LegacyTicketDataProvider, so changing either one affects both paths.
    this.ticketDataSourceV2ImplProvider = (Provider<TicketDataSourceV2Impl>) (Provider)
        new RateUsPresenter_Factory(
           provideTicketInitialParamsProvider,
            getFilteredSearchResultUseCaseProvider,
            observeFilteredSearchResultUseCaseProvider,
            copyTicketUseCaseProvider2,
            getUpsaleTicketsUseCaseProvider,
            createTicketTravelRestrictionsUseCaseProvider,
            ticketDataMapperProvider,
            7);
    // DoubleCheck memoizes: the first get() builds TicketDataSourceV2Impl through the inner
    // provider, and every later get() on this component returns that same object, with locking for
    // concurrent first calls. The inner ticketDataSourceV2ImplProvider stays unwrapped, but the
    // getter reads only this cached one.
    this.bindTicketDataSourceProvider =
        DoubleCheck.provider((Provider<TicketDataSource>) (Provider) ticketDataSourceV2ImplProvider);
    // The search repository feeds the three search-state use cases that follow.
    this.searchRepositoryProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchRepository(ticketAdapterV2DependenciesParam);
    // Used by TicketSearchInfoDataSourceV2Impl and, further down, by LegacyTicketDataProvider.
    this.getSearchStartParamsUseCaseProvider = (Provider<GetSearchStartParamsUseCase>) (Provider)
        NetworkErrorStringComposer_Factory.create$1(searchRepositoryProvider);
    // Used only by TicketSearchInfoDataSourceV2Impl.
    this.getSearchStatusUseCaseProvider = (Provider<GetSearchStatusUseCase>) (Provider)
        BuildLaunchIntentUseCaseImpl_Factory.create$1(searchRepositoryProvider);
    // Also used only by TicketSearchInfoDataSourceV2Impl.
    this.observeSearchStatusUseCaseProvider = (Provider<ObserveSearchStatusUseCase>) (Provider)
        SortFactory_Factory.createObserveSearchStatusUseCase(searchRepositoryProvider);
    // Taken straight from the dependencies and used only by the search-info data source.
    this.userIdentificationPrefsProvider =
        new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_userIdentificationPrefs(ticketAdapterV2DependenciesParam);
    // Five positional inputs: initial params, start params, status getter, status observer and
    // user identification prefs. The argument order must match the factory's parameter order.
    this.ticketSearchInfoDataSourceV2ImplProvider = (Provider<TicketSearchInfoDataSourceV2Impl>) (Provider)
        new SearchRouter_Factory(
            provideTicketInitialParamsProvider,
            getSearchStartParamsUseCaseProvider,
            getSearchStatusUseCaseProvider,
            observeSearchStatusUseCaseProvider,
            userIdentificationPrefsProvider,
            5);
    // Cached the same way as the data-source binding above, so getTicketSearchInfoDataSource
    // returns one instance per component.
    this.bindTicketSearchInfoDataSourceProvider =
        DoubleCheck.provider(
            (Provider<TicketSearchInfoDataSource>) (Provider) ticketSearchInfoDataSourceV2ImplProvider);
    // The legacy mapping chain starts here. Unlike most factories in this method, this one gets no
    // trailing number. Its two arguments are the same static instances passed as two of the hint
    // detectors above.
    this.legacyTransferMapperProvider = (Provider<LegacyTransferMapper>) (Provider)
        new NetworkModule_ProvideMobileTrackingServiceFactory(
            VisaRequiredHintDetector_Factory.InstanceHolder.INSTANCE,
            RecheckBaggageHintDetector_Factory.InstanceHolder.INSTANCE);
    // Combines the legacy transfer mapper with the static legacy flight mapper, in that order.
    this.legacyTicketSegmentMapperProvider = (Provider<LegacyTicketSegmentMapper>) (Provider)
        new NetworkModule_ProvideMinPricesServiceFactory(
            legacyTransferMapperProvider, LegacyFlightMapper_Factory.InstanceHolder.INSTANCE);
    // Wraps the static legacy baggage mapper. The proposals mapper in the next statement is its
    // only consumer.
    this.legacyProposalMapperProvider = (Provider<LegacyProposalMapper>) (Provider)
        new PlacesQueryModule_ProvideFusedLocationProviderFactory(
            LegacyBaggageMapper_Factory.InstanceHolder.INSTANCE, 3);
    // Its only consumer is the legacy ticket mapper.
    this.legacyProposalsMapperProvider = (Provider<LegacyProposalsMapper>) (Provider)
        new SearchModule_ProvideSearchInfoFactory(legacyProposalMapperProvider, 2);
    // Combines segment mapping, proposals mapping and the static airport extractor. It is one of
    // the eight inputs to LegacyTicketDataProvider.
    this.legacyTicketMapperProvider = (Provider<LegacyTicketMapper>) (Provider)
        new DeviceDataProvider_Factory(
            legacyTicketSegmentMapperProvider,
            legacyProposalsMapperProvider,
            ExtractAirportsUseCase_Factory.InstanceHolder.INSTANCE,
            2);
    // Taken from the dependencies and used only by LegacyTicketDataProvider.
    this.searchConfigProvider = new cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchConfig(ticketAdapterV2DependenciesParam);
    // The airports, airlines and gates mappers each wrap one static single-item mapper. Each is
    // used only by LegacyTicketDataProvider.
    this.legacyAirportsMapperProvider = (Provider<LegacyAirportsMapper>) (Provider)
        new MockModule_MockiInterceptorFactory(
            LegacyAirportMapper_Factory.InstanceHolder.INSTANCE, 2);
    this.legacyAirlinesMapperProvider = (Provider<LegacyAirlinesMapper>) (Provider)
        new FragmentModule_ProvideMainActivityProviderFactory(
            LegacyAirlineMapper_Factory.InstanceHolder.INSTANCE, 3);
    this.legacyGatesMapperProvider = (Provider<LegacyGatesMapper>) (Provider)
        new NetworkModule_ProvideAppAccessRepositoryFactory(
            LegacyGateMapper_Factory.InstanceHolder.INSTANCE, 2);
    // Eight positional inputs: initial params, the filtered-result getter, the legacy ticket
    // mapper, start params, search config, and the airports, airlines and gates mappers. Initial
    // params, the filtered-result getter and start params are the same provider objects given to
    // the V2 data sources.
    this.legacyTicketDataProvider = (Provider<LegacyTicketDataProvider>) (Provider)
        new SearchStatistics_Factory(
            provideTicketInitialParamsProvider,
            getFilteredSearchResultUseCaseProvider,
            legacyTicketMapperProvider,
            getSearchStartParamsUseCaseProvider,
            searchConfigProvider,
            legacyAirportsMapperProvider,
            legacyAirlinesMapperProvider,
            legacyGatesMapperProvider,
            3);
    // Cached, and this is what getTicketDataProvider reads. The legacy provider reaches callers
    // only through the TicketDataProvider type.
    this.provideTicketDataProvider =
        DoubleCheck.provider((Provider<TicketDataProvider>) (Provider) legacyTicketDataProvider);
  }

  /**
   * Each getter only reads a DoubleCheck provider, so repeated calls on one component return the
   * same object. A second component built from the same inputs has its own caches and therefore
   * its own objects.
   */
  @Override
  public TicketDataProvider getTicketDataProvider() {
    return provideTicketDataProvider.get();
  }

  /**
   * The first call here is where TicketDataSourceV2Impl is first requested. Later calls return the
   * cached instance.
   */
  @Override
  public TicketDataSource getTicketDataSource() {
    return bindTicketDataSourceProvider.get();
  }

  /**
   * The first call here is where TicketSearchInfoDataSourceV2Impl is first requested. Later calls
   * return the cached instance.
   */
  @Override
  public TicketSearchInfoDataSource getTicketSearchInfoDataSource() {
    return bindTicketSearchInfoDataSourceProvider.get();
  }

  /**
   * Adapts one dependencies method to a Provider. It keeps the dependencies reference and calls
   * the method again on every get(), with no caching of its own.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_abTestRepository
      implements Provider<AbTestRepository> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_abTestRepository(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public AbTestRepository get() {
      // A null from the dependencies method throws a NullPointerException with this message,
      // instead of letting null into the graph.
      return Objects.requireNonNull(ticketAdapterV2Dependencies.abTestRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the abTestRepository adapter, applied to the engine-level CopyTicketUseCase.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_copyTicketUseCase
      implements Provider<CopyTicketUseCase> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_copyTicketUseCase(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public CopyTicketUseCase get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.copyTicketUseCase(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; its one instance is shared by both filtered-result use cases.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_filteredSearchResultRepository
      implements Provider<FilteredSearchResultRepository> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_filteredSearchResultRepository(
        TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public FilteredSearchResultRepository get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.filteredSearchResultRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; it feeds only the gates-downgrade chain.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_gatesDowngradeRepository
      implements Provider<GatesDowngradeRepository> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_gatesDowngradeRepository(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public GatesDowngradeRepository get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.gatesDowngradeRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; its only consumer is LegacyTicketDataProvider.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchConfig
      implements Provider<SearchConfig> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchConfig(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public SearchConfig get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.searchConfig(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; it feeds the start-params, status and status-observer use cases.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchRepository
      implements Provider<SearchRepository> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_searchRepository(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern; its only consumer is TicketSearchInfoDataSourceV2Impl.
   */
  public static final class cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_userIdentificationPrefs
      implements Provider<UserIdentificationPrefs> {
    public final TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    public cyvatix_flights_search_ticket_adapter_v2_di_TicketAdapterV2Dependencies_userIdentificationPrefs(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = ticketAdapterV2Dependencies;
    }

    @Override
    public UserIdentificationPrefs get() {
      return Objects.requireNonNull(ticketAdapterV2Dependencies.userIdentificationPrefs(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The entry point for callers: each call returns a new, empty Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's module and dependencies; build() fails on a missing one.
   */
  public static final class Builder {
    /**
     * Stays null until its setter runs; build() checks it.
     */
    private TicketAdapterV2Module ticketAdapterV2Module;
    private TicketAdapterV2Dependencies ticketAdapterV2Dependencies;

    private Builder() {
    }

    /**
     * A null argument throws at once. Calling this again replaces the earlier value.
     */
    public Builder ticketAdapterV2Module(TicketAdapterV2Module ticketAdapterV2Module) {
      this.ticketAdapterV2Module = Objects.requireNonNull(ticketAdapterV2Module);
      return this;
    }

    /**
     * A null argument throws at once. Calling this again replaces the earlier value.
     */
    public Builder ticketAdapterV2Dependencies(TicketAdapterV2Dependencies ticketAdapterV2Dependencies) {
      this.ticketAdapterV2Dependencies = Objects.requireNonNull(ticketAdapterV2Dependencies);
      return this;
    }

    public DaggerTicketAdapterV2Component build() {
      // The module is checked first, so if both inputs are missing the message names the module.
      Objects.requireNonNull(ticketAdapterV2Module, TicketAdapterV2Module.class.getCanonicalName() + " must be set");
      Objects.requireNonNull(ticketAdapterV2Dependencies, TicketAdapterV2Dependencies.class.getCanonicalName() + " must be set");
      // Reached only after both checks pass, so this path never hands the constructor a null.
      return new DaggerTicketAdapterV2Component(ticketAdapterV2Module, ticketAdapterV2Dependencies);
    }
  }

}
