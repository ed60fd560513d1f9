/*
 * Implements the hotel search screen's dependency interface by routing each getter to one of
 * seventeen components held in final fields. A caller gets a Builder, sets the fourteen required
 * components and optionally the filters analytics, favorites analytics and rate-us components,
 * then calls build(). build() checks the required components first, and only then fills each
 * missing optional one from its companion's getInstance(). The private constructor copies the
 * builder's references, and each getter passes the delegated value through Objects.requireNonNull.
 */
package com.calbelor.dependencies.impl;

import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.favorites.FavoritesAnalytics;
import com.calbelor.analytics.favorites.di.FavoritesAnalyticsComponent;
import com.calbelor.analytics.filters.FiltersAnalyticsInteractor;
import com.calbelor.analytics.filters.di.FiltersAnalyticsComponent;
import com.calbelor.analytics.search.SearchAnalyticsInteractor;
import com.calbelor.analytics.search.di.SearchAnalyticsComponent;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.location.di.CoreLocationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.rateus.di.CoreRateUsComponent;
import com.calbelor.core.rateus.tracker.RateUsConditionsTracker;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.di.CoreSearchComponent;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.search.SearchFeatureDependencies;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import dagger.internal.Preconditions;
import java.util.Objects;

/**
 * Hands the hotel search screen the objects it needs from the components that already exist.
 * Nothing is cached: each call asks the owning component again. The filters analytics, favorites
 * analytics and rate-us components default to their app-wide instances when the builder is given
 * none (SearchDependenciesFactory sets none of them).
 */
public final class DaggerSearchFeatureDependenciesComponent implements SearchFeatureDependencies {
  /**
   * Serves the app preferences, router, build info, MrButler and remote config repository, so
   * replacing it changes all five getters.
   */
  public final ApplicationComponent applicationComponent;

  public final AppAnalyticsComponent appAnalyticsComponent;

  public final BaseAnalyticsComponent baseAnalyticsComponent;

  /**
   * Serves only the search analytics interactor.
   */
  public final SearchAnalyticsComponent searchAnalyticsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Backs four getters: device info, Rx schedulers, the string provider and the value provider.
   */
  public final CoreUtilsComponent coreUtilsComponent;

  public final CoreProfileComponent coreProfileComponent;

  /**
   * Backs the currency sign formatter, the price formatter and the search progress bar interactor.
   */
  public final CoreSearchComponent coreSearchComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  public final CoreFavoritesComponent coreFavoritesComponent;

  public final CoreLocationComponent coreLocationComponent;

  public final CoreDeveloperComponent coreDeveloperComponent;

  /**
   * Serves the external navigator through its searchFeatureNavigator getter.
   */
  public final FeatureNavigatorComponent featureNavigatorComponent;

  /**
   * Serves the API client. Here it is a required component with no default, unlike in the search
   * form component, where build() falls back to the companion instance.
   */
  public final NetworkComponent networkComponent;

  /**
   * This field and the next two are optional in the builder. build() has already replaced any of
   * them left unset with the companion instance before the constructor copies them.
   */
  public final FiltersAnalyticsComponent filtersAnalyticsComponent;

  public final FavoritesAnalyticsComponent favoritesAnalyticsComponent;

  public final CoreRateUsComponent coreRateUsComponent;

  /**
   * Runs only from build(), after the required checks and the defaults, so each required field is
   * non-null once construction returns.
   */
  private DaggerSearchFeatureDependenciesComponent(Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.appAnalyticsComponent = builder.appAnalyticsComponent;
    this.baseAnalyticsComponent = builder.baseAnalyticsComponent;
    this.searchAnalyticsComponent = builder.searchAnalyticsComponent;
    this.calbelorSdkComponent = builder.calbelorSdkComponent;
    this.coreUtilsComponent = builder.coreUtilsComponent;
    this.coreProfileComponent = builder.coreProfileComponent;
    this.coreSearchComponent = builder.coreSearchComponent;
    this.coreFiltersComponent = builder.coreFiltersComponent;
    this.coreFavoritesComponent = builder.coreFavoritesComponent;
    this.coreLocationComponent = builder.coreLocationComponent;
    this.coreDeveloperComponent = builder.coreDeveloperComponent;
    this.featureNavigatorComponent = builder.featureNavigatorComponent;
    this.networkComponent = builder.networkComponent;
    this.filtersAnalyticsComponent = builder.filtersAnalyticsComponent;
    this.favoritesAnalyticsComponent = builder.favoritesAnalyticsComponent;
    this.coreRateUsComponent = builder.coreRateUsComponent;
  }

  /**
   * Each call returns a new, empty builder, and no state is shared between builders.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    // Every getter follows one pattern: ask the owning component, then pass the result through
    // Objects.requireNonNull so a null becomes a NullPointerException with the shared message.
    return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppPreferences appPreferences() {
    return Objects.requireNonNull(applicationComponent.appPreferences(), "Cannot return null from a non-@Nullable component method");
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
    // The API client comes from the network component, which the caller had to set, because this
    // builder gives it no default.
    return Objects.requireNonNull(networkComponent.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CurrencySignFormatter currencySignFormatter() {
    return Objects.requireNonNull(coreSearchComponent.currencySignFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeveloperPreferences developerPreferences() {
    return Objects.requireNonNull(coreDeveloperComponent.developerPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    return Objects.requireNonNull(coreUtilsComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchFeatureExternalNavigator externalNavigator() {
    // The interface method is externalNavigator but the component getter is
    // searchFeatureNavigator. Renaming either side means updating this mapping by hand.
    return Objects.requireNonNull(featureNavigatorComponent.searchFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesAnalytics favoritesAnalytics() {
    // Reads the favorites analytics component, which is the companion instance from build()
    // whenever the builder was given none.
    return Objects.requireNonNull(favoritesAnalyticsComponent.favoritesAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Objects.requireNonNull(coreFavoritesComponent.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersAnalyticsInteractor filtersAnalyticsInteractor() {
    // Reads the filters analytics component, which is the companion default unless a caller set
    // one explicitly on the builder.
    return Objects.requireNonNull(filtersAnalyticsComponent.filtersAnalyticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(coreFiltersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationProvider locationProvider() {
    return Objects.requireNonNull(coreLocationComponent.locationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    // Served by the application component, not by a separate permissions component.
    return Objects.requireNonNull(applicationComponent.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PriceFormatter priceFormatter() {
    return Objects.requireNonNull(coreSearchComponent.priceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RateUsConditionsTracker rateUsConditionsTracker() {
    // Reads the rate-us component, which build() takes from its companion when none was set.
    return Objects.requireNonNull(coreRateUsComponent.rateUsConditionsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    // The type is HlRemoteConfigRepository and it comes from the application component, not from a
    // component of its own.
    return Objects.requireNonNull(applicationComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchAnalyticsInteractor searchAnalyticsInteractor() {
    // Delegates to the search analytics component's searchAnaliticsInteractor getter. Its name
    // differs from the interface method, so a rename must keep both sides in step.
    return Objects.requireNonNull(searchAnalyticsComponent.searchAnaliticsInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchPreferences searchPreferences() {
    // Search preferences and the search repository below both come from the SDK component, the
    // same source the other dependency classes in this package read.
    return Objects.requireNonNull(calbelorSdkComponent.searchPreferences(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchProgressBarInteractor searchProgressBarInteractor() {
    return Objects.requireNonNull(coreSearchComponent.searchProgressBarInteractor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SearchRepository searchRepository() {
    return Objects.requireNonNull(calbelorSdkComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ValueProvider valueProvider() {
    return Objects.requireNonNull(coreUtilsComponent.valueProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Collects components one setter at a time. Each setter returns the builder so calls can chain,
   * and setting a component twice keeps the later value.
   */
  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private AppAnalyticsComponent appAnalyticsComponent;

    private BaseAnalyticsComponent baseAnalyticsComponent;

    private SearchAnalyticsComponent searchAnalyticsComponent;

    private CalbelorSdkComponent calbelorSdkComponent;

    private CoreUtilsComponent coreUtilsComponent;

    private CoreProfileComponent coreProfileComponent;

    private CoreSearchComponent coreSearchComponent;

    private CoreFiltersComponent coreFiltersComponent;

    private CoreFavoritesComponent coreFavoritesComponent;

    private CoreLocationComponent coreLocationComponent;

    private CoreDeveloperComponent coreDeveloperComponent;

    private FeatureNavigatorComponent featureNavigatorComponent;

    private NetworkComponent networkComponent;

    private FiltersAnalyticsComponent filtersAnalyticsComponent;

    private FavoritesAnalyticsComponent favoritesAnalyticsComponent;

    private CoreRateUsComponent coreRateUsComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Rejects null at once with a NullPointerException, so a missing component can only mean its
      // setter was never called. The same holds for every setter below.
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

    public Builder searchAnalyticsComponent(SearchAnalyticsComponent searchAnalyticsComponent) {
      this.searchAnalyticsComponent = Preconditions.checkNotNull(searchAnalyticsComponent);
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

    public Builder coreFiltersComponent(CoreFiltersComponent coreFiltersComponent) {
      this.coreFiltersComponent = Preconditions.checkNotNull(coreFiltersComponent);
      return this;
    }

    public Builder coreFavoritesComponent(CoreFavoritesComponent coreFavoritesComponent) {
      this.coreFavoritesComponent = Preconditions.checkNotNull(coreFavoritesComponent);
      return this;
    }

    public Builder coreLocationComponent(CoreLocationComponent coreLocationComponent) {
      this.coreLocationComponent = Preconditions.checkNotNull(coreLocationComponent);
      return this;
    }

    public Builder coreDeveloperComponent(CoreDeveloperComponent coreDeveloperComponent) {
      this.coreDeveloperComponent = Preconditions.checkNotNull(coreDeveloperComponent);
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

    public Builder filtersAnalyticsComponent(FiltersAnalyticsComponent filtersAnalyticsComponent) {
      this.filtersAnalyticsComponent = Preconditions.checkNotNull(filtersAnalyticsComponent);
      return this;
    }

    public Builder favoritesAnalyticsComponent(FavoritesAnalyticsComponent favoritesAnalyticsComponent) {
      this.favoritesAnalyticsComponent = Preconditions.checkNotNull(favoritesAnalyticsComponent);
      return this;
    }

    public Builder coreRateUsComponent(CoreRateUsComponent coreRateUsComponent) {
      this.coreRateUsComponent = Preconditions.checkNotNull(coreRateUsComponent);
      return this;
    }

    public DaggerSearchFeatureDependenciesComponent build() {
      // The checks run in this order, and the first unset component stops the build with an
      // IllegalStateException that names its class. For example, if only the network component is
      // missing, every earlier check passes and the last check throws.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      Preconditions.checkBuilderRequirement(appAnalyticsComponent, AppAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(baseAnalyticsComponent, BaseAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(searchAnalyticsComponent, SearchAnalyticsComponent.class);
      Preconditions.checkBuilderRequirement(calbelorSdkComponent, CalbelorSdkComponent.class);
      Preconditions.checkBuilderRequirement(coreUtilsComponent, CoreUtilsComponent.class);
      Preconditions.checkBuilderRequirement(coreProfileComponent, CoreProfileComponent.class);
      Preconditions.checkBuilderRequirement(coreSearchComponent, CoreSearchComponent.class);
      Preconditions.checkBuilderRequirement(coreFiltersComponent, CoreFiltersComponent.class);
      Preconditions.checkBuilderRequirement(coreFavoritesComponent, CoreFavoritesComponent.class);
      Preconditions.checkBuilderRequirement(coreLocationComponent, CoreLocationComponent.class);
      Preconditions.checkBuilderRequirement(coreDeveloperComponent, CoreDeveloperComponent.class);
      Preconditions.checkBuilderRequirement(featureNavigatorComponent, FeatureNavigatorComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      // Defaults are applied after the required checks, so a build that fails never calls
      // getInstance. The default is written back into the builder, so a second build() on the same
      // builder reuses that reference instead of asking the companion again.
      if (filtersAnalyticsComponent == null) {
        filtersAnalyticsComponent = FiltersAnalyticsComponent.Companion.getInstance();
      }
      if (favoritesAnalyticsComponent == null) {
        favoritesAnalyticsComponent = FavoritesAnalyticsComponent.Companion.getInstance();
      }
      if (coreRateUsComponent == null) {
        coreRateUsComponent = CoreRateUsComponent.Companion.getInstance();
      }
      // The constructor reads the builder fields after the defaults are set, so the built instance
      // sees the filled-in optional components.
      return new DaggerSearchFeatureDependenciesComponent(this);
    }
  }
}
