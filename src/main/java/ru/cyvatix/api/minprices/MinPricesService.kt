package ru.cyvatix.api.minprices

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import ru.cyvatix.api.minprices.`object`.CountryPricesResponse
import ru.cyvatix.api.minprices.`object`.MinPricesResponse
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.minprices.`object`.PriceCalendarResponse

/**
 * The service of cached lowest prices found by earlier searches: by date for a route, by month, for
 * the price chart and for the cities of a country. Dates are yyyy-MM-dd, months the first day of a
 * month.
 */
interface MinPricesService {

    /**
     * Lowest prices by date for a month of departures (or of returns for a depart date). A null
     * query value is left out of the request.
     */
    @GET("v2/prices/month-matrix")
    fun getMinPrices(
        @Query("origin") origin: String?,
        @Query("destination") destination: String?,
        @Query("depart_date") departDate: String?,
        @Query("return_date") returnDate: String?,
        @Query("depart_month") departMonth: String?,
        @Query("return_month") returnMonth: String?,
        @Query("one_way") oneWay: Boolean,
    ): Single<MinPricesResponse>

    /**
     * Prices by date for a route (or from an origin to anywhere when destination is null).
     */
    @GET("v2/prices/calendar")
    fun getCalendarPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String?,
        @Query("only_direct") onlyDirect: Boolean,
        @Query("force_instant_tickets") forceInstantTickets: Boolean,
        @Query("one_way") oneWay: Boolean,
        @Query("depart_months[]") departMonths: List<String>?,
        @Query("return_months[]") returnMonths: List<String>?,
        @Query("max_trip_duration") maxDuration: Int?,
        @Query("min_trip_duration") minDuration: Int?,
        @Query("convenient") convenient: Boolean = false,
        @Query("no_uk_visa") noUkVisa: Boolean = false,
    ): Single<List<PriceCalendarItem>>

    @GET("v2/prices/chart")
    fun getOneWayPriceChartPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("only_direct") direct: Boolean,
        @Query("trip_class") tripClass: String,
    ): Single<List<PriceCalendarItem>>

    @GET("v2/prices/chart?one_way=false")
    fun getRoundTripPriceChartPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("only_direct") direct: Boolean,
        @Query("trip_class") tripClass: String,
        @Query("min_trip_duration") minDuration: Int?,
        @Query("max_trip_duration") maxDuration: Int?,
    ): Single<List<PriceCalendarItem>>

    /**
     * The latest prices from origin to the cities of a country, or to all cities when the
     * country is null.
     */
    @GET("v2/prices/latest")
    fun getLatestPrices(
        @Query("origin") origin: String,
        @Query("destination_country") destinationCountry: String?,
        @Query("destination") destination: String?,
        @Query("depart_date") departDate: String?,
        @Query("return_date") returnDate: String?,
        @Query("one_way") oneWay: Boolean,
        @Query("trip_class") tripClass: String,
    ): Single<PriceCalendarResponse>

    /**
     * The latest lowest prices from origin to every city of a country.
     */
    @GET("v2/prices/latest")
    fun getCountryLatestPrices(
        @Query("origin") origin: String,
        @Query("destination_country") destinationCountry: String,
        @Query("one_way") oneWay: Boolean,
        @Query("trip_class") tripClass: String,
    ): Single<CountryPricesResponse>

    /**
     * Prices of the route on the dates around the given ones (a week matrix), for the cheaper
     * dates tip of the results. returnDate is null for one way trips; returnDateRange is how many
     * days around the dates are looked at.
     */
    @GET("v2/prices/week-matrix")
    fun getNearestPrices(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("depart_date") departDate: String,
        @Query("return_date") returnDate: String?,
        @Query("return_date_range") returnDateRange: Int,
    ): Single<PriceCalendarResponse>
}
