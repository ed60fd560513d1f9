/*
 * Assembles the deeplink resolver graph from a DeeplinkResolverDependencies instance and exposes
 * the resolver interactor. initialize() wraps nine dependency methods as uncached providers, then
 * builds four cached objects in dependency order. The interactor comes from the API, build info,
 * URL shortener, schedulers and search preferences. The router comes from the app router, build
 * info, history storage, profile and search preferences, and the search repository. A presenter is
 * built from the interactor, router and schedulers, and a view delegate from the presenter. Build
 * info, schedulers and search preferences are each one wrapper instance fed into more than one
 * factory.
 */
package com.calbelor.deeplink;

import cyvatix.common.navigation.AppRouter;

import com.calbelor.api.CalbelorApi;
import com.calbelor.core.db.api.storage.DestinationHistoryStorage;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.ixdelia.core.shortener.UrlShortener;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideAppRouterFactory;
import ru.cyvatix.source.DeviceDataProvider_Factory;

public final class DaggerDeeplinkResolverComponent implements DeeplinkResolverComponent {
  /**
   * The fields hold providers, not objects; initialize() assigns each one once, and later
   * factories in that method read them.
   */
  public Provider<CalbelorApi> calbelorApiProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<UrlShortener> urlShortenerProvider;

  public Provider<RxSchedulers> rxSchedulersProvider;

  public Provider<SearchPreferences> searchPreferencesProvider;

  /**
   * Cached, so the interactor returned by deeplinkResolverInteractor() is the same object any
   * get() through this provider yields, including the presenter factory's.
   */
  public Provider<DeeplinkResolverInteractor> deeplinkResolverInteractorProvider;

  public Provider<AppRouter> appRouterProvider;

  public Provider<DestinationHistoryStorage> destinationHistoryStorageProvider;

  public Provider<ProfilePreferences> profilePreferencesProvider;

  public Provider<SearchRepository> searchRepositoryProvider;

  public Provider<DeeplinkResolverRouter> deeplinkResolverRouterProvider;

  public Provider<DeeplinkResolverPresenter> deeplinkResolverPresenterProvider;

  public Provider<DeeplinkResolverViewDelegate> deeplinkResolverViewDelegateProvider;

  /**
   * Wiring only; DoubleCheck delays creating the interactor, router, presenter and view delegate
   * until their first get().
   */
  public DaggerDeeplinkResolverComponent(DeeplinkResolverDependencies deeplinkResolverDependenciesParam,
      DaggerDeeplinkResolverComponent$1 unused) {

    initialize(deeplinkResolverDependenciesParam);
  }

  /**
   * Each factory receives field values as they stand at that moment, so every provider is assigned
   * before its first use below; moving a wrapper line after a factory that takes it would hand
   * that factory null.
   */
  private void initialize(final DeeplinkResolverDependencies deeplinkResolverDependenciesParam) {
    this.calbelorApiProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi(deeplinkResolverDependenciesParam);
    this.buildInfoProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo(deeplinkResolverDependenciesParam);
    this.urlShortenerProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener(deeplinkResolverDependenciesParam);
    this.rxSchedulersProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers(deeplinkResolverDependenciesParam);
    this.searchPreferencesProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences(deeplinkResolverDependenciesParam);
    // Five inputs; the schedulers and search-preferences wrappers passed here are the same
    // instances later given to the presenter and router factories.
    this.deeplinkResolverInteractorProvider = DoubleCheck.provider(new SearchRouter_Factory(calbelorApiProvider, buildInfoProvider, urlShortenerProvider, rxSchedulersProvider, searchPreferencesProvider, 7));
    this.appRouterProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter(deeplinkResolverDependenciesParam);
    this.destinationHistoryStorageProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage(deeplinkResolverDependenciesParam);
    this.profilePreferencesProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences(deeplinkResolverDependenciesParam);
    this.searchRepositoryProvider = new com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository(deeplinkResolverDependenciesParam);
    // Reuses buildInfoProvider and searchPreferencesProvider from earlier. The four wrappers
    // assigned just before are passed only to this router factory.
    this.deeplinkResolverRouterProvider = DoubleCheck.provider(new DeeplinkResolverRouter_Factory(appRouterProvider, buildInfoProvider, destinationHistoryStorageProvider, profilePreferencesProvider, searchPreferencesProvider, searchRepositoryProvider, 0));
    // Depends on both cached providers above, so it sees this component's single interactor and
    // router instances.
    this.deeplinkResolverPresenterProvider = DoubleCheck.provider((Provider) new DeviceDataProvider_Factory(deeplinkResolverInteractorProvider, deeplinkResolverRouterProvider, rxSchedulersProvider, 3));
    // Built from the cached presenter provider, so the view delegate and the presenter factory's
    // other consumers in this component share one presenter.
    this.deeplinkResolverViewDelegateProvider = DoubleCheck.provider(new AppModule_ProvideAppRouterFactory(deeplinkResolverPresenterProvider, 3));
  }

  @Override
  public DeeplinkResolverInteractor deeplinkResolverInteractor() {
    // The first call creates the interactor through DoubleCheck; later calls return it without
    // rebuilding it.
    return deeplinkResolverInteractorProvider.get();
  }

  /**
   * Each nested class adapts one dependencies method to Provider, calling it on every get() with
   * no caching and rejecting null with a NullPointerException.
   */
  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_calbelorApi(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // The null check happens at get() time, so a missing API object is reported only when the
      // interactor's factory first asks for it.
      return Objects.requireNonNull(deeplinkResolverDependencies.calbelorApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_buildInfo(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Both the interactor and router factories hold this wrapper, so each of their reads calls
      // buildInfo() again.
      return Objects.requireNonNull(deeplinkResolverDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_urlShortener(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(deeplinkResolverDependencies.urlShortener(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_rxSchedulers(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Shared by the interactor and presenter factories; each get() calls rxSchedulers() again.
      return Objects.requireNonNull(deeplinkResolverDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_searchPreferences(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Read by both the interactor and router factories through this one wrapper.
      return Objects.requireNonNull(deeplinkResolverDependencies.searchPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_appRouter(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Passed only to the router factory.
      return Objects.requireNonNull(deeplinkResolverDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage
      implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_destinationHistoryStorage(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Only the router factory holds this provider, so a null history storage is reported only
      // through that factory's get() call.
      return Objects.requireNonNull(deeplinkResolverDependencies.destinationHistoryStorage(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_profilePreferences(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      return Objects.requireNonNull(deeplinkResolverDependencies.profilePreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository implements Provider {
    public final DeeplinkResolverDependencies deeplinkResolverDependencies;

    public com_calbelor_deeplink_DeeplinkResolverDependencies_searchRepository(DeeplinkResolverDependencies deeplinkResolverDependencies) {
      this.deeplinkResolverDependencies = deeplinkResolverDependencies;
    }

    @Override
    public Object get() {
      // Last of the wrappers; like the others, it throws only when get() is called, never during
      // construction.
      return Objects.requireNonNull(deeplinkResolverDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
