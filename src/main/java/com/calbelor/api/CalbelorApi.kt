package com.calbelor.api

import com.calbelor.api.model.AutocompleteResponse
import com.calbelor.api.model.City
import com.calbelor.api.model.Coordinates
import com.calbelor.api.model.Currency
import com.calbelor.api.model.HotelInfoResponse
import com.calbelor.api.model.HotelReview
import com.ixdelia.utils.BuildInfo
import io.reactivex.Single
import retrofit2.Retrofit
import java.util.Locale

/**
 * Entry to the hotels server. host and token identify the app; the interceptors of the client the
 * retrofit was built with send them. Calls that need the locale take it from the device.
 */
class CalbelorApi(
    retrofit: Retrofit,
    val appType: BuildInfo.AppType,
    val host: String,
    val token: String
) {

    val service: CalbelorService = retrofit.create(CalbelorService::class.java)

    /**
     * The device language with its region, e.g. "en-US".
     */
    fun locale(): String = Locale.getDefault().toLanguageTag()

    fun currencyList(): Single<List<Currency>> = service.currencies(locale())

    fun autocomplete(query: String, engine: String?): Single<AutocompleteResponse> =
        service.autocomplete(query, locale(), engine)

    fun nearbyCities(coordinates: Coordinates, limit: Int?, engine: String?): Single<List<City>> =
        service.nearbyCities(coordinates.latitude, coordinates.longitude, limit, locale(), engine)

    fun hotelInfo(hotelId: Int, engine: String?): Single<HotelInfoResponse> =
        service.hotelInfo(hotelId, locale(), engine)

    fun hotelReviews(
        hotelId: Int,
        limit: Int,
        offset: Int,
        enableFakeComments: Boolean,
        searchId: String?,
        searchEngine: String?
    ): Single<List<HotelReview>> =
        service.hotelReviews(hotelId, limit, offset, enableFakeComments, searchId, locale(), searchEngine)
}
