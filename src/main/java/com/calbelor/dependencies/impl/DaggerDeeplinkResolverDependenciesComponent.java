/*
 * Adapts six existing components to the DeeplinkResolverDependencies interface that the deeplink
 * resolver reads from. The constructor stores the six references, and each of the nine accessors
 * forwards to exactly one of them and passes the answer through Objects.requireNonNull. A call
 * therefore runs from the accessor to the owning component, through the null guard, and back to
 * the caller. No state is kept beyond the six final fields. Once the object exists, accessors may
 * be called in any order and any number of times.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.db.di.CoreDatabaseComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.deeplink.DeeplinkResolverDependencies;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import java.util.Objects;

/**
 * Hands DeeplinkResolverComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerDeeplinkResolverDependenciesComponent implements DeeplinkResolverDependencies {
  /**
   * Read only by profilePreferences(). Being final, the reference is fixed at construction and is
   * seen by other threads once the constructor has returned.
   */
  public final CoreProfileComponent coreProfileComponent;

  /**
   * Backs both appRouter() and buildInfo(), so one application component answers two of the nine
   * accessors.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Read only by rxSchedulers().
   */
  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Read only by destinationHistoryStorage().
   */
  public final CoreDatabaseComponent coreDatabaseComponent;

  /**
   * Backs searchPreferences() and searchRepository().
   */
  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Backs calbelorApi() and urlShortener().
   */
  public final NetworkComponent networkComponent;

  /**
   * Stores the references exactly as given, with no null check. A null component is accepted here
   * and only fails with NullPointerException when an accessor that reads it is first called.
   */
  public DaggerDeeplinkResolverDependenciesComponent(CoreProfileComponent coreProfileComponent, ApplicationComponent applicationComponent, CoreUtilsComponent coreUtilsComponent, CoreDatabaseComponent coreDatabaseComponent, CalbelorSdkComponent calbelorSdkComponent, NetworkComponent networkComponent, Object unused) {
    this.coreProfileComponent = coreProfileComponent;
    this.applicationComponent = applicationComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.coreDatabaseComponent = coreDatabaseComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.networkComponent = networkComponent;
  }

  /**
   * Every accessor below follows one pattern. It calls the owning component and returns the result
   * unchanged. If that result is null, Objects.requireNonNull throws NullPointerException with the
   * fixed message instead of letting null reach the resolver.
   */
  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    return Objects.requireNonNull(networkComponent.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DestinationHistoryStorage destinationHistoryStorage() {
    return Objects.requireNonNull(coreDatabaseComponent.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    return Objects.requireNonNull(calbelorSdkComponent.searchPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Comes from the same network component as calbelorApi(). The shortener is only fetched here,
   * never built.
   */
  @Override
  public UrlShortener urlShortener() {
    return Objects.requireNonNull(networkComponent.urlShortener(), "Cannot return null from a non-@Nullable component method");
  }
}
