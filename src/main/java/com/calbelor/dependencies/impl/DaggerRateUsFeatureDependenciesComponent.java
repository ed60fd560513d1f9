/*
 * Supplies a rate-us flow with a router, a feedback email composer, the rate-us conditions
 * tracker, schedulers, strings and a statistics tracker taken from five components, plus a
 * RateUsConfig value held directly. It is built only through builder(): setters reject null with
 * requireNonNull, build() then demands all six parts in a fixed order, and the package-private
 * constructor stores them. config() returns the stored object itself, while every other accessor
 * asks its component again on each call.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.email.di.CoreFeedbackEmailComponent;
import com.calbelor.core.rateus.config.RateUsConfig;
import com.calbelor.core.rateus.di.CoreRateUsComponent;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.rateus.RateUsFeatureDependencies;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import java.util.Objects;

/**
 * Hands the rate-us dialog the objects it needs from the components that already exist and the config it
 * was opened with.
 */
public final class DaggerRateUsFeatureDependenciesComponent implements RateUsFeatureDependencies {
  public final ApplicationComponent applicationApi;

  public final BaseAnalyticsComponent analyticsApi;

  /**
   * The only plain value here rather than a component; config() returns this same reference every
   * time.
   */
  public final RateUsConfig rateUsConfig;

  public final CoreFeedbackEmailComponent feedbackEmailApi;

  public final CoreRateUsComponent coreRateUsApi;

  /**
   * Serves both rxSchedulers() and stringProvider().
   */
  public final CoreUtilsComponent coreUtilsApi;

  /**
   * Package-private and unchecked; the builder path has already refused nulls, and a direct caller
   * passing null is caught later by the accessors' requireNonNull.
   */
  DaggerRateUsFeatureDependenciesComponent(ApplicationComponent applicationApi, BaseAnalyticsComponent analyticsApi, RateUsConfig rateUsConfig, CoreFeedbackEmailComponent feedbackEmailApi, CoreRateUsComponent coreRateUsApi, CoreUtilsComponent coreUtilsApi) {
    this.applicationApi = applicationApi;
    this.analyticsApi = analyticsApi;
    this.rateUsConfig = rateUsConfig;
    this.feedbackEmailApi = feedbackEmailApi;
    this.coreRateUsApi = coreRateUsApi;
    this.coreUtilsApi = coreUtilsApi;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationApi.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConfig config() {
    // Unlike the other accessors this checks a stored field, not a component's result, so a null
    // here can only come from calling the constructor directly with null.
    return Objects.requireNonNull(rateUsConfig, "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Objects.requireNonNull(feedbackEmailApi.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return Objects.requireNonNull(coreRateUsApi.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsApi.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(analyticsApi.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    // Same CoreUtilsComponent as rxSchedulers(); each accessor asks it separately.
    return Objects.requireNonNull(coreUtilsApi.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  public static final class Builder {
    private ApplicationComponent applicationApi;

    private BaseAnalyticsComponent analyticsApi;

    private RateUsConfig rateUsConfig;

    private CoreFeedbackEmailComponent feedbackEmailApi;

    private CoreRateUsComponent coreRateUsApi;

    private CoreUtilsComponent coreUtilsApi;

    private Builder() {
    }

    public Builder applicationApi(ApplicationComponent applicationApi) {
      // requireNonNull throws NullPointerException at once for a null argument, so null never
      // reaches build(); a second call replaces the earlier value.
      this.applicationApi = Objects.requireNonNull(applicationApi);
      return this;
    }

    public Builder analyticsApi(BaseAnalyticsComponent analyticsApi) {
      this.analyticsApi = Objects.requireNonNull(analyticsApi);
      return this;
    }

    public Builder rateUsConfig(RateUsConfig rateUsConfig) {
      // The config is required just like the components: build() refuses to run without it.
      this.rateUsConfig = Objects.requireNonNull(rateUsConfig);
      return this;
    }

    public Builder feedbackEmailApi(CoreFeedbackEmailComponent feedbackEmailApi) {
      this.feedbackEmailApi = Objects.requireNonNull(feedbackEmailApi);
      return this;
    }

    public Builder coreRateUsApi(CoreRateUsComponent coreRateUsApi) {
      this.coreRateUsApi = Objects.requireNonNull(coreRateUsApi);
      return this;
    }

    public Builder coreUtilsApi(CoreUtilsComponent coreUtilsApi) {
      this.coreUtilsApi = Objects.requireNonNull(coreUtilsApi);
      return this;
    }

    /**
     * Throws IllegalStateException when a part was not set.
     */
    public DaggerRateUsFeatureDependenciesComponent build() {
      // Checks run in field order and stop at the first gap: with only rateUsConfig set, the
      // message is ApplicationComponent's canonical name followed by " must be set".
      if (applicationApi == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      if (analyticsApi == null) {
        throw new IllegalStateException(BaseAnalyticsComponent.class.getCanonicalName() + " must be set");
      }
      if (rateUsConfig == null) {
        throw new IllegalStateException(RateUsConfig.class.getCanonicalName() + " must be set");
      }
      if (feedbackEmailApi == null) {
        throw new IllegalStateException(CoreFeedbackEmailComponent.class.getCanonicalName() + " must be set");
      }
      if (coreRateUsApi == null) {
        throw new IllegalStateException(CoreRateUsComponent.class.getCanonicalName() + " must be set");
      }
      if (coreUtilsApi == null) {
        throw new IllegalStateException(CoreUtilsComponent.class.getCanonicalName() + " must be set");
      }
      // Argument order must match the constructor's parameter list; every parameter has a
      // different type, so swapping any two would fail to compile.
      return new DaggerRateUsFeatureDependenciesComponent(applicationApi, analyticsApi, rateUsConfig, feedbackEmailApi, coreRateUsApi, coreUtilsApi);
    }
  }
}
