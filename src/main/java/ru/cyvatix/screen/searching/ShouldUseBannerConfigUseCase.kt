package ru.cyvatix.screen.searching

import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import ru.cyvatix.core.remoteconfig.AsRemoteConfigRepository

/**
 * Whether the banners follow the country's banner configuration: both the feature flag and the
 * remote config must have it on. Otherwise the app's own rules (app type, A/B tests) decide.
 */
class ShouldUseBannerConfigUseCase(
    private val featureFlagsRepository: FeatureFlagsRepository,
    private val remoteConfigRepository: AsRemoteConfigRepository
) {

    operator fun invoke(): Boolean =
        featureFlagsRepository.isEnabled(FeatureFlag.COUNTRY_BANNER_CONFIGURATION) &&
            remoteConfigRepository.isCountryBannerConfigurationEnabled()
}
