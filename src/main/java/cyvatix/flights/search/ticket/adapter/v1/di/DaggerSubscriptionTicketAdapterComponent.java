/*
 * Wires the ticket data objects for a subscription and exposes them through
 * TicketInitialDependencies. The constructor turns one SubscriptionTicketAdapterModule and one
 * SubscriptionTicketAdapterDependencies into a chain of javax.inject Providers, where each factory
 * is handed the providers of the objects it needs. Values that come from outside the component
 * reach the chain through nested adapter providers, each of which calls one method on the
 * dependencies object and rejects a null result. Three chain ends are wrapped in Dagger's
 * DoubleCheck, so each of the three getters returns a single instance per component, created on
 * its first call. Instances are created only through Builder, which requires both inputs to be
 * set.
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
import cyvatix.flights.booking.assisted.services.ServicesRouter_Factory;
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
import cyvatix.flights.search.ticket.adapter.v1.SubscriptionSearchInfoDataSource;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataMapper;
import cyvatix.flights.search.ticket.adapter.v1.TicketDataSourceV1Impl;
import cyvatix.flights.search.ticket.adapter.v1.dataprovider.SubscriptionTicketDataProvider;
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
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase_Factory;

import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.db.CyvatixDbManager_Factory;
import ru.cyvatix.di.AppModule_ProvideRxSchedulersFactory;
import ru.cyvatix.repositories.airlines.AirlinesInfoRepository;
import ru.cyvatix.repositories.minprices.MinPricesRepository_Factory;
import ru.cyvatix.repositories.plane.source.AircraftStorage_Factory;
import ru.cyvatix.repositories.results.directtickets.GetDirectTicketsScheduleStateUseCase;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.region.domain.usecase.GetCurrentRegionUseCase_Factory;
import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;
import ru.cyvatix.screen.results.domain.DirectFlightsDataInteractor_Factory;
import ru.cyvatix.screen.results.domain.IsDeviceOnlineInteractor_Factory;
import ru.cyvatix.statistics.AsAppStatistics_Factory;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * The constructor builds providers only, and the getters produce the real objects from them on
 * demand. Providers that are not wrapped in DoubleCheck get no caching from this class, so sharing
 * across calls depends on the factory behind each one.
 */
public final class DaggerSubscriptionTicketAdapterComponent implements TicketInitialDependencies {

    /**
     * Backed by the dependencies object through an adapter. Three consumers read it: the
     * subscription ticket data provider, the technical stops repository and the sightseeing
     * layover detector.
     */
    public Provider<BlockingPlacesRepository> blockingPlacesRepositoryProvider;
    public Provider<GetCarrierByIataUseCase> getCarrierByIataUseCaseProvider;
    public Provider<GateInfoMapper> gateInfoMapperProvider;
    public Provider<DirectTicketsRepository> directTicketsRepositoryProvider;
    public Provider<AbTestRepository> abTestRepositoryProvider;
    /**
     * Read in two places: by the subscription ticket data provider and by the
     * TicketDataSourceV1Impl provider.
     */
    public Provider<GetOfferSelectionRuleUseCase> getOfferSelectionRuleUseCaseProvider;
    public Provider<CreateTicketTravelRestrictionsUseCase> createTicketTravelRestrictionsUseCaseProvider;
    public Provider<TicketSegmentStepMapper> ticketSegmentStepMapperProvider;
    public Provider<AirlinesInfoRepository> airlinesInfoRepositoryProvider;
    public Provider<TechnicalStopsRepository> technicalStopsRepositoryProvider;
    public Provider<TicketDataMapper> ticketDataMapperProvider;
    public Provider<LayoverHintInteractor> layoverHintInteractorProvider;
    /**
     * Also passed into the sightseeing layover checker, so it has to be assigned before that
     * checker is built.
     */
    public Provider<InconvenientLayoverChecker> inconvenientLayoverCheckerProvider;
    public Provider<SubscriptionsDBHandler> subscriptionsDBHandlerProvider;
    public Provider<TicketDataSourceV1Impl> ticketDataSourceV1ImplProvider;
    public Provider<GatesDowngradeRepository> gatesDowngradeRepositoryV1Provider;
    public Provider<GetGatesDowngradeOptionsUseCase> getGatesDowngradeOptionsUseCaseProvider;
    /**
     * Comes from the module, not from the dependencies. Both the subscription ticket data provider
     * and the subscription search info data source read it.
     */
    public Provider<String> provideSubscriptionIdProvider;
    /**
     * Not cached by itself. Consumers get the cached copy through bindTicketDataProvider instead.
     */
    public Provider<SubscriptionTicketDataProvider> subscriptionTicketDataProvider;
    /**
     * The DoubleCheck wrapper of subscriptionTicketDataProvider. The sightseeing detector, the
     * gate info mapper, the data source and getTicketDataProvider all read this field, so they
     * share one TicketDataProvider instance.
     */
    public Provider<TicketDataProvider> bindTicketDataProvider;
    public Provider<TicketFlightSegmentStepMapper> ticketFlightSegmentStepMapperProvider;
    public Provider<TicketTransferSegmentStepMapper> ticketTransferSegmentStepMapperProvider;
    public Provider<AirportChangingDetector> airportChangingDetectorProvider;
    public Provider<NightLayoverDetector> nightLayoverDetectorProvider;
    public Provider<ShortLayoverDetector> shortLayoverDetectorProvider;
    public Provider<SightseeingLayoverChecker> sightseeingLayoverCheckerProvider;
    public Provider<SightseeingLayoverDetector> sightseeingLayoverDetectorProvider;
    public Provider<VisaRequiredDetector> visaRequiredDetectorProvider;
    public Provider<TicketItineraryMapper> ticketItineraryMapperProvider;
    public Provider<TicketBaggageMapper> ticketBaggageMapperProvider;
    public Provider<TicketOfferMapper> ticketOfferMapperProvider;
    public Provider<PlacesRepository> placesRepositoryProvider;
    public Provider<AirportMapper> airportMapperProvider;
    public Provider<AirportsExtractor> airportsExtractorProvider;
    public Provider<DirectTicketsScheduleInteractor> directTicketsScheduleInteractorProvider;
    public Provider<TicketScheduleInteractor> ticketScheduleInteractorProvider;
    public Provider<SearchDataRepository> searchDataRepositoryProvider;
    public Provider<GetDirectTicketsScheduleStateUseCase> getDirectTicketsScheduleStateUseCaseProvider;
    public Provider<GetDirectsScheduleUseCase> getDirectsScheduleUseCaseProvider;
    /**
     * The DoubleCheck wrapper of ticketDataSourceV1ImplProvider, which getTicketDataSource
     * returns.
     */
    public Provider<TicketDataSource> bindTicketDataSourceProvider;
    public Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;
    public Provider<SubscriptionsUpdateRepository> subscriptionsUpdateRepositoryProvider;
    public Provider<SubscriptionSearchInfoDataSource> subscriptionSearchInfoDataSourceProvider;
    /**
     * The DoubleCheck wrapper of subscriptionSearchInfoDataSourceProvider, which
     * getTicketSearchInfoDataSource returns.
     */
    public Provider<TicketSearchInfoDataSource> bindTicketSearchInfoDataSourceProvider;

    /**
     * Java copies each field's current value when it is passed to a factory, so every provider
     * below must be assigned before the first statement that passes it on. Moving a statement
     * above one of its inputs would hand that factory a null. The third parameter is never read,
     * and build() passes null for it.
     */
    public DaggerSubscriptionTicketAdapterComponent(
        SubscriptionTicketAdapterModule subscriptionTicketAdapterModule,
        SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies,
        DaggerSubscriptionTicketAdapterComponent$1 unused
    ) {

        // Fetches its value from the dependencies only when get() is called. Both the subscription
        // ticket data provider and the search info data source receive this provider.
        subscriptionsDBHandlerProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsDBHandler(
                subscriptionTicketAdapterDependencies);

        blockingPlacesRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_blockingPlacesRepository(
                subscriptionTicketAdapterDependencies);

        gatesDowngradeRepositoryV1Provider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_gatesDowngradeRepositoryV1(
                subscriptionTicketAdapterDependencies);

        // The raw (Provider) casts here and below store each factory under the field's declared
        // type. Because generics are erased, the element type is not checked at this point.
        getGatesDowngradeOptionsUseCaseProvider =
            (Provider) AppModule_ProvideRxSchedulersFactory.createForGatesDowngrade(gatesDowngradeRepositoryV1Provider);

        // Built on top of the gates downgrade use case provider, so it has to follow that
        // assignment.
        getOfferSelectionRuleUseCaseProvider =
            (Provider) new PlacesRepository_Factory(
                getGatesDowngradeOptionsUseCaseProvider,
                2
            );

        // Only the module reaches the factory here, and the dependencies object plays no part in
        // producing the String.
        provideSubscriptionIdProvider =
            (Provider) new ServicesRouter_Factory(
                subscriptionTicketAdapterModule
            );

        // Receives four providers that were all assigned above: the DB handler, blocking places,
        // the offer selection rule and the module's String.
        subscriptionTicketDataProvider =
            (Provider) new NearestLocationsProvider_Factory(
                subscriptionsDBHandlerProvider,
                blockingPlacesRepositoryProvider,
                getOfferSelectionRuleUseCaseProvider,
                provideSubscriptionIdProvider,
                3
            );

        // After this wrap, the first get() builds the subscription ticket data provider and every
        // later get() returns that same object. Each consumer below that takes
        // bindTicketDataProvider must come after this line.
        bindTicketDataProvider = DoubleCheck.provider((Provider) subscriptionTicketDataProvider);

        // The technical stops repository is built from the blocking places repository alone.
        technicalStopsRepositoryProvider =
            (Provider) new PayResponseTracker_Factory(
                blockingPlacesRepositoryProvider,
                1
            );

        // Three steps run from here through the next two statements: the airline info repository
        // feeds the carrier lookup, and the carrier lookup feeds the flight segment step mapper.
        airlinesInfoRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_airlinesInfoRepository(
                subscriptionTicketAdapterDependencies);

        getCarrierByIataUseCaseProvider =
            (Provider) new IsDeviceOnlineInteractor_Factory(
                airlinesInfoRepositoryProvider,
                1
            );

        ticketFlightSegmentStepMapperProvider =
            (Provider) new PassengerPriceCalculator_Factory(
                getCarrierByIataUseCaseProvider,
                2
            );

        // An InstanceHolder.INSTANCE is a shared static factory. It can be passed directly
        // wherever a Provider is expected, because Dagger factories implement Provider.
        ticketTransferSegmentStepMapperProvider =
            (Provider) new InitResponseTracker_Factory(
                TicketTransferHintMapper_Factory.InstanceHolder.INSTANCE,
                1
            );

        // This is the only internal provider here that is assigned without a cast, because its
        // factory already matches the field type.
        airportChangingDetectorProvider =
            new AirportChangingDetector_Factory(
                AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE
            );

        nightLayoverDetectorProvider =
            (Provider) new PaymentSuccessRouter_Factory(
                OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                1
            );

        shortLayoverDetectorProvider =
            (Provider) new PaymentSuccessStatistics_Factory(
                ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                1
            );

        // Combines five stateless checker factories. Its result is reused by the sightseeing
        // checker below.
        inconvenientLayoverCheckerProvider =
            (Provider) EmailIntentWrapper_Factory.create$3(
                AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                LongLayoverChecker_Factory.InstanceHolder.INSTANCE,
                OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                ShortLayoverChecker_Factory.InstanceHolder.INSTANCE,
                VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE
            );

        // Reads inconvenientLayoverCheckerProvider, so it must stay after the assignment above.
        sightseeingLayoverCheckerProvider =
            (Provider) AsAppStatistics_Factory.createSightseeingLayoverChecker(
                AirportChangeLayoverChecker_Factory.InstanceHolder.INSTANCE,
                inconvenientLayoverCheckerProvider,
                OvernightLayoverChecker_Factory.InstanceHolder.INSTANCE,
                VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE
            );

        // Needs bindTicketDataProvider, so it must come after the DoubleCheck wrap. Its detector
        // therefore sees the same TicketDataProvider that getTicketDataProvider returns.
        sightseeingLayoverDetectorProvider =
            (Provider) new ObserveUserDataUseCase_Factory(
                blockingPlacesRepositoryProvider,
                sightseeingLayoverCheckerProvider,
                bindTicketDataProvider,
                1
            );

        visaRequiredDetectorProvider =
            (Provider) new MinPricesRepository_Factory(
                VisaRequiredLayoverChecker_Factory.InstanceHolder.INSTANCE,
                2
            );

        // Collects seven detectors: five were built above, and two come from static instance
        // holders. All five built ones must be assigned by this point.
        layoverHintInteractorProvider =
            (Provider) RateUsPresenter_Factory.createForLayoverHintInteractor(
                airportChangingDetectorProvider,
                nightLayoverDetectorProvider,
                RecheckBaggageDetector_Factory.InstanceHolder.INSTANCE,
                shortLayoverDetectorProvider,
                sightseeingLayoverDetectorProvider,
                visaRequiredDetectorProvider,
                TravelRestrictionsLayoverHintDetector_Factory.InstanceHolder.INSTANCE
            );

        // Combines the technical stops, flight segment and transfer segment mappers with the
        // layover hint interactor, so it sits at the end of the layover chain.
        ticketSegmentStepMapperProvider =
            (Provider) new GalleryPresenter_Factory(
                technicalStopsRepositoryProvider,
                ticketFlightSegmentStepMapperProvider,
                ticketTransferSegmentStepMapperProvider,
                layoverHintInteractorProvider,
                2
            );

        // The itinerary mapper depends only on the segment step mapper.
        ticketItineraryMapperProvider =
            (Provider) new GetCurrentRegionUseCase_Factory(
                ticketSegmentStepMapperProvider,
                2
            );

        ticketBaggageMapperProvider =
            (Provider) new AddSsrResponseTracker_Factory(
                BaggageMapper_Factory.InstanceHolder.INSTANCE,
                1
            );

        // Receives the cached bindTicketDataProvider, not the raw subscription provider.
        gateInfoMapperProvider =
            (Provider) new DirectFlightsDataInteractor_Factory(
                bindTicketDataProvider,
                1
            );

        // The offer mapper depends on both the baggage mapper and the gate info mapper, so both
        // must be assigned first.
        ticketOfferMapperProvider =
            (Provider) new DirectionOffersItemProvider_Factory(
                ticketBaggageMapperProvider,
                gateInfoMapperProvider,
                1
            );

        // Places repository from the dependencies. It feeds the airport mapper, which in turn
        // feeds the airports extractor.
        placesRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_placesRepository(
                subscriptionTicketAdapterDependencies);

        airportMapperProvider =
            (Provider) new AircraftStorage_Factory(
                placesRepositoryProvider,
                1
            );

        airportsExtractorProvider =
            (Provider) new DirectionOffersRouter_Factory(
                airportMapperProvider,
                1
            );

        // Joins the three mapping branches, itinerary, offer and airports, into one
        // TicketDataMapper provider.
        ticketDataMapperProvider =
            (Provider) new BookingRouter_Factory(
                ticketItineraryMapperProvider,
                ticketOfferMapperProvider,
                airportsExtractorProvider,
                1
            );

        // Direct tickets repository from the dependencies. It leads to the schedule interactor and
        // then to the ticket schedule interactor.
        directTicketsRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_directTicketsRepository(
                subscriptionTicketAdapterDependencies);

        directTicketsScheduleInteractorProvider =
            (Provider) new CyvatixDbManager_Factory(
                directTicketsRepositoryProvider,
                2
            );

        ticketScheduleInteractorProvider =
            (Provider) new BookResponseTracker_Factory(
                directTicketsScheduleInteractorProvider,
                1
            );

        // Read twice: by the directs schedule state use case and by the travel restrictions use
        // case.
        abTestRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_abTestRepository(
                subscriptionTicketAdapterDependencies);

        searchDataRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_searchDataRepository(
                subscriptionTicketAdapterDependencies);

        // Combines the A/B test repository with the search data repository.
        getDirectTicketsScheduleStateUseCaseProvider =
            (Provider) new InitFindTicketSessionUseCase_Factory(
                abTestRepositoryProvider,
                searchDataRepositoryProvider,
                1
            );

        // The directs schedule use case needs both the ticket schedule interactor and the schedule
        // state use case.
        getDirectsScheduleUseCaseProvider =
            (Provider) new DirectionOffersInteractor_Factory(
                ticketScheduleInteractorProvider,
                getDirectTicketsScheduleStateUseCaseProvider,
                1
            );

        createTicketTravelRestrictionsUseCaseProvider =
            (Provider) GetGateBookingsInfoUseCase_Factory.createForAbTests(abTestRepositoryProvider);

        // Receives seven inputs, one of which is the cached ticket data provider. Because of that,
        // the data source and getTicketDataProvider share one TicketDataProvider instance.
        ticketDataSourceV1ImplProvider =
            (Provider) RateUsPresenter_Factory.createForTicketDataSourceV1(
                bindTicketDataProvider,
                ticketDataMapperProvider,
                SearchParamsMapper_Factory.InstanceHolder.INSTANCE,
                TicketUpsaleRepository_Factory.InstanceHolder.INSTANCE,
                getOfferSelectionRuleUseCaseProvider,
                getDirectsScheduleUseCaseProvider,
                createTicketTravelRestrictionsUseCaseProvider
            );

        // getTicketDataSource returns one cached TicketDataSourceV1Impl. It is built on the first
        // call, and that call also resolves the inputs it needs.
        bindTicketDataSourceProvider = DoubleCheck.provider((Provider) ticketDataSourceV1ImplProvider);

        userIdentificationPrefsProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_userIdentificationPrefs(
                subscriptionTicketAdapterDependencies);

        subscriptionsUpdateRepositoryProvider =
            new cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsUpdateRepository(
                subscriptionTicketAdapterDependencies);

        // Reuses the subscriptionsDBHandler and the module String that the ticket data provider
        // also reads. User identification prefs and subscriptions updates come in through two more
        // adapters.
        subscriptionSearchInfoDataSourceProvider =
            (Provider) new SubscriptionManageInteractor_Factory(
                userIdentificationPrefsProvider,
                subscriptionsDBHandlerProvider,
                subscriptionsUpdateRepositoryProvider,
                provideSubscriptionIdProvider,
                2
            );

        // Caches the search info data source. Every getTicketSearchInfoDataSource call after the
        // first returns the same object.
        bindTicketSearchInfoDataSourceProvider = DoubleCheck.provider((Provider) subscriptionSearchInfoDataSourceProvider);
    }

    @Override
    public TicketDataProvider getTicketDataProvider() {
        // On the first call, DoubleCheck runs the subscription factory and stores its result. A
        // second call returns that same instance without calling the factory again.
        return bindTicketDataProvider.get();
    }

    @Override public TicketDataSource getTicketDataSource() {
        // The first call also builds the mapper, schedule and restriction providers it depends on,
        // and any dependency method they need runs at that point.
        return bindTicketDataSourceProvider.get();
    }

    @Override
    public TicketSearchInfoDataSource getTicketSearchInfoDataSource() {
        // The search info data source is cached separately from the ticket data source, so the two
        // getters do not share an instance.
        return bindTicketSearchInfoDataSourceProvider.get();
    }

    /**
     * Adapts one method of SubscriptionTicketAdapterDependencies to Provider. The sibling classes
     * below follow the same pattern, each for a different method.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_abTestRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_abTestRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            // Stores only the reference. The dependencies method is not called until get().
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // Calls abTestRepository() again on every get(), with no caching. A null result throws
            // a NullPointerException that carries the message shown.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.abTestRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the airline info repository that the carrier lookup uses.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_airlinesInfoRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_airlinesInfoRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from airlinesInfoRepository() fails here as soon as the carrier lookup
            // asks for it.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.airlinesInfoRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The blocking places repository adapter. It is shared by three consumers in the constructor.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_blockingPlacesRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_blockingPlacesRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // Every get() calls blockingPlacesRepository() again, so the three consumers each
            // trigger their own call.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.blockingPlacesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the direct tickets repository that the schedule interactor chain starts from.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_directTicketsRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_directTicketsRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from directTicketsRepository() throws a NullPointerException when the
            // schedule chain is resolved.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.directTicketsRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the repository that the gates downgrade use case wraps.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_gatesDowngradeRepositoryV1
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_gatesDowngradeRepositoryV1(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from gatesDowngradeRepositoryV1() throws a NullPointerException when
            // the offer selection rule chain is built.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.gatesDowngradeRepositoryV1(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the places repository that the airport mapper reads.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_placesRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_placesRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from placesRepository() throws a NullPointerException while the
            // airport mapper is being resolved.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.placesRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the search data repository that the directs schedule state use case reads.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_searchDataRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_searchDataRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from searchDataRepository() throws a NullPointerException when the
            // directs schedule state use case is built.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the DB handler used by both the ticket data provider and the search info data
     * source.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsDBHandler
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsDBHandler(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // Both consumers call subscriptionsDBHandler() separately through this get().
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.subscriptionsDBHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the subscriptions update repository, which only the search info data source uses.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsUpdateRepository
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_subscriptionsUpdateRepository(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from subscriptionsUpdateRepository() throws a NullPointerException
            // when the search info data source is built.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.subscriptionsUpdateRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the user identification prefs, which only the search info data source uses.
     */
    public static final class cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_userIdentificationPrefs
        implements Provider {
        public final SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

        public cyvatix_flights_search_ticket_adapter_v1_di_SubscriptionTicketAdapterDependencies_userIdentificationPrefs(
            SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
            this.subscriptionTicketAdapterDependencies = subscriptionTicketAdapterDependencies;
        }

        @Override
        public Object get() {
            // A null result from userIdentificationPrefs() throws a NullPointerException when the
            // search info data source is built.
            return Objects.requireNonNull(subscriptionTicketAdapterDependencies.userIdentificationPrefs(), "Cannot return null from a non-@Nullable component method");
        }
    }

  /**
   * Returns a new, empty Builder on each call, so builders are never shared.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the component's module and dependencies; build() fails on a missing one.
   */
  public static final class Builder {
    /**
     * Remains null until its setter is called, and build() checks it.
     */
    private SubscriptionTicketAdapterModule subscriptionTicketAdapterModule;
    /**
     * Remains null until its setter is called, and build() checks it.
     */
    private SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies;

    /**
     * Private, so a Builder can only be obtained through builder().
     */
    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException here, before build() is ever reached. Calling
     * the setter again replaces the earlier value.
     */
    public Builder subscriptionTicketAdapterModule(SubscriptionTicketAdapterModule subscriptionTicketAdapterModule) {
      this.subscriptionTicketAdapterModule = Objects.requireNonNull(subscriptionTicketAdapterModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException right away. Calling the setter again replaces
     * the earlier value.
     */
    public Builder subscriptionTicketAdapterDependencies(SubscriptionTicketAdapterDependencies subscriptionTicketAdapterDependencies) {
      this.subscriptionTicketAdapterDependencies = Objects.requireNonNull(subscriptionTicketAdapterDependencies);
      return this;
    }

    public DaggerSubscriptionTicketAdapterComponent build() {
      // The message names the missing type by its canonical class name and adds "must be set".
      Objects.requireNonNull(subscriptionTicketAdapterModule, SubscriptionTicketAdapterModule.class.getCanonicalName() + " must be set");
      Objects.requireNonNull(subscriptionTicketAdapterDependencies, SubscriptionTicketAdapterDependencies.class.getCanonicalName() + " must be set");
      // Passes null for the constructor's third parameter, which is never read. Each call to
      // build() creates a new component with its own cached instances.
      return new DaggerSubscriptionTicketAdapterComponent(subscriptionTicketAdapterModule, subscriptionTicketAdapterDependencies, null);
    }
  }

}
