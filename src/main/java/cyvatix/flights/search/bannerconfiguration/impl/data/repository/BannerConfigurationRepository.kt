package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import com.google.android.gms.internal.firebase_messaging.zzc

/**
 * Only bundles the data sources, cache and mapper; the callables read them directly.
 */
class BannerConfigurationRepository(
    val remoteDataSource: BannerConfigurationRemoteDataSource,
    val localDataSource: BannerConfigurationLocalDataSource,
    val bannerConfigurationCache: BannerConfigurationCache,
    val bannerConfigMapper: zzc,
)
