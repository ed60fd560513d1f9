/*
 * Wires together the objects behind three ticket data entry points (a TicketDataProvider, a
 * TicketDataSource and a TicketSearchInfoDataSource) and hands them out through the
 * TicketInitialDependencies getters. The constructor turns each value taken from
 * TicketAdapterV1Dependencies into a small Provider that calls back into that object. It then
 * chains factory Providers so each receives the ones assigned before it, ending in the three bound
 * providers. Four providers are wrapped in DoubleCheck and hold one instance per component, shared
 * by everything built from them; the others produce a fresh result on each get(). Instances come
 * only from builder(), which requires both the module and the dependencies.
 */
package cyvatix.flights.search.ticket.adapter.v1.di;

import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.places.service.repository.PlacesRepository_Factory;
import cyvatix.common.priceutils.PassengerPriceCalculator_Factory;
import cyvatix.explore.direction.offers.domain.DirectionOffersInteractor_Factory;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory;
import cyvatix.explore.direction.offers.view.model.DirectionOffersItemProvider_Factory;
import cyvatix.flights.booking.assisted.booking.BookingRouter_Factory;
import cyvatix.flights.booking.assisted.booking.usecase.ObserveUserDataUseCase_Factory;
import cyvatix.flights.booking.assisted.statistics.AddSsrResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.BookResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker_Factory;
import cyvatix.flights.booking.assisted.statistics.PayResponseTracker_Factory;
import cyvatix.flights.booking.assisted.success.PaymentSuccessRouter_Factory;
import cyvatix.flights.booking.assisted.success.statistics.PaymentSuccessStatistics_Factory;
import cyvatix.flights.search.directtickets.domain.interactor.DirectTicketsScheduleInteractor;
import cyvatix.flights.search.directtickets.domain.repository.DirectTicketsRepository;
import cyvatix.flights.search.gatesdowngrade.repository.GatesDowngradeRepository;
import cyvatix.flights.search.gatesdowngrade.usecase.GetGatesDowngradeOptionsUseCase;
import cyvatix.flights.search.layovers.checkers.AirportChangeLayoverChecker_Factory;
import cyvatix.flights.search.layovers.checkers.InconvenientLayoverChecker;
import cyvatix.flights.search.layovers.checkers.LongLayoverChecker_Factory;
import cyvatix.flights.search.layovers.checkers.OvernightLayoverChecker_Factory;
import cyvatix.flights.search.layovers.checkers.ShortLayoverChecker_Factory;
import cyvatix.flights.search.layovers.checkers.SightseeingLayoverChecker;
import cyvatix.flights.search.layovers.checkers.VisaRequiredLayoverChecker_Factory;
import cyvatix.flights.search.ticket.TicketInitialDependencies;
import cyvatix.flights.search.ticket.adapter.internal.usecase.CreateTicketTravelRestrictionsUseCase;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataMapper;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataSourceV1Impl;
import cyvatix.flights.search.ticket.adapter.v1.TicketSearchInfoDataSourceV1Impl;
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.CachedTicketDataSource;
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.CachedTicketDataSource_Factory;
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SearchResultTicketDataProvider;
import cyvatix.flights.search.ticket.adapter.v1.features.baggage.BaggageMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v1.features.baggage.TicketBaggageMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.GetDirectsScheduleUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.directsschedule.TicketScheduleInteractor;
import cyvatix.flights.search.ticket.adapter.v1.features.downgrade.GetOfferSelectionRuleUseCase;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketFlightSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketItineraryMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketTransferHintMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.mapper.TicketTransferSegmentStepMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.itinerary.data.repository.TechnicalStopsRepository;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.LayoverHintInteractor;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.AirportChangingDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.AirportChangingDetector_Factory;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.NightLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.RecheckBaggageDetector_Factory;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.ShortLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.SightseeingLayoverDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.TravelRestrictionsLayoverHintDetector_Factory;
import cyvatix.flights.search.ticket.adapter.v1.features.layoverhints.detectors.VisaRequiredDetector;
import cyvatix.flights.search.ticket.adapter.v1.features.offer.GateInfoMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.offer.TicketOfferMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportMapper;
import cyvatix.flights.search.ticket.adapter.v1.features.places.AirportsExtractor;
import cyvatix.flights.search.ticket.adapter.v1.features.upsale.TicketUpsaleRepository_Factory;
import cyvatix.flights.search.ticket.adapter.v1.mapper.SearchParamsMapper_Factory;
import cyvatix.flights.search.ticket.adapter.v1.usecase.GetCarrierByIataUseCase;
import cyvatix.flights.search.ticket.data.dataprovider.TicketDataProvider;
import cyvatix.flights.search.ticket.data.datasource.TicketDataSource;
import cyvatix.flights.search.ticket.data.datasource.TicketSearchInfoDataSource;
import cyvatix.flights.search.ticket.params.TicketInitialParams;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase_Factory;

import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.ui.screen.filters.agencies.AgenciesFilterPresenter_Factory;
import com.calbelor.ui.screen.hotel.HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.db.CyvatixDbManager_Factory;
import ru.cyvatix.di.AppModule_ProvideRxSchedulersFactory;
import ru.cyvatix.di.SearchModule_ProvideSearchParamsRepositoryFactory;
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository;
import ru.cyvatix.repositories.minprices.MinPricesRepository_Factory;
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory;
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor_Factory;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor_Factory;
import ru.cyvatix.statistics.AsAppStatistics_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Each component instance owns its own graph, so DoubleCheck-held objects are shared within one
 * component but never across two built components.
 */
public final class DaggerTicketAdapterV1Component implements TicketInitialDependencies {

    /**
     * Like every provider assigned from a nested TicketAdapterV1Dependencies wrapper, this one is
     * not wrapped in DoubleCheck, so each get() asks the dependencies object again.
     */
    public Provider<SearchDataRepository> searchDataRepositoryProvider;
    public Provider<SearchParamsRepository> searchParamsRepositoryProvider;
    public Provider<BlockingPlacesRepository> blockingPlacesRepositoryProvider;
    /**
     * Wrapped in DoubleCheck, so one cached source exists per component; both
     * searchResultTicketDataProvider and provideTicketDataProvider receive this same provider and
     * therefore see the same object.
     */
    public Provider<CachedTicketDataSource> cachedTicketDataSourceProvider;
    /**
     * Read only by the factory behind provideTicketDataProvider; it is not wrapped in DoubleCheck
     * itself.
     */
    public Provider<SearchResultTicketDataProvider> searchResultTicketDataProvider;
    public Provider<TechnicalStopsRepository> technicalStopsRepositoryProvider;
    public Provider<TicketFlightSegmentStepMapper> ticketFlightSegmentStepMapperProvider;
    public Provider<TicketTransferSegmentStepMapper> ticketTransferSegmentStepMapperProvider;
    public Provider<AirportChangingDetector> airportChangingDetectorProvider;
    public Provider<NightLayoverDetector> nightLayoverDetectorProvider;
    public Provider<ShortLayoverDetector> shortLayoverDetectorProvider;
    /**
     * Passed on both to its own consumers and as an input of sightseeingLayoverCheckerProvider.
     */
    public Provider<InconvenientLayoverChecker> inconvenientLayoverCheckerProvider;
    public Provider<SightseeingLayoverChecker> sightseeingLayoverCheckerProvider;
    public Provider<VisaRequiredDetector> visaRequiredDetectorProvider;
    /**
     * Combines seven detector inputs; it feeds ticketSegmentStepMapperProvider, so layover hints
     * reach the data source through the itinerary mapping chain.
     */
    public Provider<LayoverHintInteractor> layoverHintInteractorProvider;
    public Provider<SightseeingLayoverDetector> sightseeingLayoverDetectorProvider;
    /**
     * Wrapped in DoubleCheck; the sightseeing detector, the gate info mapper, the
     * TicketDataSourceV1Impl factory and getTicketDataProvider all share this provider, so they
     * receive one instance.
     */
    public Provider<TicketDataProvider> provideTicketDataProvider;
    public Provider<TicketSegmentStepMapper> ticketSegmentStepMapperProvider;
    public Provider<AirlinesInfoRepository> airlinesInfoRepositoryProvider;
    public Provider<GetCarrierByIataUseCase> getCarrierByIataUseCaseProvider;
    public Provider<TicketItineraryMapper> ticketItineraryMapperProvider;
    public Provider<TicketBaggageMapper> ticketBaggageMapperProvider;
    public Provider<GateInfoMapper> gateInfoMapperProvider;
    public Provider<TicketOfferMapper> ticketOfferMapperProvider;
    public Provider<PlacesRepository> placesRepositoryProvider;
    public Provider<AirportMapper> airportMapperProvider;
    public Provider<AirportsExtractor> airportsExtractorProvider;
    public Provider<TicketDataMapper> ticketDataMapperProvider;
    public Provider<DirectTicketsRepository> directTicketsRepositoryProvider;
    public Provider<DirectTicketsScheduleInteractor> directTicketsScheduleInteractorProvider;
    public Provider<TicketScheduleInteractor> ticketScheduleInteractorProvider;
    public Provider<AbTestRepository> abTestRepositoryProvider;
    public Provider<GetDirectTicketsScheduleStateUseCase> getDirectTicketsScheduleStateUseCaseProvider;
    public Provider<GetDirectsScheduleUseCase> getDirectsScheduleUseCaseProvider;
    public Provider<CreateTicketTravelRestrictionsUseCase> createTicketTravelRestrictionsUseCaseProvider;
    /**
     * Not wrapped in DoubleCheck; since the field is public, calling get() on it directly builds a
     * new TicketDataSourceV1Impl rather than the one getTicketDataSource returns.
     */
    public Provider<TicketDataSourceV1Impl> ticketDataSourceV1ImplProvider;
    /**
     * The DoubleCheck wrapper around ticketDataSourceV1ImplProvider, giving one data source per
     * component.
     */
    public Provider<TicketDataSource> bindTicketDataSourceProvider;
    public Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;
    /**
     * Not wrapped in DoubleCheck; bindTicketSearchInfoDataSourceProvider is the provider that
     * holds a single instance.
     */
    public Provider<TicketSearchInfoDataSourceV1Impl> ticketSearchInfoDataSourceV1ImplProvider;
    /**
     * Its only input is the module; it is not wrapped in DoubleCheck.
     */
    public Provider<TicketInitialParams> provideTicketInitialParamsProvider;
    public Provider<GetGatesDowngradeOptionsUseCase> getGatesDowngradeOptionsUseCaseProvider;
    public Provider<GatesDowngradeRepository> gatesDowngradeRepositoryV1Provider;
    public Provider<GetOfferSelectionRuleUseCase> getOfferSelectionRuleUseCaseProvider;
    public Provider<TicketSearchInfoDataSource> bindTicketSearchInfoDataSourceProvider;

    // The factory classes here are shared with other components; the trailing int argument selects the built type.
    public DaggerTicketAdapterV1Component(TicketAdapterV1Module module,
                                          TicketAdapterV1Dependencies ticketAdapterV1Dependencies,
                                          DaggerTicketAdapterV1Component$1 unused) {

        // Assigned first because later factories capture field values at the moment they are
        // passed. Each provider must be assigned before any line that hands it on, or that factory
        // would hold null and fail only when get() is called.
        this.cachedTicketDataSourceProvider =
                DoubleCheck.provider((Provider) CachedTicketDataSource_Factory.InstanceHolder.INSTANCE);

        // The wrapper calls searchDataRepository() lazily on every get(), so a null from the
        // dependencies object appears only at first use, as a NullPointerException carrying the
        // component-method message.
        this.searchDataRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchDataRepository(ticketAdapterV1Dependencies);

        this.searchParamsRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchParamsRepository(ticketAdapterV1Dependencies);

        this.gatesDowngradeRepositoryV1Provider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_gatesDowngradeRepositoryV1(ticketAdapterV1Dependencies);

        // Takes gatesDowngradeRepositoryV1Provider, assigned on the line above. The cast through
        // raw Provider is unchecked, so the factory's real product must match the field type, or a
        // ClassCastException surfaces where the value is used.
        this.getGatesDowngradeOptionsUseCaseProvider =
                (Provider<GetGatesDowngradeOptionsUseCase>) (Provider) AppModule_ProvideRxSchedulersFactory.createForGatesDowngrade(gatesDowngradeRepositoryV1Provider);

        // Selector 2 chooses the built type. This provider is later handed to both
        // searchResultTicketDataProvider and the TicketDataSourceV1Impl factory; because it is not
        // wrapped in DoubleCheck, each of their get() calls may yield a separate object.
        this.getOfferSelectionRuleUseCaseProvider =
                (Provider<GetOfferSelectionRuleUseCase>) (Provider) new PlacesRepository_Factory(
                        getGatesDowngradeOptionsUseCaseProvider, 2);

        // Built from the module alone, so the initial ticket parameters come from whatever module
        // instance was given to the builder.
        this.provideTicketInitialParamsProvider =
                (Provider<TicketInitialParams>) (Provider) new HotelScreenModule_ProvideHotelScreenAnalyticsDataFactory(module);

        // The five providers are positional and must follow the factory's parameter order, with
        // selector 4 last. Reordering two arguments of the same Provider type would still compile.
        this.searchResultTicketDataProvider =
                (Provider<SearchResultTicketDataProvider>) (Provider) new EmailIntentWrapper_Factory(
                        searchDataRepositoryProvider,
                        searchParamsRepositoryProvider,
                        getOfferSelectionRuleUseCaseProvider,
                        cachedTicketDataSourceProvider,
                        provideTicketInitialParamsProvider,
                        4);

        // Consumed by provideTicketDataProvider, technicalStopsRepositoryProvider and
        // sightseeingLayoverDetectorProvider, so it must be assigned before all three.
        this.blockingPlacesRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_blockingPlacesRepository(ticketAdapterV1Dependencies);

        // Receives the module, the shared cached source, the search-result provider and blocking
        // places. DoubleCheck lets this factory's get() run once per component and caches the
        // resulting TicketDataProvider for every consumer.
        this.provideTicketDataProvider =
                DoubleCheck.provider(
                        (Provider) new SearchModule_ProvideSearchParamsRepositoryFactory(
                                module,
                                cachedTicketDataSourceProvider,
                                searchResultTicketDataProvider,
                                blockingPlacesRepositoryProvider));

        // Technical stops use only blocking places, with selector 1.
        this.technicalStopsRepositoryProvider =
                (Provider<TechnicalStopsRepository>) (Provider) new PayResponseTracker_Factory(
                        blockingPlacesRepositoryProvider, 1);

        // Start of the carrier chain: airlines info feeds getCarrierByIataUseCaseProvider, which
        // in turn feeds the flight segment step mapper two steps below.
        this.airlinesInfoRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_airlinesInfoRepository(ticketAdapterV1Dependencies);

        this.getCarrierByIataUseCaseProvider =
                (Provider<GetCarrierByIataUseCase>) (Provider) new IsDeviceOnlineInteractor_Factory(
                        airlinesInfoRepositoryProvider, 1);

        // Flight segment steps receive the carrier lookup provider, not a carrier, so each lookup
        // happens when the mapper's own code calls it.
        this.ticketFlightSegmentStepMapperProvider =
                (Provider<TicketFlightSegmentStepMapper>) (Provider) new PassengerPriceCalculator_Factory(
                        getCarrierByIataUseCaseProvider, 2);

        // The transfer step mapper gets the shared transfer-hint factory instance through
        // InstanceHolder instead of a component field.
        this.ticketTransferSegmentStepMapperProvider =
                (Provider<TicketTransferSegmentStepMapper>) (Provider) new InitResponseTracker_Factory(
                        TicketTransferHintMapper_Factory.InstanceHolder.INSTANCE, 1);

        // Unlike its neighbours, this factory is already typed for the field and needs no cast or
        // selector.
        this.airportChangingDetectorProvider =
                new AirportChangingDetector_Factory(
                        AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE);

        // The night and short detectors below each wrap one checker, taken from that checker
        // factory's InstanceHolder.
        this.nightLayoverDetectorProvider =
                (Provider<NightLayoverDetector>) (Provider) new PaymentSuccessRouter_Factory(
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE, 1);

        this.shortLayoverDetectorProvider =
                (Provider<ShortLayoverDetector>) (Provider) new PaymentSuccessStatistics_Factory(
                        ShortLayoverChecker_Factory.InstanceHolder.INSTANCE, 1);

        // Takes five checker factories directly. The result is also an input of the sightseeing
        // checker, which is why it is assigned first.
        this.inconvenientLayoverCheckerProvider =
                (Provider<InconvenientLayoverChecker>) (Provider) EmailIntentWrapper_Factory.create$3(
                        AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE);

        // Mixes a component field, inconvenientLayoverCheckerProvider, with three shared checker
        // factory instances; the argument order is positional.
        this.sightseeingLayoverCheckerProvider =
                (Provider<SightseeingLayoverChecker>) (Provider) AsAppStatistics_Factory.createSightseeingLayoverChecker(
                        AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        inconvenientLayoverCheckerProvider,
                        OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                        VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE);

        // Needs the DoubleCheck-held provideTicketDataProvider, so the sightseeing detector reads
        // the same ticket data provider as the data source.
        this.sightseeingLayoverDetectorProvider =
                (Provider<SightseeingLayoverDetector>) (Provider) new ObserveUserDataUseCase_Factory(
                        blockingPlacesRepositoryProvider,
                        sightseeingLayoverCheckerProvider,
                        provideTicketDataProvider,
                        1);

        // Visa detection wraps only the visa-required checker, with selector 2.
        this.visaRequiredDetectorProvider =
                (Provider<VisaRequiredDetector>) (Provider) new MinPricesRepository_Factory(
                        VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE, 2);

        // Seven detectors in positional order. Two come straight from InstanceHolder factories,
        // and the rest are fields assigned above, which must already be set here.
        this.layoverHintInteractorProvider =
                (Provider<LayoverHintInteractor>) (Provider) RateUsPresenter_Factory.createForLayoverHintInteractor(
                        airportChangingDetectorProvider,
                        nightLayoverDetectorProvider,
                        RecheckBaggageDetector_Factory.InstanceHolder.INSTANCE,
                        shortLayoverDetectorProvider,
                        sightseeingLayoverDetectorProvider,
                        visaRequiredDetectorProvider,
                        TravelRestrictionsLayoverHintDetector_Factory.InstanceHolder.INSTANCE);

        // Joins technical stops, flight and transfer step mappers and layover hints into one
        // segment step mapper, with selector 2.
        this.ticketSegmentStepMapperProvider =
                (Provider<TicketSegmentStepMapper>) (Provider) new GalleryPresenter_Factory(
                        technicalStopsRepositoryProvider,
                        ticketFlightSegmentStepMapperProvider,
                        ticketTransferSegmentStepMapperProvider,
                        layoverHintInteractorProvider,
                        2);

        // The itinerary mapper depends only on the segment step mapper, so all layover and carrier
        // work reaches it through that single input.
        this.ticketItineraryMapperProvider =
                (Provider<TicketItineraryMapper>) (Provider) new GetCurrentRegionUseCase_Factory(
                        ticketSegmentStepMapperProvider, 2);

        // Baggage mapping uses only the shared BaggageMapper factory instance.
        this.ticketBaggageMapperProvider =
                (Provider<TicketBaggageMapper>) (Provider) new AddSsrResponseTracker_Factory(
                        BaggageMapper_Factory.InstanceHolder.INSTANCE, 1);

        // Gate info reads the DoubleCheck-held ticket data provider, the same instance the data
        // source uses.
        this.gateInfoMapperProvider =
                (Provider<GateInfoMapper>) (Provider) new DirectFlightsDataInteractor_Factory(
                        provideTicketDataProvider, 1);

        // The offer mapper combines baggage and gate info mapping, with selector 1.
        this.ticketOfferMapperProvider =
                (Provider<TicketOfferMapper>) (Provider) new DirectionOffersItemProvider_Factory(
                        ticketBaggageMapperProvider,
                        gateInfoMapperProvider,
                        1);

        // Places feed the airport mapper, which feeds the airports extractor on the next two
        // assignments.
        this.placesRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_placesRepository(ticketAdapterV1Dependencies);

        this.airportMapperProvider =
                (Provider<AirportMapper>) (Provider) new AircraftStorage_Factory(placesRepositoryProvider, 1);

        this.airportsExtractorProvider =
                (Provider<AirportsExtractor>) (Provider) new DirectionOffersRouter_Factory(airportMapperProvider, 1);

        // Merges the three mapping branches (itinerary, offer, airports) into the ticket data
        // mapper that the data source factory receives.
        this.ticketDataMapperProvider =
                (Provider<TicketDataMapper>) (Provider) new BookingRouter_Factory(
                        ticketItineraryMapperProvider,
                        ticketOfferMapperProvider,
                        airportsExtractorProvider,
                        1);

        // Start of the direct-tickets chain: repository, then schedule interactor, then ticket
        // schedule interactor.
        this.directTicketsRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_directTicketsRepository(ticketAdapterV1Dependencies);

        this.directTicketsScheduleInteractorProvider =
                (Provider<DirectTicketsScheduleInteractor>) (Provider) new CyvatixDbManager_Factory(
                        directTicketsRepositoryProvider, 2);

        this.ticketScheduleInteractorProvider =
                (Provider<TicketScheduleInteractor>) (Provider) new BookResponseTracker_Factory(
                        directTicketsScheduleInteractorProvider, 1);

        // Used by both the schedule-state use case and the travel-restrictions use case, so it
        // must precede both.
        this.abTestRepositoryProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_abTestRepository(ticketAdapterV1Dependencies);

        // Schedule state depends on the A/B test repository and the search data repository.
        this.getDirectTicketsScheduleStateUseCaseProvider =
                (Provider<GetDirectTicketsScheduleStateUseCase>) (Provider) new InitFindTicketSessionUseCase_Factory(
                        abTestRepositoryProvider,
                        searchDataRepositoryProvider,
                        1);

        // Combines the ticket schedule interactor with the schedule-state use case.
        this.getDirectsScheduleUseCaseProvider =
                (Provider<GetDirectsScheduleUseCase>) (Provider) new DirectionOffersInteractor_Factory(
                        ticketScheduleInteractorProvider,
                        getDirectTicketsScheduleStateUseCaseProvider,
                        1);

        // The travel-restrictions use case takes only the A/B test repository.
        this.createTicketTravelRestrictionsUseCaseProvider =
                (Provider<CreateTicketTravelRestrictionsUseCase>) (Provider) GetGateBookingsInfoUseCase_Factory.createForAbTests(
                        abTestRepositoryProvider);

        // Receives seven inputs: the DoubleCheck-held ticket data provider, the ticket data
        // mapper, two shared factory instances and three use case providers. All of them must be
        // assigned above this line.
        this.ticketDataSourceV1ImplProvider =
                (Provider<TicketDataSourceV1Impl>) (Provider) RateUsPresenter_Factory.createForTicketDataSourceV1(
                        provideTicketDataProvider,
                        ticketDataMapperProvider,
                        SearchParamsMapper_Factory.InstanceHolder.INSTANCE,
                        TicketUpsaleRepository_Factory.InstanceHolder.INSTANCE,
                        getOfferSelectionRuleUseCaseProvider,
                        getDirectsScheduleUseCaseProvider,
                        createTicketTravelRestrictionsUseCaseProvider);

        // Wraps the unscoped implementation provider so getTicketDataSource hands out one instance
        // per component; the first get() builds it.
        this.bindTicketDataSourceProvider =
                DoubleCheck.provider(
                        (Provider) ticketDataSourceV1ImplProvider);

        this.userIdentificationPrefsProvider =
                new cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_userIdentificationPrefs(ticketAdapterV1Dependencies);

        // Combines search params, user identification prefs and search data, with selector 2; the
        // argument order must match the factory.
        this.ticketSearchInfoDataSourceV1ImplProvider =
                (Provider<TicketSearchInfoDataSourceV1Impl>) (Provider) new AgenciesFilterPresenter_Factory(
                        searchParamsRepositoryProvider,
                        userIdentificationPrefsProvider,
                        searchDataRepositoryProvider,
                        2);

        // Wrapped last; nothing else in the constructor reads it, so its position only has to
        // follow ticketSearchInfoDataSourceV1ImplProvider.
        this.bindTicketSearchInfoDataSourceProvider =
                DoubleCheck.provider(
                        (Provider) ticketSearchInfoDataSourceV1ImplProvider);
    }

    @Override
    public TicketDataProvider getTicketDataProvider() {
        // The first call triggers the DoubleCheck-held build, and later calls return that same
        // object, which the sightseeing detector, gate info mapper and data source also hold.
        return provideTicketDataProvider.get();
    }

    @Override
    public TicketDataSource getTicketDataSource() {
        // Returns the single cached TicketDataSourceV1Impl, creating it and any inputs it pulls on
        // the first call.
        return bindTicketDataSourceProvider.get();
    }

    @Override
    public TicketSearchInfoDataSource getTicketSearchInfoDataSource() {
        // Returns the single cached TicketSearchInfoDataSourceV1Impl, built on the first call.
        return bindTicketSearchInfoDataSourceProvider.get();
    }

    /**
     * Adapts one method of TicketAdapterV1Dependencies to a Provider. It stores nothing but the
     * dependencies object, so every get() calls the method again, with no caching.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchDataRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchDataRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            // requireNonNull turns a null from the dependencies object into a NullPointerException
            // with this message, raised at the get() call rather than at construction.
            return Objects.requireNonNull(ticketAdapterV1Dependencies.searchDataRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for searchParamsRepository(); its consumers are the search-result
     * provider and the search info data source.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchParamsRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_searchParamsRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.searchParamsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for gatesDowngradeRepositoryV1(); only the gates downgrade use case
     * reads it.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_gatesDowngradeRepositoryV1
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_gatesDowngradeRepositoryV1(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.gatesDowngradeRepositoryV1(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for blockingPlacesRepository(); the method is called anew for each of
     * its three consumers' get() calls.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_blockingPlacesRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_blockingPlacesRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.blockingPlacesRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for airlinesInfoRepository(); its only consumer is the carrier lookup
     * use case.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_airlinesInfoRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_airlinesInfoRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.airlinesInfoRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for placesRepository(); its only consumer is the airport mapper.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_placesRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_placesRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.placesRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for directTicketsRepository(); it feeds the direct-tickets schedule
     * interactor.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_directTicketsRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_directTicketsRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.directTicketsRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for abTestRepository(); two use cases read it.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_abTestRepository
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_abTestRepository(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.abTestRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same adapter pattern for userIdentificationPrefs(); only the search info data source reads
     * it.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_userIdentificationPrefs
            implements Provider {
        public final TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_TicketAdapterV1Dependencies_userIdentificationPrefs(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
            this.ticketAdapterV1Dependencies = ticketAdapterV1Dependencies;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(ticketAdapterV1Dependencies.userIdentificationPrefs(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

  /**
   * Each call returns a new, empty Builder, and the Builder's private constructor makes this the
   * only way to obtain one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's module and dependencies; build() fails on a missing one.
   */
  public static final class Builder {
    /**
     * Stays null until its setter is called; build() checks that.
     */
    private TicketAdapterV1Module ticketAdapterV1Module;
    private TicketAdapterV1Dependencies ticketAdapterV1Dependencies;

    /**
     * Private so that builder() is the only entry point.
     */
    private Builder() {
    }

    /**
     * A null argument fails at once with a NullPointerException and no message; calling again
     * replaces the earlier module.
     */
    public Builder ticketAdapterV1Module(TicketAdapterV1Module ticketAdapterV1Module) {
      this.ticketAdapterV1Module = Objects.requireNonNull(ticketAdapterV1Module);
      return this;
    }

    /**
     * Same rule as the module setter: null is rejected immediately, and a repeat call overwrites
     * the previous value.
     */
    public Builder ticketAdapterV1Dependencies(TicketAdapterV1Dependencies ticketAdapterV1Dependencies) {
      this.ticketAdapterV1Dependencies = Objects.requireNonNull(ticketAdapterV1Dependencies);
      return this;
    }

    /**
     * Both checks run before construction, so a missing value fails here with a message naming the
     * class, not later inside a Provider.
     */
    public DaggerTicketAdapterV1Component build() {
      Objects.requireNonNull(ticketAdapterV1Module, TicketAdapterV1Module.class.getCanonicalName() + " must be set");
      Objects.requireNonNull(ticketAdapterV1Dependencies, TicketAdapterV1Dependencies.class.getCanonicalName() + " must be set");
      // The third constructor argument is always null here, and the constructor body never reads
      // it.
      return new DaggerTicketAdapterV1Component(ticketAdapterV1Module, ticketAdapterV1Dependencies, null);
    }
  }

}
