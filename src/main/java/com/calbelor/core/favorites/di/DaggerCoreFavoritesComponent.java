/*
 * Builds the favorites repository from three services that CoreFavoritesDependencies supplies:
 * favorites storage, Rx schedulers and the search repository. Each is wrapped in a Provider, and
 * the three go into a NetworkModule_ProvideBookingsServiceFactory. DoubleCheck caches that
 * factory's output, so favoritesRepository() returns one instance per component. The availability
 * object is stored in a public field, and no method of this class reads it.
 */
package com.calbelor.core.favorites.di;

import com.calbelor.core.db.api.storage.FavoritesStorage;
import com.calbelor.core.favorites.feature.FavoritesFeatureAvailability;
import com.calbelor.core.favorites.repo.FavoritesRepository;
import com.calbelor.core.favorites.repo.FavoritesRepositoryImpl;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.NetworkModule_ProvideBookingsServiceFactory;

public final class DaggerCoreFavoritesComponent implements CoreFavoritesComponent {
  public Provider<FavoritesStorage> favoritesStorageProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Not wrapped in DoubleCheck, so calling get() on this field directly bypasses the cache in
   * bindFavoritesRepositoryProvider and goes to the factory on every call.
   */
  public Provider<FavoritesRepositoryImpl> favoritesRepositoryImplProvider;

  /**
   * favoritesRepository() reads only this field, so the one shared repository instance is kept
   * here.
   */
  public Provider<FavoritesRepository> bindFavoritesRepositoryProvider;

  public final FavoritesFeatureAvailability availability;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreFavoritesComponent(CoreFavoritesDependencies coreFavoritesDependenciesParam, FavoritesFeatureAvailability availabilityParam, Object unused) {
    this(coreFavoritesDependenciesParam, availabilityParam);
  }

  public DaggerCoreFavoritesComponent(CoreFavoritesDependencies coreFavoritesDependenciesParam,
      FavoritesFeatureAvailability availabilityParam) {
    this.availability = availabilityParam;
    initialize(coreFavoritesDependenciesParam, availabilityParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CoreFavoritesDependencies coreFavoritesDependenciesParam,
      final FavoritesFeatureAvailability availabilityParam) {
    this.favoritesStorageProvider = new com_calbelor_core_favorites_di_CoreFavoritesDependencies_favoritesStorage(coreFavoritesDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_core_favorites_di_CoreFavoritesDependencies_rxSchedulers(coreFavoritesDependenciesParam);
    this.searchRepositoryProvider = new com_calbelor_core_favorites_di_CoreFavoritesDependencies_searchRepository(coreFavoritesDependenciesParam);
    // The three adapters must be assigned before this line because the factory is handed their
    // current field values, in the order storage, schedulers, search repository.
    this.favoritesRepositoryImplProvider = (Provider) new NetworkModule_ProvideBookingsServiceFactory(favoritesStorageProvider, rxSchedulersProvider, searchRepositoryProvider);
    // DoubleCheck wraps the uncached provider, so the first favoritesRepository() call builds the
    // repository and every later call on this component returns that same object.
    this.bindFavoritesRepositoryProvider = DoubleCheck.provider((Provider) favoritesRepositoryImplProvider);
  }

  @Override
  public FavoritesRepository favoritesRepository() {
    return bindFavoritesRepositoryProvider.get();
  }

  public static final class com_calbelor_core_favorites_di_CoreFavoritesDependencies_searchRepository implements Provider<SearchRepository> {
    public final CoreFavoritesDependencies coreFavoritesDependencies;

    public com_calbelor_core_favorites_di_CoreFavoritesDependencies_searchRepository(CoreFavoritesDependencies coreFavoritesDependencies) {
      this.coreFavoritesDependencies = coreFavoritesDependencies;
    }

    @Override
    public SearchRepository get() {
      // Calls searchRepository() on the dependencies object on each get() and throws
      // NullPointerException on a null result. The dependencies object itself is not null-checked
      // when stored.
      return Objects.requireNonNull(coreFavoritesDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_favorites_di_CoreFavoritesDependencies_rxSchedulers implements Provider<RxSchedulers> {
    public final CoreFavoritesDependencies coreFavoritesDependencies;

    public com_calbelor_core_favorites_di_CoreFavoritesDependencies_rxSchedulers(CoreFavoritesDependencies coreFavoritesDependencies) {
      this.coreFavoritesDependencies = coreFavoritesDependencies;
    }

    @Override
    public RxSchedulers get() {
      // No caching here either, so the next get() sees whatever the dependencies object returns at
      // that time.
      return Objects.requireNonNull(coreFavoritesDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_core_favorites_di_CoreFavoritesDependencies_favoritesStorage implements Provider<FavoritesStorage> {
    public final CoreFavoritesDependencies coreFavoritesDependencies;

    public com_calbelor_core_favorites_di_CoreFavoritesDependencies_favoritesStorage(CoreFavoritesDependencies coreFavoritesDependencies) {
      this.coreFavoritesDependencies = coreFavoritesDependencies;
    }

    @Override
    public FavoritesStorage get() {
      // A null from favoritesStorage() ends in a NullPointerException with this message, as in the
      // other adapters.
      return Objects.requireNonNull(coreFavoritesDependencies.favoritesStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
