package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import com.google.android.gms.internal.firebase_messaging.zzc
import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Bundles the data sources, cache and mapper; the callables read them directly.
 */
class BannerConfigurationRepository(
    val remoteDataSource: BannerConfigurationRemoteDataSource,
    val localDataSource: BannerConfigurationLocalDataSource,
    val bannerConfigurationCache: BannerConfigurationCache,
    val bannerConfigMapper: zzc,
) {

    /**
     * Loads the configurations from the flag service, falling back to the default asset when the
     * service has none or fails, and keeps them in the cache.
     */
    internal fun fetchBannerConfiguration(): Single<List<BannerConfigDto>> =
        Maybe.defer(FetchBannerConfigurationCallable(this))
            .onErrorResumeNext(Maybe.empty())
            .switchIfEmpty(Single.fromCallable(DefaultBannerConfigurationLoader(this)))
            .doOnSuccess { configuration -> SetBannerConfiguration(bannerConfigurationCache)(configuration) }
}
