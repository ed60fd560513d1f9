/*
 * Adapts seventeen existing components to HotelFeatureDependencies, the widest set of objects
 * among these classes. The constructor records every component once. Each of the thirty-five
 * accessors then forwards to exactly one of them and passes the result through
 * Objects.requireNonNull, which throws NullPointerException with the fixed message if the owner
 * returned null. The application component and the core utilities component back six accessors
 * each, and the location and search components back three each. The remaining owners back one or
 * two each. No accessor reads another, so they may be called in any order once the object exists.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.analytics.di.BaseAnalyticsComponent;
import com.calbelor.analytics.search.SearchAnalytics;
import com.calbelor.analytics.search.SearchAnalyticsData;
import com.calbelor.analytics.search.di.SearchAnalyticsComponent;
import com.calbelor.api.CalbelorApi;
import com.calbelor.api.di.NetworkComponent;
import com.calbelor.api.di.NetworkKeysComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.account.sync.di.CoreAccountDataSyncComponent;
import com.calbelor.core.auth.processor.AuthProcessor;
import com.calbelor.core.developer.di.CoreDeveloperComponent;
import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.email.composer.FeedbackEmailComposer;
import com.calbelor.core.email.di.CoreFeedbackEmailComponent;
import com.calbelor.core.favorites.di.CoreFavoritesComponent;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.di.CoreFiltersComponent;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.location.di.CoreLocationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.calbelor.core.search.di.CoreSearchComponent;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.dependencies.navigator.FeatureNavigatorComponent;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.ui.screen.hotel.di.HotelFeatureDependencies;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.utils.DistanceFormatter;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.statistics.api.StatisticsTracker;
import java.util.Objects;
import ru.cyvatix.abtests.AbTestRepository;

/**
 * Hands the hotel screen the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerHotelFeatureDependenciesComponent implements HotelFeatureDependencies {
  /**
   * Backs appAnalytics() and appAnalyticsData().
   */
  public final AppAnalyticsComponent appAnalyticsComponent;

  /**
   * Backs six accessors: appRouter(), application(), buildInfo(), featureFlagsRepository(),
   * mrButler() and remoteConfigRepository().
   */
  public final ApplicationComponent applicationComponent;

  /**
   * Supplies both statisticsTracker() and the AbTestRepository returned by
   * flagrAbTestRepository().
   */
  public final BaseAnalyticsComponent baseAnalyticsComponent;

  /**
   * Its only use is authProcessor().
   */
  public final CoreAccountDataSyncComponent coreAccountDataSyncComponent;

  /**
   * Its only use is developerPreferences().
   */
  public final CoreDeveloperComponent coreDeveloperComponent;

  public final CoreFavoritesComponent coreFavoritesComponent;

  /**
   * Its only use is feedbackEmailComposer().
   */
  public final CoreFeedbackEmailComponent coreFeedbackEmailComponent;

  public final CoreFiltersComponent coreFiltersComponent;

  /**
   * Backs the three location accessors: lastKnownLocationProvider(), locationProvider() and
   * nearestLocationsProvider().
   */
  public final CoreLocationComponent coreLocationComponent;

  public final CoreProfileComponent coreProfileComponent;

  /**
   * Backs currencySignFormatter(), priceFormatter() and searchProgressBarInteractor().
   */
  public final CoreSearchComponent coreSearchComponent;

  /**
   * Backs six accessors: colorProvider(), deviceInfo(), distanceFormatter(), rxSchedulers(),
   * stringProvider() and valueProvider().
   */
  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Supplies the hotel screen's external navigator through its hotelFeatureNavigator().
   */
  public final FeatureNavigatorComponent featureNavigatorComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  /**
   * Backs calbelorApi() and urlShortener().
   */
  public final NetworkComponent networkComponent;

  /**
   * Its only use is token().
   */
  public final NetworkKeysComponent networkKeysComponent;

  /**
   * Backs searchAnalytics() and searchAnalyticsData().
   */
  public final SearchAnalyticsComponent searchAnalyticsComponent;

  /**
   * Takes all seventeen components in the same order as the fields and stores each reference
   * unchecked. A null argument is accepted here and fails only when an accessor that reads that
   * component first runs. Adding a dependency means adding a parameter, a field and this
   * assignment together.
   */
  public DaggerHotelFeatureDependenciesComponent(AppAnalyticsComponent appAnalyticsComponent, ApplicationComponent applicationComponent, BaseAnalyticsComponent baseAnalyticsComponent, CoreAccountDataSyncComponent coreAccountDataSyncComponent, CoreDeveloperComponent coreDeveloperComponent, CoreFavoritesComponent coreFavoritesComponent, CoreFeedbackEmailComponent coreFeedbackEmailComponent, CoreFiltersComponent coreFiltersComponent, CoreLocationComponent coreLocationComponent, CoreProfileComponent coreProfileComponent, CoreSearchComponent coreSearchComponent, CoreUtilsComponent coreUtilsComponent, FeatureNavigatorComponent featureNavigatorComponent, CalbelorSdkComponent calbelorSdkComponent, NetworkComponent networkComponent, NetworkKeysComponent networkKeysComponent, SearchAnalyticsComponent searchAnalyticsComponent, Object unused) {
    this.appAnalyticsComponent = appAnalyticsComponent;
    this.applicationComponent = applicationComponent;
    this.baseAnalyticsComponent = baseAnalyticsComponent;
    this.coreAccountDataSyncComponent = coreAccountDataSyncComponent;
    this.coreDeveloperComponent = coreDeveloperComponent;
    this.coreFavoritesComponent = coreFavoritesComponent;
    this.coreFeedbackEmailComponent = coreFeedbackEmailComponent;
    this.coreFiltersComponent = coreFiltersComponent;
    this.coreLocationComponent = coreLocationComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreSearchComponent = coreSearchComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.featureNavigatorComponent = featureNavigatorComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    this.networkComponent = networkComponent;
    this.networkKeysComponent = networkKeysComponent;
    this.searchAnalyticsComponent = searchAnalyticsComponent;
  }

  /**
   * Every accessor from here on has the same shape: one call on the owning component, then
   * Objects.requireNonNull, so a null never reaches the hotel screen. The message is identical for
   * all thirty-five, so the stack trace, not the text, shows which owner returned null.
   */
  @Override
  public AppAnalytics appAnalytics() {
    return Objects.requireNonNull(appAnalyticsComponent.appAnalytics(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppAnalyticsData appAnalyticsData() {
    return Objects.requireNonNull(appAnalyticsComponent.appAnalyticsData(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AppRouter appRouter() {
    return Objects.requireNonNull(applicationComponent.appRouter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public AuthProcessor authProcessor() {
    return Objects.requireNonNull(coreAccountDataSyncComponent.authProcessor(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public CalbelorApi calbelorApi() {
    return Objects.requireNonNull(networkComponent.calbelorApi(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ColorProvider colorProvider() {
    return Objects.requireNonNull(coreUtilsComponent.colorProvider(), "Cannot return null from a non-@Nullable component method");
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
  public DistanceFormatter distanceFormatter() {
    return Objects.requireNonNull(coreUtilsComponent.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface calls it externalNavigator(), while the feature navigator component provides it
   * as hotelFeatureNavigator().
   */
  @Override
  public HotelFeatureExternalNavigator externalNavigator() {
    return Objects.requireNonNull(featureNavigatorComponent.hotelFeatureNavigator(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return Objects.requireNonNull(coreFavoritesComponent.favoritesRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    // Both this and remoteConfigRepository() come from the application component rather than from
    // a separate configuration component.
    return Objects.requireNonNull(applicationComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FeedbackEmailComposer feedbackEmailComposer() {
    return Objects.requireNonNull(coreFeedbackEmailComponent.feedbackEmailComposer(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FiltersRepository filtersRepository() {
    return Objects.requireNonNull(coreFiltersComponent.filtersRepository(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Comes from the base analytics component, not the app analytics component, even though both are
   * held here.
   */
  @Override
  public AbTestRepository flagrAbTestRepository() {
    return Objects.requireNonNull(baseAnalyticsComponent.flagrAbTestRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LastKnownLocationProvider lastKnownLocationProvider() {
    return Objects.requireNonNull(coreLocationComponent.lastKnownLocationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LocationProvider locationProvider() {
    return Objects.requireNonNull(coreLocationComponent.locationProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public MrButler mrButler() {
    return Objects.requireNonNull(applicationComponent.mrButler(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public NearestLocationsProvider nearestLocationsProvider() {
    return Objects.requireNonNull(coreLocationComponent.nearestLocationsProvider(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public PriceFormatter priceFormatter() {
    return Objects.requireNonNull(coreSearchComponent.priceFormatter(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ProfilePreferences profilePreferences() {
    return Objects.requireNonNull(coreProfileComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The interface method remoteConfigRepository() returns the HlRemoteConfigRepository type taken
   * from the application component.
   */
  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return Objects.requireNonNull(applicationComponent.remoteConfigRepository(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return Objects.requireNonNull(coreUtilsComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Filled from the search analytics component's searchAnalitics(), whose name differs from this
   * interface method's name.
   */
  @Override
  public SearchAnalytics searchAnalytics() {
    return Objects.requireNonNull(searchAnalyticsComponent.searchAnalitics(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Filled from searchAnaliticsData() on the same search analytics component.
   */
  @Override
  public SearchAnalyticsData searchAnalyticsData() {
    return Objects.requireNonNull(searchAnalyticsComponent.searchAnaliticsData(), "Cannot return null from a non-@Nullable component method");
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
  public StatisticsTracker statisticsTracker() {
    return Objects.requireNonNull(baseAnalyticsComponent.statisticsTracker(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public StringProvider stringProvider() {
    return Objects.requireNonNull(coreUtilsComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The only accessor that returns a plain String rather than a service object. It comes from the
   * network keys component and is null-checked like the rest.
   */
  @Override
  public String token() {
    return Objects.requireNonNull(networkKeysComponent.token(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Comes from the same network component as calbelorApi().
   */
  @Override
  public UrlShortener urlShortener() {
    return Objects.requireNonNull(networkComponent.urlShortener(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * The last of the six accessors served by the core utilities component.
   */
  @Override
  public ValueProvider valueProvider() {
    return Objects.requireNonNull(coreUtilsComponent.valueProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
