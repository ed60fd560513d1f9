/*
 * Builds a HotelScreenPresenter on demand from twenty-two injected providers, one per constructor
 * parameter. The constructor only records the providers; nothing is resolved until get(), which
 * asks every provider for a value and passes the results straight to the presenter's constructor
 * in a fixed order. Whether the dependencies themselves are shared between presenters is decided
 * by the providers, not here.
 */
package com.calbelor.ui.screen.hotel.main;

import android.app.Application;

import com.calbelor.analytics.app.AppAnalytics;
import com.calbelor.analytics.app.AppAnalyticsData;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.HotelScreenRouter;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalytics;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsData;
import com.calbelor.ui.screen.hotel.analytics.HotelAnalyticsInteractor;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.main.auth.SwitchFavoriteStateAuthProcessor;
import com.calbelor.ui.screen.hotel.main.model.HotelScreenInteractor;
import com.calbelor.ui.screen.hotel.main.sharing.SharingInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;

/**
 * The generic type lets callers receive a typed HotelScreenPresenter from get() without a cast.
 */
public final class HotelScreenPresenter_Factory implements Factory<HotelScreenPresenter> {
  /**
   * Supplies the first presenter argument; hotelAnalyticsProvider has the same HotelAnalytics type
   * and supplies the seventh.
   */
  public final Provider<HotelAnalytics> analyticsProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<AppAnalytics> appAnalyticsProvider;

  public final Provider<AppAnalyticsData> appAnalyticsDataProvider;

  public final Provider<BuildInfo> buildInfoProvider;

  public final Provider<DeviceInfo> deviceInfoProvider;

  public final Provider<HotelAnalytics> hotelAnalyticsProvider;

  public final Provider<HotelAnalyticsData> hotelAnalyticsDataProvider;

  public final Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider;

  public final Provider<HotelFeatureExternalNavigator> hotelFeatureExternalNavigatorProvider;

  public final Provider<HotelOffersRepository> hotelOffersRepositoryProvider;

  public final Provider<HotelScreenInteractor> hotelScreenInteractorProvider;

  public final Provider<HotelScreenInitialData> initialDataProvider;

  public final Provider<ProfilePreferences> profilePreferencesProvider;

  public final Provider<HotelScreenRouter> routerProvider;

  public final Provider<RxSchedulers> rxSchedulersProvider;

  public final Provider<SearchRepository> searchRepositoryProvider;

  public final Provider<SharingInteractor> sharingInteractorProvider;

  public final Provider<StringProvider> stringProvider;

  public final Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider;

  /**
   * These two follow the rest of the list and sit last in the constructor, the assignments and
   * get() alike, matching the presenter's final two parameters.
   */
  public final Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider;

  public final Provider<AbTestRepository> flagrAbTestRepositoryProvider;

  /**
   * Takes the providers in the same order as the fields and as get() passes them on; adding a
   * dependency means inserting it at the matching position in all three places and in the
   * presenter constructor.
   */
  public HotelScreenPresenter_Factory(Provider<HotelAnalytics> analyticsProvider,
      Provider<Application> applicationProvider,
      Provider<AppAnalytics> appAnalyticsProvider,
      Provider<AppAnalyticsData> appAnalyticsDataProvider,
      Provider<BuildInfo> buildInfoProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<HotelAnalytics> hotelAnalyticsProvider,
      Provider<HotelAnalyticsData> hotelAnalyticsDataProvider,
      Provider<HotelAnalyticsInteractor> hotelAnalyticsInteractorProvider,
      Provider<HotelFeatureExternalNavigator> hotelFeatureExternalNavigatorProvider,
      Provider<HotelOffersRepository> hotelOffersRepositoryProvider,
      Provider<HotelScreenInteractor> hotelScreenInteractorProvider,
      Provider<HotelScreenInitialData> initialDataProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<HotelScreenRouter> routerProvider, Provider<RxSchedulers> rxSchedulersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<StringProvider> stringProvider,
      Provider<SwitchFavoriteStateAuthProcessor> switchFavoriteStateAuthProcessorProvider,
      Provider<FeatureFlagsRepository> featureFlagsRepositoryProvider,
      Provider<AbTestRepository> flagrAbTestRepositoryProvider) {
    // Assignments only; a null provider is stored as is and fails with NullPointerException only
    // when get() dereferences it.
    this.analyticsProvider = analyticsProvider;
    this.applicationProvider = applicationProvider;
    this.appAnalyticsProvider = appAnalyticsProvider;
    this.appAnalyticsDataProvider = appAnalyticsDataProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.hotelAnalyticsProvider = hotelAnalyticsProvider;
    this.hotelAnalyticsDataProvider = hotelAnalyticsDataProvider;
    this.hotelAnalyticsInteractorProvider = hotelAnalyticsInteractorProvider;
    this.hotelFeatureExternalNavigatorProvider = hotelFeatureExternalNavigatorProvider;
    this.hotelOffersRepositoryProvider = hotelOffersRepositoryProvider;
    this.hotelScreenInteractorProvider = hotelScreenInteractorProvider;
    this.initialDataProvider = initialDataProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.routerProvider = routerProvider;
    this.rxSchedulersProvider = rxSchedulersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.stringProvider = stringProvider;
    this.switchFavoriteStateAuthProcessorProvider = switchFavoriteStateAuthProcessorProvider;
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.flagrAbTestRepositoryProvider = flagrAbTestRepositoryProvider;
  }

  /**
   * Every call builds a fresh presenter, so callers wanting one shared instance have to keep the
   * result themselves.
   */
  @Override
  public HotelScreenPresenter get() {
    // Java evaluates these get() calls left to right, so dependencies are resolved in parameter
    // order and an exception from any provider stops construction with no presenter returned;
    // positions must line up with the presenter constructor, and the two HotelAnalytics values in
    // first and seventh place are the one pair whose swap would still compile.
    return new HotelScreenPresenter(analyticsProvider.get(), applicationProvider.get(), appAnalyticsProvider.get(), appAnalyticsDataProvider.get(), buildInfoProvider.get(), deviceInfoProvider.get(), hotelAnalyticsProvider.get(), hotelAnalyticsDataProvider.get(), hotelAnalyticsInteractorProvider.get(), hotelFeatureExternalNavigatorProvider.get(), hotelOffersRepositoryProvider.get(), hotelScreenInteractorProvider.get(), initialDataProvider.get(), profilePreferencesProvider.get(), routerProvider.get(), rxSchedulersProvider.get(), searchRepositoryProvider.get(), sharingInteractorProvider.get(), stringProvider.get(), switchFavoriteStateAuthProcessorProvider.get(), featureFlagsRepositoryProvider.get(), flagrAbTestRepositoryProvider.get());
  }
}
