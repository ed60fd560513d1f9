/*
 * Adapts three existing components to GatesDependencies. Each of its five accessors forwards to
 * one component and passes the result through Dagger's Preconditions.checkNotNullFromComponent, so
 * a null answer throws NullPointerException at the call instead of being handed on. Three
 * accessors share the core utilities component. Developer preferences come from the developer
 * component and the search repository from the SDK component.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.search.gates.GatesDependencies;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;

/**
 * Hands the gates component the objects it needs from the components that already exist.
 * Nothing is cached: each call asks the owning component again.
 */
public final class DaggerGatesDependenciesComponent implements GatesDependencies {
  public final CoreDeveloperComponent coreDeveloperComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * A null component is not caught here. It surfaces as NullPointerException on the first accessor
   * that reads it.
   */
  public DaggerGatesDependenciesComponent(CoreDeveloperComponent coreDeveloperComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.coreDeveloperComponent = coreDeveloperComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  /**
   * The only accessor that reads coreDeveloperComponent.
   */
  @Override
  public DeveloperPreferences developerPreferences() {
    return Preconditions.checkNotNullFromComponent(coreDeveloperComponent.developerPreferences());
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.deviceInfo());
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
