/*
 * Wraps the shared ad provider so callers pass a placement and typed targeting input and get back
 * an ad whose params are already typed by that placement.
 */
package cyvatix.flights.ads.core

import cyvatix.common.ads.api.AdvertisementProvider
import io.reactivex.Maybe

class FlightsAdvertisementProvider(
    val baseProvider: AdvertisementProvider
) {

    fun <ParamsType, TargetingParamsType> getAdvertisement(
        placement: FlightsAdvertisementPlacement<ParamsType, TargetingParamsType>,
        params: TargetingParamsType
    ): Maybe<TypedAdvertisement<ParamsType>> {
        // Targeting is mapped as soon as this is called; the params mapper runs only if the Maybe
        // emits, and an empty result stays empty.
        return baseProvider.getAdvertisement(
            unitId = placement.unitId,
            templateId = placement.templateId,
            targetingParams = placement.targetingParamsMapper(params),
            acceptCache = true,
        ).map { baseAdvertisement ->
            TypedAdvertisement(
                params = placement.paramsMapper(baseAdvertisement.params),
                baseAdvertisement = baseAdvertisement,
            )
        }
    }
}
