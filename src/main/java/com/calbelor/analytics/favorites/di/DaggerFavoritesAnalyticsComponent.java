/*
 * Wires favorites analytics from a FavoritesAnalyticsDependencies object. Two adapters turn the
 * dependencies methods into providers that reject null, and FavoritesAnalytics_Factory combines
 * them. DoubleCheck caches the result, so favoritesAnalytics returns the same object from its
 * first call on.
 */
package com.calbelor.analytics.favorites.di;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.favorites.FavoritesAnalytics_Factory;
import cyvatix.common.statistics.api.StatisticsTracker;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;

/**
 * The favorites analytics, built once per component.
 */
public final class DaggerFavoritesAnalyticsComponent implements FavoritesAnalyticsComponent {
  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public Provider<FavoritesAnalytics> favoritesAnalyticsProvider;

  /**
   * The last argument is ignored.
   */
  public DaggerFavoritesAnalyticsComponent(FavoritesAnalyticsDependencies dependencies, DaggerFavoritesAnalyticsComponent$1 unused) {
    // All three providers are ready when the constructor returns.
    initialize(dependencies);
  }

  /**
   * Order matters: a factory keeps the providers it is given, so each one is assigned before the
   * factories that take it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final FavoritesAnalyticsDependencies dependencies) {
    // The adapters only store the dependencies object; nothing is read until the first
    // favoritesAnalytics call.
    this.statisticsTrackerProvider = new com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_statisticsTracker(dependencies);
    this.appAnalyticsDataProvider = new com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_appAnalyticsData(dependencies);
    // Cached, so the tracker and the data are read once, for the single FavoritesAnalytics
    // instance.
    this.favoritesAnalyticsProvider = DoubleCheck.provider(new FavoritesAnalytics_Factory(statisticsTrackerProvider, appAnalyticsDataProvider));
  }

  @Override
  public FavoritesAnalytics favoritesAnalytics() {
    return favoritesAnalyticsProvider.get();
  }

  /**
   * Supplies the tracker. A null from statisticsTracker() throws NullPointerException with the
   * message below.
   */
  public static final class com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final FavoritesAnalyticsDependencies dependencies;

    public com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_statisticsTracker(FavoritesAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public StatisticsTracker get() {
      return Objects.requireNonNull(dependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the AppAnalyticsData that FavoritesAnalytics reads the favorites value from on each
   * event.
   */
  public static final class com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_appAnalyticsData implements Provider<AppAnalyticsData> {
    public final FavoritesAnalyticsDependencies dependencies;

    public com_calbelor_analytics_favorites_di_FavoritesAnalyticsDependencies_appAnalyticsData(FavoritesAnalyticsDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public AppAnalyticsData get() {
      return Objects.requireNonNull(dependencies.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
