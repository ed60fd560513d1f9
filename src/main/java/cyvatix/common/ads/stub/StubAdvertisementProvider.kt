package cyvatix.common.ads.stub

import cyvatix.common.ads.api.Advertisement
import cyvatix.common.ads.api.AdvertisementProvider
import io.reactivex.Maybe

/**
 * Stand-in for the ad network, for builds without ads: no ad is ever served.
 */
object StubAdvertisementProvider : AdvertisementProvider {

    override fun getAdvertisement(
        unitId: String,
        templateId: String,
        targetingParams: Map<String, Any?>,
        acceptCache: Boolean
    ): Maybe<Advertisement> = Maybe.empty()
}
