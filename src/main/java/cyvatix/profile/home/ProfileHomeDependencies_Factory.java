/*
 * Builds ProfileHomeDependencies on demand for Dagger. The constructor only stores forty-five
 * providers, and each get() call resolves every one of them once and passes the results straight
 * to the ProfileHomeDependencies constructor. Nothing is cached here, so each get() yields a new
 * ProfileHomeDependencies holding whatever its providers return at that moment. Fields,
 * constructor parameters and get() arguments follow the same order, so adding or removing a
 * dependency means changing all three together with the ProfileHomeDependencies constructor.
 */
package cyvatix.profile.home;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import cyvatix.common.clipboard.domain.ClipboardRepository;
import cyvatix.common.database.feature.profile.findticket.FindTicketContactSupportHistoryDao;
import cyvatix.common.locale.LocaleRepository;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.places.service.repository.PlacesRepository;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.feature.citizenship.domain.repository.CitizenshipInfoRepository;
import cyvatix.feature.citizenship.ui.CitizenshipRouter;
import cyvatix.feature.citizenship.ui.info.CitizenshipInfoRouter;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.auth.api.LoginInteractor;
import cyvatix.profile.auth.api.LoginStatsInteractor;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.shared.auth.domain.repository.AuthRepository;
import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;
import cyvatix.shared.country.domain.repository.CountriesRepository;
import cyvatix.shared.profile.data.datasource.RetrofitProfileDataSource;
import cyvatix.shared.profile.domain.repository.ProfileRepository;

import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.AppBuildInfo;
import com.ixdelia.utils.distance.UnitSystemFormatter;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.LicenseUrlProvider;
import ru.cyvatix.api.mobileinfo.MobileInfoApi;
import ru.cyvatix.core.identification.UserIdentificationPrefs;
import ru.cyvatix.db.CyvatixDbManager;
import ru.cyvatix.db.PersistentCacheInvalidator;
import ru.cyvatix.firebase.FirebaseRepository;
import ru.cyvatix.hotels.HotelsSearchInteractor;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.countries.CountryRepository;
import ru.cyvatix.repositories.documents.DocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileDocumentsRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.subscriptions.CommonSubscriptionsRepository;
import ru.cyvatix.repositories.supportcontacts.SupportSocialNetworksRepository;
import ru.cyvatix.search.SearchDashboard;
import ru.cyvatix.source.DeviceDataProvider;
import ru.cyvatix.statistics.AsAppStatistics;

/**
 * Implementing Dagger's Factory, which extends javax.inject.Provider, lets this object be passed
 * wherever a Provider of ProfileHomeDependencies is needed. It adds no scoping of its own, so any
 * caching of the result happens outside it.
 */
public final class ProfileHomeDependencies_Factory implements Factory<ProfileHomeDependencies> {
  /**
   * Every field is public final and set once in the constructor. The set of sources is fixed for
   * the factory's life, even though what each source returns may vary between get() calls.
   */
  public final Provider<AppBuildInfo> appBuildInfoProvider;

  /**
   * Android platform objects (Application here, Resources and SharedPreferences below) come
   * through providers like every other dependency, so they too are obtained only when get() runs.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<AppPreferences> appPreferencesProvider;

  public final Provider<AppRouter> appRouterProvider;

  /**
   * AsAppStatistics and the StatisticsTracker below are separate types with separate providers.
   * Both reach ProfileHomeDependencies, one as the fifth constructor argument and the other as the
   * sixth.
   */
  public final Provider<AsAppStatistics> asAppStatisticsProvider;

  public final Provider<StatisticsTracker> statisticsTrackerProvider;

  public final Provider<CyvatixDbManager> cyvatixDbManagerProvider;

  public final Provider<AuthRouter> authRouterProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  public final Provider<CitizenshipRepository> citizenshipRepositoryProvider;

  public final Provider<CitizenshipInfoRepository> citizenshipInfoRepositoryProvider;

  /**
   * Two citizenship router types are kept apart. CitizenshipInfoRouter and CitizenshipRouter come
   * from different packages and feed adjacent constructor arguments, the twelfth and then the
   * thirteenth.
   */
  public final Provider<CitizenshipInfoRouter> citizenshipInfoRouterProvider;

  public final Provider<CitizenshipRouter> citizenshipRouterProvider;

  public final Provider<ClipboardRepository> clipboardRepositoryProvider;

  public final Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider;

  /**
   * CountryRepository and CountriesRepository are distinct types from different packages. The
   * singular one is passed first, then the plural one, as the sixteenth and seventeenth arguments.
   */
  public final Provider<CountryRepository> countryRepositoryProvider;

  public final Provider<CountriesRepository> countriesRepositoryProvider;

  /**
   * The field name drops one Provider suffix: deviceDataProvider is a Provider of
   * DeviceDataProvider. The DeviceDataProvider instance itself is deviceDataProvider.get(), not
   * the field.
   */
  public final Provider<DeviceDataProvider> deviceDataProvider;

  public final Provider<DevSettings> devSettingsProvider;

  public final Provider<DocumentsRepository> documentsRepositoryProvider;

  public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public final Provider<FeedbackEmailComposer> feedbackEmailComposerProvider;

  public final Provider<FirebaseRepository> firebaseRepositoryProvider;

  public final Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider;

  /**
   * Same naming as deviceDataProvider: licenseUrlProvider wraps a LicenseUrlProvider, and only
   * licenseUrlProvider.get() yields the object passed on.
   */
  public final Provider<LicenseUrlProvider> licenseUrlProvider;

  public final Provider<LocaleRepository> localeRepositoryProvider;

  public final Provider<LoginInteractor> loginInteractorProvider;

  public final Provider<LoginStatsInteractor> loginStatsInteractorProvider;

  /**
   * The type is the nested MobileInfoApi.Service, not MobileInfoApi itself, so a binding must
   * exist for that nested type.
   */
  public final Provider<MobileInfoApi.Service> mobileInfoServiceProvider;

  /**
   * The field is named navControllerHolderProvider but typed Provider of NavigationHolder. The
   * type, not the name, decides which binding is injected here.
   */
  public final Provider<NavigationHolder> navControllerHolderProvider;

  public final Provider<PersistentCacheInvalidator> persistentCacheInvalidatorProvider;

  public final Provider<PlacesRepository> placesRepositoryProvider;

  /**
   * Both this RetrofitProfileDataSource and the ProfileRepository below are handed over.
   * ProfileHomeDependencies therefore receives the data source directly as well as the repository.
   */
  public final Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider;

  public final Provider<ProfileRepository> profileRepositoryProvider;

  public final Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider;

  public final Provider<ProfileStorage> profileStorageProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<SearchDashboard> searchDashboardProvider;

  public final Provider<SearchParamsRepository> searchParamsRepositoryProvider;

  /**
   * Only one SharedPreferences binding can feed this field, and get() passes on whichever instance
   * it returns. The factory does not choose a preferences file itself.
   */
  public final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * stringProvider is a Provider of StringProvider. As with deviceDataProvider, its get() returns
   * the StringProvider that is passed on.
   */
  public final Provider<StringProvider> stringProvider;

  /**
   * The field is named supportRepositoryProvider but typed Provider of
   * SupportSocialNetworksRepository, which is what the binding must supply.
   */
  public final Provider<SupportSocialNetworksRepository> supportRepositoryProvider;

  public final Provider<UnitSystemFormatter> unitSystemFormatterProvider;

  public final Provider<UserIdentificationPrefs> userIdentificationPrefsProvider;

  /**
   * The only DAO among the dependencies, placed last in every list. It becomes the forty-fifth
   * constructor argument.
   */
  public final Provider<FindTicketContactSupportHistoryDao> findTicketContactSupportHistoryDaoProvider;

  public ProfileHomeDependencies_Factory(Provider<AppBuildInfo> appBuildInfoProvider,
      Provider<Application> applicationProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<AppRouter> appRouterProvider,
      Provider<AsAppStatistics> asAppStatisticsProvider,
      Provider<StatisticsTracker> statisticsTrackerProvider,
      Provider<CyvatixDbManager> cyvatixDbManagerProvider,
      Provider<AuthRouter> authRouterProvider, Provider<AuthRepository> authRepositoryProvider,
      Provider<CitizenshipRepository> citizenshipRepositoryProvider,
      Provider<CitizenshipInfoRepository> citizenshipInfoRepositoryProvider,
      Provider<CitizenshipInfoRouter> citizenshipInfoRouterProvider,
      Provider<CitizenshipRouter> citizenshipRouterProvider,
      Provider<ClipboardRepository> clipboardRepositoryProvider,
      Provider<CommonSubscriptionsRepository> commonSubscriptionsRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<DeviceDataProvider> deviceDataProvider,
      Provider<DevSettings> devSettingsProvider,
      Provider<DocumentsRepository> documentsRepositoryProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<FeedbackEmailComposer> feedbackEmailComposerProvider,
      Provider<FirebaseRepository> firebaseRepositoryProvider,
      Provider<HotelsSearchInteractor> hotelsSearchInteractorProvider,
      Provider<LicenseUrlProvider> licenseUrlProvider,
      Provider<LocaleRepository> localeRepositoryProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<LoginStatsInteractor> loginStatsInteractorProvider,
      Provider<MobileInfoApi.Service> mobileInfoServiceProvider,
      Provider<NavigationHolder> navControllerHolderProvider,
      Provider<PersistentCacheInvalidator> persistentCacheInvalidatorProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RetrofitProfileDataSource> retrofitProfileDataSourceProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ProfileDocumentsRepository> profileDocumentsRepositoryProvider,
      Provider<ProfileStorage> profileStorageProvider, Provider<Resources> resourcesProvider,
      Provider<SearchDashboard> searchDashboardProvider,
      Provider<SearchParamsRepository> searchParamsRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StringProvider> stringProvider,
      Provider<SupportSocialNetworksRepository> supportRepositoryProvider,
      Provider<UnitSystemFormatter> unitSystemFormatterProvider,
      Provider<UserIdentificationPrefs> userIdentificationPrefsProvider,
      Provider<FindTicketContactSupportHistoryDao> findTicketContactSupportHistoryDaoProvider) {
    // The constructor only assigns fields and calls no provider's get(). So building the factory
    // never touches the dependencies and cannot fail on their account. A null provider is accepted
    // here and fails with a NullPointerException only when get() dereferences it.
    this.appBuildInfoProvider = appBuildInfoProvider;
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appRouterProvider = appRouterProvider;
    this.asAppStatisticsProvider = asAppStatisticsProvider;
    this.statisticsTrackerProvider = statisticsTrackerProvider;
    this.cyvatixDbManagerProvider = cyvatixDbManagerProvider;
    this.authRouterProvider = authRouterProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.citizenshipRepositoryProvider = citizenshipRepositoryProvider;
    this.citizenshipInfoRepositoryProvider = citizenshipInfoRepositoryProvider;
    this.citizenshipInfoRouterProvider = citizenshipInfoRouterProvider;
    this.citizenshipRouterProvider = citizenshipRouterProvider;
    this.clipboardRepositoryProvider = clipboardRepositoryProvider;
    this.commonSubscriptionsRepositoryProvider = commonSubscriptionsRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.deviceDataProvider = deviceDataProvider;
    this.devSettingsProvider = devSettingsProvider;
    this.documentsRepositoryProvider = documentsRepositoryProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.feedbackEmailComposerProvider = feedbackEmailComposerProvider;
    this.firebaseRepositoryProvider = firebaseRepositoryProvider;
    this.hotelsSearchInteractorProvider = hotelsSearchInteractorProvider;
    this.licenseUrlProvider = licenseUrlProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.loginStatsInteractorProvider = loginStatsInteractorProvider;
    this.mobileInfoServiceProvider = mobileInfoServiceProvider;
    this.navControllerHolderProvider = navControllerHolderProvider;
    this.persistentCacheInvalidatorProvider = persistentCacheInvalidatorProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.retrofitProfileDataSourceProvider = retrofitProfileDataSourceProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileDocumentsRepositoryProvider = profileDocumentsRepositoryProvider;
    this.profileStorageProvider = profileStorageProvider;
    this.resourcesProvider = resourcesProvider;
    this.searchDashboardProvider = searchDashboardProvider;
    this.searchParamsRepositoryProvider = searchParamsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.stringProvider = stringProvider;
    this.supportRepositoryProvider = supportRepositoryProvider;
    this.unitSystemFormatterProvider = unitSystemFormatterProvider;
    this.userIdentificationPrefsProvider = userIdentificationPrefsProvider;
    this.findTicketContactSupportHistoryDaoProvider = findTicketContactSupportHistoryDaoProvider;
  }

  /**
   * This override of Provider.get() is the only place where the stored providers become values. It
   * takes no arguments, so every input comes from the providers.
   */
  @Override
  public ProfileHomeDependencies get() {
    // Java evaluates arguments left to right, so providers are queried in field order, from
    // appBuildInfoProvider through findTicketContactSupportHistoryDaoProvider. If one throws, the
    // later ones are never queried and nothing is built. Example: calling get() twice calls every
    // provider twice and gives two distinct ProfileHomeDependencies objects. The two still share
    // an instance wherever a provider returns the same object each time.
    return new ProfileHomeDependencies(appBuildInfoProvider.get(), applicationProvider.get(), appPreferencesProvider.get(), appRouterProvider.get(), asAppStatisticsProvider.get(), statisticsTrackerProvider.get(), cyvatixDbManagerProvider.get(), authRouterProvider.get(), authRepositoryProvider.get(), citizenshipRepositoryProvider.get(), citizenshipInfoRepositoryProvider.get(), citizenshipInfoRouterProvider.get(), citizenshipRouterProvider.get(), clipboardRepositoryProvider.get(), commonSubscriptionsRepositoryProvider.get(), countryRepositoryProvider.get(), countriesRepositoryProvider.get(), deviceDataProvider.get(), devSettingsProvider.get(), documentsRepositoryProvider.get(), featureFlagsRepositoryProvider.get(), feedbackEmailComposerProvider.get(), firebaseRepositoryProvider.get(), hotelsSearchInteractorProvider.get(), licenseUrlProvider.get(), localeRepositoryProvider.get(), loginInteractorProvider.get(), loginStatsInteractorProvider.get(), mobileInfoServiceProvider.get(), navControllerHolderProvider.get(), persistentCacheInvalidatorProvider.get(), placesRepositoryProvider.get(), retrofitProfileDataSourceProvider.get(), profileRepositoryProvider.get(), profileDocumentsRepositoryProvider.get(), profileStorageProvider.get(), resourcesProvider.get(), searchDashboardProvider.get(), searchParamsRepositoryProvider.get(), sharedPreferencesProvider.get(), stringProvider.get(), supportRepositoryProvider.get(), unitSystemFormatterProvider.get(), userIdentificationPrefsProvider.get(), findTicketContactSupportHistoryDaoProvider.get());
  }
}
