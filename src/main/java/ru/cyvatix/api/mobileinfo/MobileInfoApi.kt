package ru.cyvatix.api.mobileinfo

import io.reactivex.Single
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Query
import ru.cyvatix.di.AppComponent
import ru.cyvatix.api.mobileinfo.model.AirlineApiModel
import ru.cyvatix.api.mobileinfo.model.AutofillGateId
import ru.cyvatix.api.mobileinfo.model.FaqApiModel
import ru.cyvatix.api.mobileinfo.model.PartnerApiModel
import ru.cyvatix.api.mobileinfo.model.SocialNetworkApiModel
import cyvatix.common.network.BaseRetrofitBuilder

/**
 * The reference data service of the app: airlines, agencies (partners), currency rates, FAQ,
 * support social networks and the agencies that accept autofilled passenger data.
 */
object MobileInfoApi {

    /** On the host of the app's own servers (its host setting). */
    @JvmStatic
    fun getService(okHttpClient: OkHttpClient): Service =
        BaseRetrofitBuilder.create(okHttpClient)
            .baseUrl(AppComponent.appComponent.hostsConfig().flightEngineHost.trimEnd('/') + "/v1/")
            .build()
            .create(Service::class.java)

    interface Service {

        @GET("airlines_info")
        fun loadAirlinesInfo(@Query("locale") locale: String): Single<List<AirlineApiModel>>

        @GET("partners_info")
        fun loadPartnersInfo(@Query("locale") locale: String): Single<List<PartnerApiModel>>

        /**
         * Rates of currencies (lower-case codes) to the unified currency.
         */
        @GET("currency_rates")
        fun loadCurrencyRates(@Query("locale") locale: String): Single<Map<String, Double>>

        @GET("faq")
        fun getFaq(@Query("locale") locale: String): Single<List<FaqApiModel>>

        @GET("social_networks")
        fun getSocialNetworks(@Query("locale") locale: String): Single<List<SocialNetworkApiModel>>

        /**
         * Only the headers, to see when the list last changed.
         */
        @HEAD("autofill_gates")
        fun getAutofillGatesHead(): Single<Response<Void>>

        @GET("autofill_gates")
        fun getAutofillGates(): Single<List<AutofillGateId>>
    }
}
