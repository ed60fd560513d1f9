/*
 * Supplies the network layer with the application, build info, developer preferences, schedulers,
 * host and token strings, plus three helpers made by AdditionalNetworkDependenciesModule from
 * values owned by other components. Plain values are forwarded from their component; for
 * analyticsIdsProvider, authJwtProvider and networkErrorHandler the accessor first fetches an
 * input from one component and then hands it to a module method. Nothing is stored between calls,
 * so every call repeats both steps.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.api.di.NetworkDependencies;
import com.calbelor.api.di.NetworkKeysComponent;
import com.calbelor.api.di.provider.AnalyticsIdsProvider;
import com.calbelor.api.di.provider.AuthJwtProvider;
import com.calbelor.api.error.NetworkErrorHandler;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands NetworkComponent the objects it needs from the components that already exist; the error handler and the
 * id providers are built by the module on each call.
 */
public final class DaggerNetworkDependenciesComponent implements NetworkDependencies {
  /**
   * The one module instance; its three factory methods are the only places here where inputs from
   * different components are combined.
   */
  public final AdditionalNetworkDependenciesModule additionalNetworkDependenciesModule;

  public final AppAnalyticsComponent appAnalyticsComponent;

  public final ApplicationComponent applicationComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  public final CoreDeveloperComponent coreDeveloperComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final NetworkKeysComponent networkKeysComponent;

  /**
   * Stores the module and the seven components without null checks; a null one surfaces as
   * NullPointerException when an accessor first calls a method on it.
   */
  public DaggerNetworkDependenciesComponent(AdditionalNetworkDependenciesModule additionalNetworkDependenciesModule, AppAnalyticsComponent appAnalyticsComponent, ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, CoreDeveloperComponent coreDeveloperComponent, CoreProfileComponent coreProfileComponent, CoreUtilsComponent coreUtilsComponent, NetworkKeysComponent networkKeysComponent, Object unused) {
    this.additionalNetworkDependenciesModule = additionalNetworkDependenciesModule;
    this.appAnalyticsComponent = appAnalyticsComponent;
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.coreDeveloperComponent = coreDeveloperComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.networkKeysComponent = networkKeysComponent;
  }

  @Override
  public AnalyticsIdsProvider analyticsIdsProvider() {
    // Two steps per call: firebaseTracker() is asked of baseAnalyticsComponent and then passed to
    // the module; a null result from the module becomes NullPointerException with the message
    // below, while the tracker itself is passed on without a check.
    return Objects.requireNonNull(additionalNetworkDependenciesModule.analyticsIdsProvider(baseAnalyticsComponent.firebaseTracker()), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthJwtProvider authJwtProvider() {
    return Objects.requireNonNull(additionalNetworkDependenciesModule.authJwtProvider(coreProfileComponent.profilePreferences()), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Objects.requireNonNull(coreDeveloperComponent.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * host() and token() both return String and both come from networkKeysComponent, so they differ
   * only by method name; swapping the two calls would still compile.
   */
  @Override
  public String host() {
    return Objects.requireNonNull(networkKeysComponent.host(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NetworkErrorHandler networkErrorHandler() {
    // Same two-step pattern as the other module-backed accessors, with the AppAnalytics object
    // from appAnalyticsComponent as the module's input.
    return Objects.requireNonNull(additionalNetworkDependenciesModule.networkErrorHandler(appAnalyticsComponent.appAnalytics()), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysComponent.token(), "Cannot return null from a non-@Nullable component method");
  }
}
