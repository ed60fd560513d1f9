/*
 * Wires the hotel server clients through Dagger providers. The constructor runs initialize, which
 * adapts each NetworkDependencies method into a Provider and then chains module factories, so
 * CalbelorApi, AccountApi and the UrlShortener draw on shared cache, logging, call adapter and
 * interceptor providers. Nothing is resolved in the constructor; objects are built on the first
 * accountApi, calbelorApi or urlShortener call, which pulls through the provider graph.
 * DoubleCheck-wrapped providers keep their first result for the component's lifetime, so two calls
 * to calbelorApi return the same instance.
 */
package com.calbelor.api.di;

import android.app.Application;
import com.calbelor.api.AccountApi;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.provider.AnalyticsIdsProvider;
import com.calbelor.api.di.provider.AuthJwtProvider;
import com.calbelor.api.error.NetworkErrorHandler;
import com.calbelor.api.interceptor.CalbelorApiInterceptor;
import com.calbelor.api.interceptor.ForceABInterceptor;
import com.calbelor.api.interceptor.JwtHeaderInterceptor;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.CallAdapter;
import ru.cyvatix.di.AppModule_ProvideAppPreferencesFactory;
import ru.cyvatix.di.AppModule_ProvideDevSettingsFactory;
import ru.cyvatix.di.AppModule_ProvideGateScriptsRepositoryFactory;
import ru.cyvatix.di.AppModule_ProvideRegionProviderFactory;
import ru.cyvatix.di.AppModule_ProvideResourcesFactory;

/**
 * The hotels server clients: the search API and the account API share one OkHttp set-up (cache, logging, error handling), each with the interceptors it needs. Every binding except the client builder is built once per component.
 */
public final class DaggerNetworkComponent implements NetworkComponent {
  /**
   * The component keeps the module it was built with; every factory below receives it as its first
   * argument.
   */
  public final NetworkModule networkModule;

  /**
   * These nine fields adapt NetworkDependencies methods to Provider so they can be handed to the
   * factories below.
   */
  public Provider<Application> applicationProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<NetworkErrorHandler> networkErrorHandlerProvider;

  public Provider<DeveloperPreferences> developerPreferencesProvider;

  public Provider<AnalyticsIdsProvider> analyticsIdsProviderProvider;

  /**
   * token and host are both Provider<String> and are told apart only by the field that holds them,
   * so swapping their assignments would still compile but send each value in the other's place.
   */
  public Provider<String> tokenProvider;

  public Provider<String> hostProvider;

  public Provider<AuthJwtProvider> authJwtProviderProvider;

  /**
   * Memoized, so whatever draws on this provider gets the same Cache object.
   */
  public Provider<Cache> provideHttpCacheProvider;

  public Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Not wrapped in DoubleCheck, so the builder factory is asked anew on each get; the CalbelorApi,
   * AccountApi and default-client factories all receive this provider.
   */
  public Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  public Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  public Provider<CalbelorApiInterceptor> provideCalbelorApiInterceptorProvider;

  public Provider<ForceABInterceptor> provideForceABInterceptorProvider;

  public Provider<JwtHeaderInterceptor> provideJwtHeaderInterceptorProvider;

  public Provider<CalbelorApi> provideCalbelorApiProvider;

  public Provider<AccountApi> provideAccountApiProvider;

  /**
   * Built from the client builder alone, without the API interceptors; only the UrlShortener
   * provider takes it.
   */
  public Provider<OkHttpClient> provideDefaultOkHttpClientProvider;

  public Provider<UrlShortener> provideUrlShortenerProvider;

  /**
   * The last argument is ignored.
   */
  public DaggerNetworkComponent(NetworkModule networkModule, NetworkDependencies dependencies, DaggerNetworkComponent$1 unused) {
    this.networkModule = networkModule;
    // Only creates providers and calls no dependency method, so a NetworkDependencies that returns
    // null fails at the first accessor call, not during construction.
    initialize(networkModule, dependencies);
  }

  /**
   * Order matters: a factory keeps the providers it is given, so each one is assigned before the
   * factories that take it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final NetworkModule networkModule, final NetworkDependencies dependencies) {
    // The dependency adapters come first because every factory below takes one or more of them.
    this.applicationProvider = new com_calbelor_api_di_NetworkDependencies_application(dependencies);
    this.buildInfoProvider = new com_calbelor_api_di_NetworkDependencies_buildInfo(dependencies);
    this.rxSchedulersProvider = new com_calbelor_api_di_NetworkDependencies_rxSchedulers(dependencies);
    this.networkErrorHandlerProvider = new com_calbelor_api_di_NetworkDependencies_networkErrorHandler(dependencies);
    this.developerPreferencesProvider = new com_calbelor_api_di_NetworkDependencies_developerPreferences(dependencies);
    this.analyticsIdsProviderProvider = new com_calbelor_api_di_NetworkDependencies_analyticsIdsProvider(dependencies);
    this.tokenProvider = new com_calbelor_api_di_NetworkDependencies_token(dependencies);
    this.hostProvider = new com_calbelor_api_di_NetworkDependencies_host(dependencies);
    this.authJwtProviderProvider = new com_calbelor_api_di_NetworkDependencies_authJwtProvider(dependencies);
    // DoubleCheck.provider caches the factory's first get result under a lock; the raw Provider
    // cast lets the factory be stored in the typed field.
    this.provideHttpCacheProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideHttpCacheFactory(networkModule, applicationProvider));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider((Provider) new AppModule_ProvideRegionProviderFactory(networkModule, buildInfoProvider));
    // Takes the cache and logging providers, so both fields must be assigned above; assigned after
    // it, they would be captured as null and a later get would throw NullPointerException.
    this.provideOkHttpClientBuilderProvider = new NetworkModule_ProvideOkHttpClientBuilderFactory(networkModule, buildInfoProvider, provideHttpCacheProvider, provideHttpLoggingInterceptorProvider);
    this.provideCallAdapterFactoryProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideCallAdapterFactoryFactory(networkModule, rxSchedulersProvider, networkErrorHandlerProvider));
    // This interceptor takes application, analytics ids, build info, token and host, and its
    // single instance goes to both API factories below.
    this.provideCalbelorApiInterceptorProvider = DoubleCheck.provider((Provider) new AppModule_ProvideGateScriptsRepositoryFactory(networkModule, applicationProvider, analyticsIdsProviderProvider, buildInfoProvider, tokenProvider, hostProvider));
    // Takes build info and developer preferences; only the CalbelorApi factory receives it.
    this.provideForceABInterceptorProvider = DoubleCheck.provider((Provider) new AppModule_ProvideAppPreferencesFactory(networkModule, buildInfoProvider, developerPreferencesProvider));
    // Takes only the auth JWT provider; only the AccountApi factory receives it.
    this.provideJwtHeaderInterceptorProvider = DoubleCheck.provider((Provider) new AppModule_ProvideResourcesFactory(networkModule, authJwtProviderProvider));
    // CalbelorApi gets the force-AB interceptor but not the JWT one, plus token and host directly;
    // AccountApi below gets the JWT interceptor instead and neither token nor host.
    this.provideCalbelorApiProvider = DoubleCheck.provider(new NetworkModule_ProvideCalbelorApiFactory(networkModule, buildInfoProvider, provideOkHttpClientBuilderProvider, provideCallAdapterFactoryProvider, developerPreferencesProvider, provideCalbelorApiInterceptorProvider, provideForceABInterceptorProvider, tokenProvider, hostProvider));
    this.provideAccountApiProvider = DoubleCheck.provider(new NetworkModule_ProvideAccountApiFactory(networkModule, developerPreferencesProvider, provideOkHttpClientBuilderProvider, provideCallAdapterFactoryProvider, provideCalbelorApiInterceptorProvider, provideJwtHeaderInterceptorProvider));
    this.provideDefaultOkHttpClientProvider = DoubleCheck.provider(new NetworkModule_ProvideDefaultOkHttpClientFactory(networkModule, provideOkHttpClientBuilderProvider));
    // Assigned last because it takes the default client provider assigned just above it.
    this.provideUrlShortenerProvider = DoubleCheck.provider((Provider) new AppModule_ProvideDevSettingsFactory(networkModule, buildInfoProvider, provideDefaultOkHttpClientProvider));
  }

  @Override
  public AccountApi accountApi() {
    // The first call builds the AccountApi with its whole provider chain; later calls return that
    // same object.
    return provideAccountApiProvider.get();
  }

  @Override
  public CalbelorApi calbelorApi() {
    // Memoized like the AccountApi, so every caller shares one CalbelorApi and its client.
    return provideCalbelorApiProvider.get();
  }

  @Override
  public UrlShortener urlShortener() {
    // The shortener is built from the default client, so it carries none of the API interceptors.
    return provideUrlShortenerProvider.get();
  }

  /**
   * Each nested class adapts one NetworkDependencies method to Provider and holds nothing but the
   * dependencies object.
   */
  public static final class com_calbelor_api_di_NetworkDependencies_application implements Provider<Application> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_application(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public Application get() {
      // requireNonNull turns a null from dependencies into a NullPointerException carrying this
      // message, raised at the get that asked for it.
      return Objects.requireNonNull(dependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_buildInfo implements Provider<BuildInfo> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_buildInfo(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public BuildInfo get() {
      // Build info feeds the logging, interceptor, CalbelorApi and shortener factories, so a null
      // here breaks each of them.
      return Objects.requireNonNull(dependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_rxSchedulers(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public RxSchedulers get() {
      // The schedulers reach only the call adapter factory.
      return Objects.requireNonNull(dependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_networkErrorHandler implements Provider<NetworkErrorHandler> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_networkErrorHandler(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public NetworkErrorHandler get() {
      // The error handler reaches only the call adapter factory, so both API clients depend on it
      // through that adapter.
      return Objects.requireNonNull(dependencies.networkErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_developerPreferences implements Provider<DeveloperPreferences> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_developerPreferences(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public DeveloperPreferences get() {
      // Developer preferences reach the force-AB interceptor and both API factories.
      return Objects.requireNonNull(dependencies.developerPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_analyticsIdsProvider implements Provider<AnalyticsIdsProvider> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_analyticsIdsProvider(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public AnalyticsIdsProvider get() {
      // The analytics ids reach only the API interceptor factory.
      return Objects.requireNonNull(dependencies.analyticsIdsProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_token implements Provider<String> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_token(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public String get() {
      // A null token fails here with a NullPointerException when a get reaches this provider, not
      // when the component is constructed.
      return Objects.requireNonNull(dependencies.token(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_host implements Provider<String> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_host(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public String get() {
      // Same contract as the token provider; the host value is passed to both the API interceptor
      // and the CalbelorApi factory.
      return Objects.requireNonNull(dependencies.host(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkDependencies_authJwtProvider implements Provider<AuthJwtProvider> {
    public final NetworkDependencies dependencies;

    public com_calbelor_api_di_NetworkDependencies_authJwtProvider(NetworkDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public AuthJwtProvider get() {
      // The JWT provider reaches only the JWT header interceptor, so a null here fails only when
      // the AccountApi is built.
      return Objects.requireNonNull(dependencies.authJwtProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
