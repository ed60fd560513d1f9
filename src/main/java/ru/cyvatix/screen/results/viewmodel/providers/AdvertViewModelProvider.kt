package ru.cyvatix.screen.results.viewmodel.providers

import com.ixdelia.utils.AppBuildInfo
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.api.model.BannerConfig
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.screen.searching.ShouldUseBannerConfigUseCase

/**
 * Which banner the top of the results shows: the country's banner configuration decides when it
 * is in use, otherwise the app type and the ads A/B test; the media banner comes from its
 * repository.
 */
class AdvertViewModelProvider(
    val mediaBannerRepository: MediaBannerRepository,
    private val shouldUseBannerConfigUseCase: ShouldUseBannerConfigUseCase,
    val abTestRepository: AbTestRepository,
    val appBuildInfo: AppBuildInfo,
    private val getBannerConfigurationUseCase: GetBannerConfigurationUseCase
) {

    fun shouldUseBannerConfig(): Boolean = shouldUseBannerConfigUseCase()

    fun getBannerConfiguration(): BannerConfig = getBannerConfigurationUseCase()
}
