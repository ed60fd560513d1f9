/*
 * Serves three lookups: the Application and build info from the application component, and the
 * token string from the network keys component. Each object goes through Objects.requireNonNull,
 * so a null from a source throws a NullPointerException at this boundary.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.analytics.di.BaseAnalyticsDependencies;
import com.calbelor.api.di.NetworkKeysComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.ixdelia.utils.BuildInfo;
import java.util.Objects;

/**
 * Hands BaseAnalyticsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerBaseAnalyticsDependenciesComponent implements BaseAnalyticsDependencies {
  /**
   * Read by application() and buildInfo(); the constructor does not check it for null.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Read only by token().
   */
  public final NetworkKeysComponent networkKeysComponent;

  public DaggerBaseAnalyticsDependenciesComponent(ApplicationComponent applicationComponent, NetworkKeysComponent networkKeysComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.networkKeysComponent = networkKeysComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Whatever string the network keys component returns is passed on unchanged, an empty one
   * included; only null is rejected.
   */
  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysComponent.token(), "Cannot return null from a non-@Nullable component method");
  }
}
