/*
 * Wires the auth feature's public objects from an external dependencies object and a social
 * network module. The constructor stores the dependencies and runs initialize once, which builds
 * the providers. API methods then either create fresh objects on each call, null-checking every
 * dependency value they read, or read one of two memoized providers, so the social network locator
 * and interactor stay single per component. Each dependency getter the interactor factory needs is
 * wrapped in a small Provider class that asks the dependencies object again on every get.
 */
package cyvatix.profile.auth.impl.di;

import cyvatix.common.locale.LocaleRepository;
import cyvatix.profile.auth.api.AuthFeatureApi;
import cyvatix.profile.auth.api.AuthRouter;
import cyvatix.profile.auth.api.LoginInteractor;
import cyvatix.profile.auth.api.LoginStatsInteractor;
import cyvatix.profile.auth.api.SocialNetworkInteractor;
import cyvatix.profile.auth.api.SocialNetworksLocator;
import cyvatix.profile.auth.impl.AuthRouterImpl;
import cyvatix.profile.auth.impl.LoginStatsInteractorImpl;
import cyvatix.profile.auth.impl.interactor.LoginInteractorImpl;

import com.calbelor.analytics.search.SearchAnalytics_Factory;
import com.ixdelia.utils.AppBuildInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.hotels.GetHotelCitySearchParametersUseCase_Factory;
import ru.cyvatix.source.DeviceDataProvider;

public final class DaggerAuthFeatureComponent implements AuthFeatureApi {
  /**
   * Assigned only in initialize; this and the device data and locale providers forward to the
   * dependencies object and are handed to the interactor factory.
   */
  public Provider<AppBuildInfo> appBuildInfoProvider;

  /**
   * Wrapped in DoubleCheck, so every get returns the first instance the factory built from the
   * module.
   */
  public Provider<SocialNetworksLocator> bindSocialNetworkLocatorProvider;

  public Provider<DeviceDataProvider> deviceDataProvider;

  public Provider<LocaleRepository> localeRepositoryProvider;

  public Provider<SocialNetworkInteractor> bindSocialNetworkInteractorProvider;

  /**
   * Source of every non-provider dependency; API methods query it again on each call instead of
   * caching results.
   */
  public final AuthFeatureDependencies authFeatureDependencies;

  public DaggerAuthFeatureComponent(AuthSocialNetworkFeatureModule authSocialNetworkFeatureModuleParam,
      AuthFeatureDependencies authFeatureDependenciesParam, DaggerAuthFeatureComponent$1 marker) {
    this.authFeatureDependencies = authFeatureDependenciesParam;

    // Providers exist before any API method can run, because initialize completes inside the
    // constructor.
    initialize(authSocialNetworkFeatureModuleParam, authFeatureDependenciesParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AuthSocialNetworkFeatureModule authSocialNetworkFeatureModuleParam,
      final AuthFeatureDependencies authFeatureDependenciesParam) {
    this.bindSocialNetworkLocatorProvider = DoubleCheck.provider(new GetHotelCitySearchParametersUseCase_Factory(authSocialNetworkFeatureModuleParam));
    // These three must be assigned before the interactor provider below is built, since the
    // factory receives their current values; moving them after it would pass null providers.
    this.appBuildInfoProvider = new cyvatix_profile_auth_impl_di_AuthFeatureDependencies_appBuildInfo(authFeatureDependenciesParam);
    this.deviceDataProvider = new cyvatix_profile_auth_impl_di_AuthFeatureDependencies_deviceDataProvider(authFeatureDependenciesParam);
    this.localeRepositoryProvider = new cyvatix_profile_auth_impl_di_AuthFeatureDependencies_localeRepository(authFeatureDependenciesParam);
    // The raw Provider cast is why unchecked warnings are suppressed; DoubleCheck lets the factory
    // run at most once per component and returns that result afterwards.
    this.bindSocialNetworkInteractorProvider = DoubleCheck.provider((Provider) new SearchAnalytics_Factory(authSocialNetworkFeatureModuleParam, appBuildInfoProvider, deviceDataProvider, localeRepositoryProvider));
  }

  @Override
  public AuthRouter authRouter() {
    // A new router per call; if appRouter() returns null, requireNonNull throws
    // NullPointerException with the given message.
    return new AuthRouterImpl(Objects.requireNonNull(authFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public LoginInteractor loginInteractor() {
    // Builds a new interactor on each call from eleven dependency values, the memoized locator and
    // a fresh stats interactor. The locator is the same instance socialNetworksLocator() returns.
    // Any null dependency value throws NullPointerException before construction.
    return new LoginInteractorImpl(Objects.requireNonNull(authFeatureDependencies.apiPathProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.authRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.mobileTrackingService(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.userIdentificationPrefs(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.commonSubscriptionsInteractor(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.searchDataRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.historyRepository(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.profileInteractor(), "Cannot return null from a non-@Nullable component method"), bindSocialNetworkLocatorProvider.get(), Objects.requireNonNull(authFeatureDependencies.commonDocumentsInteractor(), "Cannot return null from a non-@Nullable component method"), loginStatsInteractorImpl());
  }

  @Override
  public LoginStatsInteractor loginStatsInteractor() {
    // Each call yields a new instance, distinct from the one inside any login interactor already
    // built.
    return loginStatsInteractorImpl();
  }

  /**
   * Returns the concrete type, which loginInteractor passes directly; statistics and profile
   * storage are null-checked on every call.
   */
  public final LoginStatsInteractorImpl loginStatsInteractorImpl() {
    return new LoginStatsInteractorImpl(Objects.requireNonNull(authFeatureDependencies.asAppStatistics(), "Cannot return null from a non-@Nullable component method"), Objects.requireNonNull(authFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method"));
  }

  @Override
  public SocialNetworksLocator socialNetworksLocator() {
    // Same cached instance on every call, shared with every login interactor.
    return bindSocialNetworkLocatorProvider.get();
  }

  @Override
  public SocialNetworkInteractor socialNetworkInteractor() {
    // Built by the factory on first call, then cached by DoubleCheck.
    return bindSocialNetworkInteractorProvider.get();
  }

  // cyvatix.profile.auth.impl.di.AuthFeatureDependencies.appBuildInfo()
  public static final class cyvatix_profile_auth_impl_di_AuthFeatureDependencies_appBuildInfo implements Provider<AppBuildInfo> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public cyvatix_profile_auth_impl_di_AuthFeatureDependencies_appBuildInfo(AuthFeatureDependencies authFeatureDependenciesParam) {
      this.authFeatureDependencies = authFeatureDependenciesParam;
    }

    @Override
    public AppBuildInfo get() {
      // No caching: each get calls appBuildInfo() again and throws NullPointerException if it
      // returns null.
      return Objects.requireNonNull(authFeatureDependencies.appBuildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.AuthFeatureDependencies.deviceDataProvider()
  public static final class cyvatix_profile_auth_impl_di_AuthFeatureDependencies_deviceDataProvider implements Provider<DeviceDataProvider> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public cyvatix_profile_auth_impl_di_AuthFeatureDependencies_deviceDataProvider(AuthFeatureDependencies authFeatureDependenciesParam) {
      this.authFeatureDependencies = authFeatureDependenciesParam;
    }

    @Override
    public DeviceDataProvider get() {
      // Likewise queried anew on every get and null-checked.
      return Objects.requireNonNull(authFeatureDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // cyvatix.profile.auth.impl.di.AuthFeatureDependencies.localeRepository()
  public static final class cyvatix_profile_auth_impl_di_AuthFeatureDependencies_localeRepository implements Provider<LocaleRepository> {
    public final AuthFeatureDependencies authFeatureDependencies;

    public cyvatix_profile_auth_impl_di_AuthFeatureDependencies_localeRepository(AuthFeatureDependencies authFeatureDependenciesParam) {
      this.authFeatureDependencies = authFeatureDependenciesParam;
    }

    @Override
    public LocaleRepository get() {
      // Likewise queried anew on every get and null-checked.
      return Objects.requireNonNull(authFeatureDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
