/*
 * Serves five lookups to the database component from five sources, one each. The account API comes
 * from the network component and the Application from the application component; profile
 * preferences, schedulers and the search repository come from their own components. Every result
 * passes through Objects.requireNonNull, so a null from any source throws a NullPointerException
 * on the lookup that asked for it, not inside database code.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.api.AccountApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.db.di.CoreDatabaseDependencies;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands CoreDatabaseComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreDatabaseDependenciesComponent implements CoreDatabaseDependencies {
  /**
   * Each of these five fields backs exactly one method below; this one backs application().
   */
  public final ApplicationComponent applicationComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Backs accountApi(), the only network object handed to the database component.
   */
  public final NetworkComponent networkComponent;

  /**
   * Takes the sources in a fixed order and stores them unchecked. Because the types differ,
   * swapping two arguments will not compile, but a null is accepted until its lookup runs.
   */
  public DaggerCoreDatabaseDependenciesComponent(ApplicationComponent applicationComponent, CoreProfileComponent coreProfileComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, NetworkComponent networkComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.networkComponent = networkComponent;
  }

  @Override
  public AccountApi accountApi() {
    return Objects.requireNonNull(networkComponent.accountApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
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
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
