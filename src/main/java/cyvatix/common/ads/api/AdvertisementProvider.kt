package cyvatix.common.ads.api

import io.reactivex.Maybe

/**
 * The ad network: the ad of [unitId] in the template [templateId] for [targetingParams], or empty
 * when there is none.
 */
interface AdvertisementProvider {

    fun getAdvertisement(
        unitId: String,
        templateId: String,
        targetingParams: Map<String, Any?>,
        acceptCache: Boolean
    ): Maybe<Advertisement>
}
