/*
 * Writes fetched configurations into the cache's bannerConfiguration holder, so the use case can
 * read them synchronously later.
 */
package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto

internal class SetBannerConfiguration(
    private val cache: BannerConfigurationCache,
) : (List<BannerConfigDto>) -> Unit {

    override fun invoke(configuration: List<BannerConfigDto>) {
        cache.bannerConfiguration.set(configuration)
    }
}
