/*
 * Adapts seven existing components to FiltersAnalyticsDependencies. Each of the six accessors asks
 * one stored component for its object and passes it through Objects.requireNonNull, so a null
 * answer becomes a NullPointerException at the call. The components are fixed at construction. No
 * accessor depends on another having been called first, so they may be used in any order.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.filters.di.FiltersAnalyticsDependencies;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.di.SearchAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.DeviceInfo;
import cyvatix.common.statistics.api.StatisticsTracker;
import java.util.Objects;

/**
 * Hands FiltersAnalyticsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerFiltersAnalyticsDependenciesComponent implements FiltersAnalyticsDependencies {
  public final AppAnalyticsComponent appAnalyticsComponent;

  public final ApplicationComponent applicationComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  public final SearchAnalyticsComponent searchAnalyticsComponent;

  /**
   * Stores the parameters as given, in the same order as the fields. Nothing is null-checked here;
   * a null component fails only when an accessor that reads it runs.
   */
  public DaggerFiltersAnalyticsDependenciesComponent(AppAnalyticsComponent appAnalyticsComponent, ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent, CoreFiltersComponent coreFiltersComponent, SearchAnalyticsComponent searchAnalyticsComponent, Object unused) {
    this.appAnalyticsComponent = appAnalyticsComponent;
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.coreFiltersComponent = coreFiltersComponent;
    this.searchAnalyticsComponent = searchAnalyticsComponent;
  }

  /**
   * Each of the six accessors below has one owner and one null guard, and none of them reads
   * another accessor's result.
   */
  @Override
  public AppAnalytics appAnalytics() {
    return Objects.requireNonNull(appAnalyticsComponent.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Objects.requireNonNull(coreUtilsComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(coreFiltersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface's searchAnalyticsData() is filled from the search analytics component's
   * searchAnaliticsData(). Renaming either method must keep that pairing intact.
   */
  @Override
  public SearchAnalyticsData searchAnalyticsData() {
    return Objects.requireNonNull(searchAnalyticsComponent.searchAnaliticsData(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The same SDK search repository source as the other dependency classes here.
   */
  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Drawn from the base analytics component's statisticsTracker(), the same source the favorites
   * analytics dependencies use.
   */
  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }
}
