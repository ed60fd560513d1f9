/*
 * Fetches one-way and round-trip price charts from a GraphQL endpoint through Apollo, using the
 * authorization interceptor on the shared HTTP client. Each method builds a query from its
 * arguments and turns the Apollo call into an Rx stream. It then maps every returned price
 * fragment to a PriceCalendarItem and keeps only the first response as a Single. Both methods use
 * the same client and the same field mapping.
 */
package cyvatix.explore.shared.minprices

import cyvatix.explore.shared.minprices.type.TripClass

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo

import io.reactivex.Single

import okhttp3.OkHttpClient

class MinPricesServiceImpl(okHttpClient: OkHttpClient) : MinPricesService {

    /**
     * newBuilder() leaves the caller's OkHttp client unchanged, so only requests made through this
     * Apollo client carry the header.
     */
    val client = ApolloClient.builder()
        .serverUrl("https://api.example/query")
        .callFactory(okHttpClient.newBuilder().addInterceptor(AuthorizationInterceptor).build())
        .build()

    override fun getOneWayPriceChartPrices(
        origin: String,
        destination: String,
        direct: Boolean,
        tripClass: String
    ): Single<List<PriceCalendarItem>> = Rx2Apollo.from(
        client.query(
            OneWayPriceChartPricesQuery(
                origin,
                destination,
                direct,
                // Unknown raw values fall back to UNKNOWN__
                TripClass.values().find { it.rawValue == tripClass } ?: TripClass.UNKNOWN__
            )
        )
    ).map {
        // checkNotNull throws IllegalStateException when a response has no data, which fails the
        // Single. A null distance becomes 0. If the stream completes with no response,
        // firstOrError emits NoSuchElementException.
        checkNotNull(it.data).pricesOneWay.map { item -> item.fragments.priceChartPrice }.map { price ->
            PriceCalendarItem(
                departDate = price.departDate,
                destination = price.destinationAirportData,
                distance = price.distance ?: 0,
                duration = price.duration,
                origin = price.originAirportData,
                returnDate = price.returnDate,
                value = price.value,
                numberOfChanges = price.numberOfChanges
            )
        }
    }.firstOrError()

    /**
     * The query constructor takes maxDuration before minDuration, the reverse of this method's
     * order. Null durations are passed through Input.fromNullable.
     */
    override fun getRoundTripPriceChartPrices(
        origin: String,
        destination: String,
        direct: Boolean,
        tripClass: String,
        minDuration: Int?,
        maxDuration: Int?
    ): Single<List<PriceCalendarItem>> = Rx2Apollo.from(
        client.query(
            RoundTripPriceChartPricesQuery(
                origin,
                destination,
                direct,
                // Unknown raw values fall back to UNKNOWN__
                TripClass.values().find { it.rawValue == tripClass } ?: TripClass.UNKNOWN__,
                Input.fromNullable(maxDuration),
                Input.fromNullable(minDuration)
            )
        )
    ).map {
        checkNotNull(it.data).pricesRoundTrip.map { item -> item.fragments.priceChartPrice }.map { price ->
            PriceCalendarItem(
                departDate = price.departDate,
                destination = price.destinationAirportData,
                distance = price.distance ?: 0,
                duration = price.duration,
                origin = price.originAirportData,
                returnDate = price.returnDate,
                value = price.value,
                numberOfChanges = price.numberOfChanges
            )
        }
    }.firstOrError()
}
