package com.calbelor.dependencies.impl;

import android.app.Application;
import android.content.res.Resources;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.utils.di.CoreUtilsDependencies;
import java.util.Objects;

/**
 * Hands CoreUtilsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreUtilsDependenciesComponent implements CoreUtilsDependencies {
  public final ApplicationComponent applicationComponent;

  public DaggerCoreUtilsDependenciesComponent(ApplicationComponent applicationComponent, Object unused) {
    this.applicationComponent = applicationComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    return Objects.requireNonNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }
}
