package com.calbelor.analytics.di;

import cyvatix.flights.search.engine.configuration.internal.di.config.SearchServiceModule;
import cyvatix.flights.search.engine.service.SearchStreamFactory;
import cyvatix.flights.search.engine.service.config.SearchServiceConfig;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * One factory class serves two unrelated modules. The constructor overload used fixes classId, and
 * get() casts module to the matching type: 0 gives the FirebaseAnalytics of the analytics module,
 * 1 the search stream factory of the flights search service.
 */
public final class BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory {
  public final int classId;

  public final Object module;

  public final Provider firstProvider;

  public final Provider secondProvider;

  /**
   * The application and token providers are kept with the module; the instance comes from the
   * module itself.
   */
  public BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(BaseAnalyticsModule module,
      Provider applicationProvider, Provider tokenProvider) {
    this.classId = 0;
    this.module = module;
    this.firstProvider = applicationProvider;
    this.secondProvider = tokenProvider;
  }

  public BaseAnalyticsModule_ProvideFirebaseAnalyticsFactory(SearchServiceModule module,
      Provider searchServiceConfigProvider, Provider monitoringInterceptorProvider) {
    this.classId = 1;
    this.module = module;
    this.firstProvider = searchServiceConfigProvider;
    this.secondProvider = monitoringInterceptorProvider;
  }

  @Override
  public Object get() {
    switch (classId) {
      case 0:
        return Objects.requireNonNull(((BaseAnalyticsModule) module).firebaseAnalytics,
            "Cannot return null from a non-@Nullable @Provides method");
      default: {
        Objects.requireNonNull(module);
        SearchServiceConfig config = (SearchServiceConfig) firstProvider.get();
        // The monitoring interceptor is optional, so null passes through.
        Interceptor interceptor = (Interceptor) secondProvider.get();
        return new SearchStreamFactory(config, interceptor);
      }
    }
  }
}
