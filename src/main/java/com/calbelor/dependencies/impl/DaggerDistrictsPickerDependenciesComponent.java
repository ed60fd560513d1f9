/*
 * Adapts four existing components to the DistrictsPickerDependencies interface. Each of the six
 * accessors forwards to one stored component and runs the result through Dagger's
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException if that component
 * returned null. The core utilities component answers three of them: deviceInfo, rxSchedulers and
 * stringProvider. The application, SDK and filters components answer one each.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.filters.districts.choice.DistrictsPickerDependencies;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;

/**
 * Hands the districts picker component the objects it needs from the components that already
 * exist. Nothing is cached: each call asks the owning component again.
 */
public final class DaggerDistrictsPickerDependenciesComponent implements DistrictsPickerDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  /**
   * No argument is checked here. A null component only shows up as NullPointerException once an
   * accessor that reads it runs.
   */
  public DaggerDistrictsPickerDependenciesComponent(ApplicationComponent applicationComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, CoreFiltersComponent coreFiltersComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.coreFiltersComponent = coreFiltersComponent;
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.buildInfo());
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.deviceInfo());
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNullFromComponent(coreFiltersComponent.filtersRepository());
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.rxSchedulers());
  }

  @Override
  public SearchRepository searchRepository() {
    return Preconditions.checkNotNullFromComponent(calbelorSdkComponent.searchRepository());
  }

  @Override
  public StringProvider stringProvider() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.stringProvider());
  }
}
