/*
 * Builds the profile feature's object graph from one ProfileFeatureDependencies instance.
 * initialize wraps each dependency method in a small Provider that calls it on every get() and
 * rejects a null result. It then wires those providers into the factories behind the profile
 * presenter, the profile analytics and the currency presenter. The component also hands itself to
 * the profile presenter through an InstanceFactory, so the presenter can later ask it for the
 * about-us, account-info and currency screen components. Those screen components are inner classes
 * that read the outer provider fields each time they build a presenter, and the graph itself is
 * reachable only through factory().create(...).
 */
package com.calbelor.feature.profile.di;

import android.app.Application;
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase_Factory;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import com.calbelor.CalbelorActivityDelegate_Factory;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.api.AccountApi;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.feature.profile.aboutus.AboutUsComponent;
import com.calbelor.feature.profile.aboutus.AboutUsPresenter;
import com.calbelor.feature.profile.account.AccountInfoComponent;
import com.calbelor.feature.profile.account.AccountInfoPresenter;
import com.calbelor.feature.profile.analytics.ProfileAnalytics;
import com.calbelor.feature.profile.currency.CurrencyComponent;
import com.calbelor.feature.profile.currency.CurrencyPresenter;
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator;
import com.calbelor.feature.profile.main.ProfilePresenter;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.statistics.AsAppStatistics_Factory;

/**
 * Profile graph over ProfileFeatureDependencies. The profile presenter is created at most once per
 * component; each screen component it hands out builds a fresh presenter for its screen.
 */
public final class DaggerProfileFeatureComponent implements ProfileFeatureComponent {

  /**
   * Assigned once in initialize and read only when AccountInfoComponentImpl builds a presenter.
   */
  public Provider<AccountApi> accountApiProvider;

  public Provider<AnalyticsPreferences> analyticsPreferencesProvider;

  public Provider<AppRouter> appRouterProvider;

  /**
   * Passed only to the profile presenter factory, as its first argument, followed by
   * appVersionCodeProvider.
   */
  public Provider<String> appVersionProvider;

  public Provider<Integer> appVersionCodeProvider;

  /**
   * Read only by AccountInfoComponentImpl; no other presenter built here receives the Application.
   */
  public Provider<Application> applicationProvider;

  public Provider<AuthFeatureAvailability> authFeatureAvailabilityProvider;

  public Provider<AuthProcessor> authProcessorProvider;

  public Provider<BuildInfo> buildInfoProvider;

  /**
   * Read only by CurrencyComponentImpl, which passes it to each currency presenter factory it
   * creates.
   */
  public Provider<CurrencyRepository> currencyRepositoryProvider;

  public Provider<DeveloperFeatureAvailability> developerFeatureAvailabilityProvider;

  /**
   * Passed to the profile presenter factory twice, in adjacent slots, and read again by every
   * account-info presenter build; each read calls externalNavigator() on the dependencies anew.
   */
  public Provider<ProfileFeatureExternalNavigator> externalNavigatorProvider;

  public Provider<FeedbackEmailComposer> feedbackEmailComposerProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<RateUsConditionsTracker> rateUsConditionsTrackerProvider;

  public Provider<HlRemoteConfigRepository> remoteConfigRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  /**
   * Passed only to the profile presenter factory, which the presenter uses to tell whether a
   * search is running.
   */
  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Read only by the factory behind profileAnalyticsProvider; no presenter takes the tracker
   * directly.
   */
  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<StringProvider> stringProviderProvider;

  /**
   * Always yields this component instance, which is how the profile presenter later reaches
   * aboutUsComponent(), accountInfoComponent() and currencyComponent().
   */
  public Provider<ProfileFeatureComponent> profileFeatureComponentProvider;

  /**
   * DoubleCheck builds the presenter under a lock on the first get(), so concurrent first callers
   * still share one object, and later calls return the stored instance without locking.
   */
  public Provider<ProfilePresenter> profilePresenterProvider;

  /**
   * Not wrapped in DoubleCheck, so whether each account-info presenter gets a new or a shared
   * value is decided by the factory behind it.
   */
  public Provider<ProfileAnalytics> profileAnalyticsProvider;

  /**
   * Private, so instances come only from Factory.create, which has already rejected a null
   * dependencies object before initialize runs.
   */
  private DaggerProfileFeatureComponent(ProfileFeatureDependencies profileFeatureDependencies) {

    initialize(profileFeatureDependencies);
  }

  /**
   * Each call returns a new Factory, and each create on it builds a separate graph with its own
   * providers and its own profile presenter.
   */
  public static ProfileFeatureComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Order matters here: each factory captures the provider field values present when it is
   * constructed, so every dependency provider and profileFeatureComponentProvider must be assigned
   * before the factory calls that take them; a field assigned later would reach that factory as
   * null and fail on its first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ProfileFeatureDependencies profileFeatureDependencies) {

    // Wrapping only stores the dependencies reference; no dependency method is called during
    // initialize, so nothing is resolved until a presenter is requested.
    this.accountApiProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_accountApi(profileFeatureDependencies);

    this.analyticsPreferencesProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences(profileFeatureDependencies);

    this.appRouterProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter(profileFeatureDependencies);

    this.appVersionProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion(profileFeatureDependencies);

    this.appVersionCodeProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode(profileFeatureDependencies);

    this.applicationProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_application(profileFeatureDependencies);

    this.authFeatureAvailabilityProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_authFeatureAvailability(profileFeatureDependencies);

    this.authProcessorProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor(profileFeatureDependencies);

    this.buildInfoProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo(profileFeatureDependencies);

    this.currencyRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository(profileFeatureDependencies);

    this.developerFeatureAvailabilityProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability(profileFeatureDependencies);

    this.externalNavigatorProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator(profileFeatureDependencies);

    this.feedbackEmailComposerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer(profileFeatureDependencies);

    this.profilePreferencesProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences(profileFeatureDependencies);

    this.rateUsConditionsTrackerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker(profileFeatureDependencies);

    this.remoteConfigRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository(profileFeatureDependencies);

    this.rxSchedulersProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers(profileFeatureDependencies);

    this.searchRepositoryProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository(profileFeatureDependencies);

    this.statisticsTrackerProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker(profileFeatureDependencies);

    this.stringProviderProvider = new com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider(profileFeatureDependencies);

    // Must be set before the presenter factory below, which takes it as its third argument;
    // InstanceFactory.create rejects a null instance.
    this.profileFeatureComponentProvider = InstanceFactory.create((ProfileFeatureComponent) this);

    // The shared factory builds the profile presenter in branch 1, reading its slots by position:
    // the second external navigator slot is the one the presenter restarts searches through.
    this.profilePresenterProvider = DoubleCheck.provider((Provider) new CalbelorActivityDelegate_Factory(
        appVersionProvider,
        appVersionCodeProvider,
        profileFeatureComponentProvider,
        analyticsPreferencesProvider,
        authFeatureAvailabilityProvider,
        authProcessorProvider,
        buildInfoProvider,
        developerFeatureAvailabilityProvider,
        feedbackEmailComposerProvider,
        externalNavigatorProvider,
        externalNavigatorProvider,
        profilePreferencesProvider,
        rateUsConditionsTrackerProvider,
        remoteConfigRepositoryProvider,
        appRouterProvider,
        searchRepositoryProvider,
        rxSchedulersProvider,
        stringProviderProvider,
        1));

    // This provider receives only the statistics tracker dependency; the raw cast is what lets it
    // be stored as Provider<ProfileAnalytics> and handed to AccountInfoComponentImpl.
    this.profileAnalyticsProvider = (Provider) new CopyToClipboardUseCase_Factory(statisticsTrackerProvider, 3);
  }

  @Override
  public ProfilePresenter profilePresenter() {
    // Repeated calls on one component return the same presenter, because this is the DoubleCheck
    // provider built in initialize.
    return profilePresenterProvider.get();
  }

  @Override
  public AboutUsComponent aboutUsComponent() {
    // Each call makes a new wrapper with no state of its own; its presenters still draw on this
    // component's providers.
    return new AboutUsComponentImpl();
  }

  @Override
  public AccountInfoComponent accountInfoComponent() {
    // Each call makes a new wrapper; the eleven values its presenter needs are resolved only when
    // presenter() is called on it.
    return new AccountInfoComponentImpl();
  }

  @Override
  public CurrencyComponent currencyComponent() {
    // Each call creates a new CurrencyComponentImpl and, through its constructor, a new currency
    // presenter factory.
    return new CurrencyComponentImpl();
  }

  /**
   * Holds no state; create is the only way to obtain a DaggerProfileFeatureComponent.
   */
  private static final class Factory implements ProfileFeatureComponent.Factory {
    @Override
    public ProfileFeatureComponent create(ProfileFeatureDependencies dependencies) {
      // A null dependencies object fails here with a NullPointerException, before any provider
      // field is assigned.
      Preconditions.checkNotNull(dependencies);
      return new DaggerProfileFeatureComponent(dependencies);
    }
  }

  public final class AboutUsComponentImpl implements AboutUsComponent {
    private AboutUsComponentImpl() {
    }

    @Override
    public AboutUsPresenter presenter() {
      // Builds a new AboutUsPresenter on every call, with the router that appRouter() returns at
      // that moment.
      return new AboutUsPresenter(appRouterProvider.get());
    }
  }

  public final class AccountInfoComponentImpl implements AccountInfoComponent {
    private AccountInfoComponentImpl() {
    }

    @Override
    public AccountInfoPresenter presenter() {
      // Resolves eleven values in argument order at call time; if any dependency method returns
      // null, the matching provider throws NullPointerException and no presenter is built.
      return new AccountInfoPresenter(
          accountApiProvider.get(),
          authProcessorProvider.get(),
          applicationProvider.get(),
          appRouterProvider.get(),
          buildInfoProvider.get(),
          externalNavigatorProvider.get(),
          feedbackEmailComposerProvider.get(),
          profilePreferencesProvider.get(),
          rxSchedulersProvider.get(),
          stringProviderProvider.get(),
          profileAnalyticsProvider.get());
    }
  }

  public final class CurrencyComponentImpl implements CurrencyComponent {
    /**
     * Built once per CurrencyComponentImpl, in its constructor; presenter() calls get() on it each
     * time, with no DoubleCheck in between.
     */
    private final Provider<CurrencyPresenter> currencyPresenterProvider;

    @SuppressWarnings("unchecked")
    private CurrencyComponentImpl() {
      // Takes the router, currency repository, profile preferences and schedulers providers from
      // the outer component; the raw cast lets the factory be held as Provider<CurrencyPresenter>.
      this.currencyPresenterProvider = (Provider) new AsAppStatistics_Factory(
          appRouterProvider, currencyRepositoryProvider, profilePreferencesProvider, rxSchedulersProvider, 5);
    }

    @Override
    public CurrencyPresenter presenter() {
      return currencyPresenterProvider.get();
    }
  }

  /**
   * Every nested provider class below follows this shape: it keeps the dependencies reference and
   * forwards each get() to the matching method with no caching, so a dependency that returns a new
   * object per call yields a new object per get().
   */
  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_accountApi implements Provider<AccountApi> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_accountApi(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AccountApi get() {
      // A null from accountApi() becomes a NullPointerException carrying the fixed message instead
      // of reaching a presenter constructor.
      return Objects.requireNonNull(
          profileFeatureDependencies.accountApi(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences implements Provider<AnalyticsPreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_analyticsPreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AnalyticsPreferences get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.analyticsPreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appRouter(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion implements Provider<String> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersion(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public String get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.appVersion(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode implements Provider<Integer> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_appVersionCode(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Integer get() {
      // appVersionCode() is declared as a Kotlin Int, which Java sees as a primitive int; the
      // value is boxed here, so this null check can never fail.
      return Objects.requireNonNull(
          profileFeatureDependencies.appVersionCode(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_application implements Provider<Application> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_application(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public Application get() {
      // Only AccountInfoComponentImpl calls this provider, once per account-info presenter it
      // builds.
      return Objects.requireNonNull(
          profileFeatureDependencies.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_authFeatureAvailability implements Provider<AuthFeatureAvailability> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_authFeatureAvailability(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthFeatureAvailability get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.authFeatureAvailability(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor implements Provider<AuthProcessor> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_authProcessor(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public AuthProcessor get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.authProcessor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_buildInfo(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.buildInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository implements Provider<CurrencyRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_currencyRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public CurrencyRepository get() {
      // Called once for each currency presenter the factory builds, since nothing between them
      // caches the repository.
      return Objects.requireNonNull(
          profileFeatureDependencies.currencyRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability implements Provider<DeveloperFeatureAvailability> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_developerFeatureAvailability(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public DeveloperFeatureAvailability get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.developerFeatureAvailability(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator implements Provider<ProfileFeatureExternalNavigator> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_externalNavigator(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfileFeatureExternalNavigator get() {
      // Serves both navigator slots of the profile presenter factory and the account-info
      // presenter; each get() asks the dependencies again rather than reusing an earlier result.
      return Objects.requireNonNull(
          profileFeatureDependencies.externalNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer implements Provider<FeedbackEmailComposer> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_feedbackEmailComposer(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public FeedbackEmailComposer get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.feedbackEmailComposer(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_profilePreferences(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.profilePreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker implements Provider<RateUsConditionsTracker> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_rateUsConditionsTracker(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public RateUsConditionsTracker get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.rateUsConditionsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository implements Provider<HlRemoteConfigRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_remoteConfigRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public HlRemoteConfigRepository get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.remoteConfigRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_rxSchedulers(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          profileFeatureDependencies.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_searchRepository(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      // Feeds only the profile presenter, which reads the current search state from the returned
      // repository.
      return Objects.requireNonNull(
          profileFeatureDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_statisticsTracker(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StatisticsTracker get() {
      // Called only through the factory behind profileAnalyticsProvider.
      return Objects.requireNonNull(
          profileFeatureDependencies.statisticsTracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final ProfileFeatureDependencies profileFeatureDependencies;

    public com_calbelor_feature_profile_di_ProfileFeatureDependencies_stringProvider(ProfileFeatureDependencies profileFeatureDependencies) {
      this.profileFeatureDependencies = profileFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      // The profile presenter and every account-info presenter take their string lookups from this
      // provider.
      return Objects.requireNonNull(
          profileFeatureDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

}
