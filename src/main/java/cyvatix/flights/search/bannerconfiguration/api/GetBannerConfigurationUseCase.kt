package cyvatix.flights.search.bannerconfiguration.api

import cyvatix.flights.search.bannerconfiguration.api.model.BannerConfig

/**
 * Banner settings of the user's market.
 */
interface GetBannerConfigurationUseCase {
    operator fun invoke(): BannerConfig
}
