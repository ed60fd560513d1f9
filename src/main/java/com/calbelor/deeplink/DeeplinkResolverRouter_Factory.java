/*
 * Supplies seventeen different objects through one Dagger Factory type, with an integer classId
 * fixed at construction deciding which one get() builds. The constructor stores six javax.inject
 * providers in six positional slots. get() reads each slot once, in slot order, casts each value
 * to the type its branch expects, and passes the six values in that same order to one constructor,
 * from DeeplinkResolverRouter through AllSubscriptionsDirectionsRepository. The slot names fit
 * only branch 0, so whoever creates an instance must supply providers whose values match the
 * branch chosen by classId. Calls share no state, and every get() returns a newly built object.
 */
package com.calbelor.deeplink;

import android.app.Application;

import cyvatix.common.clipboard.domain.CopyToClipboardUseCase;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.flights.ads.core.FlightsAdvertisementProvider;
import cyvatix.flights.booking.assisted.domain.model.AssistedBookingInitParams;
import cyvatix.flights.booking.assisted.domain.repository.AssistedBookingRepository;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormInteractor;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormPresenter;
import cyvatix.flights.booking.assisted.passengerform.PassengerFormRouter;
import cyvatix.flights.booking.assisted.passengerform.documentscanner.DocumentRecognizer;
import cyvatix.flights.booking.assisted.passengerform.documentscanner.PhotoCameraController;
import cyvatix.flights.booking.assisted.passengerform.statistics.PassengerFormStatistics;
import cyvatix.flights.booking.assisted.repository.AssistedBookingInitDataRepository;
import cyvatix.flights.booking.assisted.repository.BookingParamsRepository;
import cyvatix.flights.booking.assisted.repository.ClickDataRepository;
import cyvatix.flights.booking.assisted.statistics.ClickResponseTracker;
import cyvatix.flights.booking.assisted.statistics.InitResponseTracker;
import cyvatix.flights.booking.assisted.usecase.InitOrderUseCase;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository;
import cyvatix.profile.findticket.domain.repository.GatesRepository;
import cyvatix.profile.findticket.domain.usecase.CheckSingleBookingUseCase;
import cyvatix.profile.findticket.domain.usecase.GenerateInstructionUseCase;
import cyvatix.profile.home.information.InformationRouter;
import cyvatix.profile.home.information.InformationViewModel;

import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerInteractor;
import com.calbelor.ui.screen.filters.distance.locationpicker.LocationPickerOpenSource;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.main.segment.favorite.FavoriteInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelcard.HotelCardInteractor;
import com.calbelor.ui.screen.hotel.main.segment.hotelinfo.HotelInfoInteractor;
import com.calbelor.ui.screen.hotel.main.segment.suggestions.SuggestionsInteractor;
import com.calbelor.ui.screen.hotel.map.HotelMapComponent;
import com.calbelor.ui.screen.hotel.map.HotelMapInteractor;
import com.calbelor.ui.screen.hotel.map.HotelMapPresenter;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.calbelor.ui.screen.hotel.repo.HotelSuggestionsRepository;
import com.calbelor.ui.screen.hotel.sharing.SharingIntents;
import com.calbelor.ui.screen.hotel.sharing.custom.SharingBottomSheetPresenter;
import com.calbelor.ui.screen.map.UserLocationInteractor;
import com.calbelor.ui.screen.search.list.interactor.ResultsListInteractor;
import com.calbelor.ui.screen.search.list.interactor.ResultsProcessor;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ru.cyvatix.ads.brandticket.BrandTicketRepository;
import ru.cyvatix.ads.brandticket.BrandTicketTargetingParamsFactory;
import ru.cyvatix.api.LicenseUrlProvider;
import ru.cyvatix.api.minprices.MinPricesService;
import ru.cyvatix.api.subscriptions.SubscriptionsService;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.subscriptions.CommonDocumentsInteractor;
import ru.cyvatix.repositories.subscriptions.DirectionSubscriptionsRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionTasksRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics;
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository;
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao;

/**
 * Implements Dagger's raw Factory type, which is itself a javax.inject.Provider, so the same
 * instance can be handed wherever a Provider is expected. Because the type is raw, get() is
 * declared to return Object and callers cast the result to the type that classId selects.
 */
public final class DeeplinkResolverRouter_Factory implements Factory {
    // Selects which of the merged factories this instance acts as in get()
    public final int classId;

    /**
     * First slot, read first in every branch of get(). Only branch 0 casts its value to AppRouter.
     * Branches 1 and 3 cast it to AssistedBookingInitDataRepository, 2 to Integer, 7 and 8 to
     * HotelScreenInitialData, 12 to Application and default to AllSubscriptionsCommonRepository.
     */
    public final Provider appRouterProvider;

    /**
     * Second slot, read after the first. Branch 0 casts it to BuildInfo, branch 1 to
     * BookingParamsRepository, 2 to PassengerFormInteractor, 6 to SearchRepository, 14 to
     * OkHttpClient and 15 to SubscriptionsService. What this provider must yield depends entirely
     * on classId.
     */
    public final Provider buildInfoProvider;

    /**
     * Third slot. Branch 0 casts it to DestinationHistoryStorage, 1 to CountryRepository, 2 to
     * PassengerFormRouter, 4 to ProfileStorage, 6 to DistanceFormatter, 13 to FavoritesRepository
     * and 15 to FlexibleSubscriptionsDao.
     */
    public final Provider destinationHistoryStorageProvider;

    /**
     * Fourth slot. Branches 0 and 6 cast it to ProfilePreferences, 1 to LocaleRepository, 2 to
     * DocumentRecognizer, 5 to InformationRouter, 11 to HotelMapInteractor, 13 to RxSchedulers and
     * 15 to MinPricesService.
     */
    public final Provider profilePreferencesProvider;

    /**
     * Fifth slot. Branch 0 casts it to SearchPreferences, 1 to ProfileStorage, 2 to
     * PhotoCameraController, 6 to Filters, 8, 9, 10 and 13 to ProfilePreferences, 11 to
     * RxSchedulers and default to SearchDashboard.
     */
    public final Provider searchPreferencesProvider;

    /**
     * Sixth and last slot, read just before the constructor call. Branch 0 casts it to
     * SearchRepository, 1 to CommonDocumentsInteractor, 3 to AssistedBookingInitParams, 6 to Sort,
     * 7 to RxSchedulers, 11 to HotelMapComponent and default to SearchParamsRepository.
     */
    public final Provider searchRepositoryProvider;

    /**
     * Providers are kept by position, not by type. The k-th argument must therefore yield whatever
     * the k-th read in the chosen branch of get() expects. Nothing is checked here: a wrong type
     * shows up only as a ClassCastException once get() runs, and a null provider only as a
     * NullPointerException when get() reads that slot. The last argument becomes classId.
     */
    public DeeplinkResolverRouter_Factory(Provider appRouterProvider, Provider buildInfoProvider, Provider destinationHistoryStorageProvider, Provider profilePreferencesProvider, Provider searchPreferencesProvider, Provider searchRepositoryProvider, int i) {
        // classId is assigned first because the switch below reads the field rather than the
        // parameter.
        this.classId = i;
        // Every branch, default included, assigns the same six fields in the same way, so classId
        // has no effect on what the constructor stores and matters only in get(). Each path
        // assigns every final field exactly once before returning, which Java's
        // definite-assignment rule for final fields requires.
        switch (this.classId) {
            case 0:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 1:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 2:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 3:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 4:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 5:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 6:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 7:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 8:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 9:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 10:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 11:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 12:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 13:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 14:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 15:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            case 16:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
            // Reached for any i outside 0 to 16, including negative numbers, and stores the
            // providers exactly as the numbered cases do.
            default:
                this.appRouterProvider = appRouterProvider;
                this.buildInfoProvider = buildInfoProvider;
                this.destinationHistoryStorageProvider = destinationHistoryStorageProvider;
                this.profilePreferencesProvider = profilePreferencesProvider;
                this.searchPreferencesProvider = searchPreferencesProvider;
                this.searchRepositoryProvider = searchRepositoryProvider;
                return;
        }
    }

    /**
     * Builds a fresh object on each call and never caches it, so two calls on one instance return
     * two distinct objects. Each call also runs every provider's own get() again. Reads happen
     * strictly from the first slot to the sixth before the constructor is called. If a cast or
     * unboxing fails at one slot, the later slots are never read and nothing is built.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Values 0 to 15 match their own case. Any other value falls to default, which builds
        // AllSubscriptionsDirectionsRepository. For example, classId 16 skips all sixteen numbered
        // cases and lands in default, and so do 17 and -1. Adding a new numbered case would take
        // those values away from default.
        switch (this.classId) {
            // The only branch whose reads agree with the field names: appRouterProvider gives the
            // AppRouter, buildInfoProvider the BuildInfo, and so on through
            // searchRepositoryProvider. The six values go to DeeplinkResolverRouter in slot order.
            case 0: {
                AppRouter router = (AppRouter) this.appRouterProvider.get();
                BuildInfo info = (BuildInfo) this.buildInfoProvider.get();
                DestinationHistoryStorage storage = (DestinationHistoryStorage) this.destinationHistoryStorageProvider.get();
                ProfilePreferences profilePreferences = (ProfilePreferences) this.profilePreferencesProvider.get();
                SearchPreferences searchPreferences = (SearchPreferences) this.searchPreferencesProvider.get();
                SearchRepository repository = (SearchRepository) this.searchRepositoryProvider.get();
                return new DeeplinkResolverRouter(router, info, storage, profilePreferences, searchPreferences, repository);
            }
            // Builds PassengerFormInteractor. Slot one must yield an
            // AssistedBookingInitDataRepository even though the field is called appRouterProvider.
            // A value of any other type throws ClassCastException at the cast, and the remaining
            // five providers are then never called.
            case 1: {
                AssistedBookingInitDataRepository initDataRepository = (AssistedBookingInitDataRepository) this.appRouterProvider.get();
                BookingParamsRepository bookingParamsRepository = (BookingParamsRepository) this.buildInfoProvider.get();
                CountryRepository countryRepository = (CountryRepository) this.destinationHistoryStorageProvider.get();
                LocaleRepository localeRepository = (LocaleRepository) this.profilePreferencesProvider.get();
                ProfileStorage profileStorage = (ProfileStorage) this.searchPreferencesProvider.get();
                CommonDocumentsInteractor documentsInteractor = (CommonDocumentsInteractor) this.searchRepositoryProvider.get();
                return new PassengerFormInteractor(initDataRepository, bookingParamsRepository, countryRepository, localeRepository, profileStorage, documentsInteractor);
            }
            case 2: {
                // The first slot's value is cast to Integer and auto-unboxed into an int for
                // PassengerFormPresenter's first parameter. A null from that provider throws
                // NullPointerException here, before the other five slots are read.
                int intValue = (Integer) this.appRouterProvider.get();
                // The interactor comes from the second slot as an object that is already built.
                // This branch does not create it; whatever the provider supplies, for instance an
                // object built by branch 1 of another instance, is passed through unchanged.
                PassengerFormInteractor interactor = (PassengerFormInteractor) this.buildInfoProvider.get();
                PassengerFormRouter router = (PassengerFormRouter) this.destinationHistoryStorageProvider.get();
                DocumentRecognizer recognizer = (DocumentRecognizer) this.profilePreferencesProvider.get();
                PhotoCameraController controller = (PhotoCameraController) this.searchPreferencesProvider.get();
                PassengerFormStatistics statistics = (PassengerFormStatistics) this.searchRepositoryProvider.get();
                return new PassengerFormPresenter(intValue, interactor, router, recognizer, controller, statistics);
            }
            // Builds InitOrderUseCase. Slot one is read as AssistedBookingInitDataRepository here
            // as well as in branch 1, so the same provider can serve both.
            // AssistedBookingInitParams comes last, from the sixth slot.
            case 3: {
                AssistedBookingInitDataRepository initDataRepository = (AssistedBookingInitDataRepository) this.appRouterProvider.get();
                AssistedBookingRepository bookingRepository = (AssistedBookingRepository) this.buildInfoProvider.get();
                ClickDataRepository clickDataRepository = (ClickDataRepository) this.destinationHistoryStorageProvider.get();
                ClickResponseTracker clickResponseTracker = (ClickResponseTracker) this.profilePreferencesProvider.get();
                InitResponseTracker initResponseTracker = (InitResponseTracker) this.searchPreferencesProvider.get();
                AssistedBookingInitParams params = (AssistedBookingInitParams) this.searchRepositoryProvider.get();
                return new InitOrderUseCase(initDataRepository, bookingRepository, clickDataRepository, clickResponseTracker, initResponseTracker, params);
            }
            // Builds GenerateInstructionUseCase. ProfileStorage sits in the third slot here but in
            // the fifth in branch 1, so a provider wired for one branch cannot be reused
            // positionally for the other. The sixth slot supplies a CheckSingleBookingUseCase that
            // is already built, passed through as received.
            case 4: {
                GatesRepository gatesRepository = (GatesRepository) this.appRouterProvider.get();
                LocalDateRepository localDateRepository = (LocalDateRepository) this.buildInfoProvider.get();
                ProfileStorage profileStorage = (ProfileStorage) this.destinationHistoryStorageProvider.get();
                EventLogsRepository eventLogsRepository = (EventLogsRepository) this.profilePreferencesProvider.get();
                FinalInstructionRepository finalInstructionRepository = (FinalInstructionRepository) this.searchPreferencesProvider.get();
                CheckSingleBookingUseCase checkSingleBookingUseCase = (CheckSingleBookingUseCase) this.searchRepositoryProvider.get();
                return new GenerateInstructionUseCase(gatesRepository, localDateRepository, profileStorage, eventLogsRepository, finalInstructionRepository, checkSingleBookingUseCase);
            }
            // Builds InformationViewModel. StringProvider comes from the sixth slot, as in branch
            // 12, while DeviceDataProvider is read from the third slot here but the first in
            // branch 15.
            case 5: {
                AppBuildInfo appBuildInfo = (AppBuildInfo) this.appRouterProvider.get();
                CopyToClipboardUseCase copyToClipboardUseCase = (CopyToClipboardUseCase) this.buildInfoProvider.get();
                DeviceDataProvider deviceDataProvider = (DeviceDataProvider) this.destinationHistoryStorageProvider.get();
                InformationRouter router = (InformationRouter) this.profilePreferencesProvider.get();
                LicenseUrlProvider licenseUrlProvider = (LicenseUrlProvider) this.searchPreferencesProvider.get();
                StringProvider stringProvider = (StringProvider) this.searchRepositoryProvider.get();
                return new InformationViewModel(appBuildInfo, copyToClipboardUseCase, deviceDataProvider, router, licenseUrlProvider, stringProvider);
            }
            // Builds LocationPickerInteractor. SearchRepository is read from the second slot here
            // but the sixth in branch 0. The Filters and Sort values, from slots five and six, are
            // passed as single objects rather than fetched from a repository.
            case 6: {
                LocationPickerOpenSource source = (LocationPickerOpenSource) this.appRouterProvider.get();
                SearchRepository repository = (SearchRepository) this.buildInfoProvider.get();
                DistanceFormatter formatter = (DistanceFormatter) this.destinationHistoryStorageProvider.get();
                ProfilePreferences preferences = (ProfilePreferences) this.profilePreferencesProvider.get();
                Filters filters = (Filters) this.searchPreferencesProvider.get();
                Sort sort = (Sort) this.searchRepositoryProvider.get();
                return new LocationPickerInteractor(source, repository, formatter, preferences, filters, sort);
            }
            // Builds FavoriteInteractor. HotelOffersRepository and HotelInfoRepository come from
            // slots four and five here, while branch 8 reads them from slots four and six, so the
            // sixth slot of this branch must yield RxSchedulers instead.
            case 7: {
                HotelScreenInitialData initialData = (HotelScreenInitialData) this.appRouterProvider.get();
                FavoritesRepository favoritesRepository = (FavoritesRepository) this.buildInfoProvider.get();
                HotelAnalytics analytics = (HotelAnalytics) this.destinationHistoryStorageProvider.get();
                HotelOffersRepository offersRepository = (HotelOffersRepository) this.profilePreferencesProvider.get();
                HotelInfoRepository infoRepository = (HotelInfoRepository) this.searchPreferencesProvider.get();
                RxSchedulers schedulers = (RxSchedulers) this.searchRepositoryProvider.get();
                return new FavoriteInteractor(initialData, favoritesRepository, analytics, offersRepository, infoRepository, schedulers);
            }
            // Builds HotelCardInteractor with HotelScreenInitialData from the first slot, like
            // branch 7, then DeviceInfo, FiltersRepository, HotelOffersRepository,
            // ProfilePreferences and HotelInfoRepository in that order.
            case 8: {
                HotelScreenInitialData initialData = (HotelScreenInitialData) this.appRouterProvider.get();
                DeviceInfo deviceInfo = (DeviceInfo) this.buildInfoProvider.get();
                FiltersRepository filtersRepository = (FiltersRepository) this.destinationHistoryStorageProvider.get();
                HotelOffersRepository offersRepository = (HotelOffersRepository) this.profilePreferencesProvider.get();
                ProfilePreferences preferences = (ProfilePreferences) this.searchPreferencesProvider.get();
                HotelInfoRepository infoRepository = (HotelInfoRepository) this.searchRepositoryProvider.get();
                return new HotelCardInteractor(initialData, deviceInfo, filtersRepository, offersRepository, preferences, infoRepository);
            }
            // Builds HotelInfoInteractor. The hotel repositories move to slots three and four in
            // this branch, and ColorProvider and CurrencySignFormatter take the first two slots.
            case 9: {
                ColorProvider colorProvider = (ColorProvider) this.appRouterProvider.get();
                CurrencySignFormatter formatter = (CurrencySignFormatter) this.buildInfoProvider.get();
                HotelOffersRepository offersRepository = (HotelOffersRepository) this.destinationHistoryStorageProvider.get();
                HotelInfoRepository infoRepository = (HotelInfoRepository) this.profilePreferencesProvider.get();
                ProfilePreferences preferences = (ProfilePreferences) this.searchPreferencesProvider.get();
                StringProvider stringProvider = (StringProvider) this.searchRepositoryProvider.get();
                return new HotelInfoInteractor(colorProvider, formatter, offersRepository, infoRepository, preferences, stringProvider);
            }
            // Builds SuggestionsInteractor. BuildInfo comes from the first slot, whereas branch 0
            // and branch 11 read it from the second.
            case 10: {
                BuildInfo buildInfo = (BuildInfo) this.appRouterProvider.get();
                FavoritesRepository favoritesRepository = (FavoritesRepository) this.buildInfoProvider.get();
                FiltersRepository filtersRepository = (FiltersRepository) this.destinationHistoryStorageProvider.get();
                HotelOffersRepository offersRepository = (HotelOffersRepository) this.profilePreferencesProvider.get();
                ProfilePreferences preferences = (ProfilePreferences) this.searchPreferencesProvider.get();
                HotelSuggestionsRepository suggestionsRepository = (HotelSuggestionsRepository) this.searchRepositoryProvider.get();
                return new SuggestionsInteractor(buildInfo, favoritesRepository, filtersRepository, offersRepository, preferences, suggestionsRepository);
            }
            // Builds HotelMapPresenter. Slot four yields a HotelMapInteractor and slot six a
            // HotelMapComponent, and both are passed to the presenter as received.
            case 11: {
                HotelScreenRouter router = (HotelScreenRouter) this.appRouterProvider.get();
                BuildInfo buildInfo = (BuildInfo) this.buildInfoProvider.get();
                UserLocationInteractor userLocationInteractor = (UserLocationInteractor) this.destinationHistoryStorageProvider.get();
                HotelMapInteractor mapInteractor = (HotelMapInteractor) this.profilePreferencesProvider.get();
                RxSchedulers schedulers = (RxSchedulers) this.searchPreferencesProvider.get();
                HotelMapComponent component = (HotelMapComponent) this.searchRepositoryProvider.get();
                return new HotelMapPresenter(router, buildInfo, userLocationInteractor, mapInteractor, schedulers, component);
            }
            // Builds SharingBottomSheetPresenter. The Android Application instance comes from the
            // first slot, and HotelScreenRouter moves to the second slot, one position later than
            // in branch 11.
            case 12: {
                Application application = (Application) this.appRouterProvider.get();
                HotelScreenRouter router = (HotelScreenRouter) this.buildInfoProvider.get();
                SharingIntents intents = (SharingIntents) this.destinationHistoryStorageProvider.get();
                HotelAnalyticsData analyticsData = (HotelAnalyticsData) this.profilePreferencesProvider.get();
                HotelAnalytics analytics = (HotelAnalytics) this.searchPreferencesProvider.get();
                StringProvider stringProvider = (StringProvider) this.searchRepositoryProvider.get();
                return new SharingBottomSheetPresenter(application, router, intents, analyticsData, analytics, stringProvider);
            }
            // Builds ResultsListInteractor. RxSchedulers is read from the fourth slot here, unlike
            // the sixth in branch 7 and the fifth in branch 11, and ResultsProcessor comes last.
            case 13: {
                DeviceInfo deviceInfo = (DeviceInfo) this.appRouterProvider.get();
                FiltersRepository filtersRepository = (FiltersRepository) this.buildInfoProvider.get();
                FavoritesRepository favoritesRepository = (FavoritesRepository) this.destinationHistoryStorageProvider.get();
                RxSchedulers schedulers = (RxSchedulers) this.profilePreferencesProvider.get();
                ProfilePreferences preferences = (ProfilePreferences) this.searchPreferencesProvider.get();
                ResultsProcessor processor = (ResultsProcessor) this.searchRepositoryProvider.get();
                return new ResultsListInteractor(deviceInfo, filtersRepository, favoritesRepository, schedulers, preferences, processor);
            }
            // Builds BrandTicketRepository. An OkHttpClient comes from the second slot and a
            // BrandTicketTargetingParamsFactory from the sixth, and both go to the constructor as
            // received.
            case 14: {
                FlightsAdvertisementProvider advertisementProvider = (FlightsAdvertisementProvider) this.appRouterProvider.get();
                OkHttpClient client = (OkHttpClient) this.buildInfoProvider.get();
                RxSchedulers schedulers = (RxSchedulers) this.destinationHistoryStorageProvider.get();
                SearchDataRepository searchDataRepository = (SearchDataRepository) this.profilePreferencesProvider.get();
                SearchParamsRepository searchParamsRepository = (SearchParamsRepository) this.searchPreferencesProvider.get();
                BrandTicketTargetingParamsFactory targetingParamsFactory = (BrandTicketTargetingParamsFactory) this.searchRepositoryProvider.get();
                return new BrandTicketRepository(advertisementProvider, client, schedulers, searchDataRepository, searchParamsRepository, targetingParamsFactory);
            }
            // Builds FlexibleSubscriptionsRepository from DeviceDataProvider,
            // SubscriptionsService, FlexibleSubscriptionsDao, MinPricesService, PlacesRepository
            // and SubscriptionsStatistics, read in slot order one through six.
            case 15: {
                DeviceDataProvider deviceDataProvider = (DeviceDataProvider) this.appRouterProvider.get();
                SubscriptionsService subscriptionsService = (SubscriptionsService) this.buildInfoProvider.get();
                FlexibleSubscriptionsDao dao = (FlexibleSubscriptionsDao) this.destinationHistoryStorageProvider.get();
                MinPricesService minPricesService = (MinPricesService) this.profilePreferencesProvider.get();
                PlacesRepository placesRepository = (PlacesRepository) this.searchPreferencesProvider.get();
                SubscriptionsStatistics statistics = (SubscriptionsStatistics) this.searchRepositoryProvider.get();
                return new FlexibleSubscriptionsRepository(deviceDataProvider, subscriptionsService, dao, minPricesService, placesRepository, statistics);
            }
            // Serves classId 16 and every value outside 0 to 15, building
            // AllSubscriptionsDirectionsRepository. SearchParamsRepository is read from the sixth
            // slot here but the fifth in branch 14, which is another reason providers must be
            // wired per branch.
            default: {
                AllSubscriptionsCommonRepository commonRepository = (AllSubscriptionsCommonRepository) this.appRouterProvider.get();
                SubscriptionsUpdateRepository updateRepository = (SubscriptionsUpdateRepository) this.buildInfoProvider.get();
                SubscriptionTasksRepository tasksRepository = (SubscriptionTasksRepository) this.destinationHistoryStorageProvider.get();
                DirectionSubscriptionsRepository directionSubscriptionsRepository = (DirectionSubscriptionsRepository) this.profilePreferencesProvider.get();
                SearchDashboard dashboard = (SearchDashboard) this.searchPreferencesProvider.get();
                SearchParamsRepository searchParamsRepository = (SearchParamsRepository) this.searchRepositoryProvider.get();
                return new AllSubscriptionsDirectionsRepository(commonRepository, updateRepository, tasksRepository, directionSubscriptionsRepository, dashboard, searchParamsRepository);
            }
        }
    }
}
