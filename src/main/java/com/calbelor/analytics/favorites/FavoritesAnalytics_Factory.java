/*
 * Builds FavoritesAnalytics from a statistics tracker and the app analytics data, each taken from
 * its provider at build time. The factory holds the providers, not their values.
 */
package com.calbelor.analytics.favorites;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalyticsData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesAnalytics_Factory implements Factory<FavoritesAnalytics> {
  /**
   * Each get reads both providers once, in constructor order.
   */
  public final Provider<StatisticsTracker> statisticsTrackerProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public FavoritesAnalytics_Factory(Provider<StatisticsTracker> statisticsTrackerProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider) {
    this.statisticsTrackerProvider = statisticsTrackerProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
  }

  /**
   * Builds a new FavoritesAnalytics on every call; the component caches it.
   */
  @Override
  public FavoritesAnalytics get() {
    return new FavoritesAnalytics(statisticsTrackerProvider.get(), appAnalyticsDataProvider.get());
  }
}
