/*
 * Implements BannerApi by creating one BannerDataSource from the given BannerModule and handing
 * that same object out on every getBannerDataSource call. The constructor runs initialize, which
 * wraps the module factory in DoubleCheck, so the data source is built lazily on first request.
 */
package cyvatix.flights.search.results.banner.di;

import cyvatix.flights.search.results.banner.BannerApi;
import cyvatix.flights.search.results.banner.data.BannerDataSource;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.cyvatix.di.StatisticsModule_ProvideFiltersPersistentDataFactory;

public final class DaggerBannerComponent implements BannerApi {
  public Provider<BannerDataSource> provideBannerDataSourceProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerBannerComponent(BannerModule bannerModuleParam, BannerDependencies bannerDependenciesParam, Object unused) {
    this(bannerModuleParam, bannerDependenciesParam);
  }

  public DaggerBannerComponent(BannerModule bannerModuleParam,
      BannerDependencies bannerDependenciesParam) {

    initialize(bannerModuleParam, bannerDependenciesParam);

  }

  @SuppressWarnings("unchecked")
  private void initialize(final BannerModule bannerModuleParam,
      final BannerDependencies bannerDependenciesParam) {
    // DoubleCheck runs the wrapped factory at most once and returns the cached result afterwards,
    // even across threads.
    this.provideBannerDataSourceProvider = DoubleCheck.provider(
        new StatisticsModule_ProvideFiltersPersistentDataFactory(bannerModuleParam));
  }

  @Override
  public BannerDataSource getBannerDataSource() {
    return provideBannerDataSourceProvider.get();
  }
}
