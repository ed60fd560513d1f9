/*
 * Dagger factory that builds an AppsflyerHeaderInterceptor from an Application and an AppsFlyer
 * object. Both providers are stored at construction and queried inside get, so each get call asks
 * them again and constructs a new interceptor.
 */
package ru.cyvatix.api;

import android.app.Application;

import cyvatix.common.statistics.appsflyer.AppsFlyer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppsflyerHeaderInterceptor_Factory implements Factory<AppsflyerHeaderInterceptor> {
  private final Provider<Application> appProvider;

  private final Provider<AppsFlyer> appsFlyerProvider;

  public AppsflyerHeaderInterceptor_Factory(Provider<Application> appProvider,
      Provider<AppsFlyer> appsFlyerProvider) {
    this.appProvider = appProvider;
    this.appsFlyerProvider = appsFlyerProvider;
  }

  @Override
  public AppsflyerHeaderInterceptor get() {
    return newInstance(appProvider.get(), appsFlyerProvider.get());
  }

  public static AppsflyerHeaderInterceptor_Factory create(Provider<Application> appProvider,
      Provider<AppsFlyer> appsFlyerProvider) {
    return new AppsflyerHeaderInterceptor_Factory(appProvider, appsFlyerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both objects.
   */
  public static AppsflyerHeaderInterceptor newInstance(Application app, AppsFlyer appsFlyer) {
    return new AppsflyerHeaderInterceptor(app, appsFlyer);
  }
}
