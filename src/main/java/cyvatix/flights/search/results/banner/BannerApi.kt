package cyvatix.flights.search.results.banner

import cyvatix.flights.search.results.banner.data.BannerDataSource

/**
 * The banner feature as the app sees it; the instance is set when the app starts.
 */
interface BannerApi {
    val bannerDataSource: BannerDataSource

    companion object {
        lateinit var instance: BannerApi
    }
}
