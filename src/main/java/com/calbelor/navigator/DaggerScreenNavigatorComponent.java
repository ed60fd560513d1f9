/*
 * Builds the screen navigators lazily and keeps one instance of each for the life of this
 * component. The constructor stores the five dependency components and then wires one DoubleCheck
 * provider per navigator. Each provider reads the components only inside its get(), so nothing is
 * built until an accessor is first called. Every accessor returns its provider's cached object.
 * The favorites navigator is built from the same cached hotel and search-starter navigators that
 * hotelScreenNavigator() and searchStarterNavigator() return.
 */
package com.calbelor.navigator;

import com.calbelor.analytics.app.di.AppAnalyticsComponent;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.core.profile.di.CoreProfileComponent;
import com.calbelor.dependencies.navigator.FavoritesFeatureNavigatorImpl;
import com.calbelor.feature.favorites.di.FavoritesFeatureExternalNavigator;
import com.calbelor.sdk.di.CalbelorSdkComponent;
import com.calbelor.utils.di.CoreUtilsComponent;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * One navigator of each kind per component. The Impl providers are numbered in the order the
 * navigators are declared: 1 auth, 2 developer, 3 hotel, 4 search starter, 5 location picker,
 * 6 rate-us, 7 search form.
 */
public final class DaggerScreenNavigatorComponent implements ScreenNavigatorComponent {
  /**
   * Only the navigator providers read these components, and only when a navigator is first
   * requested.
   */
  public final ApplicationComponent applicationComponent;

  public final AppAnalyticsComponent appAnalyticsComponent;

  public final CoreProfileComponent coreProfileComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  public final CalbelorSdkComponent calbelorSdkComponent;

  public Provider<AuthScreenNavigator.Impl> implProvider;

  public Provider<DeveloperScreenNavigator.Impl> implProvider2;

  public Provider<HotelScreenNavigator.Impl> implProvider3;

  public Provider<SearchStarterNavigator.Impl> implProvider4;

  public Provider<LocationPickerScreenNavigator.Impl> implProvider5;

  public Provider<RateUsScreenNavigator.Impl> implProvider6;

  public Provider<SearchFormScreenNavigator.Impl> implProvider7;

  /**
   * Its instance wraps the cached hotel and search-starter navigators, so all three accessors
   * share those two objects.
   */
  public Provider<FavoritesFeatureNavigatorImpl> favoritesFeatureNavigatorImplProvider;

  /**
   * The last argument is ignored.
   */
  public DaggerScreenNavigatorComponent(ApplicationComponent applicationComponent,
      AppAnalyticsComponent appAnalyticsComponent, CoreProfileComponent coreProfileComponent,
      CoreUtilsComponent coreUtilsComponent, CalbelorSdkComponent calbelorSdkComponent,
      DaggerScreenNavigatorComponent$1 unused) {
    this.applicationComponent = applicationComponent;
    this.appAnalyticsComponent = appAnalyticsComponent;
    this.coreProfileComponent = coreProfileComponent;
    this.coreUtilsComponent = coreUtilsComponent;
    this.calbelorSdkComponent = calbelorSdkComponent;
    // Runs after all five fields are assigned, so the provider closures that read them never see
    // an unset component.
    initialize();
  }

  /**
   * The providers read the components only on first get(), so the order here matters only for
   * the favorites navigator, which takes the hotel and search-starter providers.
   */
  private void initialize() {
    // DoubleCheck.provider memoizes: the first get() creates the Impl, and later calls, including
    // concurrent first calls, get that same object.
    this.implProvider = DoubleCheck.provider(new Provider<AuthScreenNavigator.Impl>() {
      @Override
      public AuthScreenNavigator.Impl get() {
        // The auth navigator writes its signed-out state into these profile preferences.
        return new AuthScreenNavigator.Impl(coreProfileComponent.profilePreferences());
      }
    });
    this.implProvider2 = DoubleCheck.provider(new Provider<DeveloperScreenNavigator.Impl>() {
      @Override
      public DeveloperScreenNavigator.Impl get() {
        // The developer, hotel, location-picker, rate-us and search-form navigators each take only
        // the app router, fetched from the application component on their first get().
        return new DeveloperScreenNavigator.Impl(applicationComponent.appRouter());
      }
    });
    this.implProvider3 = DoubleCheck.provider(new Provider<HotelScreenNavigator.Impl>() {
      @Override
      public HotelScreenNavigator.Impl get() {
        return new HotelScreenNavigator.Impl(applicationComponent.appRouter());
      }
    });
    this.implProvider4 = DoubleCheck.provider(new Provider<SearchStarterNavigator.Impl>() {
      @Override
      public SearchStarterNavigator.Impl get() {
        // Only this navigator needs several components: analytics data, the router, profile
        // preferences, and the SDK's search preferences and repository.
        return new SearchStarterNavigator.Impl(
            appAnalyticsComponent.appAnalyticsData(),
            applicationComponent.appRouter(),
            coreProfileComponent.profilePreferences(),
            calbelorSdkComponent.searchPreferences(),
            calbelorSdkComponent.searchRepository());
      }
    });
    this.implProvider5 = DoubleCheck.provider(new Provider<LocationPickerScreenNavigator.Impl>() {
      @Override
      public LocationPickerScreenNavigator.Impl get() {
        return new LocationPickerScreenNavigator.Impl(applicationComponent.appRouter());
      }
    });
    this.implProvider6 = DoubleCheck.provider(new Provider<RateUsScreenNavigator.Impl>() {
      @Override
      public RateUsScreenNavigator.Impl get() {
        return new RateUsScreenNavigator.Impl(applicationComponent.appRouter());
      }
    });
    this.implProvider7 = DoubleCheck.provider(new Provider<SearchFormScreenNavigator.Impl>() {
      @Override
      public SearchFormScreenNavigator.Impl get() {
        return new SearchFormScreenNavigator.Impl(applicationComponent.appRouter());
      }
    });
    this.favoritesFeatureNavigatorImplProvider = DoubleCheck.provider(new Provider<FavoritesFeatureNavigatorImpl>() {
      @Override
      public FavoritesFeatureNavigatorImpl get() {
        // Calling get() on the hotel and search-starter providers builds and caches them if no
        // accessor has done so yet, so either order of first calls yields the same instances.
        return new FavoritesFeatureNavigatorImpl(implProvider3.get(), implProvider4.get());
      }
    });
  }

  @Override
  public AuthScreenNavigator authScreenNavigator() {
    return implProvider.get();
  }

  @Override
  public DeveloperScreenNavigator developerScreenNavigator() {
    return implProvider2.get();
  }

  @Override
  public HotelScreenNavigator hotelScreenNavigator() {
    return implProvider3.get();
  }

  @Override
  public LocationPickerScreenNavigator locationPickerScreenNavigator() {
    return implProvider5.get();
  }

  @Override
  public RateUsScreenNavigator rateUsScreenNavigator() {
    return implProvider6.get();
  }

  @Override
  public SearchFormScreenNavigator searchFormScreenNavigator() {
    return implProvider7.get();
  }

  @Override
  public SearchStarterNavigator searchStarterNavigator() {
    // The search-starter navigator lives in the fourth provider even though it is the last
    // navigator in the interface.
    return implProvider4.get();
  }

  @Override
  public FavoritesFeatureExternalNavigator favoritesFeatureNavigator() {
    // Callers see only the favorites feature's external interface, not
    // FavoritesFeatureNavigatorImpl.
    return favoritesFeatureNavigatorImplProvider.get();
  }
}
