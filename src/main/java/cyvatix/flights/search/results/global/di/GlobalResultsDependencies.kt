/*
 * Declares the inputs of the app-lifetime results graph: everything CreateAdMobBannerUseCase and
 * FetchMediaBannerUseCase take, plus the banner storage and the search repository.
 */
package cyvatix.flights.search.results.global.di

import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import cyvatix.common.di.android.ComponentDependencies
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.engine.repository.SearchRepository
import cyvatix.flights.search.results.banner.data.BannerDataSource
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * What the results feature, alive for the whole app, takes from the host graph.
 */
interface GlobalResultsDependencies : ComponentDependencies {
    fun appBuildInfo(): AppBuildInfo
    fun bannerDataSource(): BannerDataSource
    fun featureFlagsRepository(): FeatureFlagsRepository
    fun firebaseAbTestRepository(): AbTestRepository
    fun getBannerConfigurationUseCase(): GetBannerConfigurationUseCase
    fun mediaBannerRepository(): MediaBannerRepository
    /**
     * Gives the country banner configuration switch, which, together with the feature flag,
     * decides whether the market's banner configuration or the ads test picks the top banner.
     */
    fun remoteConfigRepository(): AsRemoteConfigRepository
    fun searchRepository(): SearchRepository
}
