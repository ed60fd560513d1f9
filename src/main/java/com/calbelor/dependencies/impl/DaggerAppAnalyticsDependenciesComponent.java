/*
 * Routes thirteen lookups to four source components: seven to the application component, three to
 * the base analytics component, two to the network keys component and one to the core profile
 * component. The constructor only stores the four references, and each method reads one of them
 * when it is called. Every object result is wrapped in Objects.requireNonNull, so a null throws a
 * NullPointerException here rather than later inside analytics code.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.analytics.app.di.AppAnalyticsDependencies;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.prefererences.AnalyticsPreferences;
import com.calbelor.api.di.NetworkKeysComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.utils.BuildInfo;
import cyvatix.common.statistics.api.StatisticsTracker;
import cyvatix.common.statistics.propertytracker.PropertyTracker;
import java.util.Objects;

/**
 * Hands AppAnalyticsComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerAppAnalyticsDependenciesComponent implements AppAnalyticsDependencies {
  /**
   * Source for seven of the methods, from the Application and app preferences to version data,
   * dynamic links and remote config.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Source for the analytics preferences, the property tracker and the statistics tracker.
   */
  public final BaseAnalyticsComponent baseAnalyticsComponent;

  /**
   * Only profilePreferences reads this component.
   */
  public final CoreProfileComponent coreProfileComponent;

  /**
   * Supplies both strings here, host and token; a null from either throws at once.
   */
  public final NetworkKeysComponent networkKeysComponent;

  /**
   * Stores the references without checking them. A null argument fails only when a method that
   * reads that field is called, as a NullPointerException from the dereference.
   */
  public DaggerAppAnalyticsDependenciesComponent(ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, CoreProfileComponent coreProfileComponent, NetworkKeysComponent networkKeysComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.networkKeysComponent = networkKeysComponent;
  }

  @Override
  public AnalyticsPreferences analyticsPreferences() {
    // The message text in the NullPointerException names the broken rule, not the lookup; the
    // stack trace shows which lookup returned null.
    return Objects.requireNonNull(baseAnalyticsComponent.analyticsPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Objects.requireNonNull(applicationComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String appVersion() {
    // Both version methods read the same application component, so the name and the code come from
    // one source.
    return Objects.requireNonNull(applicationComponent.appVersion(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public int appVersionCode() {
    // Returns the int as is; a primitive cannot be null, so this is the one method with no null
    // check.
    return applicationComponent.appVersionCode();
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DynamicLinks dynamicLinks() {
    return Objects.requireNonNull(applicationComponent.dynamicLinks(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String host() {
    return Objects.requireNonNull(networkKeysComponent.host(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PropertyTracker propertyTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.propertyTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return Objects.requireNonNull(applicationComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysComponent.token(), "Cannot return null from a non-@Nullable component method");
  }
}
