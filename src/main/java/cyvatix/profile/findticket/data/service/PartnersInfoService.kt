package cyvatix.profile.findticket.data.service

import cyvatix.profile.findticket.data.service.model.Partner
import cyvatix.profile.findticket.data.service.model.PartnersInfoResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The partners (sellers) service: how each seller's tickets can be found and who to contact.
 */
interface PartnersInfoService {
    /**
     * All partners, or those whose names match query when it is given.
     */
    @GET("partners")
    fun getPartnersInfo(@Query("query") query: String?): Single<PartnersInfoResponse>

    @GET("partners/{id}")
    fun getPartnerInfoById(@Path("id") id: Long): Single<Partner>
}
