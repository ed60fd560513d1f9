/*
 * Picks the banner configuration for the default region from the cached list, converting each DTO
 * into the public BannerConfig model. It reads the cache synchronously, so it sees nothing until a
 * fetch has stored a list. When several entries share a market, the first one wins. It falls back
 * to defaultConfig when the cache is empty or no market matches.
 */
package cyvatix.flights.search.bannerconfiguration.impl.usecase

import cyvatix.common.defaultregion.DefaultRegionProvider
import cyvatix.flights.search.bannerconfiguration.api.GetBannerConfigurationUseCase
import cyvatix.flights.search.bannerconfiguration.api.model.BannerConfig
import cyvatix.flights.search.bannerconfiguration.api.model.TopPlacementType
import cyvatix.flights.search.bannerconfiguration.impl.data.repository.BannerConfigurationRepository
import com.google.android.gms.internal.ads.zzdcd

internal class GetBannerConfigurationUseCaseImpl(
    val getBannerConfigurationList: zzdcd,
    val defaultRegionProvider: DefaultRegionProvider,
) : GetBannerConfigurationUseCase {

    companion object {
        val defaultConfig = BannerConfig(
            marketId = "",
            topPlacementType = TopPlacementType.NETWORK,
            isFullscreenBannerEnabled = true,
        )
    }

    override fun invoke(): BannerConfig {
        // The cast throws ClassCastException if zza holds anything other than the repository.
        val repository = getBannerConfigurationList.zza as BannerConfigurationRepository
        val bannerConfigs = repository.bannerConfigurationCache.bannerConfiguration.get()
            ?.map { dto ->
                // The DTO placement type is mapped by its ordinal
                val type = when (dto.topPlacementType.ordinal) {
                    // For example, ordinal 0 gives NATIVE and ordinal 1 gives NETWORK, while any
                    // other ordinal throws.
                    0 -> TopPlacementType.NATIVE
                    1 -> TopPlacementType.NETWORK
                    else -> throw NoWhenBranchMatchedException()
                }
                BannerConfig(dto.marketId, type, dto.isFullscreenBannerEnabled)
            }
        return bannerConfigs.orEmpty()
            .find { it.marketId == defaultRegionProvider.defaultRegion() }
            ?: defaultConfig
    }

}
