package cyvatix.flights.search.results.banner.domain.usecase.internal

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import com.ixdelia.utils.AppBuildInfo
import com.ixdelia.utils.BuildInfo
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.api.model.TopPlacementType
import cyvatix.flights.search.results.banner.domain.model.Banner
import ru.cyvatix.abtests.AbTestRepository
import ru.cyvatix.abtests.IxdeLiaAds
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * An ad network banner goes on top of the results when the market's banner configuration says so;
 * without a configuration in use, only in the app that runs the ads test with ads enabled.
 */
internal class CreateAdMobBannerUseCase(
    private val abTestRepository: AbTestRepository,
    private val appBuildInfo: AppBuildInfo,
    private val getBannerConfiguration: GetBannerConfigurationUseCase,
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val remoteConfigRepository: AsRemoteConfigRepository,
) {
    operator fun invoke(): Banner.AdMobBanner? {
        val useBannerConfig = featureFlagsRepository.isEnabled(FeatureFlag.COUNTRY_BANNER_CONFIGURATION) &&
            remoteConfigRepository.isCountryBannerConfigurationEnabled()
        val isAdMobBanner = if (useBannerConfig) {
            getBannerConfiguration().topPlacementType == TopPlacementType.NETWORK
        } else {
            appBuildInfo.appType == BuildInfo.AppType.IXDELIA &&
                abTestRepository.getTestState(IxdeLiaAds) == IxdeLiaAds.IxdeLiaAdsState.ENABLED
        }
        return Banner.AdMobBanner.takeIf { isAdMobBanner }
    }
}
