/*
 * Wires the filters analytics graph from a single FiltersAnalyticsDependencies object and exposes
 * the interactor and the shared FiltersAnalyticsData. Six nested adapters each forward one
 * dependency method and reject null. Then initialize builds the filters data holder, the
 * FiltersAnalytics object and finally the interactor, with each later provider taking earlier ones
 * as inputs. Those three are wrapped in DoubleCheck, so one instance of each lives per component,
 * and the same FiltersAnalyticsData instance is handed to both factories and returned by
 * filtersAnalyticsData().
 */
package com.calbelor.analytics.filters.di;

import cyvatix.common.statistics.api.StatisticsTracker;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.filters.FiltersAnalytics;
import com.calbelor.analytics.filters.FiltersAnalyticsData;
import com.calbelor.analytics.filters.FiltersAnalyticsData_Factory;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.filters.FiltersAnalytics_Factory;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFiltersAnalyticsComponent implements FiltersAnalyticsComponent {
  public Provider<FiltersAnalyticsData> filtersAnalyticsDataProvider;

  public Provider<StatisticsTracker> statisticsTrackerProvider;

  public Provider<SearchAnalyticsData> searchAnalyticsDataProvider;

  public Provider<FiltersAnalytics> filtersAnalyticsProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<AppAnalytics> appAnalyticsProvider;

  public Provider<FiltersRepository> filtersRepositoryProvider;

  public Provider<FiltersAnalyticsInteractor> filtersAnalyticsInteractorProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerFiltersAnalyticsComponent(FiltersAnalyticsDependencies filtersAnalyticsDependenciesParam, Object unused) {
    this(filtersAnalyticsDependenciesParam);
  }

  public DaggerFiltersAnalyticsComponent(FiltersAnalyticsDependencies filtersAnalyticsDependenciesParam) {
    // Runs in the constructor because both accessors read provider fields that stay null until it
    // has assigned them.
    initialize(filtersAnalyticsDependenciesParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final FiltersAnalyticsDependencies filtersAnalyticsDependenciesParam) {
    // Built first because both the analytics factory and the interactor factory below receive this
    // provider. The INSTANCE factory makes a new FiltersAnalyticsData on every get(), so it is
    // DoubleCheck that turns it into one shared object.
    this.filtersAnalyticsDataProvider = DoubleCheck.provider(FiltersAnalyticsData_Factory.InstanceHolder.INSTANCE);
    // These adapters are not memoized, so each get() asks the dependencies object again.
    this.statisticsTrackerProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker(filtersAnalyticsDependenciesParam);
    this.searchAnalyticsDataProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData(filtersAnalyticsDependenciesParam);
    // The trailing number selects the variant of the shared factory class.
    this.filtersAnalyticsProvider = DoubleCheck.provider((Provider) new FiltersAnalytics_Factory(statisticsTrackerProvider, searchAnalyticsDataProvider, filtersAnalyticsDataProvider, 0));
    // These four adapters feed only the interactor factory below, so they may be created after the
    // analytics provider but must come before the interactor line.
    this.searchRepositoryProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository(filtersAnalyticsDependenciesParam);
    this.deviceInfoProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo(filtersAnalyticsDependenciesParam);
    this.appAnalyticsProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics(filtersAnalyticsDependenciesParam);
    this.filtersRepositoryProvider = new com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository(filtersAnalyticsDependenciesParam);
    // Receives all seven providers assigned above, ending with the filters data and analytics
    // providers. The trailing 10 is a variant number of the same kind as the 0 given to the
    // analytics factory.
    this.filtersAnalyticsInteractorProvider = DoubleCheck.provider(new RateUsPresenter_Factory(searchRepositoryProvider, searchAnalyticsDataProvider, deviceInfoProvider, appAnalyticsProvider, filtersRepositoryProvider, filtersAnalyticsDataProvider, filtersAnalyticsProvider, 10));
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    // Returns the same interactor on every call. It is created on the first call, not when the
    // component is built.
    return filtersAnalyticsInteractorProvider.get();
  }

  @Override
  public FiltersAnalyticsData filtersAnalyticsData() {
    // Whether it is called before or after filtersAnalyticsInteractor(), it returns the one
    // memoized data object that the interactor and analytics factories were also given.
    return filtersAnalyticsDataProvider.get();
  }

  /**
   * Each adapter calls one FiltersAnalyticsDependencies method per get(), holds no cached value,
   * and turns a null result into a NullPointerException carrying the message shown.
   */
  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker implements Provider<StatisticsTracker> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_statisticsTracker(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public StatisticsTracker get() {
      // Consumed only by the analytics factory in initialize.
      return Objects.requireNonNull(filtersAnalyticsDependencies.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository implements Provider<FiltersRepository> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_filtersRepository(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public FiltersRepository get() {
      return Objects.requireNonNull(filtersAnalyticsDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics implements Provider<AppAnalytics> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_appAnalytics(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public AppAnalytics get() {
      return Objects.requireNonNull(filtersAnalyticsDependencies.appAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_deviceInfo(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(filtersAnalyticsDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed only by the interactor factory in initialize.
   */
  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository implements Provider<SearchRepository> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchRepository(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(filtersAnalyticsDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This one adapter instance is shared by the analytics and interactor factories, yet each get()
   * through it reaches the dependencies object anew.
   */
  public static final class com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData implements Provider<SearchAnalyticsData> {
    public final FiltersAnalyticsDependencies filtersAnalyticsDependencies;

    public com_calbelor_analytics_filters_di_FiltersAnalyticsDependencies_searchAnalyticsData(FiltersAnalyticsDependencies filtersAnalyticsDependencies) {
      this.filtersAnalyticsDependencies = filtersAnalyticsDependencies;
    }

    @Override
    public SearchAnalyticsData get() {
      return Objects.requireNonNull(filtersAnalyticsDependencies.searchAnalyticsData(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
