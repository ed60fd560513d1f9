package cyvatix.flights.search.bannerconfiguration.impl.data.repository

import android.content.res.AssetManager

/**
 * Groups the app's assets, which hold the default configuration, with the parser for it.
 */
class BannerConfigurationLocalDataSource(
    val assets: AssetManager,
    val bannerConfigurationParser: BannerConfigurationParser,
)
