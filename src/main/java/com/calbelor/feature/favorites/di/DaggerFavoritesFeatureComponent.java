/*
 * Wires the favorites feature. Every outside service it needs comes from one
 * FavoritesFeatureDependencies object, which initialize bridges into Providers. The component
 * exposes a cached FavoritesPresenter and a builder for child components bound to a single City.
 * Callers get an instance through factory().create(dependencies), which rejects a null
 * dependencies object. A CityFavoritesComponentImpl is an inner instance that reads the parent's
 * provider fields, so it shares the parent's bridges but caches its own router and presenter.
 * Dependency methods are not called during construction; each one is called only when a provider's
 * get() runs.
 */
package com.calbelor.feature.favorites.di;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.api.model.City;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.feature.favorites.FavoritesPresenter;
import com.calbelor.feature.favorites.city.CityFavoritesComponent;
import com.calbelor.feature.favorites.city.CityFavoritesPresenter;
import com.calbelor.feature.favorites.city.CityFavoritesRouter;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.search.SearchResultsHandler_Factory;
import ru.cyvatix.search.badges.BadgesInteractor_Factory;
import ru.cyvatix.utils.PassengerPriceHintFormatter_Factory;

public final class DaggerFavoritesFeatureComponent implements FavoritesFeatureComponent {
  /**
   * Returns this component itself on every get(), and is handed to the presenter factory below.
   */
  public Provider<FavoritesFeatureComponent> favoritesFeatureComponentProvider;

  /**
   * The bridge providers call the matching FavoritesFeatureDependencies method on every get(). Of
   * the parent's fields, only favoritesPresenterProvider caches its result.
   */
  public Provider<AppRouter> appRouterProvider;

  public Provider<FavoritesRepository> favoritesRepositoryProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<FavoritesPresenter> favoritesPresenterProvider;

  /**
   * Nothing in the parent's initialize consumes this field or the five that follow. They exist for
   * CityFavoritesComponentImpl, which reads them through the enclosing instance.
   */
  public Provider<BuildInfo> buildInfoProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<FavoritesFeatureExternalNavigator> externalNavigatorProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<StringProvider> stringProvider;

  public DaggerFavoritesFeatureComponent(
      FavoritesFeatureDependencies favoritesFeatureDependencies) {

    // All fields are filled here, before cityComponentBuilder() or presenter() can be reached;
    // city components read these fields directly and would see null otherwise.
    initialize(favoritesFeatureDependencies);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final FavoritesFeatureDependencies favoritesFeatureDependencies) {

    // Assigned first because the presenter factory below takes it as an input.
    this.favoritesFeatureComponentProvider = InstanceFactory.create(this);

    this.appRouterProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter(favoritesFeatureDependencies);

    this.favoritesRepositoryProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository(favoritesFeatureDependencies);

    this.rxSchedulersProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers(favoritesFeatureDependencies);

    // Its four input providers must already be set. DoubleCheck means the first presenter() call
    // builds the presenter, and later calls on this component return that same instance.
    this.favoritesPresenterProvider =
        DoubleCheck.provider((Provider)
                new BadgesInteractor_Factory(
                favoritesFeatureComponentProvider,
                appRouterProvider,
                favoritesRepositoryProvider,
                rxSchedulersProvider,
                3));

    // Order among these remaining bridges does not matter, because none of them is consumed until
    // a city component is built.
    this.buildInfoProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo(favoritesFeatureDependencies);

    this.deviceInfoProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo(favoritesFeatureDependencies);

    this.externalNavigatorProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator(favoritesFeatureDependencies);

    this.profilePreferencesProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences(favoritesFeatureDependencies);

    this.searchRepositoryProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository(favoritesFeatureDependencies);

    this.stringProvider =
            new com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider(favoritesFeatureDependencies);
  }

  /**
   * Entry point. Each create call builds a new, fully initialized component with its own cached
   * presenter.
   */
  public static FavoritesFeatureComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements FavoritesFeatureComponent.Factory {
    @Override
    public FavoritesFeatureComponent create(FavoritesFeatureDependencies dependencies) {
      // A null dependencies object fails here with a NullPointerException, rather than later at
      // the first provider get().
      return new DaggerFavoritesFeatureComponent(Objects.requireNonNull(dependencies));
    }
  }

  @Override
  public CityFavoritesComponent.Builder cityComponentBuilder() {
    // Returns a new builder on every call, so builders for different cities never share a bound
    // city.
    return new CityFavoritesComponentBuilder();
  }

  @Override
  public FavoritesPresenter presenter() {
    return favoritesPresenterProvider.get();
  }

  public final class CityFavoritesComponentBuilder implements CityFavoritesComponent.Builder {
    /**
     * Stays null until bindCity is called; if it is called more than once, the last call wins.
     */
    public City bindCity;

    public CityFavoritesComponentBuilder() {}

    @Override
    public CityFavoritesComponentBuilder bindCity(City city) {
      this.bindCity = city;
      // Returning this allows chaining, as in bindCity(city).build().
      return this;
    }

    @Override
    public CityFavoritesComponent build() {
      // Every build() creates a separate child with its own cached router and presenter. If
      // bindCity was never set, InstanceFactory.create rejects the null, so build() throws a
      // NullPointerException.
      return new CityFavoritesComponentImpl(bindCity);
    }
  }

  /**
   * Child component for one City. Because it is a non-static inner class, it uses the enclosing
   * component's provider fields, and all children built from one parent share those bridges.
   */
  public final class CityFavoritesComponentImpl implements CityFavoritesComponent {
    public Provider<City> bindCityProvider;

    public Provider<CityFavoritesRouter> cityFavoritesRouterProvider;

    public Provider<CityFavoritesPresenter> cityFavoritesPresenterProvider;

    public CityFavoritesComponentImpl(City bindCity) {

      initialize(bindCity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final City bindCity) {

      // Wraps the bound city so the presenter factory can take it as a Provider; every get()
      // returns the same City object.
      this.bindCityProvider = InstanceFactory.create(bindCity);

      // Cached per child, and built from the parent's deviceInfo, externalNavigator and appRouter
      // bridges. It must be assigned before the presenter, which receives this provider.
      this.cityFavoritesRouterProvider =
          DoubleCheck.provider((Provider) new PassengerPriceHintFormatter_Factory(
              deviceInfoProvider, externalNavigatorProvider, appRouterProvider, 3));

      // Receives the DoubleCheck-wrapped router provider, so any router the presenter obtains is
      // the same instance that router() returns on this child.
      this.cityFavoritesPresenterProvider =
          DoubleCheck.provider(new SearchResultsHandler_Factory(
              buildInfoProvider,
              bindCityProvider,
              deviceInfoProvider,
              favoritesRepositoryProvider,
              cityFavoritesRouterProvider,
              profilePreferencesProvider,
              rxSchedulersProvider,
              searchRepositoryProvider,
              stringProvider,
              2));
    }

    /**
     * Cached per child: repeated calls on one CityFavoritesComponentImpl return one presenter,
     * while another child built for the same city gets a new one.
     */
    @Override
    public CityFavoritesPresenter presenter() {
      return cityFavoritesPresenterProvider.get();
    }

    @Override
    public CityFavoritesRouter router() {
      return cityFavoritesRouterProvider.get();
    }
  }

  /**
   * Holds the dependencies object, not the value, and calls appRouter() on each get(); used by the
   * parent presenter and the city router.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter implements Provider<AppRouter> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_appRouter(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public AppRouter get() {
      // A null from the dependency method surfaces here as a NullPointerException with this
      // message, at the first get() rather than at construction.
      return Objects.requireNonNull(
          favoritesFeatureDependencies.appRouter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for favoritesRepository(); used by the parent presenter and the city
   * presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository
      implements Provider<FavoritesRepository> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_favoritesRepository(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public FavoritesRepository get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.favoritesRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for rxSchedulers(); used by the parent presenter and the city
   * presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_rxSchedulers(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public RxSchedulers get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.rxSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for buildInfo(); used only by the city presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo implements Provider<BuildInfo> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_buildInfo(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.buildInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for deviceInfo(); used by both the city router and the city
   * presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_deviceInfo(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.deviceInfo(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for externalNavigator(); used only by the city router.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator implements Provider<FavoritesFeatureExternalNavigator> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_externalNavigator(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public FavoritesFeatureExternalNavigator get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.externalNavigator(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for profilePreferences(); used only by the city presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences implements Provider<ProfilePreferences> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_profilePreferences(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public ProfilePreferences get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.profilePreferences(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for searchRepository(); used only by the city presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository implements Provider<SearchRepository> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_searchRepository(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public SearchRepository get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.searchRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern, for stringProvider(); used only by the city presenter.
   */
  public static final class com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider implements Provider<StringProvider> {
    public final FavoritesFeatureDependencies favoritesFeatureDependencies;

    public com_calbelor_feature_favorites_di_FavoritesFeatureDependencies_stringProvider(FavoritesFeatureDependencies favoritesFeatureDependencies) {
      this.favoritesFeatureDependencies = favoritesFeatureDependencies;
    }

    @Override
    public StringProvider get() {
      return Objects.requireNonNull(
          favoritesFeatureDependencies.stringProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
