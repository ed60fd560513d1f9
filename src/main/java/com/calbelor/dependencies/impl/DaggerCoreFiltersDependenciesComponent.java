/*
 * Serves nine lookups to the filters component from six sources. The application component alone
 * backs four of them, including two separate remote config lookups of the same type. Every result
 * goes through Objects.requireNonNull, so a null from any source throws a NullPointerException at
 * the lookup that asked for it. Construction only stores references, so a source need not answer
 * until its first lookup.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.di.CoreFiltersDependencies;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.rx.RxSchedulers;
import java.util.Objects;

/**
 * Hands CoreFiltersComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerCoreFiltersDependenciesComponent implements CoreFiltersDependencies {
  /**
   * Backs application(), featureFlagsRepository() and both remote config lookups.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Only developerPreferences() reads this component.
   */
  public final CoreDeveloperComponent coreDeveloperComponent;

  /**
   * Only favoritesRepository() reads this component.
   */
  public final CoreFavoritesComponent coreFavoritesComponent;

  /**
   * Backs profilePreferences() only.
   */
  public final CoreProfileComponent coreProfileComponent;

  /**
   * Backs rxSchedulers() only.
   */
  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Backs searchRepository() only.
   */
  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Takes six sources in a fixed order. Because all differ in type, a swapped argument fails to
   * compile, but a null one is accepted until its lookup runs.
   */
  public DaggerCoreFiltersDependenciesComponent(ApplicationComponent applicationComponent, CoreDeveloperComponent coreDeveloperComponent, CoreFavoritesComponent coreFavoritesComponent, CoreProfileComponent coreProfileComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreDeveloperComponent = coreDeveloperComponent;
    this.coreFavoritesComponent = coreFavoritesComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Objects.requireNonNull(coreDeveloperComponent.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Objects.requireNonNull(coreFavoritesComponent.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    return Objects.requireNonNull(applicationComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * This method and remoteConfigRepository() both return HlRemoteConfigRepository but call
   * different application component methods, so they may be distinct objects. Keep each mapped to
   * its own source method, since the types alone would not catch a mix-up.
   */
  @Override
  public HlRemoteConfigRepository flagrRemoteConfigRepository() {
    return Objects.requireNonNull(applicationComponent.flagrRemoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return Objects.requireNonNull(applicationComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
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
