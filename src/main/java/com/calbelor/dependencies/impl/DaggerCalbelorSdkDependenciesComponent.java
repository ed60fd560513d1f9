/*
 * Serves five lookups to the SDK component from three sources: the Application and build info from
 * the application component, the API from the network component, and the schedulers and the string
 * provider from the core utils component. Every method forwards to its source when called and
 * checks the result with Objects.requireNonNull. The SDK component therefore never receives null
 * from here, but a failing source throws on the call that reaches it.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.sdk.di.CalbelorSdkDependencies;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands CalbelorSdkComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCalbelorSdkDependenciesComponent implements CalbelorSdkDependencies {
  public final ApplicationComponent applicationComponent;

  /**
   * Backs two lookups, rxSchedulers() and stringProvider().
   */
  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Holds the network component; calbelorApi() is its only use here.
   */
  public final NetworkComponent networkComponent;

  /**
   * Only stores the three sources, so building this object does not need them to answer yet.
   */
  public DaggerCalbelorSdkDependenciesComponent(ApplicationComponent applicationComponent, CoreUtilsComponent coreUtilsComponent, NetworkComponent networkComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.networkComponent = networkComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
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
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
