/*
 * Assembles the profile feature's object graph from one ProfileFeatureDependencies object, using
 * Dagger providers and maps of providers. The constructor stores that object and then wires every
 * Provider field in initialize; each nested bridge class wraps one of its accessor methods so that
 * data from outside enters as a Provider. Those providers feed factories for the profile home
 * screen, three settings screens and a rate-app dialog, whose fragments are reached through a
 * DaggerFragmentFactory keyed by fragment class. NavigationHolder, the fragment factory and
 * ProfileDeepLinkRouter are each memoized with DoubleCheck, so one instance of each is shared by
 * everything in this component. Nothing is built until a get() call, and the accessor methods are
 * the only way callers reach the graph.
 */
package cyvatix.profile;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import cyvatix.common.clipboard.domain.ClipboardRepository;
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao;
import cyvatix.common.di.android.fragment.DaggerFragmentFactory;
import cyvatix.common.di.android.fragment.DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory;
import cyvatix.common.di.android.viewmodel.ViewModelFactory;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository;
import cyvatix.feature.citizenship.ui.CitizenshipRouter;
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter;
import cyvatix.flights.search.filters.domain.InitFiltersUseCase_Factory;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.auth.api.LoginInteractor;
import cyvatix.profile.auth.api.LoginStatsInteractor;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.common.navigation.NavigationHolder_Factory;
import cyvatix.profile.domain.GetCountOfFAQUseCase_Factory;
import cyvatix.profile.home.ProfileHomeDependencies;
import cyvatix.profile.home.ProfileHomeDependencies_Factory;
import cyvatix.profile.home.ProfileHomeFragment;
import cyvatix.profile.home.ProfileHomeFragment_Factory;
import cyvatix.profile.home.other.rateapp.RateAppDialogFragment;
import cyvatix.profile.home.other.rateapp.RateAppDialogFragment_Factory;
import cyvatix.profile.home.other.rateapp.RateAppDialogRouter;
import cyvatix.profile.home.other.rateapp.RateAppDialogRouter_Factory;
import cyvatix.profile.home.other.rateapp.RateAppDialogStatistics;
import cyvatix.profile.home.other.rateapp.RateAppDialogViewModel;
import cyvatix.profile.home.settings.CloseSettingsCallback;
import cyvatix.profile.home.settings.notification.NotificationSettingsFragment;
import cyvatix.profile.home.settings.notification.NotificationSettingsFragment_Factory;
import cyvatix.profile.home.settings.notification.NotificationSettingsViewModel;
import cyvatix.profile.home.settings.price.PricesDisplayFragment;
import cyvatix.profile.home.settings.price.PricesDisplayFragment_Factory;
import cyvatix.profile.home.settings.price.PricesDisplayViewModel;
import cyvatix.profile.home.settings.safety.SafetyDataFragment;
import cyvatix.profile.home.settings.safety.SafetyDataFragment_Factory;
import cyvatix.profile.home.settings.safety.SafetyDataRouter;
import cyvatix.profile.home.settings.safety.SafetyDataRouter_Factory;
import cyvatix.profile.home.settings.safety.SafetyDataViewModel;
import cyvatix.profile.home.settings.safety.SafetyDataViewModel_Factory;
import cyvatix.profile.old.screen.settings.SettingsInteractor;
import cyvatix.profile.old.screen.settings.SettingsStatsInteractor;
import cyvatix.shared.auth.domain.repository.AuthRepository;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.citizenship.domain.usecase.ObserveUserCitizenshipUseCase;
import cyvatix.shared.country.domain.repository.CountriesRepository;
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.api.di.NetworkKeysModule_ProvideHostFactory;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.ui.screen.search.SearchPresenter_Factory;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.distance.UnitSystemFormatter;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.LicenseUrlProvider;
import ru.cyvatix.api.mobileinfo.MobileInfoApi;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.db.CyvatixDbManager;
import ru.cyvatix.db.PersistentCacheInvalidator;
import ru.cyvatix.di.AppModule_ProvideMoshiFactory;
import ru.cyvatix.di.MockModule_MockiInterceptorFactory;
import ru.cyvatix.di.StatisticsModule_ProvideResultsPersistentDataFactory;
import ru.cyvatix.firebase.FirebaseRepository;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.statistics.StatsPrefsRepository;
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository;
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository;
import ru.cyvatix.screen.profile.RateAppRouter;
import ru.cyvatix.screen.profile.RateAppStatistics;
import ru.cyvatix.screen.supportcontacts.PresentationSupportContactsProvider;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics;
import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

/**
 * Implements ProfileFeatureComponent by holding one Provider per binding. The fields are public
 * and not final, but only initialize assigns them, each exactly once and in an order where a
 * provider exists before any later factory captures it. Most fields are unscoped: each get() on
 * them goes back to ProfileFeatureDependencies or runs the factory again. Only the three fields
 * wrapped with DoubleCheck return one cached instance for the life of this component.
 */
public final class DaggerProfileFeatureComponent implements ProfileFeatureComponent {
  public Provider<AppBuildInfo> appBuildInfoProvider;

  public Provider<Application> applicationProvider;

  public Provider<AppPreferences> appPreferencesProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<AsAppStatistics> asAppStatisticsProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<CyvatixDbManager> cyvatixDbManagerProvider;

  public Provider<AuthRouter> authRouterProvider;

  public Provider<AuthRepository> userAuthRepositoryProvider;

  public Provider<CitizenshipRepository> citizenshipRepositoryProvider;

  public Provider<CitizenshipInfoRepository> citizenshipInfoRepositoryProvider;

  public Provider<CitizenshipInfoRouter> citizenshipInfoRouterProvider;

  public Provider<CitizenshipRouter> citizenshipRouterProvider;

  public Provider<ClipboardRepository> clipboardRepositoryProvider;

  public Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider;

  public Provider<CountryRepository> countryRepositoryProvider;

  public Provider<CountriesRepository> countriesRepositoryProvider;

  public Provider<DeviceDataProvider> deviceDataProvider;

  public Provider<DevSettings> devSettingsProvider;

  public Provider<DocumentsRepository> documentsRepositoryProvider;

  public Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public Provider<FeedbackEmailComposer> emailComposerProvider;

  public Provider<FirebaseRepository> firebaseRepositoryProvider;

  public Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;

  public Provider<LicenseUrlProvider> licenseUrlProvider;

  public Provider<LocaleRepository> localeRepositoryProvider;

  public Provider<LoginInteractor> loginInteractorProvider;

  public Provider<LoginStatsInteractor> loginStatsInteractorProvider;

  public Provider<MobileInfoApi.Service> mobileInfoServiceProvider;

  /**
   * This is memoized with DoubleCheck, so ProfileHomeDependencies, SafetyDataRouter,
   * ProfileDeepLinkRouter and getNavControllerHolder all see the same holder instance.
   */
  public Provider<cyvatix.profile.common.navigation.NavigationHolder> navigationHolderProvider;

  public Provider<PersistentCacheInvalidator> persistentCacheInvalidatorProvider;

  public Provider<PlacesRepository> placesRepositoryProvider;

  public Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider;

  public Provider<ProfileRepository> profileRepositoryProvider;

  public Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider;

  public Provider<ProfileStorage> profileStorageProvider;

  public Provider<Resources> resourcesProvider;

  public Provider<SearchDashboard> searchDashboardProvider;

  public Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  public Provider<SharedPreferences> sharedPreferencesProvider;

  public Provider<StringProvider> stringProvider;

  public Provider<SupportSocialNetworksRepository> supportRepositoryProvider;

  public Provider<UnitSystemFormatter> unitSystemFormatterProvider;

  public Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;

  public Provider<FindTicketContactSupportHistoryDao> findTicketContactSupportHistoryDaoProvider;

  public Provider<ProfileHomeDependencies> profileHomeDependenciesProvider;

  public Provider<ProfileHomeFragment> profileHomeFragmentProvider;

  public Provider<CloseSettingsCallback> closeSettingsCallbackProvider;

  public Provider<ObserveUserCitizenshipUseCase> observeUserCitizenshipUseCaseProvider;

  public Provider<SettingsInteractor> settingsInteractorProvider;

  public Provider<SettingsStatsInteractor> settingsStatsInteractorProvider;

  public Provider<PricesDisplayViewModel> pricesDisplayViewModelProvider;

  public Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

  public Provider<SafetyDataRouter> safetyDataRouterProvider;

  public Provider<SafetyDataViewModel> safetyDataViewModelProvider;

  public Provider<RateAppDialogRouter> rateAppDialogRouterProvider;

  public Provider<StatsPrefsRepository> statsPrefsRepositoryProvider;

  public Provider<RateAppDialogStatistics> rateAppDialogStatisticsProvider;

  public Provider<PresentationSupportContactsProvider> presentationSupportContactsProvider;

  public Provider<RateAppDialogViewModel> rateAppDialogViewModelProvider;

  /**
   * Maps each of the four view model classes to its provider rather than to an instance, so a view
   * model is only built when its class is looked up.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  public Provider<PricesDisplayFragment> pricesDisplayFragmentProvider;

  public Provider<NotificationSettingsFragment> notificationSettingsFragmentProvider;

  public Provider<SafetyDataFragment> safetyDataFragmentProvider;

  public Provider<RateAppDialogFragment> rateAppDialogFragmentProvider;

  /**
   * Maps five fragment classes to providers; a fragment is created only when the factory asks for
   * its class, and a new one on each lookup unless its factory caches it.
   */
  public Provider<Map<Class<? extends Fragment>, Provider<Fragment>>> mapOfClassOfAndProviderOfFragmentProvider;

  public Provider<DaggerFragmentFactory> fragmentFactoryProvider;

  public Provider<ProfileDeepLinkRouter> profileDeepLinkRouterProvider;

  /**
   * Every bridge provider reads through this object on each get(), so its accessors are called
   * lazily and repeatedly, not once at construction.
   */
  public final ProfileFeatureDependencies profileFeatureDependencies;

  /**
   * The second parameter is never read; only the dependencies object is used to build the graph.
   */
  public DaggerProfileFeatureComponent(ProfileFeatureDependencies profileFeatureDependenciesParam,
      DaggerProfileFeatureComponent$1 unused) {

    // This assignment must come before initialize, because initialize passes the field, not its
    // parameter, to every bridge; reversed, each bridge would keep null and fail on its first
    // get().
    this.profileFeatureDependencies = profileFeatureDependenciesParam;
    initialize(profileFeatureDependenciesParam);

  }

  /**
   * Wires the graph from leaves to roots. External bindings are wrapped first, then the providers
   * built from them, then the two maps and the providers that consume those maps. Java captures
   * whatever a field holds when it is passed, so moving a line above the assignment of a provider
   * it takes would hand that factory null. For example, statsPrefsRepositoryProvider is assigned
   * only one line before rateAppDialogStatisticsProvider reads it. The parameter duplicates the
   * field and is not read.
   */
  private void initialize(final ProfileFeatureDependencies profileFeatureDependenciesParam) {
    this.appBuildInfoProvider = new cyvatix_profile_ProfileFeatureDependencies_appBuildInfo(profileFeatureDependencies);
    this.applicationProvider = new cyvatix_profile_ProfileFeatureDependencies_application(profileFeatureDependencies);
    this.appPreferencesProvider = new cyvatix_profile_ProfileFeatureDependencies_appPreferences(profileFeatureDependencies);
    this.appRouterProvider = new cyvatix_profile_ProfileFeatureDependencies_appRouter(profileFeatureDependencies);
    this.asAppStatisticsProvider = new cyvatix_profile_ProfileFeatureDependencies_asAppStatistics(profileFeatureDependencies);
    this.statisticsTrackerProvider = new cyvatix_profile_ProfileFeatureDependencies_statisticsTracker(profileFeatureDependencies);
    this.cyvatixDbManagerProvider = new cyvatix_profile_ProfileFeatureDependencies_cyvatixDbManager(profileFeatureDependencies);
    this.authRouterProvider = new cyvatix_profile_ProfileFeatureDependencies_authRouter(profileFeatureDependencies);
    this.userAuthRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_userAuthRepository(profileFeatureDependencies);
    this.citizenshipRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_citizenshipRepository(profileFeatureDependencies);
    this.citizenshipInfoRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRepository(profileFeatureDependencies);
    this.citizenshipInfoRouterProvider = new cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRouter(profileFeatureDependencies);
    this.citizenshipRouterProvider = new cyvatix_profile_ProfileFeatureDependencies_citizenshipRouter(profileFeatureDependencies);
    this.clipboardRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_clipboardRepository(profileFeatureDependencies);
    this.commonSubscriptionsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_commonSubscriptionsRepository(profileFeatureDependencies);
    this.countryRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_countryRepository(profileFeatureDependencies);
    this.countriesRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_countriesRepository(profileFeatureDependencies);
    this.deviceDataProvider = new cyvatix_profile_ProfileFeatureDependencies_deviceDataProvider(profileFeatureDependencies);
    this.devSettingsProvider = new cyvatix_profile_ProfileFeatureDependencies_devSettings(profileFeatureDependencies);
    this.documentsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_documentsRepository(profileFeatureDependencies);
    this.featureFlagsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_featureFlagsRepository(profileFeatureDependencies);
    this.emailComposerProvider = new cyvatix_profile_ProfileFeatureDependencies_emailComposer(profileFeatureDependencies);
    this.firebaseRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_firebaseRepository(profileFeatureDependencies);
    this.hotelsSearchInteractorProvider = new cyvatix_profile_ProfileFeatureDependencies_hotelsSearchInteractor(profileFeatureDependencies);
    this.licenseUrlProvider = new cyvatix_profile_ProfileFeatureDependencies_licenseUrlProvider(profileFeatureDependencies);
    this.localeRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_localeRepository(profileFeatureDependencies);
    this.loginInteractorProvider = new cyvatix_profile_ProfileFeatureDependencies_loginInteractor(profileFeatureDependencies);
    this.loginStatsInteractorProvider = new cyvatix_profile_ProfileFeatureDependencies_loginStatsInteractor(profileFeatureDependencies);
    this.mobileInfoServiceProvider = new cyvatix_profile_ProfileFeatureDependencies_mobileInfoService(profileFeatureDependencies);
    // The holder's factory takes no inputs and is a single shared instance. DoubleCheck runs it on
    // the first get() and returns that same holder on later calls, even across threads.
    this.navigationHolderProvider = DoubleCheck.provider(NavigationHolder_Factory.InstanceHolder.INSTANCE);
    this.persistentCacheInvalidatorProvider = new cyvatix_profile_ProfileFeatureDependencies_persistentCacheInvalidator(profileFeatureDependencies);
    this.placesRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_placesRepository(profileFeatureDependencies);
    this.retrofitProfileDataSourceProvider = new cyvatix_profile_ProfileFeatureDependencies_retrofitProfileDataSource(profileFeatureDependencies);
    this.profileRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_profileRepository(profileFeatureDependencies);
    this.profileDocumentsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_profileDocumentsRepository(profileFeatureDependencies);
    this.profileStorageProvider = new cyvatix_profile_ProfileFeatureDependencies_profileStorage(profileFeatureDependencies);
    this.resourcesProvider = new cyvatix_profile_ProfileFeatureDependencies_resources(profileFeatureDependencies);
    this.searchDashboardProvider = new cyvatix_profile_ProfileFeatureDependencies_searchDashboard(profileFeatureDependencies);
    this.searchParamsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_searchParamsRepository(profileFeatureDependencies);
    this.sharedPreferencesProvider = new cyvatix_profile_ProfileFeatureDependencies_sharedPreferences(profileFeatureDependencies);
    this.stringProvider = new cyvatix_profile_ProfileFeatureDependencies_stringProvider(profileFeatureDependencies);
    this.supportRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_supportRepository(profileFeatureDependencies);
    this.unitSystemFormatterProvider = new cyvatix_profile_ProfileFeatureDependencies_unitSystemFormatter(profileFeatureDependencies);
    this.userIdentificationPrefsProvider = new cyvatix_profile_ProfileFeatureDependencies_userIdentificationPrefs(profileFeatureDependencies);
    this.findTicketContactSupportHistoryDaoProvider = new cyvatix_profile_ProfileFeatureDependencies_findTicketContactSupportHistoryDao(profileFeatureDependencies);
    // Bundles all forty-five providers assigned above into one ProfileHomeDependencies provider,
    // passed in the exact order the factory's constructor declares. Because none of them is
    // resolved here, building this provider does not call a single ProfileFeatureDependencies
    // accessor; they run only when a ProfileHomeDependencies is requested.
    this.profileHomeDependenciesProvider = new ProfileHomeDependencies_Factory(appBuildInfoProvider, applicationProvider, appPreferencesProvider, appRouterProvider, asAppStatisticsProvider, statisticsTrackerProvider, cyvatixDbManagerProvider, authRouterProvider, userAuthRepositoryProvider, citizenshipRepositoryProvider, citizenshipInfoRepositoryProvider, citizenshipInfoRouterProvider, citizenshipRouterProvider, clipboardRepositoryProvider, commonSubscriptionsRepositoryProvider, countryRepositoryProvider, countriesRepositoryProvider, deviceDataProvider, devSettingsProvider, documentsRepositoryProvider, featureFlagsRepositoryProvider, emailComposerProvider, firebaseRepositoryProvider, hotelsSearchInteractorProvider, licenseUrlProvider, localeRepositoryProvider, loginInteractorProvider, loginStatsInteractorProvider, mobileInfoServiceProvider, navigationHolderProvider, persistentCacheInvalidatorProvider, placesRepositoryProvider, retrofitProfileDataSourceProvider, profileRepositoryProvider, profileDocumentsRepositoryProvider, profileStorageProvider, resourcesProvider, searchDashboardProvider, searchParamsRepositoryProvider, sharedPreferencesProvider, stringProvider, supportRepositoryProvider, unitSystemFormatterProvider, userIdentificationPrefsProvider, findTicketContactSupportHistoryDaoProvider);
    // Shared factory classes take a trailing index that selects which binding they create.
    this.profileHomeFragmentProvider = (Provider) new ProfileHomeFragment_Factory(profileHomeDependenciesProvider, 0);
    // The close-settings callback depends only on the app router and adds no caching here. Four
    // view model providers below take this same provider: prices, notifications, safety data and
    // rate-app.
    this.closeSettingsCallbackProvider = (Provider) new ProfileFeatureModule_Companion_CloseSettingsCallbackFactory(appRouterProvider);
    // The double cast through the raw Provider type drops the factory's own type argument. Such a
    // cast is unchecked, so a type mismatch would surface only as a ClassCastException where the
    // value is used, not at compile time. The use case is built from the citizenship repository
    // alone.
    this.observeUserCitizenshipUseCaseProvider = (Provider<ObserveUserCitizenshipUseCase>) (Provider) new StatisticsModule_ProvideResultsPersistentDataFactory(citizenshipRepositoryProvider, 3);
    // Builds the settings interactor from thirteen providers, the first being the citizenship use
    // case assigned one line above. The other twelve are all external bindings that
    // ProfileHomeDependencies also receives.
    this.settingsInteractorProvider = (Provider<SettingsInteractor>) (Provider) SearchPresenter_Factory.create$2(observeUserCitizenshipUseCaseProvider, appPreferencesProvider, devSettingsProvider, featureFlagsRepositoryProvider, firebaseRepositoryProvider, placesRepositoryProvider, profileRepositoryProvider, profileStorageProvider, localeRepositoryProvider, commonSubscriptionsRepositoryProvider, persistentCacheInvalidatorProvider, searchDashboardProvider, searchParamsRepositoryProvider);
    // The settings statistics interactor takes only the app statistics binding. Its provider is
    // shared by the prices and safety data view models below.
    this.settingsStatsInteractorProvider = (Provider<SettingsStatsInteractor>) (Provider) new MockModule_MockiInterceptorFactory(asAppStatisticsProvider, 4);
    // The prices view model takes three inputs, in this order: the close callback, the settings
    // interactor and the settings statistics. All three must already be assigned, which the lines
    // above guarantee.
    this.pricesDisplayViewModelProvider = (Provider<PricesDisplayViewModel>) (Provider) new NetworkKeysModule_ProvideHostFactory(closeSettingsCallbackProvider, settingsInteractorProvider, settingsStatsInteractorProvider, 2);
    // The notification settings view model takes only the close callback, so it needs no
    // interactor or statistics.
    this.notificationSettingsViewModelProvider = (Provider<NotificationSettingsViewModel>) (Provider) new AppModule_ProvideMoshiFactory(closeSettingsCallbackProvider, 2);
    // The safety data router gets the shared NavigationHolder, because navigationHolderProvider is
    // the DoubleCheck-wrapped field. It also receives the build info and the email composer.
    this.safetyDataRouterProvider = (Provider) new SafetyDataRouter_Factory(appBuildInfoProvider, navigationHolderProvider, emailComposerProvider, 0);
    // The safety data view model depends on the router from the previous line, so the two lines
    // must stay in this order.
    this.safetyDataViewModelProvider = (Provider) new SafetyDataViewModel_Factory(closeSettingsCallbackProvider, safetyDataRouterProvider, settingsStatsInteractorProvider, 0);
    // This typed factory needs no raw cast, unlike its neighbours. It is separate from
    // rateAppRouter(), which builds its own RateAppDialogRouter directly.
    this.rateAppDialogRouterProvider = new RateAppDialogRouter_Factory(appRouterProvider, 0);
    // This bridge is wired here rather than with the others above, since only the rate-app
    // statistics on the next line take it.
    this.statsPrefsRepositoryProvider = new cyvatix_profile_ProfileFeatureDependencies_statsPrefsRepository(profileFeatureDependencies);
    // The dialog statistics combine the statistics tracker with the stats preferences repository.
    // The rateAppStatistics() method builds the same type from the same two dependencies, but
    // without going through this provider.
    this.rateAppDialogStatisticsProvider = (Provider<RateAppDialogStatistics>) (Provider) new InitFiltersUseCase_Factory(statisticsTrackerProvider, statsPrefsRepositoryProvider, 1);
    // Like the stats preferences bridge, this is assigned just before its only consumer, the
    // rate-app view model on the next line.
    this.presentationSupportContactsProvider = new cyvatix_profile_ProfileFeatureDependencies_presentationSupportContactsProvider(profileFeatureDependencies);
    // The rate-app view model takes five providers in this order: build info, close callback,
    // dialog router, dialog statistics and support contacts. Every one of them is assigned above.
    this.rateAppDialogViewModelProvider = (Provider<RateAppDialogViewModel>) (Provider) new EmailIntentWrapper_Factory(appBuildInfoProvider, closeSettingsCallbackProvider, rateAppDialogRouterProvider, rateAppDialogStatisticsProvider, presentationSupportContactsProvider, 7);
    // The size hint of 4 matches the four put calls. Adding a view model means adding a put here
    // and raising the hint, and the view model's provider must be assigned above this line.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4)
        .put(PricesDisplayViewModel.class, (Provider) pricesDisplayViewModelProvider)
        .put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider)
        .put(SafetyDataViewModel.class, (Provider) safetyDataViewModelProvider)
        .put(RateAppDialogViewModel.class, (Provider) rateAppDialogViewModelProvider)
        .build();

    // The view model factory receives the map provider, not a resolved map, so map entries are
    // resolved only when a view model is requested. It is not memoized here.
    this.viewModelFactoryProvider = (Provider<ViewModelFactory>) (Provider) new GetCountOfFAQUseCase_Factory(mapOfClassOfAndProviderOfViewModelProvider, 1);
    // Each of the four settings and dialog fragment factories takes the same view model factory
    // provider. ProfileHomeFragment instead takes ProfileHomeDependencies.
    this.pricesDisplayFragmentProvider = new PricesDisplayFragment_Factory((Provider) viewModelFactoryProvider);
    this.notificationSettingsFragmentProvider = new NotificationSettingsFragment_Factory((Provider) viewModelFactoryProvider);
    this.safetyDataFragmentProvider = new SafetyDataFragment_Factory((Provider) viewModelFactoryProvider);
    this.rateAppDialogFragmentProvider = new RateAppDialogFragment_Factory((Provider) viewModelFactoryProvider);
    // The size hint of 5 matches the five put calls. A fragment left out of this map cannot be
    // produced by the fragment factory below, whatever other providers exist.
    this.mapOfClassOfAndProviderOfFragmentProvider = MapProviderFactory.<Class<? extends Fragment>, Fragment>builder(5)
        .put(ProfileHomeFragment.class, (Provider) profileHomeFragmentProvider)
        .put(PricesDisplayFragment.class, (Provider) pricesDisplayFragmentProvider)
        .put(NotificationSettingsFragment.class, (Provider) notificationSettingsFragmentProvider)
        .put(SafetyDataFragment.class, (Provider) safetyDataFragmentProvider)
        .put(RateAppDialogFragment.class, (Provider) rateAppDialogFragmentProvider)
        .build();

    // The fragment factory is memoized, so fragmentFactory() returns one instance per component.
    // The fragments it creates still come from the unscoped map entries, so each lookup may build
    // a new fragment.
    this.fragmentFactoryProvider = DoubleCheck.provider((Provider) new DaggerFragmentFactoryModule_Companion_FragmentFactoryFactory(mapOfClassOfAndProviderOfFragmentProvider));
    // The deep link router is memoized and shares the single NavigationHolder with the safety data
    // router and the profile home dependencies.
    this.profileDeepLinkRouterProvider = DoubleCheck.provider((Provider) new ProfileDeepLinkRouter_Factory(appRouterProvider, navigationHolderProvider, 0));
  }

  /**
   * The first call triggers the DoubleCheck creation and later calls return the same factory. No
   * fragment is built until that factory is asked for one.
   */
  @Override
  public DaggerFragmentFactory fragmentFactory() {
    return fragmentFactoryProvider.get();
  }

  /**
   * This returns the same memoized holder that the routers built in this component were given, so
   * navigation state set through one is visible through the others.
   */
  @Override
  public NavigationHolder getNavControllerHolder() {
    return navigationHolderProvider.get();
  }

  /**
   * This returns the memoized router, which is created on the first call from the app router and
   * the shared navigation holder.
   */
  @Override
  public ProfileDeepLinkRouter getProfileDeepLinkRouter() {
    return profileDeepLinkRouterProvider.get();
  }

  /**
   * A new RateAppDialogRouter is built on every call, straight from the dependencies' app router,
   * bypassing rateAppDialogRouterProvider. If appRouter() returns null, requireNonNull throws a
   * NullPointerException with the given message before any router is built.
   */
  @Override
  public RateAppRouter rateAppRouter() {
    return new RateAppDialogRouter(Objects.requireNonNull(profileFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * A new RateAppDialogStatistics is built on each call. The tracker is read first and the stats
   * preferences second, and a null from either throws a NullPointerException at that point.
   */
  @Override
  public RateAppStatistics rateAppStatistics() {
    return new RateAppDialogStatistics(Objects.requireNonNull(profileFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(profileFeatureDependencies.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Bridges appBuildInfo() into the graph for ProfileHomeDependencies, the safety data router and
   * the rate-app view model. Like the other bridges, it stores the dependencies object and calls
   * the accessor anew on each get().
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_appBuildInfo implements Provider<AppBuildInfo> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_appBuildInfo(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppBuildInfo get() {
      // A null from the accessor becomes a NullPointerException carrying this message, thrown at
      // the point of get() rather than when the component is built.
      return Objects.requireNonNull(profileFeatureDependencies.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges application(), which is read only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_application implements Provider<Application> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_application(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Application get() {
      return Objects.requireNonNull(profileFeatureDependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges appPreferences() for ProfileHomeDependencies and the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_appPreferences implements Provider<AppPreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_appPreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppPreferences get() {
      return Objects.requireNonNull(profileFeatureDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges appRouter() for ProfileHomeDependencies, the close-settings callback, the rate-app
   * dialog router and the deep link router. It has four consumers, and since nothing caches it
   * here, the accessor may be called once for each.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_appRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(profileFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges asAppStatistics() for ProfileHomeDependencies and for the settings statistics
   * interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_asAppStatistics implements Provider<AsAppStatistics> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_asAppStatistics(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AsAppStatistics get() {
      return Objects.requireNonNull(profileFeatureDependencies.asAppStatistics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges statisticsTracker() for ProfileHomeDependencies and the rate-app dialog statistics
   * provider. rateAppStatistics() calls the accessor directly instead of using this bridge.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_statisticsTracker(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(profileFeatureDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges cyvatixDbManager(), which is read only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_cyvatixDbManager implements Provider<CyvatixDbManager> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_cyvatixDbManager(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CyvatixDbManager get() {
      return Objects.requireNonNull(profileFeatureDependencies.cyvatixDbManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges authRouter(), which is passed on only to ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_authRouter implements Provider<AuthRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_authRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthRouter get() {
      return Objects.requireNonNull(profileFeatureDependencies.authRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges userAuthRepository() as the AuthRepository binding, which only ProfileHomeDependencies
   * receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_userAuthRepository implements Provider<AuthRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_userAuthRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.userAuthRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges citizenshipRepository() for ProfileHomeDependencies and for the provider of the
   * citizenship use case.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_citizenshipRepository implements Provider<CitizenshipRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_citizenshipRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CitizenshipRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.citizenshipRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges citizenshipInfoRepository(), which is consumed only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRepository implements Provider<CitizenshipInfoRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CitizenshipInfoRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.citizenshipInfoRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges citizenshipInfoRouter(), which only ProfileHomeDependencies receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRouter implements Provider<CitizenshipInfoRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_citizenshipInfoRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CitizenshipInfoRouter get() {
      return Objects.requireNonNull(profileFeatureDependencies.citizenshipInfoRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges citizenshipRouter(), which is passed only to ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_citizenshipRouter implements Provider<CitizenshipRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_citizenshipRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CitizenshipRouter get() {
      return Objects.requireNonNull(profileFeatureDependencies.citizenshipRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges clipboardRepository(), which only ProfileHomeDependencies reads.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_clipboardRepository implements Provider<ClipboardRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_clipboardRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ClipboardRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.clipboardRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges commonSubscriptionsRepository() for ProfileHomeDependencies and for the settings
   * interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_commonSubscriptionsRepository implements Provider<CommonSubscriptionsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_commonSubscriptionsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CommonSubscriptionsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.commonSubscriptionsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges countryRepository(), the CountryRepository type, which is distinct from the
   * CountriesRepository bridge below. Only ProfileHomeDependencies takes it.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_countryRepository implements Provider<CountryRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_countryRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CountryRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.countryRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges countriesRepository(), which only ProfileHomeDependencies receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_countriesRepository implements Provider<CountriesRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_countriesRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CountriesRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges deviceDataProvider(), which is consumed only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_deviceDataProvider implements Provider<DeviceDataProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_deviceDataProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public DeviceDataProvider get() {
      return Objects.requireNonNull(profileFeatureDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges devSettings() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_devSettings implements Provider<DevSettings> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_devSettings(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public DevSettings get() {
      return Objects.requireNonNull(profileFeatureDependencies.devSettings(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges documentsRepository(), which only ProfileHomeDependencies takes.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_documentsRepository implements Provider<DocumentsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_documentsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public DocumentsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.documentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges featureFlagsRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_featureFlagsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FeatureFlagsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges emailComposer() for ProfileHomeDependencies and for the safety data router.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_emailComposer implements Provider<FeedbackEmailComposer> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_emailComposer(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FeedbackEmailComposer get() {
      return Objects.requireNonNull(profileFeatureDependencies.emailComposer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges firebaseRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_firebaseRepository implements Provider<FirebaseRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_firebaseRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FirebaseRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.firebaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges hotelsSearchInteractor(), which only ProfileHomeDependencies receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_hotelsSearchInteractor implements Provider<HotelsSearchInteractor> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_hotelsSearchInteractor(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public HotelsSearchInteractor get() {
      return Objects.requireNonNull(profileFeatureDependencies.hotelsSearchInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges licenseUrlProvider(), which is passed on only to ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_licenseUrlProvider implements Provider<LicenseUrlProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_licenseUrlProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public LicenseUrlProvider get() {
      return Objects.requireNonNull(profileFeatureDependencies.licenseUrlProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges localeRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_localeRepository implements Provider<LocaleRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_localeRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public LocaleRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges loginInteractor(), which is consumed only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_loginInteractor implements Provider<LoginInteractor> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_loginInteractor(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public LoginInteractor get() {
      return Objects.requireNonNull(profileFeatureDependencies.loginInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges loginStatsInteractor(), which only ProfileHomeDependencies takes.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_loginStatsInteractor implements Provider<LoginStatsInteractor> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_loginStatsInteractor(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public LoginStatsInteractor get() {
      return Objects.requireNonNull(profileFeatureDependencies.loginStatsInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges mobileInfoService(), the nested MobileInfoApi.Service type. Only
   * ProfileHomeDependencies receives it.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_mobileInfoService implements Provider<MobileInfoApi.Service> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_mobileInfoService(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public MobileInfoApi.Service get() {
      return Objects.requireNonNull(profileFeatureDependencies.mobileInfoService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges persistentCacheInvalidator() for ProfileHomeDependencies and for the settings
   * interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_persistentCacheInvalidator implements Provider<PersistentCacheInvalidator> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_persistentCacheInvalidator(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public PersistentCacheInvalidator get() {
      return Objects.requireNonNull(profileFeatureDependencies.persistentCacheInvalidator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges placesRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_placesRepository implements Provider<PlacesRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_placesRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public PlacesRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.placesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges retrofitProfileDataSource(), which only ProfileHomeDependencies reads.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_retrofitProfileDataSource implements Provider<RetrofitProfileDataSource> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_retrofitProfileDataSource(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public RetrofitProfileDataSource get() {
      return Objects.requireNonNull(profileFeatureDependencies.retrofitProfileDataSource(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges profileRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_profileRepository implements Provider<ProfileRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_profileRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfileRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.profileRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges profileDocumentsRepository(), which only ProfileHomeDependencies takes.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_profileDocumentsRepository implements Provider<ProfileDocumentsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_profileDocumentsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfileDocumentsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.profileDocumentsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges profileStorage() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_profileStorage implements Provider<ProfileStorage> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_profileStorage(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfileStorage get() {
      return Objects.requireNonNull(profileFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges resources(), the Android Resources object, which only ProfileHomeDependencies
   * receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_resources implements Provider<Resources> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_resources(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Resources get() {
      return Objects.requireNonNull(profileFeatureDependencies.resources(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges searchDashboard() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_searchDashboard implements Provider<SearchDashboard> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_searchDashboard(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SearchDashboard get() {
      return Objects.requireNonNull(profileFeatureDependencies.searchDashboard(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges searchParamsRepository() for ProfileHomeDependencies and for the settings interactor.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_searchParamsRepository implements Provider<SearchParamsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_searchParamsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SearchParamsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.searchParamsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges sharedPreferences(), which is consumed only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_sharedPreferences implements Provider<SharedPreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_sharedPreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SharedPreferences get() {
      return Objects.requireNonNull(profileFeatureDependencies.sharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges stringProvider(), which only ProfileHomeDependencies takes.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_stringProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(profileFeatureDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges supportRepository() as the SupportSocialNetworksRepository binding, which is passed
   * only to ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_supportRepository implements Provider<SupportSocialNetworksRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_supportRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SupportSocialNetworksRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.supportRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges unitSystemFormatter(), which only ProfileHomeDependencies receives.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_unitSystemFormatter implements Provider<UnitSystemFormatter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_unitSystemFormatter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public UnitSystemFormatter get() {
      return Objects.requireNonNull(profileFeatureDependencies.unitSystemFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges userIdentificationPrefs(), which is consumed only by ProfileHomeDependencies.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_userIdentificationPrefs implements Provider<UserIdentificationPrefs> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_userIdentificationPrefs(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public UserIdentificationPrefs get() {
      return Objects.requireNonNull(profileFeatureDependencies.userIdentificationPrefs(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges findTicketContactSupportHistoryDao(), the last input that ProfileHomeDependencies
   * takes.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_findTicketContactSupportHistoryDao implements Provider<FindTicketContactSupportHistoryDao> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_findTicketContactSupportHistoryDao(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FindTicketContactSupportHistoryDao get() {
      return Objects.requireNonNull(profileFeatureDependencies.findTicketContactSupportHistoryDao(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges statsPrefsRepository() for the rate-app dialog statistics provider alone. It is
   * assigned late in initialize, right before that provider.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_statsPrefsRepository implements Provider<StatsPrefsRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_statsPrefsRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StatsPrefsRepository get() {
      return Objects.requireNonNull(profileFeatureDependencies.statsPrefsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges presentationSupportContactsProvider(), which is read only by the rate-app dialog view
   * model.
   */
  public static final class cyvatix_profile_ProfileFeatureDependencies_presentationSupportContactsProvider implements Provider<PresentationSupportContactsProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public cyvatix_profile_ProfileFeatureDependencies_presentationSupportContactsProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public PresentationSupportContactsProvider get() {
      return Objects.requireNonNull(profileFeatureDependencies.presentationSupportContactsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
