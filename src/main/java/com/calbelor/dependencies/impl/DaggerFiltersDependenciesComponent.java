/*
 * Adapts six existing components to FiltersDependencies for the filters screen. Every accessor
 * forwards to one stored component and wraps the answer in Dagger's
 * Preconditions.checkNotNullFromComponent, which throws NullPointerException when the answer is
 * null. The core utilities component backs four accessors. The application and filters analytics
 * components back two each, and the SDK, filters and profile components back one each.
 */
package com.calbelor.dependencies.impl;

import cyvatix.common.navigation.AppRouter;
import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.filters.FiltersDependencies;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;

/**
 * Hands the filters screen component the objects it needs from the components that already exist.
 * Nothing is cached: each call asks the owning component again.
 */
public final class DaggerFiltersDependenciesComponent implements FiltersDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final FiltersAnalyticsComponent filtersAnalyticsComponent;

  /**
   * References are stored unchecked. A null component is accepted here and fails only on the first
   * call to an accessor that reads it.
   */
  public DaggerFiltersDependenciesComponent(ApplicationComponent applicationComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, CoreFiltersComponent coreFiltersComponent, CoreProfileComponent coreProfileComponent, FiltersAnalyticsComponent filtersAnalyticsComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.coreFiltersComponent = coreFiltersComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.filtersAnalyticsComponent = filtersAnalyticsComponent;
  }

  /**
   * Each call goes back to applicationComponent. Whether the router is the same object on every
   * call is decided there, not here.
   */
  @Override
  public AppRouter appRouter() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.appRouter());
  }

  @Override
  public BuildInfo buildInfo() {
    return Preconditions.checkNotNullFromComponent(applicationComponent.buildInfo());
  }

  @Override
  public DeviceInfo deviceInfo() {
    // This accessor and the three others that read coreUtilsComponent all depend on that one
    // component being present.
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.deviceInfo());
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    return Preconditions.checkNotNullFromComponent(coreUtilsComponent.distanceFormatter());
  }

  /**
   * Both analytics accessors read the filters analytics component, so the screen's analytics data
   * and its interactor come from the same owner.
   */
  @Override
  public FiltersAnalyticsData filtersAnalyticsData() {
    return Preconditions.checkNotNullFromComponent(filtersAnalyticsComponent.filtersAnalyticsData());
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    return Preconditions.checkNotNullFromComponent(filtersAnalyticsComponent.filtersAnalyticsInteractor());
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Preconditions.checkNotNullFromComponent(coreFiltersComponent.filtersRepository());
  }

  /**
   * The only accessor that reads coreProfileComponent.
   */
  @Override
  public ProfilePreferences profilePreferences() {
    return Preconditions.checkNotNullFromComponent(coreProfileComponent.profilePreferences());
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
