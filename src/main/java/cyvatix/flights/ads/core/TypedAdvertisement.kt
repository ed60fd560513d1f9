package cyvatix.flights.ads.core

import cyvatix.common.ads.api.Advertisement

/**
 * An advertisement from the base provider together with its params mapped to the placement's
 * format. Impressions and clicks are tracked on baseAdvertisement.
 */
data class TypedAdvertisement<ParamsType>(
    val params: ParamsType,
    val baseAdvertisement: Advertisement,
)
