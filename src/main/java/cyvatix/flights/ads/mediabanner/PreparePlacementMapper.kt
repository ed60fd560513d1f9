/*
 * Maps each set of targeting params to the repository's preparation of the results placement, so a
 * stream of params can be flatMapped into placement loads.
 */
package cyvatix.flights.ads.mediabanner

import cyvatix.flights.ads.core.FlightsAdvertisementPlacement
import cyvatix.flights.ads.core.targeting.mediabanner.MediaBannerTargetingParams
import io.reactivex.Completable
import io.reactivex.functions.Function

class PreparePlacementMapper(
    private val repository: MediaBannerRepository,
) : Function<MediaBannerTargetingParams, Completable> {
    override fun apply(params: MediaBannerTargetingParams) =
        repository.preparePlacement(
            placement = FlightsAdvertisementPlacement.ResultsPlacement,
            params = params
        )
}
