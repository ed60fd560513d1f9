/*
 * Implements the search analytics dependency interface by forwarding each getter to one of four
 * components given straight to a public constructor, with no builder. The analytics preferences
 * and the statistics tracker come from the base analytics component. The app analytics objects and
 * data come from the app analytics component. The app preferences, Application and Resources come
 * from the application component, and the search repository comes from the SDK component. Each
 * result passes through Objects.requireNonNull before it is returned.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import android.content.res.Resources;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.analytics.search.di.SearchAnalyticsDependencies;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import cyvatix.common.statistics.api.StatisticsTracker;
import java.util.Objects;

/**
 * Hands SearchAnalyticsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerSearchAnalyticsDependenciesComponent implements SearchAnalyticsDependencies {
  public final AppAnalyticsComponent appAnalyticsComponent;

  public final ApplicationComponent applicationComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Stores the components as given, with no null checks. A null argument therefore goes unnoticed
   * until a getter that reads that component is called, and that getter throws a
   * NullPointerException.
   */
  public DaggerSearchAnalyticsDependenciesComponent(AppAnalyticsComponent appAnalyticsComponent, ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, CalbelorSdkComponent calbelorSdkComponent, Object unused) {
    this.appAnalyticsComponent = appAnalyticsComponent;
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    // A null from the base analytics component becomes a NullPointerException with the shared
    // message here, rather than a null handed on to the caller.
    return Objects.requireNonNull(baseAnalyticsComponent.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalytics appAnalytics() {
    return Objects.requireNonNull(appAnalyticsComponent.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    // Reads the same component as appAnalytics(), so replacing the app analytics component changes
    // both values together.
    return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Objects.requireNonNull(applicationComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Resources resources() {
    // Calls the application component's own resources getter rather than deriving Resources from
    // application(), so the two getters are served independently.
    return Objects.requireNonNull(applicationComponent.resources(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    // Reads the same SDK component getter that the search screen and the search form components
    // use for their repository.
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }
}
