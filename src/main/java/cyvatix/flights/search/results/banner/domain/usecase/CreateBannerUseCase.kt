package cyvatix.flights.search.results.banner.domain.usecase

import cyvatix.flights.search.results.banner.domain.model.Banner
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateAdMobBannerUseCase
import cyvatix.flights.search.results.banner.domain.usecase.internal.CreateMediaBannerUseCase

/**
 * The banner to show on top of the results: an ad network banner when it is due, otherwise the
 * loaded media banner, otherwise none.
 */
internal class CreateBannerUseCase(
    private val createAdMobBanner: CreateAdMobBannerUseCase,
    private val createMediaBanner: CreateMediaBannerUseCase,
) {
    operator fun invoke(): Banner? =
        createAdMobBanner() ?: createMediaBanner()?.let { Banner.MediaBanner(it) }
}
