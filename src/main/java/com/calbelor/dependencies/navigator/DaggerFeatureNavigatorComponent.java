/*
 * Builds the hotel, profile, search and search form feature navigators from screen navigators
 * supplied by one ScreenNavigatorApi. The constructor runs initialize once. initialize wraps each
 * needed ScreenNavigatorApi accessor in a small nested Provider, then passes those providers into
 * factories wrapped by DoubleCheck. Nothing is read from ScreenNavigatorApi during construction;
 * screen navigators are fetched only when a feature navigator is first requested. After that, each
 * feature navigator is built once and reused for the life of this component instance.
 */
package com.calbelor.dependencies.navigator;

import com.calbelor.feature.profile.di.dependencies.ProfileFeatureExternalNavigator;
import com.calbelor.navigator.AuthScreenNavigator;
import com.calbelor.navigator.DeveloperScreenNavigator;
import com.calbelor.navigator.LocationPickerScreenNavigator;
import com.calbelor.navigator.RateUsScreenNavigator;
import com.calbelor.navigator.ScreenNavigatorApi;
import com.calbelor.navigator.SearchFormScreenNavigator;
import com.calbelor.navigator.SearchStarterNavigator;
import com.calbelor.ui.screen.hotel.di.dependencies.HotelFeatureExternalNavigator;
import com.calbelor.ui.screen.hotel.gallery.GalleryPresenter_Factory;
import com.calbelor.ui.screen.search.navigator.SearchFeatureExternalNavigator;
import com.calbelor.ui.screen.searchform.nested.navigator.SearchFormFeatureExternalNavigator;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideMoshiFactory;
import ru.cyvatix.di.StatisticsModule_ProvideStatisticsFactory;
import ru.cyvatix.screen.afterbuy.AfterBuyRouter_Factory;

public final class DaggerFeatureNavigatorComponent implements FeatureNavigatorComponent {
  /**
   * The screen navigator providers call ScreenNavigatorApi again on every get(). The four
   * providers of the Impl types are wrapped in DoubleCheck and keep their first result.
   */
  public Provider<AuthScreenNavigator> authScreenNavigatorProvider;

  public Provider<SearchFormScreenNavigator> searchFormScreenNavigatorProvider;

  public Provider<HotelFeatureNavigatorImpl> hotelFeatureNavigatorImplProvider;

  public Provider<DeveloperScreenNavigator> developerScreenNavigatorProvider;

  public Provider<RateUsScreenNavigator> rateUsScreenNavigatorProvider;

  public Provider<SearchStarterNavigator> searchStarterNavigatorProvider;

  public Provider<ProfileFeatureNavigatorImpl> profileFeatureNavigatorImplProvider;

  public Provider<SearchFeatureNavigatorImpl> searchFeatureNavigatorImplProvider;

  public Provider<LocationPickerScreenNavigator> locationPickerScreenNavigatorProvider;

  public Provider<SearchFormFeatureNavigatorImpl> searchFormFeatureNavigatorImplProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerFeatureNavigatorComponent(ScreenNavigatorApi screenNavigatorApi, Object unused) {
    // Delegates so that both constructors go through the same single initialize call.
    this(screenNavigatorApi);
  }

  public DaggerFeatureNavigatorComponent(ScreenNavigatorApi screenNavigatorApi) {

    // initialize must run here, before any accessor can be reached, because the accessors call
    // get() on the fields it assigns; an unset field would throw NullPointerException.
    initialize(screenNavigatorApi);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ScreenNavigatorApi screenNavigatorApi) {

    // Screen navigator providers are assigned before the factories that use them. Each factory
    // receives whatever reference the field holds at that moment, so moving a factory line above
    // its inputs would hand it null.
    this.authScreenNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator(screenNavigatorApi);

    this.searchFormScreenNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator(screenNavigatorApi);

    // DoubleCheck makes the hotel navigator lazy and single-instance. The first
    // hotelFeatureNavigator() call builds it from the auth and search form providers, and later
    // calls return that same object.
    this.hotelFeatureNavigatorImplProvider =
        DoubleCheck.provider((Provider)
                new AfterBuyRouter_Factory(
                authScreenNavigatorProvider, searchFormScreenNavigatorProvider, 2));

    this.developerScreenNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator(screenNavigatorApi);

    this.rateUsScreenNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator(screenNavigatorApi);

    this.searchStarterNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator(screenNavigatorApi);

    // Takes four screen navigator providers. The developer, rate-us and search starter providers
    // are assigned just above so they are set by this point; the auth provider is shared with the
    // hotel navigator.
    this.profileFeatureNavigatorImplProvider =
        DoubleCheck.provider(
                new GalleryPresenter_Factory(
                authScreenNavigatorProvider,
                developerScreenNavigatorProvider,
                rateUsScreenNavigatorProvider,
                searchStarterNavigatorProvider,
                4));

    // Reuses the rate-us, search form and search starter providers already created for the profile
    // and hotel navigators, so these must stay assigned above this line.
    this.searchFeatureNavigatorImplProvider =
        DoubleCheck.provider((Provider) new StatisticsModule_ProvideStatisticsFactory(rateUsScreenNavigatorProvider, searchFormScreenNavigatorProvider,
            searchStarterNavigatorProvider, 2));

    // The location picker provider is consumed only by the search form navigator, so it only has
    // to precede that one factory.
    this.locationPickerScreenNavigatorProvider =
            new com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator(screenNavigatorApi);

    this.searchFormFeatureNavigatorImplProvider =
        DoubleCheck.provider(new AppModule_ProvideMoshiFactory(locationPickerScreenNavigatorProvider, 3));
  }

  /**
   * Each accessor returns the cached instance: repeated calls on one component give the same
   * object, while a second DaggerFeatureNavigatorComponent builds its own set.
   */
  @Override
  public HotelFeatureExternalNavigator hotelFeatureNavigator() {
    return hotelFeatureNavigatorImplProvider.get();
  }

  @Override
  public ProfileFeatureExternalNavigator profileFeatureNavigator() {
    return profileFeatureNavigatorImplProvider.get();
  }

  @Override
  public SearchFeatureExternalNavigator searchFeatureNavigator() {
    return searchFeatureNavigatorImplProvider.get();
  }

  @Override
  public SearchFormFeatureExternalNavigator searchFormFeatureNavigator() {
    return searchFormFeatureNavigatorImplProvider.get();
  }

  /**
   * Forwards to ScreenNavigatorApi.locationPickerScreenNavigator(). It holds the api reference,
   * not the navigator, so each get() calls the accessor again.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator
      implements Provider<LocationPickerScreenNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_locationPickerScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public LocationPickerScreenNavigator get() {
      // A null from the accessor fails here with a NullPointerException carrying this message,
      // instead of null being passed into a feature navigator.
      return Objects.requireNonNull(
          screenNavigatorApi.locationPickerScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for searchStarterNavigator(); used by both the profile and search
   * feature navigators.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator implements Provider<SearchStarterNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_searchStarterNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public SearchStarterNavigator get() {
      return Objects.requireNonNull(
          screenNavigatorApi.searchStarterNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for rateUsScreenNavigator(); used by the profile and search feature
   * navigators.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator implements Provider<RateUsScreenNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_rateUsScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public RateUsScreenNavigator get() {
      return Objects.requireNonNull(
          screenNavigatorApi.rateUsScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for developerScreenNavigator(); used only by the profile feature
   * navigator.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator
      implements Provider<DeveloperScreenNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_developerScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public DeveloperScreenNavigator get() {
      return Objects.requireNonNull(
          screenNavigatorApi.developerScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for searchFormScreenNavigator(); used by the hotel and search feature
   * navigators.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator
      implements Provider<SearchFormScreenNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_searchFormScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public SearchFormScreenNavigator get() {
      return Objects.requireNonNull(
          screenNavigatorApi.searchFormScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for authScreenNavigator(); used by the hotel and profile feature
   * navigators.
   */
  public static final class com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator implements Provider<AuthScreenNavigator> {
    public final ScreenNavigatorApi screenNavigatorApi;

    public com_calbelor_navigator_ScreenNavigatorApi_authScreenNavigator(ScreenNavigatorApi screenNavigatorApi) {
      this.screenNavigatorApi = screenNavigatorApi;
    }

    @Override
    public AuthScreenNavigator get() {
      return Objects.requireNonNull(
          screenNavigatorApi.authScreenNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
