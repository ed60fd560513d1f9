package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.profile.di.CoreProfileDependencies;
import com.ixdelia.utils.BuildInfo;
import java.util.Objects;

/**
 * Hands CoreProfileComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreProfileDependenciesComponent implements CoreProfileDependencies {
  public final ApplicationComponent applicationComponent;

  public DaggerCoreProfileDependenciesComponent(ApplicationComponent applicationComponent, Object unused) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }
}
