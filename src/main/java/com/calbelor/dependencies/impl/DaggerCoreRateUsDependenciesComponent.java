package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.rateus.di.CoreRateUsDependencies;
import java.util.Objects;

/**
 * Hands CoreRateUsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreRateUsDependenciesComponent implements CoreRateUsDependencies {
  public final ApplicationComponent applicationComponent;

  public DaggerCoreRateUsDependenciesComponent(ApplicationComponent applicationComponent, Object unused) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }
}
