/*
 * Serves two lookups to the feedback email component: the Application from the application
 * component and the token string from the network keys component. Each is checked with
 * Objects.requireNonNull, so a null throws a NullPointerException here.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.api.di.NetworkKeysComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.email.di.CoreFeedbackEmailDependencies;
import java.util.Objects;

/**
 * Hands CoreFeedbackEmailComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreFeedbackEmailDependenciesComponent implements CoreFeedbackEmailDependencies {
  public final ApplicationComponent applicationComponent;

  public final NetworkKeysComponent networkKeysComponent;

  /**
   * Stores both sources unchecked; a null one fails only when its lookup runs.
   */
  public DaggerCoreFeedbackEmailDependenciesComponent(ApplicationComponent applicationComponent, NetworkKeysComponent networkKeysComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.networkKeysComponent = networkKeysComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    // An empty token passes the check; only null is rejected.
    return Objects.requireNonNull(networkKeysComponent.token(), "Cannot return null from a non-@Nullable component method");
  }
}
