/*
 * Looks up the advertisement for the results placement in MediaBannerRepository and returns only
 * its params. The safe call turns a missing advertisement into null.
 */
package cyvatix.flights.search.results.banner.domain.usecase.internal

import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.core.format.mediabanner.MediaBannerParams
import cyvatix.flights.ads.mediabanner.MediaBannerRepository

internal class CreateMediaBannerUseCase(private val mediaBannerRepository: MediaBannerRepository) {

    /**
     * Null when the placement has no ad.
     */
    operator fun invoke(): MediaBannerParams? =
        mediaBannerRepository
            .getAdvertisement(FlightsAdvertisementPlacement.ResultsPlacement)
            ?.params
}
