/*
 * Assembles a PurchaseBrowserPresenter for the purchase browser screen. It pulls shared services
 * from an AppComponent and an activity provider from a FragmentModule, then builds the screen's
 * helper objects from them. Both collaborators are fixed once, through Builder or the public
 * constructor, and getBrowserPresenter reads them on every call. Each call builds new interactor,
 * router, statistics and use-case objects and wires them into a new presenter. Only what
 * AppComponent returns may be shared between calls. If any AppComponent getter returns null,
 * assembly stops with a NullPointerException and no presenter is returned.
 */
package ru.cyvatix.screen.purchasebrowser;

import android.app.Application;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.flights.booking.paymentsuccess.api.CheckNewPaymentSuccessEnabledUseCase;
import cyvatix.flights.booking.paymentsuccess.api.PaymentSuccessNavigator;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository;
import cyvatix.profile.flightsbookinginfo.domain.usecase.SaveFlightsBookingInfoUseCase;

import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import java.util.Objects;

import ru.cyvatix.BusProvider;
import ru.cyvatix.analytics.StatisticsMapper;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.FragmentModule;
import ru.cyvatix.di.FragmentModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository;
import ru.cyvatix.repositories.buy.BuyRepository;
import ru.cyvatix.repositories.date.LocalDateRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.passengers.SelectedPassengersRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.scripts.GateScriptsRepository;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.screen.common.activityprovider.BaseActivityProvider;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatistics;
import ru.cyvatix.screen.purchasebrowser.statistics.BrowserStatisticsInteractor;
import ru.cyvatix.screen.purchasebrowser.usecase.GetBuyUrlUseCase;
import ru.cyvatix.screen.ticket.TicketMailRouter;
import ru.cyvatix.screen.ticket.feature.sharing.TicketSharingInteractor;
import ru.cyvatix.search.stats.SearchStatistics;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics;
import ru.cyvatix.statistics.data.BuyStatisticsPersistentData;
import ru.cyvatix.statistics.data.ResultsStatsPersistentData;
import ru.cyvatix.subscriptions.SubscriptionsDBHandler;
import ru.cyvatix.utils.urlgenerator.TicketUrlGenerator;

/**
 * Holds no state beyond its two collaborators, so repeated getBrowserPresenter calls differ only
 * in what those collaborators return.
 */
public final class DaggerPurchaseBrowserComponent implements PurchaseBrowserComponent {
    /**
     * Source of every application-wide dependency; getBrowserPresenter calls its getters again on
     * each request instead of caching the results.
     */
    public final AppComponent appComponent;
    /**
     * Used only to obtain the BaseActivityProvider that the purchase router and the mail router
     * receive.
     */
    public final FragmentModule fragmentModule;

    /**
     * Stores both arguments unchecked; the null checks live in Builder, so callers of this
     * constructor must pass non-null values themselves or the first getBrowserPresenter call
     * fails.
     */
    public DaggerPurchaseBrowserComponent(FragmentModule fragmentModule, AppComponent appComponent) {
        this.appComponent = appComponent;
        this.fragmentModule = fragmentModule;
    }

    /**
     * Returns a fresh Builder each time, since its constructor is private this is the only way to
     * reach it.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public PurchaseBrowserPresenter getBrowserPresenter() {
        BuyRepository buyRepository = this.appComponent.buyRepository();
        Objects.requireNonNull(buyRepository, "Cannot return null from a non-@Nullable component method");
        ProfileStorage profileStorage = this.appComponent.profileStorage();
        Objects.requireNonNull(profileStorage, "Cannot return null from a non-@Nullable component method");
        SelectedPassengersRepository selectedPassengersRepository = this.appComponent.selectedPassengersRepository();
        Objects.requireNonNull(selectedPassengersRepository, "Cannot return null from a non-@Nullable component method");
        GateScriptsRepository gateScriptsRepository = this.appComponent.gateScriptsRepository();
        Objects.requireNonNull(gateScriptsRepository, "Cannot return null from a non-@Nullable component method");
        SearchParamsRepository searchParamsRepository = this.appComponent.searchParamsRepository();
        Objects.requireNonNull(searchParamsRepository, "Cannot return null from a non-@Nullable component method");
        SearchDataRepository searchDataRepository = this.appComponent.searchDataRepository();
        Objects.requireNonNull(searchDataRepository, "Cannot return null from a non-@Nullable component method");
        SubscriptionsDBHandler subscriptionsDBHandler = this.appComponent.subscriptionsDBHandler();
        Objects.requireNonNull(subscriptionsDBHandler, "Cannot return null from a non-@Nullable component method");
        // The interactor gets its own seven dependencies, fetched just above. None of them is
        // reused by the later constructors.
        PurchaseBrowserInteractor purchaseBrowserInteractor = new PurchaseBrowserInteractor(buyRepository, profileStorage,
                selectedPassengersRepository, gateScriptsRepository, searchParamsRepository, searchDataRepository,
                subscriptionsDBHandler);
        // This is a second buyRepository() call, separate from the one that fed the interactor.
        // Whether the presenter and interactor share one repository depends on how AppComponent
        // provides it.
        BuyRepository presenterBuyRepository = this.appComponent.buyRepository();
        Objects.requireNonNull(presenterBuyRepository, "Cannot return null from a non-@Nullable component method");
        // appBuildInfo() is called three times in this method: for sharing, for the presenter and
        // for GetBuyUrlUseCase. Each call is checked on its own.
        AppBuildInfo sharingAppBuildInfo = this.appComponent.appBuildInfo();
        Objects.requireNonNull(sharingAppBuildInfo, "Cannot return null from a non-@Nullable component method");
        LocaleRepository localeRepository = this.appComponent.localeRepository();
        Objects.requireNonNull(localeRepository, "Cannot return null from a non-@Nullable component method");
        UserIdentificationPrefs userIdentificationPrefs = this.appComponent.userIdentificationPrefs();
        Objects.requireNonNull(userIdentificationPrefs, "Cannot return null from a non-@Nullable component method");
        // The URL generator is built here from the locale and user-identification prefs. It is
        // then handed to TicketSharingInteractor together with the URL shortener.
        TicketUrlGenerator ticketUrlGenerator = new TicketUrlGenerator(localeRepository, userIdentificationPrefs);
        UrlShortener urlShortener = this.appComponent.urlShortener();
        Objects.requireNonNull(urlShortener, "Cannot return null from a non-@Nullable component method");
        TicketSharingInteractor ticketSharingInteractor = new TicketSharingInteractor(sharingAppBuildInfo, ticketUrlGenerator, urlShortener);
        // The provider is requested from the module twice in this method. This one goes to
        // PurchaseBrowserRouter, and the one at the mail router step goes to TicketMailRouter.
        BaseActivityProvider activityProvider = FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(this.fragmentModule);
        AppRouter appRouter = this.appComponent.appRouter();
        Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
        Application application = this.appComponent.application();
        Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
        BaseActivityProvider mailActivityProvider = FragmentModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(this.fragmentModule);
        StatisticsTracker mailStatisticsTracker = this.appComponent.statisticsTracker();
        Objects.requireNonNull(mailStatisticsTracker, "Cannot return null from a non-@Nullable component method");
        // The mail router takes the Application, its own activity provider and a statistics
        // tracker. That tracker comes from a separate statisticsTracker() call from the one
        // BrowserStatistics uses.
        TicketMailRouter ticketMailRouter = new TicketMailRouter(application, mailActivityProvider, mailStatisticsTracker);
        AuthRouter authRouter = this.appComponent.authRouter();
        Objects.requireNonNull(authRouter, "Cannot return null from a non-@Nullable component method");
        // The getter PaymentSuccessRouter() is typed as PaymentSuccessNavigator, and that object
        // becomes the router's last argument.
        PaymentSuccessNavigator paymentSuccessNavigator = this.appComponent.PaymentSuccessRouter();
        Objects.requireNonNull(paymentSuccessNavigator, "Cannot return null from a non-@Nullable component method");
        // The router combines app-wide navigation, the mail router, auth navigation and
        // payment-success navigation behind the screen's activity provider.
        PurchaseBrowserRouter purchaseBrowserRouter = new PurchaseBrowserRouter(activityProvider, appRouter, ticketMailRouter,
                authRouter, paymentSuccessNavigator);
        // eventBus() supplies a BusProvider, which is passed straight to the presenter.
        BusProvider busProvider = this.appComponent.eventBus();
        Objects.requireNonNull(busProvider, "Cannot return null from a non-@Nullable component method");
        AppBuildInfo appBuildInfo = this.appComponent.appBuildInfo();
        Objects.requireNonNull(appBuildInfo, "Cannot return null from a non-@Nullable component method");
        AsAppStatistics asAppStatistics = this.appComponent.asAppStatistics();
        Objects.requireNonNull(asAppStatistics, "Cannot return null from a non-@Nullable component method");
        BaggageInfoRepository baggageInfoRepository = this.appComponent.baggageInfoRepository();
        Objects.requireNonNull(baggageInfoRepository, "Cannot return null from a non-@Nullable component method");
        // browserStatisticsPersistentData() returns BuyStatisticsPersistentData. It is requested
        // here for BrowserStatistics and again below for the interactor.
        BuyStatisticsPersistentData buyStatisticsPersistentData = this.appComponent.browserStatisticsPersistentData();
        Objects.requireNonNull(buyStatisticsPersistentData, "Cannot return null from a non-@Nullable component method");
        SearchStatistics searchStatistics = this.appComponent.searchStatistics();
        Objects.requireNonNull(searchStatistics, "Cannot return null from a non-@Nullable component method");
        StatisticsMapper statisticsMapper = this.appComponent.statisticsMapper();
        Objects.requireNonNull(statisticsMapper, "Cannot return null from a non-@Nullable component method");
        StatisticsTracker statisticsTracker = this.appComponent.statisticsTracker();
        Objects.requireNonNull(statisticsTracker, "Cannot return null from a non-@Nullable component method");
        // BrowserStatistics is built before BrowserStatisticsInteractor because the interactor
        // takes it as a constructor argument.
        BrowserStatistics browserStatistics = new BrowserStatistics(buyStatisticsPersistentData, searchStatistics,
                statisticsMapper, statisticsTracker);
        BuyStatisticsPersistentData interactorBuyStatisticsPersistentData = this.appComponent.browserStatisticsPersistentData();
        Objects.requireNonNull(interactorBuyStatisticsPersistentData, "Cannot return null from a non-@Nullable component method");
        ResultsStatsPersistentData resultsStatsPersistentData = this.appComponent.resultsStatsPersistentData();
        Objects.requireNonNull(resultsStatsPersistentData, "Cannot return null from a non-@Nullable component method");
        ProfileStorage interactorProfileStorage = this.appComponent.profileStorage();
        Objects.requireNonNull(interactorProfileStorage, "Cannot return null from a non-@Nullable component method");
        DocumentsRepository documentsRepository = this.appComponent.documentsRepository();
        Objects.requireNonNull(documentsRepository, "Cannot return null from a non-@Nullable component method");
        RxSchedulers rxSchedulers = this.appComponent.rxSchedulers();
        Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
        // The interactor gets the RxSchedulers from AppComponent along with the statistics,
        // baggage, profile and documents sources. The BrowserStatistics built just above is among
        // its eight arguments.
        BrowserStatisticsInteractor browserStatisticsInteractor = new BrowserStatisticsInteractor(asAppStatistics,
                baggageInfoRepository, browserStatistics, interactorBuyStatisticsPersistentData, resultsStatsPersistentData,
                interactorProfileStorage, documentsRepository, rxSchedulers);
        StatsPrefsRepository statsPrefsRepository = this.appComponent.statsPrefsRepository();
        Objects.requireNonNull(statsPrefsRepository, "Cannot return null from a non-@Nullable component method");
        DevSettings devSettings = this.appComponent.devSettings();
        Objects.requireNonNull(devSettings, "Cannot return null from a non-@Nullable component method");
        CheckNewPaymentSuccessEnabledUseCase checkNewPaymentSuccessEnabledUseCase = this.appComponent.checkNewPaymentSuccessEnabledUseCase();
        Objects.requireNonNull(checkNewPaymentSuccessEnabledUseCase, "Cannot return null from a non-@Nullable component method");
        AppBuildInfo buyUrlAppBuildInfo = this.appComponent.appBuildInfo();
        Objects.requireNonNull(buyUrlAppBuildInfo, "Cannot return null from a non-@Nullable component method");
        // The use case needs only build info, here from the third appBuildInfo() call.
        GetBuyUrlUseCase getBuyUrlUseCase = new GetBuyUrlUseCase(buyUrlAppBuildInfo);
        FlightsBookingInfoRepository flightsBookingInfoRepository = this.appComponent.flightsBookingInfoRepository();
        Objects.requireNonNull(flightsBookingInfoRepository, "Cannot return null from a non-@Nullable component method");
        DeviceDataProvider deviceDataProvider = this.appComponent.deviceDataProvider();
        Objects.requireNonNull(deviceDataProvider, "Cannot return null from a non-@Nullable component method");
        LocalDateRepository localDateRepository = this.appComponent.localDateRepository();
        Objects.requireNonNull(localDateRepository, "Cannot return null from a non-@Nullable component method");
        // The booking-info saver combines the repository with device data and the local date
        // source, all fetched just above.
        SaveFlightsBookingInfoUseCase saveFlightsBookingInfoUseCase = new SaveFlightsBookingInfoUseCase(flightsBookingInfoRepository,
                deviceDataProvider, localDateRepository);
        // Argument order must match the PurchaseBrowserPresenter constructor. Several arguments
        // share a type, such as BuyRepository and AppBuildInfo, so a swap among the same-typed
        // values would still compile.
        return new PurchaseBrowserPresenter(purchaseBrowserInteractor, presenterBuyRepository, ticketSharingInteractor,
                purchaseBrowserRouter, busProvider, appBuildInfo, browserStatisticsInteractor, statsPrefsRepository,
                devSettings, checkNewPaymentSuccessEnabledUseCase, getBuyUrlUseCase, saveFlightsBookingInfoUseCase);
    }

    /**
     * Collects both collaborators before build; each setter returns this so calls can be chained
     * in any order.
     */
    public static final class Builder {
        /**
         * Stays null until fragmentModule is called; build refuses to proceed while it is null.
         */
        private FragmentModule fragmentModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once, so a bad argument fails here rather than at build. A second call
         * replaces the earlier value.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Objects.requireNonNull(fragmentModule);
            return this;
        }

        /**
         * Same rule as fragmentModule: null throws immediately, and a repeated call overwrites the
         * stored component.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        /**
         * Checks both collaborators before constructing the component. For example, if
         * appComponent was never set, this throws NullPointerException with
         * "ru.cyvatix.di.AppComponent must be set". The fragmentModule check runs first, so when
         * both are missing only the FragmentModule message appears.
         */
        public PurchaseBrowserComponent build() {
            Objects.requireNonNull(fragmentModule, FragmentModule.class.getCanonicalName() + " must be set");
            Objects.requireNonNull(appComponent, AppComponent.class.getCanonicalName() + " must be set");
            return new DaggerPurchaseBrowserComponent(fragmentModule, appComponent);
        }
    }
}
