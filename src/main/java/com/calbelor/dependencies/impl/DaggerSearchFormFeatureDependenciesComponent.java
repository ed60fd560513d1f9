/*
 * Implements the search form's dependency interface by forwarding each getter to one of eleven
 * components, and returns a caller-supplied SearchParams as it was given. A caller gets a Builder,
 * sets the nine required components, optionally sets the network and database components and the
 * initial params, then calls build(). build() checks the required components in order, fills a
 * missing network or database component from its companion's getInstance(), and hands the builder
 * to the private constructor, which copies everything into final fields. Every getter except
 * initialSearchParams passes the delegated value through Objects.requireNonNull.
 */
package com.calbelor.dependencies.impl;

import cyvatix.common.navigation.AppRouter;
import com.calbelor.analytics.app.AppAnalyticsInteractor;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.db.di.CoreDatabaseComponent;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.location.di.CoreLocationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.di.CoreSearchComponent;
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.sdk.model.SearchParams;
import com.calbelor.ui.screen.searchform.nested.SearchFormFeatureDependencies;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Hands the search form the objects it needs from the components that already exist. Nothing is
 * cached: each call asks the owning component again. The API and the destination history come
 * from the network and database components, which default to their app-wide instances.
 */
public final class DaggerSearchFormFeatureDependenciesComponent implements SearchFormFeatureDependencies {
  /**
   * Serves the router, the build info and MrButler.
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Serves only the app analytics interactor.
   */
  public final AppAnalyticsComponent appAnalyticsComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Serves the Rx schedulers and the string provider.
   */
  public final CoreUtilsComponent coreUtilsComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreSearchComponent coreSearchComponent;

  /**
   * Serves both location providers: the last known location and the nearest locations.
   */
  public final CoreLocationComponent coreLocationComponent;

  /**
   * Serves the external navigator through its searchFormFeatureNavigator getter.
   */
  public final FeatureNavigatorComponent featureNavigatorComponent;

  /**
   * If the builder was given none, build() has stored the companion instance here before the
   * constructor runs. The database component below is handled the same way.
   */
  public final NetworkComponent networkComponent;

  public final CoreDatabaseComponent coreDatabaseComponent;

  /**
   * The only field with no null check anywhere in this class.
   */
  public final SearchParams initialSearchParams;

  /**
   * Runs only from build(), after the required checks and the defaults, so each required component
   * field is non-null once construction returns.
   */
  private DaggerSearchFormFeatureDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.appAnalyticsComponent = builder.appAnalyticsComponent;
    this.baseAnalyticsComponent = builder.baseAnalyticsComponent;
    this.calbelorSdkComponent = builder.calbelorSdkComponent;
    this.coreUtilsComponent = builder.coreUtilsComponent;
    this.coreProfileComponent = builder.coreProfileComponent;
    this.coreSearchComponent = builder.coreSearchComponent;
    this.coreLocationComponent = builder.coreLocationComponent;
    this.featureNavigatorComponent = builder.featureNavigatorComponent;
    this.networkComponent = builder.networkComponent;
    this.coreDatabaseComponent = builder.coreDatabaseComponent;
    this.initialSearchParams = builder.initialSearchParams;
  }

  /**
   * Each call returns a new, empty builder, and no state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppAnalyticsInteractor appAnalyticsInteractor() {
    // A null from the app analytics component becomes a NullPointerException with the shared
    // message, and the other guarded getters here behave the same way.
    return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    // Reads the network component, which may be the default chosen in build(). Unlike the search
    // screen component, a caller may leave it unset.
    return Objects.requireNonNull(networkComponent.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DestinationHistoryStorage destinationHistoryStorage() {
    // The destination history comes from the database component, which is also defaulted in
    // build() when unset.
    return Objects.requireNonNull(coreDatabaseComponent.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchFormFeatureExternalNavigator externalNavigator() {
    // The component getter is searchFormFeatureNavigator while the interface method is
    // externalNavigator, so renaming either side needs the other kept in step.
    return Objects.requireNonNull(featureNavigatorComponent.searchFormFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchParams initialSearchParams() {
    // Returned without Objects.requireNonNull because null is an accepted value here, so callers
    // of this getter must handle it.
    return initialSearchParams;
  }

  @Override
  public LastKnownLocationProvider lastKnownLocationProvider() {
    return Objects.requireNonNull(coreLocationComponent.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    return Objects.requireNonNull(applicationComponent.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NearestLocationsProvider nearestLocationsProvider() {
    return Objects.requireNonNull(coreLocationComponent.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The override must keep the interface's spelling profilePrefrences to compile, even though it
   * delegates to the component's profilePreferences getter.
   */
  @Override
  public ProfilePreferences profilePrefrences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    // Search preferences and the search repository below both come from the SDK component.
    return Objects.requireNonNull(calbelorSdkComponent.searchPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects components one setter at a time. Each setter returns the builder so calls can chain,
   * and setting a value twice keeps the later one.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AppAnalyticsComponent appAnalyticsComponent;

    private BaseAnalyticsComponent baseAnalyticsComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private CoreUtilsComponent coreUtilsComponent;

    private CoreProfileComponent coreProfileComponent;

    private CoreSearchComponent coreSearchComponent;

    private CoreLocationComponent coreLocationComponent;

    private FeatureNavigatorComponent featureNavigatorComponent;

    private NetworkComponent networkComponent;

    private CoreDatabaseComponent coreDatabaseComponent;

    private SearchParams initialSearchParams;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException. The same holds for every component
      // setter below, but not for initialSearchParams.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder appAnalyticsComponent(AppAnalyticsComponent appAnalyticsComponent) {
      this.appAnalyticsComponent = Preconditions.checkNotNull(appAnalyticsComponent);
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

    public Builder coreUtilsComponent(CoreUtilsComponent coreUtilsComponent) {
      this.coreUtilsComponent = Preconditions.checkNotNull(coreUtilsComponent);
      return this;
    }

    public Builder coreProfileComponent(CoreProfileComponent coreProfileComponent) {
      this.coreProfileComponent = Preconditions.checkNotNull(coreProfileComponent);
      return this;
    }

    public Builder coreSearchComponent(CoreSearchComponent coreSearchComponent) {
      this.coreSearchComponent = Preconditions.checkNotNull(coreSearchComponent);
      return this;
    }

    public Builder coreLocationComponent(CoreLocationComponent coreLocationComponent) {
      this.coreLocationComponent = Preconditions.checkNotNull(coreLocationComponent);
      return this;
    }

    public Builder featureNavigatorComponent(FeatureNavigatorComponent featureNavigatorComponent) {
      this.featureNavigatorComponent = Preconditions.checkNotNull(featureNavigatorComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public Builder coreDatabaseComponent(CoreDatabaseComponent coreDatabaseComponent) {
      this.coreDatabaseComponent = Preconditions.checkNotNull(coreDatabaseComponent);
      return this;
    }

    /** May be null: the form then edits the stored search params. */
    public Builder initialSearchParams(SearchParams initialSearchParams) {
      // Has no null check, unlike the component setters, so passing null clears a value set
      // earlier.
      this.initialSearchParams = initialSearchParams;
      return this;
    }

    public DaggerSearchFormFeatureDependenciesComponent build() {
      // The checks run in this order, and the first unset required component stops the build with
      // an IllegalStateException that names its class. The network and database components are not
      // checked, because they have defaults.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(appAnalyticsComponent, AppAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsComponent, BaseAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(calbelorSdkComponent, CalbelorSdkComponent.class);
      Preconditions.checkBuilderRequirement(coreUtilsComponent, CoreUtilsComponent.class);
      Preconditions.checkBuilderRequirement(coreProfileComponent, CoreProfileComponent.class);
      Preconditions.checkBuilderRequirement(coreSearchComponent, CoreSearchComponent.class);
      Preconditions.checkBuilderRequirement(coreLocationComponent, CoreLocationComponent.class);
      Preconditions.checkBuilderRequirement(featureNavigatorComponent, FeatureNavigatorComponent.class);
      // Defaults are applied only after the required checks pass and are written back into the
      // builder, so a second build() on the same builder reuses the same references.
      if (networkComponent == null) {
        networkComponent = NetworkComponent.Companion.getInstance();
      }
      if (coreDatabaseComponent == null) {
        coreDatabaseComponent = CoreDatabaseComponent.Companion.getInstance();
      }
      return new DaggerSearchFormFeatureDependenciesComponent(this);
    }
  }
}
