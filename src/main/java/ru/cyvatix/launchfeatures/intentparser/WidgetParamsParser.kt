/*
 * Turns a launch intent carrying a JSON best-price item into a flight search builder. The JSON is
 * parsed with Gson, then the item's origin and destination city codes are resolved to places
 * through the blocking places repository, on the calling thread. One outbound segment is always
 * built. A mirrored return segment is added only when the item has a return date. The currency
 * comes from app preferences at parse time, and an intent without the extra raises
 * BadLaunchException.
 */
package ru.cyvatix.launchfeatures.intentparser

import android.content.Intent

import cyvatix.common.preferences.AppPreferences

import com.google.gson.Gson

import ru.cyvatix.api.bestprices.`object`.BestPriceItem
import ru.cyvatix.core.R
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.launchfeatures.BadLaunchException
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.utils.SearchParamsUtils

class WidgetParamsParser : BaseSearchUrlParser {

    private val blockingPlacesRepository: BlockingPlacesRepository =
        CyvatixDependencies.dependencies.blockingPlacesRepository()
    private val appPreferences: AppPreferences =
        CyvatixDependencies.dependencies.appPreferences()

    /**
     * The repository lookups below are synchronous and block the calling thread.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override fun parseParams(intent: Intent): SearchParams.Builder {

        // A missing extras bundle and a missing key both give null and lead to the exception
        // branch.
        val launchData = intent.extras?.getString(KEY_BEST_PRICE_ITEM_JSON, null)
        return if (launchData != null) {
            val bestPriceItem = Gson().fromJson(launchData, BestPriceItem::class.java)
            // Both places are resolved before any segment is built, because the return segment
            // reuses them with origin and destination swapped.
            val origin = blockingPlacesRepository.getPlaceByCityIataInSearchableSync(bestPriceItem.origin)
            val destination = blockingPlacesRepository.getPlaceByCityIataInSearchableSync(bestPriceItem.destination)
            val segment = Segment().apply {
                this.origin = origin.code
                this.destination = destination.code
                originType = SearchParamsUtils.convertToSegmentType(origin.type)
                destinationType = SearchParamsUtils.convertToSegmentType(destination.type)
                date = bestPriceItem.departDate
            }

            // Passenger counts (1, 0, 0), source and trip class are fixed; only the currency
            // depends on user settings.
            val searchParamsBuilder = SearchParams.Builder()
                .passengers(Passengers(1, 0, 0))
                .addSegment(segment)
                .source(".widget")
                .currency(appPreferences.currency.get())
                .tripClass("Y")

            // For example, an item from A to B with a return date yields two segments: A→B on
            // departDate and B→A on returnDate. Without a return date it yields only A→B.
            if (bestPriceItem.returnDate != null) {
                val returnSegment = Segment().apply {
                    this.origin = destination.code
                    this.destination = origin.code
                    originType = SearchParamsUtils.convertToSegmentType(destination.type)
                    destinationType = SearchParamsUtils.convertToSegmentType(origin.type)
                    date = bestPriceItem.returnDate
                }
                searchParamsBuilder.addSegment(returnSegment)
            }
            searchParamsBuilder
        } else {
            throw BadLaunchException("no data", R.string.bad_launch_error)
        }
    }

    companion object {
        const val KEY_BEST_PRICE_ITEM_JSON = "KEY_BEST_PRICE_ITEM_JSON"
    }
}
