package cyvatix.flights.search.results.banner.domain.usecase.internal

import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.mediabanner.MediaBannerRepository
import cyvatix.flights.search.shared.searchparams.SearchParams
import io.reactivex.Completable

/**
 * Loads the media banner of the results placement for a search; completes when it is ready to be
 * shown or there is none.
 */
internal class FetchMediaBannerUseCase(
    private val mediaBannerRepository: MediaBannerRepository
) {
    operator fun invoke(searchParams: SearchParams): Completable = Completable.defer {
        val targetingParams = mediaBannerRepository.mediaBannerTargetingParamsFactory.create(searchParams)
        mediaBannerRepository.preparePlacement(FlightsAdvertisementPlacement.ResultsPlacement, targetingParams)
    }
}
