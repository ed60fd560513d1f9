package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import cyvatix.flights.search.bannerconfiguration.impl.data.model.BannerConfigDto
import java.util.concurrent.atomic.AtomicReference

/**
 * The banner configurations loaded last (remote or the default asset); null until loaded.
 */
class BannerConfigurationCache {
    internal val bannerConfiguration = AtomicReference<List<BannerConfigDto>?>(null)
}
