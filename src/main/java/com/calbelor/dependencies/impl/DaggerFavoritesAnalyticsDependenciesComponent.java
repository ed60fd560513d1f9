/*
 * Adapts existing components to FavoritesAnalyticsDependencies by forwarding two lookups.
 * appAnalyticsData() goes to the app analytics component, and statisticsTracker() goes to the base
 * analytics component. Each result passes through Objects.requireNonNull, so a null from either
 * owner becomes a NullPointerException at the call rather than later inside analytics code.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsDependencies;
import com.calbelor.app.di.ApplicationComponent;
import cyvatix.common.statistics.api.StatisticsTracker;
import java.util.Objects;

/**
 * Hands FavoritesAnalyticsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerFavoritesAnalyticsDependenciesComponent implements FavoritesAnalyticsDependencies {
  public final ApplicationComponent applicationComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  public final AppAnalyticsComponent appAnalyticsComponent;

  /**
   * The references are kept as passed. A null one fails only when the accessor that reads it is
   * called.
   */
  public DaggerFavoritesAnalyticsDependenciesComponent(ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, AppAnalyticsComponent appAnalyticsComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.appAnalyticsComponent = appAnalyticsComponent;
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }
}
