/*
 * Supplies the profile screen with services held by thirteen other components, mostly by
 * forwarding each accessor to one field and wrapping the result in requireNonNull. Construction
 * goes only through builder(): each setter rejects null with Dagger's Preconditions.checkNotNull,
 * build() then demands that all thirteen were set, and the private constructor copies them from
 * the builder. After that the instance is read-only, and its accessors may be called in any order.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.api.AccountApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent;
import com.calbelor.core.auth.di.CoreAuthComponent;
import com.calbelor.core.auth.feature.AuthFeatureAvailability;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.feature.DeveloperFeatureAvailability;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.email.di.CoreFeedbackEmailComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.di.CoreRateUsComponent;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent;
import com.calbelor.feature.profile.di.ProfileFeatureDependencies;
import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Hands the profile tab the objects it needs from the components that already exist. Nothing is
 * cached: each call asks the owning component again.
 */
public final class DaggerProfileFeatureDependenciesComponent implements ProfileFeatureDependencies {
  /**
   * Backs appRouter, appVersion, appVersionCode, application, buildInfo and
   * remoteConfigRepository, six accessors and more than any other field.
   */
  public final ApplicationComponent applicationComponent;

  public final AppAnalyticsComponent analyticsComponent;

  /**
   * Source of both analyticsPreferences() and statisticsTracker().
   */
  public final BaseAnalyticsComponent baseAnalyticsComponent;

  /**
   * Supplies feedbackEmailComposer().
   */
  public final CoreFeedbackEmailComponent feedbackEmailComponent;

  /**
   * Supplies rateUsConditionsTracker().
   */
  public final CoreRateUsComponent rateUsApiComponent;

  /**
   * Typed CoreUtilsComponent; serves rxSchedulers() and stringProvider().
   */
  public final CoreUtilsComponent imageLoaderComponent;

  /**
   * Serves currencyRepository() and searchRepository().
   */
  public final CalbelorSdkComponent sdkComponent;

  /**
   * Only accountApi() is read from it.
   */
  public final NetworkComponent networkComponent;

  public final CoreAccountDataSyncComponent accountDataSyncComponent;

  public final CoreAuthComponent authComponent;

  /**
   * Serves profilePreferences().
   */
  public final CoreProfileComponent coreProfileComponent;

  /**
   * Supplies developerFeatureAvailability().
   */
  public final CoreDeveloperComponent developerComponent;

  /**
   * Provides the ProfileFeatureExternalNavigator that externalNavigator() returns.
   */
  public final FeatureNavigatorComponent featureNavigatorComponent;

  /**
   * Runs only from build(), after all thirteen builder fields were checked, so every field
   * assigned here is non-null.
   */
  private DaggerProfileFeatureDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.analyticsComponent = builder.analyticsComponent;
    this.baseAnalyticsComponent = builder.baseAnalyticsComponent;
    this.feedbackEmailComponent = builder.feedbackEmailComponent;
    this.rateUsApiComponent = builder.rateUsApiComponent;
    this.imageLoaderComponent = builder.imageLoaderComponent;
    this.sdkComponent = builder.sdkComponent;
    this.networkComponent = builder.networkComponent;
    this.accountDataSyncComponent = builder.accountDataSyncComponent;
    this.authComponent = builder.authComponent;
    this.coreProfileComponent = builder.coreProfileComponent;
    this.developerComponent = builder.developerComponent;
    this.featureNavigatorComponent = builder.featureNavigatorComponent;
  }

  /**
   * Returns a new Builder on each call, so two callers never fill the same builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AccountApi accountApi() {
    // Every reference-returning accessor has this shape: one call on one component, then
    // requireNonNull, so a null from that component becomes NullPointerException with the message
    // shown instead of reaching the profile code.
    return Objects.requireNonNull(networkComponent.accountApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    return Objects.requireNonNull(baseAnalyticsComponent.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String appVersion() {
    // appVersion() and appVersionCode() both come from applicationComponent; only the String one
    // can be null-checked.
    return Objects.requireNonNull(applicationComponent.appVersion(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public int appVersionCode() {
    // A primitive int cannot be null, so the value is passed through with no check.
    return applicationComponent.appVersionCode();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthFeatureAvailability authFeatureAvailability() {
    return Objects.requireNonNull(authComponent.authFeatureAvailability(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthProcessor authProcessor() {
    // Comes from accountDataSyncComponent, not authComponent, even though
    // authFeatureAvailability() just above is served by authComponent.
    return Objects.requireNonNull(accountDataSyncComponent.authProcessor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencyRepository currencyRepository() {
    return Objects.requireNonNull(sdkComponent.currencyRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperFeatureAvailability developerFeatureAvailability() {
    return Objects.requireNonNull(developerComponent.developerFeatureAvailability(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfileFeatureExternalNavigator externalNavigator() {
    // Renamed on the way: the feature calls it externalNavigator(), the navigator component
    // exposes it as profileFeatureNavigator(); renaming either side means changing this line.
    return Objects.requireNonNull(featureNavigatorComponent.profileFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Objects.requireNonNull(feedbackEmailComponent.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    return Objects.requireNonNull(rateUsApiComponent.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    // Remote config is read from applicationComponent; no separate remote-config component is
    // involved.
    return Objects.requireNonNull(applicationComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(imageLoaderComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(sdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(imageLoaderComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects the thirteen components before build(); every field starts null, and any field still
   * null at build() stops construction.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AppAnalyticsComponent analyticsComponent;

    private BaseAnalyticsComponent baseAnalyticsComponent;

    private CoreFeedbackEmailComponent feedbackEmailComponent;

    private CoreRateUsComponent rateUsApiComponent;

    private CoreUtilsComponent imageLoaderComponent;

    private CalbelorSdkComponent sdkComponent;

    private NetworkComponent networkComponent;

    private CoreAccountDataSyncComponent accountDataSyncComponent;

    private CoreAuthComponent authComponent;

    private CoreProfileComponent coreProfileComponent;

    private CoreDeveloperComponent developerComponent;

    private FeatureNavigatorComponent featureNavigatorComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Dagger's Preconditions.checkNotNull throws NullPointerException on null, so a missing
      // component is caught at the setter that received it; calling a setter twice keeps the last
      // value.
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

    public Builder feedbackEmailComponent(CoreFeedbackEmailComponent feedbackEmailComponent) {
      this.feedbackEmailComponent = Preconditions.checkNotNull(feedbackEmailComponent);
      return this;
    }

    public Builder rateUsApiComponent(CoreRateUsComponent rateUsApiComponent) {
      this.rateUsApiComponent = Preconditions.checkNotNull(rateUsApiComponent);
      return this;
    }

    public Builder imageLoaderComponent(CoreUtilsComponent imageLoaderComponent) {
      this.imageLoaderComponent = Preconditions.checkNotNull(imageLoaderComponent);
      return this;
    }

    public Builder sdkComponent(CalbelorSdkComponent sdkComponent) {
      this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder accountDataSyncComponent(CoreAccountDataSyncComponent accountDataSyncComponent) {
      this.accountDataSyncComponent = Preconditions.checkNotNull(accountDataSyncComponent);
      return this;
    }

    public Builder authComponent(CoreAuthComponent authComponent) {
      this.authComponent = Preconditions.checkNotNull(authComponent);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileComponent coreProfileComponent) {
      this.coreProfileComponent = Preconditions.checkNotNull(coreProfileComponent);
      return this;
    }

    public Builder developerComponent(CoreDeveloperComponent developerComponent) {
      this.developerComponent = Preconditions.checkNotNull(developerComponent);
      return this;
    }

    public Builder featureNavigatorComponent(FeatureNavigatorComponent featureNavigatorComponent) {
      this.featureNavigatorComponent = Preconditions.checkNotNull(featureNavigatorComponent);
      return this;
    }

    /**
     * Unlike the setters, this catches components that were never set: checkBuilderRequirement
     * throws IllegalStateException naming the first unset class in the order listed, so a builder
     * with nothing set reports ApplicationComponent.
     */
    public DaggerProfileFeatureDependenciesComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(analyticsComponent, AppAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsComponent, BaseAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(feedbackEmailComponent, CoreFeedbackEmailComponent.class);
      Preconditions.checkBuilderRequirement(rateUsApiComponent, CoreRateUsComponent.class);
      Preconditions.checkBuilderRequirement(imageLoaderComponent, CoreUtilsComponent.class);
      Preconditions.checkBuilderRequirement(sdkComponent, CalbelorSdkComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      Preconditions.checkBuilderRequirement(accountDataSyncComponent, CoreAccountDataSyncComponent.class);
      Preconditions.checkBuilderRequirement(authComponent, CoreAuthComponent.class);
      Preconditions.checkBuilderRequirement(coreProfileComponent, CoreProfileComponent.class);
      Preconditions.checkBuilderRequirement(developerComponent, CoreDeveloperComponent.class);
      Preconditions.checkBuilderRequirement(featureNavigatorComponent, FeatureNavigatorComponent.class);
      // Passes the builder itself and the constructor copies the references, so a setter called on
      // this builder after build() does not change the returned component.
      return new DaggerProfileFeatureDependenciesComponent(this);
    }
  }
}
