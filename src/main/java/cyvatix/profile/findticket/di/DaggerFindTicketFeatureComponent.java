/*
 * Wires the object graph for the find-ticket feature. The constructor turns a module and a
 * dependencies interface into chains of providers, and the getters hand out ViewModel factories
 * and the navigation holder. Outside objects come in through small adapter classes that ask the
 * dependencies interface on every get and reject null. Providers wrapped in DoubleCheck keep one
 * instance per component, so all screens built from one component share the router, the navigation
 * holder, the event-log, final-instruction, contact-support and gates repositories, and the
 * Retrofit services. Create the component only through Builder, which requires both the module and
 * the dependencies before it constructs anything.
 */
package cyvatix.profile.findticket.di;

import dagger.internal.Preconditions;
import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import cyvatix.common.clipboard.domain.ClipboardRepository;
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase;
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory;
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao;
import cyvatix.common.database.feature.profile.findticket.FindTicketFinalInstructionDao;
import cyvatix.common.database.feature.profile.findticket.FindTicketSessionEventLogDao;
import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.explore.direction.offers.view.DirectionOffersRouter_Factory;
import cyvatix.explore.filters.R;
import cyvatix.flights.booking.assisted.services.ServicesRouter_Factory;
import cyvatix.profile.common.data.FindTicketContactSupportHistoryRepositoryImpl;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.common.navigation.NavigationHolder_Factory;
import cyvatix.profile.common.navigation.OpenContactDelegate;
import cyvatix.profile.findticket.data.datasource.EventLogDescriptionDataSource;
import cyvatix.profile.findticket.data.datasource.EventTagFormatDataSource;
import cyvatix.profile.findticket.data.repository.BookingsInfoRepositoryImpl;
import cyvatix.profile.findticket.data.repository.ContactSupportRepositoryImpl;
import cyvatix.profile.findticket.data.repository.EventLogsRepositoryImpl;
import cyvatix.profile.findticket.data.repository.FinalInstructionRepositoryImpl;
import cyvatix.profile.findticket.data.repository.GatesRepositoryImpl;
import cyvatix.profile.findticket.data.service.BookingsInfoService;
import cyvatix.profile.findticket.data.service.PartnersInfoService;
import cyvatix.profile.findticket.data.service.UseDeskService;
import cyvatix.profile.findticket.domain.repository.ContactSupportRepository;
import cyvatix.profile.findticket.domain.repository.EventLogsRepository;
import cyvatix.profile.findticket.domain.repository.FinalInstructionRepository;
import cyvatix.profile.findticket.domain.usecase.AddLoggingEventUseCase;
import cyvatix.profile.findticket.domain.usecase.AssembleInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.CheckSingleBookingUseCase;
import cyvatix.profile.findticket.domain.usecase.CheckSingleBookingUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.ContactSupportUseCase;
import cyvatix.profile.findticket.domain.usecase.CreateFindTicketAppealUseCase;
import cyvatix.profile.findticket.domain.usecase.GenerateInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.GetEmailInfoUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGateBookingsInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase;
import cyvatix.profile.findticket.domain.usecase.GetGatesInfoUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.GetPreviousInstructionUseCase;
import cyvatix.profile.findticket.domain.usecase.GetSupportRedirectCauseUseCase;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase;
import cyvatix.profile.findticket.domain.usecase.InitFindTicketSessionUseCase_Factory;
import cyvatix.profile.findticket.domain.usecase.RemoveEventLogUseCase;
import cyvatix.profile.findticket.domain.usecase.SetFindTicketSessionUseCase;
import cyvatix.profile.findticket.domain.usecase.SetFindTicketSessionUseCase_Factory;
import cyvatix.profile.findticket.statistics.FindTicketStatisticsTracker;
import cyvatix.profile.findticket.ui.FindTicketFeatureViewModel;
import cyvatix.profile.findticket.ui.FindTicketRouter;
import cyvatix.profile.findticket.ui.FindTicketRouter_Factory;
import cyvatix.profile.findticket.ui.asksellername.AskSellerNameViewModel;
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewModel;
import cyvatix.profile.findticket.ui.checksuggestedemail.CheckSuggestedEmailViewModel_Factory_Impl;
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewModel;
import cyvatix.profile.findticket.ui.chooseseller.ChooseSellerViewModel_Factory_Impl;
import cyvatix.profile.findticket.ui.contactsupport.ContactSupportViewModel;
import cyvatix.profile.findticket.ui.emailaccuracy.EmailAccuracyViewModel;
import cyvatix.profile.findticket.ui.instruction.InstructionViewModel;
import cyvatix.profile.findticket.ui.instruction.InstructionViewModel_Factory;
import cyvatix.profile.findticket.ui.instruction.InstructionViewModel_Factory_Impl;
import cyvatix.profile.findticket.ui.isallchecked.IsAllCheckedViewModel;
import cyvatix.profile.flightsbookinginfo.domain.repository.FlightsBookingInfoRepository;
import cyvatix.profile.flightsbookinginfo.domain.usecase.GetLastBookingInfoUseCase;

import com.google.android.gms.internal.gtm.zznt;
import com.calbelor.api.di.NetworkModule_ProvideHttpCacheFactory;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.calbelor.deeplink.DeeplinkResolverRouter_Factory;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.ui.screen.filters.name.HotelNameFilterPresenter_Factory;
import com.calbelor.ui.screen.filters.vibe.VibeFilterInteractor_Factory;
import com.calbelor.ui.screen.hotel.browser.BrowserRepository_Factory;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.calbelor.utils.AppForegroundStateProvider_Factory;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import ru.cyvatix.di.AppModule_ProvideColorProviderFactory;
import ru.cyvatix.di.AppModule_ProvideContentResolverFactory;
import ru.cyvatix.di.AppModule_ProvideEmailComposerFactory;
import ru.cyvatix.di.AppModule_ProvideFeatureFlagsDefaultValueStorageFactory;
import ru.cyvatix.di.AppModule_ProvideFirebaseInstanceIdFactory;
import ru.cyvatix.di.AppModule_ProvideMrButlerFactory;
import ru.cyvatix.di.AppModule_ProvideRegionProviderFactory;
import ru.cyvatix.di.AppModule_ProvideResourcesFactory;
import ru.cyvatix.pushes.BuildLaunchIntentUseCaseImpl_Factory;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory;
import ru.cyvatix.repositories.countries.CountryRepository_Factory;
import ru.cyvatix.repositories.date.LocalDateRepository_Factory;
import ru.cyvatix.repositories.documents.DocumentsRepository_Factory;
import ru.cyvatix.repositories.plane.PlanesRepository_Factory;
import ru.cyvatix.repositories.pricecalendar.PriceChartLoader_Factory;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.screen.results.SubscriptionManageInteractor_Factory;
import ru.cyvatix.sort.domain.SortFactory_Factory;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics_Factory;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Holds one Provider per binding. The constructor assigns every field once, in dependency order,
 * and the getters only read them, so later calls all see the same graph. Fields that share a type
 * (three Retrofit providers, two OkHttpClient providers) are told apart only by which chain reads
 * them, not by any qualifier on the field.
 */
public final class DaggerFindTicketFeatureComponent implements FindTicketFeatureComponent {
    /**
     * Wrapped in DoubleCheck, so the one NavigationHolder it yields is shared by FindTicketRouter,
     * FindTicketFeatureViewModel and getNavControllerHolder, whichever asks first.
     */
    public Provider<NavigationHolder> navigationHolderProvider;
    public Provider<FindTicketRouter> findTicketRouterProvider;
    public Provider<GetPreviousInstructionUseCase> getPreviousInstructionUseCaseProvider;
    public Provider<FindTicketFeatureViewModel> findTicketFeatureViewModelProvider;
    public Provider<IsAllCheckedViewModel> isAllCheckedViewModelProvider;
    public Provider<EmailAccuracyViewModel> emailAccuracyViewModelProvider;
    public Provider<AskSellerNameViewModel> askSellerNameViewModelProvider;
    public Provider<GetEmailInfoUseCase> getEmailInfoUseCaseProvider;
    public Provider<GetSupportRedirectCauseUseCase> getSupportRedirectCauseUseCaseProvider;
    public Provider<CreateFindTicketAppealUseCase> createFindTicketAppealUseCaseProvider;
    public Provider<AddLoggingEventUseCase> addLoggingEventUseCaseProvider;
    public Provider<RemoveEventLogUseCase> removeEventLogUseCaseProvider;
    public Provider<FindTicketStatisticsTracker> findTicketStatisticsTrackerProvider;
    public Provider<ContactSupportUseCase> contactSupportUseCaseProvider;
    public Provider<ContactSupportViewModel> contactSupportViewModelProvider;
    /**
     * Holds an InstanceFactory, so get returns the same CheckSuggestedEmailViewModel.Factory
     * object for the life of the component; factoryProvider2 and factoryProvider3 work the same
     * way for the choose-seller and instruction factories.
     */
    public Provider<CheckSuggestedEmailViewModel.Factory> factoryProvider;
    public Provider<ChooseSellerViewModel.Factory> factoryProvider2;
    public Provider<AssembleInstructionUseCase> assembleInstructionUseCaseProvider;
    public Provider<InstructionViewModel.Factory> factoryProvider3;
    public Provider<AppRouter> appRouterProvider;
    public Provider<FeedbackEmailComposer> emailComposerProvider;
    public Provider<OpenContactDelegate> openContactDelegateProvider;
    public Provider<ProfileStorage> profileStorageProvider;
    public Provider<FindTicketFinalInstructionDao> findTicketFinalInstructionDaoProvider;
    /**
     * Raw factory that builds a new FinalInstructionRepositoryImpl on each get. Consumers read
     * bindFinalInstructionRepositoryProvider instead, which wraps this same factory in DoubleCheck
     * so that they share one instance.
     */
    public Provider<FinalInstructionRepositoryImpl> finalInstructionRepositoryImplProvider;
    public Provider<FinalInstructionRepository> bindFinalInstructionRepositoryProvider;
    public Provider<FindTicketContactSupportHistoryDao> findTicketContactSupportHistoryDaoProvider;
    public Provider<FindTicketContactSupportHistoryRepositoryImpl> findTicketContactSupportHistoryRepositoryImplProvider;
    public Provider<FindTicketSessionEventLogDao> findTicketSessionEventLogDaoProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<AppBuildInfo> appBuildInfoProvider;
    public Provider<EventLogDescriptionDataSource> eventLogDescriptionDataSourceProvider;
    /**
     * Unscoped like finalInstructionRepositoryImplProvider; the use cases below all take
     * bindEventLogsRepositoryProvider, the DoubleCheck wrapper over the same factory, so they all
     * receive one shared repository object.
     */
    public Provider<EventLogsRepositoryImpl> eventLogsRepositoryImplProvider;
    public Provider<EventLogsRepository> bindEventLogsRepositoryProvider;
    public Provider<InitFindTicketSessionUseCase> initFindTicketSessionUseCaseProvider;
    public Provider<SetFindTicketSessionUseCase> setFindTicketSessionUseCaseProvider;
    public Provider<StatisticsTracker> statisticsTrackerProvider;
    public Provider<FlightsBookingInfoRepository> flightsBookingInfoRepositoryProvider;
    public Provider<GetLastBookingInfoUseCase> getLastBookingInfoUseCaseProvider;
    public Provider<Application> applicationProvider;
    public Provider<DeviceDataProvider> deviceDataProvider;
    public Provider<EventTagFormatDataSource> eventTagFormatDataSourceProvider;
    /**
     * Feeds both the UseDesk and the partners-info Retrofit builders, while
     * authOkHttpClientProvider feeds only the bookings-info Retrofit.
     */
    public Provider<OkHttpClient> defaultOkHttpClientProvider;
    /**
     * Each of the three Retrofit providers is scoped, so its module method runs at most once per
     * component, and the service built from it is scoped too.
     */
    public Provider<Retrofit> provideUseDeskRetrofitProvider;
    public Provider<UseDeskService> provideUseDeskServiceProvider;
    public Provider<ContactSupportRepositoryImpl> contactSupportRepositoryImplProvider;
    public Provider<ContactSupportRepository> bindContactSupportRepositoryProvider;
    public Provider<Retrofit> providePartnersInfoRetrofitProvider;
    public Provider<PartnersInfoService> providePartnersInfoServiceProvider;
    public Provider<GatesRepositoryImpl> gatesRepositoryImplProvider;
    public Provider<GetGatesInfoUseCase> getGatesInfoUseCaseProvider;
    public Provider<OkHttpClient> authOkHttpClientProvider;
    public Provider<Retrofit> provideBookingsInfoRetrofitProvider;
    public Provider<BookingsInfoService> provideBookingsInfoServiceProvider;
    public Provider<BookingsInfoRepositoryImpl> bookingsInfoRepositoryImplProvider;
    public Provider<GetGateBookingsInfoUseCase> getGateBookingsInfoUseCaseProvider;
    public Provider<CheckSingleBookingUseCase> checkSingleBookingUseCaseProvider;
    public Provider<GenerateInstructionUseCase> generateInstructionUseCaseProvider;
    public Provider<ClipboardRepository> clipboardRepositoryProvider;
    public Provider<CopyToClipboardUseCase> copyToClipboardUseCaseProvider;

    // The third parameter is not used.
    public DaggerFindTicketFeatureComponent(FindTicketFeatureModule findTicketFeatureModule, FindTicketFeatureDependencies findTicketFeatureDependencies, DaggerFindTicketFeatureComponent$1 unused) {

        // NavigationHolder_Factory's shared INSTANCE needs no inputs; DoubleCheck keeps the first
        // object it returns and gives that same object on every later get.
        Provider provider = DoubleCheck.provider(NavigationHolder_Factory.InstanceHolder.INSTANCE);
        this.navigationHolderProvider = provider;
        // Each dependency adapter only stores the dependencies object when it is built; the lookup
        // into FindTicketFeatureDependencies happens in its get, so the graph is made of
        // providers, not yet of objects.
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appRouter appRouterProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appRouter(findTicketFeatureDependencies);
        this.appRouterProvider = appRouterProvider_;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_emailComposer emailComposerProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_emailComposer(findTicketFeatureDependencies);
        this.emailComposerProvider = emailComposerProvider_;
        // The OpenContactDelegate comes from a SortFactory_Factory built over the email composer
        // adapter. The cast through raw Provider is unchecked, so the compiler does not tie this
        // factory's product to OpenContactDelegate; the type is only met where the object is used.
        Provider<OpenContactDelegate> provider2 = (Provider<OpenContactDelegate>) (Provider) new SortFactory_Factory(emailComposerProvider_, 4);
        this.openContactDelegateProvider = provider2;
        // The router is scoped and built from the shared navigation holder, the app router adapter
        // and the contact delegate, so every ViewModel given findTicketRouterProvider navigates
        // through the same router.
        Provider<FindTicketRouter> provider3 = DoubleCheck.provider((Provider) new FindTicketRouter_Factory(provider, appRouterProvider_, provider2, 0));
        this.findTicketRouterProvider = provider3;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_profileStorage profileStorageProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_profileStorage(findTicketFeatureDependencies);
        this.profileStorageProvider = profileStorageProvider_;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketFinalInstructionDao findTicketFinalInstructionDaoProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketFinalInstructionDao(findTicketFeatureDependencies);
        this.findTicketFinalInstructionDaoProvider = findTicketFinalInstructionDaoProvider_;
        // The same factory object is stored as the Impl field and, once wrapped in DoubleCheck
        // just after, as the bound interface. provider4 must exist before the previous-instruction
        // use case and the statistics tracker receive it, because factories capture the provider
        // reference at the moment they are constructed.
        BaggageInfoRepository_Factory finalInstructionRepositoryImpl_Factory = new BaggageInfoRepository_Factory(findTicketFinalInstructionDaoProvider_, 4);
        this.finalInstructionRepositoryImplProvider = (Provider<FinalInstructionRepositoryImpl>) (Provider) finalInstructionRepositoryImpl_Factory;
        Provider<FinalInstructionRepository> provider4 = DoubleCheck.provider((Provider) finalInstructionRepositoryImpl_Factory);
        this.bindFinalInstructionRepositoryProvider = provider4;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketContactSupportHistoryDao findTicketContactSupportHistoryDaoProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketContactSupportHistoryDao(findTicketFeatureDependencies);
        this.findTicketContactSupportHistoryDaoProvider = findTicketContactSupportHistoryDaoProvider_;
        // The history repository is left unscoped, so the previous-instruction and appeal-creation
        // use cases each get a fresh FindTicketContactSupportHistoryRepositoryImpl per get, both
        // over the same DAO adapter.
        BuildLaunchIntentUseCaseImpl_Factory findTicketContactSupportHistoryRepositoryImpl_Factory = new BuildLaunchIntentUseCaseImpl_Factory(findTicketContactSupportHistoryDaoProvider_, 3);
        this.findTicketContactSupportHistoryRepositoryImplProvider = (Provider<FindTicketContactSupportHistoryRepositoryImpl>) (Provider) findTicketContactSupportHistoryRepositoryImpl_Factory;
        // Combines profile storage, the scoped final-instruction repository,
        // LocalDateRepository_Factory's shared INSTANCE and the unscoped history repository
        // factory; the use case itself is unscoped and is consumed by FindTicketFeatureViewModel.
        this.getPreviousInstructionUseCaseProvider = (Provider<GetPreviousInstructionUseCase>) (Provider) new NearestLocationsProvider_Factory(profileStorageProvider_, provider4, LocalDateRepository_Factory.InstanceHolder.INSTANCE, findTicketContactSupportHistoryRepositoryImpl_Factory, 4);
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketSessionEventLogDao findTicketSessionEventLogDaoProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketSessionEventLogDao(findTicketFeatureDependencies);
        this.findTicketSessionEventLogDaoProvider = findTicketSessionEventLogDaoProvider_;
        // Stored straight into the field and read back through this.stringProvider by the
        // event-log description and event-tag sources below. That works only because this
        // assignment runs first; reading the field earlier would pass null into those factories.
        this.stringProvider = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_stringProvider(findTicketFeatureDependencies);
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appBuildInfo appBuildInfoProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appBuildInfo(findTicketFeatureDependencies);
        this.appBuildInfoProvider = appBuildInfoProvider_;
        // The description source takes the string provider and the app build info. It is unscoped
        // and feeds only EventLogsRepositoryImpl, so the repository reached through the scoped
        // wrapper holds a single one.
        this.eventLogDescriptionDataSourceProvider = (Provider<EventLogDescriptionDataSource>) (Provider) new AppModule_ProvideColorProviderFactory(this.stringProvider, appBuildInfoProvider_, 1);
        AppModule_ProvideEmailComposerFactory eventLogsRepositoryImpl_Factory = new AppModule_ProvideEmailComposerFactory(findTicketSessionEventLogDaoProvider_, this.eventLogDescriptionDataSourceProvider, 2);
        this.eventLogsRepositoryImplProvider = (Provider<EventLogsRepositoryImpl>) (Provider) eventLogsRepositoryImpl_Factory;
        // provider5 is the scoped EventLogsRepository. Session init and set, add and remove
        // logging event, the statistics tracker, email info, redirect cause, appeal creation,
        // contact support, the single-booking check and instruction generation all read this one
        // provider.
        Provider<EventLogsRepository> provider5 = DoubleCheck.provider((Provider) eventLogsRepositoryImpl_Factory);
        this.bindEventLogsRepositoryProvider = provider5;
        // Kept in a local as well as in the field because it is passed straight into
        // FindTicketFeatureViewModel below and again, through the field, into the instruction
        // ViewModel factory at the end.
        InitFindTicketSessionUseCase_Factory initFindTicketSessionUseCase_Factory = new InitFindTicketSessionUseCase_Factory(LocalDateRepository_Factory.InstanceHolder.INSTANCE, provider5, 0);
        this.initFindTicketSessionUseCaseProvider = initFindTicketSessionUseCase_Factory;
        this.setFindTicketSessionUseCaseProvider = new SetFindTicketSessionUseCase_Factory(this.bindEventLogsRepositoryProvider, 0);
        // Add-logging-event comes from the scoped event-log repository, the shared date repository
        // instance and profile storage. It is unscoped, so each ViewModel gets its own use case
        // over the same repository.
        HotelNameFilterPresenter_Factory hotelNameFilterPresenter_Factory = new HotelNameFilterPresenter_Factory(this.bindEventLogsRepositoryProvider, LocalDateRepository_Factory.InstanceHolder.INSTANCE, this.profileStorageProvider, 1);
        this.addLoggingEventUseCaseProvider = (Provider<AddLoggingEventUseCase>) (Provider) hotelNameFilterPresenter_Factory;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_statisticsTracker statisticsTrackerProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_statisticsTracker(findTicketFeatureDependencies);
        this.statisticsTrackerProvider = statisticsTrackerProvider_;
        // Wraps the app StatisticsTracker together with profile storage and both scoped
        // repositories. Unscoped, so every ViewModel that takes it builds a separate tracker
        // around the same shared repositories.
        BrowserRepository_Factory findTicketStatisticsTracker_Factory = new BrowserRepository_Factory(statisticsTrackerProvider_, this.profileStorageProvider, this.bindEventLogsRepositoryProvider, this.bindFinalInstructionRepositoryProvider, 3);
        this.findTicketStatisticsTrackerProvider = (Provider<FindTicketStatisticsTracker>) (Provider) findTicketStatisticsTracker_Factory;
        // FindTicketFeatureViewModel receives seven providers in this order: navigation holder,
        // router, previous instruction, session init, session set, add logging event and
        // statistics tracker. It is one of the five ViewModels served by getViewModelFactory.
        Provider<FindTicketFeatureViewModel> provider6 = (Provider<FindTicketFeatureViewModel>) (Provider) new RateUsPresenter_Factory(this.navigationHolderProvider, this.findTicketRouterProvider, this.getPreviousInstructionUseCaseProvider, initFindTicketSessionUseCase_Factory, this.setFindTicketSessionUseCaseProvider, hotelNameFilterPresenter_Factory, findTicketStatisticsTracker_Factory, 8);
        this.findTicketFeatureViewModelProvider = provider6;
        this.flightsBookingInfoRepositoryProvider = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_flightsBookingInfoRepository(findTicketFeatureDependencies);
        // Reads only the external flights booking repository, and only IsAllCheckedViewModel
        // consumes it.
        this.getLastBookingInfoUseCaseProvider = (Provider<GetLastBookingInfoUseCase>) (Provider) new DirectionOffersRouter_Factory(this.flightsBookingInfoRepositoryProvider, 2);
        // The remove-event-log use case is shared as a provider by the is-all-checked,
        // email-accuracy and check-suggested-email chains, with a new use case built on each get.
        ServicesRouter_Factory servicesRouter_Factory = new ServicesRouter_Factory(this.bindEventLogsRepositoryProvider, 2);
        this.removeEventLogUseCaseProvider = (Provider<RemoveEventLogUseCase>) (Provider) servicesRouter_Factory;
        // Combines last booking info, router, add and remove logging event and the statistics
        // tracker.
        this.isAllCheckedViewModelProvider = (Provider<IsAllCheckedViewModel>) (Provider) new SearchRouter_Factory(this.getLastBookingInfoUseCaseProvider, this.findTicketRouterProvider, this.addLoggingEventUseCaseProvider, servicesRouter_Factory, this.findTicketStatisticsTrackerProvider, 6);
        // Email accuracy gets router, add logging, remove logging and statistics, the same four
        // providers that zznt receives below for the check-suggested-email factory.
        AsAppStatistics_Factory asAppStatistics_Factory = new AsAppStatistics_Factory(this.findTicketRouterProvider, this.addLoggingEventUseCaseProvider, this.removeEventLogUseCaseProvider, this.findTicketStatisticsTrackerProvider, 4);
        this.emailAccuracyViewModelProvider = (Provider<EmailAccuracyViewModel>) (Provider) asAppStatistics_Factory;
        // Ask-seller-name takes router, add logging event, app build info and statistics; it does
        // not touch the event-log repository directly.
        this.askSellerNameViewModelProvider = (Provider<AskSellerNameViewModel>) (Provider) new GalleryPresenter_Factory(this.findTicketRouterProvider, this.addLoggingEventUseCaseProvider, this.appBuildInfoProvider, this.findTicketStatisticsTrackerProvider, 3);
        // Email info and redirect cause each read only the scoped event-log repository and are
        // used only by ContactSupportViewModel.
        this.getEmailInfoUseCaseProvider = (Provider<GetEmailInfoUseCase>) (Provider) new DocumentsRepository_Factory(this.bindEventLogsRepositoryProvider, 4);
        this.getSupportRedirectCauseUseCaseProvider = (Provider<GetSupportRedirectCauseUseCase>) (Provider) new VibeFilterInteractor_Factory(this.bindEventLogsRepositoryProvider, 3);
        // Appeal creation reads profile storage, the unscoped history repository factory, the
        // shared date repository and the event-log repository.
        this.createFindTicketAppealUseCaseProvider = (Provider<CreateFindTicketAppealUseCase>) (Provider) new SubscriptionManageInteractor_Factory(this.profileStorageProvider, this.findTicketContactSupportHistoryRepositoryImplProvider, LocalDateRepository_Factory.InstanceHolder.INSTANCE, this.bindEventLogsRepositoryProvider, 3);
        // Both adapters feed ContactSupportRepositoryImpl; device data also feeds
        // BookingsInfoRepositoryImpl further down.
        this.applicationProvider = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_application(findTicketFeatureDependencies);
        this.deviceDataProvider = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_deviceDataProvider(findTicketFeatureDependencies);
        // The event-tag format source depends only on the string provider and is handed to
        // ContactSupportRepositoryImpl.
        AppForegroundStateProvider_Factory appForegroundStateProvider_Factory = new AppForegroundStateProvider_Factory(this.stringProvider, 4);
        this.eventTagFormatDataSourceProvider = (Provider<EventTagFormatDataSource>) (Provider) appForegroundStateProvider_Factory;
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_defaultOkHttpClient defaultOkHttpClientProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_defaultOkHttpClient(findTicketFeatureDependencies);
        this.defaultOkHttpClientProvider = defaultOkHttpClientProvider_;
        // The module builds the UseDesk Retrofit from the default OkHttpClient. DoubleCheck makes
        // that module method run once per component, and the service on the next line is likewise
        // created once from that Retrofit.
        this.provideUseDeskRetrofitProvider = DoubleCheck.provider((Provider) new AppModule_ProvideRegionProviderFactory(findTicketFeatureModule, defaultOkHttpClientProvider_));
        Provider<UseDeskService> provider7 = DoubleCheck.provider((Provider) new AppModule_ProvideResourcesFactory(findTicketFeatureModule, this.provideUseDeskRetrofitProvider));
        this.provideUseDeskServiceProvider = provider7;
        // The contact-support repository factory takes application, build info, device data,
        // event-tag format and the UseDesk service. The raw factory goes into the Impl field; the
        // scoped copy after it is what ContactSupportUseCase reads.
        EmailIntentWrapper_Factory contactSupportRepositoryImpl_Factory = new EmailIntentWrapper_Factory(this.applicationProvider, this.appBuildInfoProvider, this.deviceDataProvider, appForegroundStateProvider_Factory, provider7, 6);
        this.contactSupportRepositoryImplProvider = (Provider<ContactSupportRepositoryImpl>) (Provider) contactSupportRepositoryImpl_Factory;
        Provider<ContactSupportRepository> provider8 = DoubleCheck.provider((Provider) contactSupportRepositoryImpl_Factory);
        this.bindContactSupportRepositoryProvider = provider8;
        // Pairs the event-log repository with the scoped contact-support repository.
        this.contactSupportUseCaseProvider = (Provider<ContactSupportUseCase>) (Provider) new PriceChartLoader_Factory(this.bindEventLogsRepositoryProvider, provider8, 1);
        // ContactSupportViewModel gets router, email info, redirect cause, appeal creation, add
        // logging event, contact support and statistics, in that order.
        this.contactSupportViewModelProvider = (Provider<ContactSupportViewModel>) (Provider) new RateUsPresenter_Factory(this.findTicketRouterProvider, this.getEmailInfoUseCaseProvider, this.getSupportRedirectCauseUseCaseProvider, this.createFindTicketAppealUseCaseProvider, this.addLoggingEventUseCaseProvider, this.contactSupportUseCaseProvider, this.findTicketStatisticsTrackerProvider, 9);
        // zznt takes router, add logging, remove logging and statistics and is the only argument
        // of CheckSuggestedEmailViewModel_Factory_Impl. That Impl is built once here and wrapped
        // by InstanceFactory, so the getter keeps returning this one object.
        zznt zzntVar = new zznt(this.findTicketRouterProvider, this.addLoggingEventUseCaseProvider, this.removeEventLogUseCaseProvider, this.findTicketStatisticsTrackerProvider);
        CheckSuggestedEmailViewModel_Factory_Impl checkSuggestedEmailViewModel_Factory_Impl = new CheckSuggestedEmailViewModel_Factory_Impl(zzntVar);
        this.factoryProvider = InstanceFactory.create(checkSuggestedEmailViewModel_Factory_Impl);
        // The partners-info Retrofit is also built from the default OkHttpClient, unlike the
        // bookings-info Retrofit, which uses the auth client.
        Provider<Retrofit> provider9 = DoubleCheck.provider((Provider) new AppModule_ProvideMrButlerFactory(findTicketFeatureModule, this.defaultOkHttpClientProvider));
        this.providePartnersInfoRetrofitProvider = provider9;
        Provider<PartnersInfoService> provider10 = DoubleCheck.provider((Provider) new NetworkModule_ProvideHttpCacheFactory(findTicketFeatureModule, provider9));
        this.providePartnersInfoServiceProvider = provider10;
        // Scoped directly, with no separate raw field, so the gates-info, instruction-generation
        // and instruction-assembly use cases share one GatesRepositoryImpl.
        this.gatesRepositoryImplProvider = DoubleCheck.provider((Provider) new CountryRepository_Factory(provider10, 4));
        this.getGatesInfoUseCaseProvider = new GetGatesInfoUseCase_Factory(this.gatesRepositoryImplProvider, 0);
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_authOkHttpClient authOkHttpClientProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_authOkHttpClient(findTicketFeatureDependencies);
        this.authOkHttpClientProvider = authOkHttpClientProvider_;
        // The authenticated client goes only into this Retrofit, and through it into
        // BookingsInfoService.
        this.provideBookingsInfoRetrofitProvider = DoubleCheck.provider((Provider) new AppModule_ProvideFeatureFlagsDefaultValueStorageFactory(findTicketFeatureModule, authOkHttpClientProvider_));
        Provider<BookingsInfoService> provider11 = DoubleCheck.provider((Provider) new AppModule_ProvideFirebaseInstanceIdFactory(findTicketFeatureModule, this.provideBookingsInfoRetrofitProvider));
        this.provideBookingsInfoServiceProvider = provider11;
        // The bookings-info repository is unscoped and combines the scoped bookings service with
        // device data; gate bookings info is its only consumer.
        this.bookingsInfoRepositoryImplProvider = (Provider<BookingsInfoRepositoryImpl>) (Provider) new AppModule_ProvideContentResolverFactory(provider11, this.deviceDataProvider, 1);
        this.getGateBookingsInfoUseCaseProvider = new GetGateBookingsInfoUseCase_Factory(this.bookingsInfoRepositoryImplProvider, 0);
        // The single-booking check reads the shared date repository, event logs and profile
        // storage, and is consumed by GenerateInstructionUseCase.
        this.checkSingleBookingUseCaseProvider = (Provider) new CheckSingleBookingUseCase_Factory(LocalDateRepository_Factory.InstanceHolder.INSTANCE, this.bindEventLogsRepositoryProvider, this.profileStorageProvider, 0);
        // Instruction generation combines gates, date, profile storage, event logs, final
        // instructions and the single-booking check.
        this.generateInstructionUseCaseProvider = (Provider<GenerateInstructionUseCase>) (Provider) new DeeplinkResolverRouter_Factory(this.gatesRepositoryImplProvider, LocalDateRepository_Factory.InstanceHolder.INSTANCE, this.profileStorageProvider, this.bindEventLogsRepositoryProvider, this.bindFinalInstructionRepositoryProvider, this.checkSingleBookingUseCaseProvider, 4);
        // This InstructionViewModel_Factory takes gates info, router, add logging, gate bookings
        // info, instruction generation and statistics, and it is wrapped below as the
        // ChooseSellerViewModel factory.
        InstructionViewModel_Factory instructionViewModel_Factory = new InstructionViewModel_Factory((Provider) this.getGatesInfoUseCaseProvider, (Provider) this.findTicketRouterProvider, (Provider) this.addLoggingEventUseCaseProvider, (Provider) this.getGateBookingsInfoUseCaseProvider, (Provider) this.generateInstructionUseCaseProvider, (Provider) this.findTicketStatisticsTrackerProvider, 1);
        ChooseSellerViewModel_Factory_Impl chooseSellerViewModel_Factory_Impl = new ChooseSellerViewModel_Factory_Impl(instructionViewModel_Factory);
        this.factoryProvider2 = InstanceFactory.create(chooseSellerViewModel_Factory_Impl);
        // Assembling the instruction reads only the scoped final-instruction and gates
        // repositories.
        this.assembleInstructionUseCaseProvider = (Provider<AssembleInstructionUseCase>) (Provider) new PlanesRepository_Factory(this.bindFinalInstructionRepositoryProvider, this.gatesRepositoryImplProvider, 1);
        cyvatix_profile_findticket_di_FindTicketFeatureDependencies_clipboardRepository clipboardRepositoryProvider_ = new cyvatix_profile_findticket_di_FindTicketFeatureDependencies_clipboardRepository(findTicketFeatureDependencies);
        this.clipboardRepositoryProvider = clipboardRepositoryProvider_;
        // The clipboard use case is built over the external clipboard repository adapter and is
        // used only by the instruction factory below.
        CopyToClipboardUseCase_Factory copyToClipboardUseCase_Factory = new CopyToClipboardUseCase_Factory(clipboardRepositoryProvider_, 0);
        this.copyToClipboardUseCaseProvider = (Provider) copyToClipboardUseCase_Factory;
        // This second instance takes router, instruction assembly, session init, clipboard copy,
        // statistics and add logging. It backs the InstructionViewModel factory that
        // getInstructionViewModelFactory returns.
        InstructionViewModel_Factory instructionViewModel_Factory2 = new InstructionViewModel_Factory(this.findTicketRouterProvider, this.assembleInstructionUseCaseProvider, this.initFindTicketSessionUseCaseProvider, (Provider) copyToClipboardUseCase_Factory, this.findTicketStatisticsTrackerProvider, this.addLoggingEventUseCaseProvider, 0);
        InstructionViewModel_Factory_Impl instructionViewModel_Factory_Impl2 = new InstructionViewModel_Factory_Impl(instructionViewModel_Factory2);
        // Last assignment: every provider the chains need is set above, so the graph is complete
        // when the constructor returns.
        this.factoryProvider3 = InstanceFactory.create(instructionViewModel_Factory_Impl2);
    }

    @Override
    public CheckSuggestedEmailViewModel.Factory getCheckSuggestedEmailViewModelFactory() {
        // Returns the object wrapped by InstanceFactory in the constructor, so repeated calls
        // yield one factory.
        return this.factoryProvider.get();
    }

    @Override
    public ChooseSellerViewModel.Factory getChooseSellerViewModelFactory() {
        // Same single instance on every call, backed by the gates and bookings chain.
        return this.factoryProvider2.get();
    }

    @Override
    public InstructionViewModel.Factory getInstructionViewModelFactory() {
        // Same single instance on every call, backed by the assembly and clipboard chain.
        return this.factoryProvider3.get();
    }

    @Override
    public NavigationHolder getNavControllerHolder() {
        // Scoped, so this returns the very holder that FindTicketRouter and
        // FindTicketFeatureViewModel received.
        return this.navigationHolderProvider.get();
    }

    @Override
    public ViewModelProvider.Factory getViewModelFactory() {
        // A fresh map and ViewModelFactory are built on each call, but the providers put into it
        // are the constructor's, so scoped objects stay shared across calls. The expected size of
        // five matches the five puts below.
        Map map = R.id.newLinkedHashMapWithExpectedSize(5);
        map.put(FindTicketFeatureViewModel.class, this.findTicketFeatureViewModelProvider);
        map.put(IsAllCheckedViewModel.class, this.isAllCheckedViewModelProvider);
        map.put(EmailAccuracyViewModel.class, this.emailAccuracyViewModelProvider);
        map.put(AskSellerNameViewModel.class, this.askSellerNameViewModelProvider);
        map.put(ContactSupportViewModel.class, this.contactSupportViewModelProvider);
        // Five distinct keys are put above, so the map here is never empty and the emptyMap branch
        // is not taken; the unmodifiable view keeps the bindings from being changed through the
        // map handed on.
        Map build = map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
        // The check-suggested-email, choose-seller and instruction ViewModels are not in this map;
        // they are reached through their own factory getters.
        return new ViewModelFactory(build);
    }

    /**
     * Adapter for app build info, read by the event-log description source, the ask-seller-name
     * ViewModel and the contact-support repository.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appBuildInfo implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appBuildInfo(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        /**
         * There is no cache here, so every get asks the dependencies interface again; only the
         * DoubleCheck wrappers downstream turn such a call into a one-time call.
         */
        @Override
        public Object get() {
            AppBuildInfo appBuildInfo = this.findTicketFeatureDependencies.appBuildInfo();
            // A null from the dependencies implementation throws NullPointerException with this
            // message at the point of use, rather than passing null into the graph.
            Objects.requireNonNull(appBuildInfo, "Cannot return null from a non-@Nullable component method");
            return appBuildInfo;
        }
    }

    /**
     * Adapter for the Application, read only by the contact-support repository factory.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_application implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_application(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            Application application = this.findTicketFeatureDependencies.application();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    /**
     * Adapter for the app router, read only by the scoped FindTicketRouter, so in practice it is
     * asked once per component.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appRouter implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_appRouter(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            AppRouter appRouter = this.findTicketFeatureDependencies.appRouter();
            Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
            return appRouter;
        }
    }

    /**
     * Adapter for the authenticated OkHttpClient, consumed only by the scoped bookings-info
     * Retrofit.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_authOkHttpClient implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_authOkHttpClient(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            OkHttpClient authOkHttpClient = this.findTicketFeatureDependencies.authOkHttpClient();
            Objects.requireNonNull(authOkHttpClient, "Cannot return null from a non-@Nullable component method");
            return authOkHttpClient;
        }
    }

    /**
     * Adapter for the clipboard repository, read by CopyToClipboardUseCase on each get.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_clipboardRepository implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_clipboardRepository(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            ClipboardRepository clipboardRepository = this.findTicketFeatureDependencies.clipboardRepository();
            Objects.requireNonNull(clipboardRepository, "Cannot return null from a non-@Nullable component method");
            return clipboardRepository;
        }
    }

    /**
     * Adapter for the default OkHttpClient, consumed by the scoped UseDesk and partners-info
     * Retrofit builders; each of them calls it once.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_defaultOkHttpClient implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_defaultOkHttpClient(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            OkHttpClient defaultOkHttpClient = this.findTicketFeatureDependencies.defaultOkHttpClient();
            Objects.requireNonNull(defaultOkHttpClient, "Cannot return null from a non-@Nullable component method");
            return defaultOkHttpClient;
        }
    }

    /**
     * Adapter for device data, read by both the contact-support and the bookings-info repository
     * factories.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_deviceDataProvider implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_deviceDataProvider(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            DeviceDataProvider deviceDataProvider = this.findTicketFeatureDependencies.deviceDataProvider();
            Objects.requireNonNull(deviceDataProvider, "Cannot return null from a non-@Nullable component method");
            return deviceDataProvider;
        }
    }

    /**
     * Adapter for the feedback email composer, read only by the OpenContactDelegate factory.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_emailComposer implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_emailComposer(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            FeedbackEmailComposer emailComposer = this.findTicketFeatureDependencies.emailComposer();
            Objects.requireNonNull(emailComposer, "Cannot return null from a non-@Nullable component method");
            return emailComposer;
        }
    }

    /**
     * Adapter for the contact-support history DAO, read each time the unscoped history repository
     * factory builds a new repository.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketContactSupportHistoryDao implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketContactSupportHistoryDao(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            FindTicketContactSupportHistoryDao findTicketContactSupportHistoryDao = this.findTicketFeatureDependencies.findTicketContactSupportHistoryDao();
            Objects.requireNonNull(findTicketContactSupportHistoryDao, "Cannot return null from a non-@Nullable component method");
            return findTicketContactSupportHistoryDao;
        }
    }

    /**
     * Adapter for the final-instruction DAO, read only through the final-instruction repository
     * factory.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketFinalInstructionDao implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketFinalInstructionDao(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            FindTicketFinalInstructionDao findTicketFinalInstructionDao = this.findTicketFeatureDependencies.findTicketFinalInstructionDao();
            Objects.requireNonNull(findTicketFinalInstructionDao, "Cannot return null from a non-@Nullable component method");
            return findTicketFinalInstructionDao;
        }
    }

    /**
     * Adapter for the session event-log DAO, read only through the event-log repository factory.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketSessionEventLogDao implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_findTicketSessionEventLogDao(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            FindTicketSessionEventLogDao findTicketSessionEventLogDao = this.findTicketFeatureDependencies.findTicketSessionEventLogDao();
            Objects.requireNonNull(findTicketSessionEventLogDao, "Cannot return null from a non-@Nullable component method");
            return findTicketSessionEventLogDao;
        }
    }

    /**
     * Adapter for the flights booking repository, read only by GetLastBookingInfoUseCase.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_flightsBookingInfoRepository implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_flightsBookingInfoRepository(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            FlightsBookingInfoRepository flightsBookingInfoRepository = this.findTicketFeatureDependencies.flightsBookingInfoRepository();
            Objects.requireNonNull(flightsBookingInfoRepository, "Cannot return null from a non-@Nullable component method");
            return flightsBookingInfoRepository;
        }
    }

    /**
     * Adapter for profile storage. It is unscoped, and many use cases read it, so the dependencies
     * method runs once per such get.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_profileStorage implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_profileStorage(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            ProfileStorage profileStorage = this.findTicketFeatureDependencies.profileStorage();
            Objects.requireNonNull(profileStorage, "Cannot return null from a non-@Nullable component method");
            return profileStorage;
        }
    }

    /**
     * Adapter for the app statistics tracker, wrapped by each new FindTicketStatisticsTracker.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_statisticsTracker implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_statisticsTracker(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            StatisticsTracker statisticsTracker = this.findTicketFeatureDependencies.statisticsTracker();
            Objects.requireNonNull(statisticsTracker, "Cannot return null from a non-@Nullable component method");
            return statisticsTracker;
        }
    }

    /**
     * Adapter for the string provider, read by the event-log description and event-tag format
     * sources.
     */
    public static final class cyvatix_profile_findticket_di_FindTicketFeatureDependencies_stringProvider implements Provider {
        public final FindTicketFeatureDependencies findTicketFeatureDependencies;

        public cyvatix_profile_findticket_di_FindTicketFeatureDependencies_stringProvider(FindTicketFeatureDependencies findTicketFeatureDependencies) {
            this.findTicketFeatureDependencies = findTicketFeatureDependencies;
        }

        @Override
        public Object get() {
            StringProvider stringProvider = this.findTicketFeatureDependencies.stringProvider();
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }

  /**
   * Each call returns a new Builder, and each build makes a new component, so scoped objects live
   * per component.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules and dependencies; build throws IllegalStateException when one is
   * missing.
   */
  public static final class Builder {
    /**
     * Both fields start null until their setters run; build rejects either one if it is still
     * unset.
     */
    private FindTicketFeatureModule findTicketFeatureModule;
    private FindTicketFeatureDependencies findTicketFeatureDependencies;

    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException at once on a null module, so a set value can't be
     * cleared; calling again replaces the earlier module.
     */
    public Builder findTicketFeatureModule(FindTicketFeatureModule findTicketFeatureModule) {
      this.findTicketFeatureModule = Preconditions.checkNotNull(findTicketFeatureModule);
      return this;
    }

    /**
     * Same rule as the module setter: null is rejected immediately, and a second call replaces the
     * first value.
     */
    public Builder findTicketFeatureDependencies(FindTicketFeatureDependencies findTicketFeatureDependencies) {
      this.findTicketFeatureDependencies = Preconditions.checkNotNull(findTicketFeatureDependencies);
      return this;
    }

    /**
     * Each call constructs a separate graph, with its own scoped repositories, router and Retrofit
     * services.
     */
    public FindTicketFeatureComponent build() {
      Preconditions.checkBuilderRequirement(findTicketFeatureModule, FindTicketFeatureModule.class);
      Preconditions.checkBuilderRequirement(findTicketFeatureDependencies, FindTicketFeatureDependencies.class);
      return new DaggerFindTicketFeatureComponent(findTicketFeatureModule, findTicketFeatureDependencies, null);
    }
  }
}
