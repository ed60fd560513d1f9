/*
 * Implements the root search form's dependency interface by forwarding each getter to one of four
 * components that a builder supplies. A caller gets a Builder from builder(), sets all four
 * components, and calls build(). The private constructor then copies the builder's references into
 * final fields. Each getter passes the delegated value through Objects.requireNonNull, so a
 * component that yields null fails at this call with a NullPointerException, not later inside the
 * feature.
 */
package com.calbelor.dependencies.impl;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.searchform.root.RootSearchFormFeatureDependencies;
import com.ixdelia.utils.BuildInfo;
import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Hands the hotels tab's root search form the objects it needs from the components that already
 * exist. Nothing is cached: each call asks the owning component again.
 */
public final class DaggerRootSearchFormFeatureDependenciesComponent implements RootSearchFormFeatureDependencies {
  /**
   * Serves the router, the build info and the performance tracker, and it can be set only through
   * the builder.
   */
  public final ApplicationComponent applicationComponent;

  public final AppAnalyticsComponent analyticsComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  /**
   * Serves the search preferences and the search repository.
   */
  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Reads the builder once, so setter calls made on the builder after build() do not reach an
   * instance that is already built.
   */
  private DaggerRootSearchFormFeatureDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.analyticsComponent = builder.analyticsComponent;
    this.baseAnalyticsComponent = builder.baseAnalyticsComponent;
    this.calbelorSdkComponent = builder.calbelorSdkComponent;
  }

  /**
   * Each call returns a new, empty builder, and no state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppRouter appRouter() {
    // Throws a NullPointerException with the given message if the application component yields
    // null. The same guard wraps every getter below.
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PerformanceTracker performanceTracker() {
    return Objects.requireNonNull(applicationComponent.performanceTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    // Asks the SDK component on every call, so whether repeated calls get one instance depends
    // entirely on that component.
    return Objects.requireNonNull(calbelorSdkComponent.searchPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects components one setter at a time. Each setter returns the builder so calls can chain,
   * and calling a setter twice keeps the later value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AppAnalyticsComponent analyticsComponent;

    private BaseAnalyticsComponent baseAnalyticsComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException, so the only way a component can be
      // missing when build() runs is that its setter was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder analyticsComponent(AppAnalyticsComponent analyticsComponent) {
      this.analyticsComponent = Preconditions.checkNotNull(analyticsComponent);
      return this;
    }

    public Builder baseAnalyticsComponent(BaseAnalyticsComponent baseAnalyticsComponent) {
      this.baseAnalyticsComponent = Preconditions.checkNotNull(baseAnalyticsComponent);
      return this;
    }

    public Builder calbelorSdkComponent(CalbelorSdkComponent calbelorSdkComponent) {
      this.calbelorSdkComponent = Preconditions.checkNotNull(calbelorSdkComponent);
      return this;
    }

    public DaggerRootSearchFormFeatureDependenciesComponent build() {
      // The checks run in this order, and the first unset component stops the build with an
      // IllegalStateException that names its class. The instance is therefore never created with a
      // component missing.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(analyticsComponent, AppAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsComponent, BaseAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(calbelorSdkComponent, CalbelorSdkComponent.class);
      return new DaggerRootSearchFormFeatureDependenciesComponent(this);
    }
  }
}
