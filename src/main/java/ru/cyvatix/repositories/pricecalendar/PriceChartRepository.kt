/*
 * Loads calendar prices for one request and maps them to chart data. A request is first looked up
 * in a cache keyed by its parameters. On a miss, the prices are fetched on the io scheduler, from
 * the GraphQL service when the PRICE_CHART_GQL flag is on and from the legacy service otherwise.
 * The fetched list is stored under those parameters before mapping. Both sources end as
 * PriceCalendarItem lists, so the cache and the mapper handle them the same way.
 */
package ru.cyvatix.repositories.pricecalendar

import kotlin.math.roundToLong

import com.google.android.gms.internal.gtm.ExpiringCache
import com.ixdelia.core.featureflags.FeatureFlag
import com.ixdelia.core.featureflags.FeatureFlagsRepository
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.minprices.`object`.PriceCalendarRequestParams
import ru.cyvatix.repositories.pricecalendar.mapper.PriceChartDataMapper
import ru.cyvatix.repositories.pricecalendar.model.PriceChartData

class PriceChartRepository(
    val legacyMinPricesService: MinPricesService,
    val minPricesService: cyvatix.explore.shared.minprices.MinPricesService,
    val priceMapMapper: PriceChartDataMapper,
    val featureFlagsRepository: FeatureFlagsRepository
) {

    /**
     * Silences deprecation warnings here, such as the one from reading the deprecated
     * CACHE_EXPIRE_TIME.
     */
    @Suppress("DEPRECATION")
    val cache = ExpiringCache<PriceCalendarRequestParams, List<PriceCalendarItem>>(CACHE_EXPIRE_TIME)

    fun getPrices(params: PriceCalendarRequestParams): Single<PriceChartData> {
        // A null from cache.get makes this Maybe complete empty, and only then does switchIfEmpty
        // subscribe to the network Single; the mapper gets true for round trips.
        val cacheMaybe = Maybe.fromCallable<List<PriceCalendarItem>> {
            cache.get(params)
        }

        // The flag is read when getPrices is called, not when the result is subscribed, so a later
        // flag change needs a new call.
        val priceMapSingle: Single<List<PriceCalendarItem>> = if (featureFlagsRepository.isEnabled(FeatureFlag.PRICE_CHART_GQL)) {
            Single.just(params.oneWay)
                .flatMap { isOneWay ->
                    if (isOneWay) {
                        minPricesService.getOneWayPriceChartPrices(params.origin, params.destination, params.onlyDirect, params.tripClass)
                    } else {
                        minPricesService.getRoundTripPriceChartPrices(
                            params.origin,
                            params.destination,
                            params.onlyDirect,
                            params.tripClass,
                            params.maxTripDuration,
                            params.minTripDuration
                        )
                    }
                }
                .map {
                    // Numbers are rounded to the nearest whole, so a value of 1234.5 becomes 1235
                    // and a duration of 95.0 becomes 95; a NaN value makes roundToLong throw.
                    it.map { item ->
                        PriceCalendarItem(
                            true,
                            item.departDate,
                            item.destination,
                            item.distance,
                            // The chart gives the duration untyped: a number of minutes, or its text.
                            (item.duration as? Number)?.toInt() ?: item.duration.toString().toIntOrNull() ?: 0,
                            item.origin,
                            item.returnDate,
                            true,
                            item.value.roundToLong(),
                            item.numberOfChanges
                        )
                    }
                }
                .subscribeOn(Schedulers.io())
        } else {
            // Any trip class other than "Y" is passed as true, so "C" gives true and "Y" gives
            // false.
            val newPriceMapEntries = legacyMinPricesService.getCalendarPrices(
                params.origin, params.destination, params.onlyDirect,
                params.tripClass != "Y",
                params.oneWay,
                null,
                null,
                params.maxTripDuration,
                params.minTripDuration,
                true
            ).subscribeOn(Schedulers.io())
            newPriceMapEntries
        }

        // Cached entries first; otherwise load and remember them
        return cacheMaybe
            .switchIfEmpty(priceMapSingle.doOnSuccess { entries -> cache.set(params, entries) })
            .map { entries -> priceMapMapper.map(entries, !params.oneWay) }
    }

    /**
     * CACHE_EXPIRE_TIME is 15 minutes in milliseconds, which is 900000.
     */
    companion object {
        @Deprecated("")
        val CACHE_EXPIRE_TIME = TimeUnit.MINUTES.toMillis(15L)
    }
}
