/*
 * Serves five lookups to the search component from four sources. Build info comes from the
 * application component, profile preferences from the core profile component, schedulers from the
 * core utils component, and both the currency and search repositories from the SDK component.
 * Every result passes through Objects.requireNonNull, so a null from a source throws a
 * NullPointerException on the lookup that made it.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.di.CoreSearchDependencies;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands CoreSearchComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreSearchDependenciesComponent implements CoreSearchDependencies {
  /**
   * Read only by buildInfo().
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Read only by profilePreferences().
   */
  public final CoreProfileComponent coreProfileComponent;

  /**
   * Read only by rxSchedulers().
   */
  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Backs two lookups, currencyRepository() and searchRepository().
   */
  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Stores the four sources in the order given without calling any; because each differs in type,
   * a swapped argument does not compile.
   */
  public DaggerCoreSearchDependenciesComponent(ApplicationComponent applicationComponent, CoreProfileComponent coreProfileComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyRepository currencyRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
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
