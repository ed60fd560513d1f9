/*
 * Corrects a price-range change made on the results card when the new range would hold none of the
 * filtered prices. changePriceRange works out which end moved and picks a replacement range from
 * the prices. It then publishes an Adjustment and passes the corrected range to the inherited
 * changePriceRange. Any other change reaches the inherited method untouched.
 */
package com.calbelor.ui.screen.search.list.card.price

import cyvatix.common.util.maxSmallerThan
import cyvatix.common.util.minBiggerThan
import com.calbelor.core.filters.FiltersRepository
import com.calbelor.core.profile.preferences.ProfilePreferences
import com.calbelor.core.search.priceformatter.CurrencySignFormatter
import com.calbelor.core.search.priceformatter.PriceFormatter
import com.calbelor.sdk.SearchRepository
import com.calbelor.ui.screen.filters.price.PriceFilterInteractor
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.ClosedRange

class PriceFilterCardInteractor(
    searchRepository: SearchRepository,
    filtersRepository: FiltersRepository,
    priceFormatter: PriceFormatter,
    currencySignFormatter: CurrencySignFormatter,
    profilePreferences: ProfilePreferences
) : PriceFilterInteractor(
    searchRepository = searchRepository,
    filtersRepository = filtersRepository,
    priceFormatter = priceFormatter,
    currencySignFormatter = currencySignFormatter,
    profilePreferences = profilePreferences
),
    PriceFilterCardContract.Interactor {

    /**
     * A PublishRelay keeps no past values, so an adjustment emitted while nothing subscribes is
     * dropped.
     */
    private val adjustmentsStream = PublishRelay.create<Adjustment>()

    override fun observeAdjustments(): Observable<Adjustment> = adjustmentsStream

    override fun changePriceRange(
        filteredPrices: List<Double>,
        prevRange: ClosedRange<Double>,
        range: ClosedFloatingPointRange<Double>
    ) {
        // Adjusting happens only when there are prices and the requested range contains none of
        // them; an empty list passes the range through unchanged.
        if (filteredPrices.isNotEmpty() && filteredPrices.none { range.contains(it) }) {
            // Compares each end with the previous range. For example, 100.0..500.0 to 200.0..500.0
            // gives START, and to 200.0..450.0 gives BOTH.
            val changedSegment = when {
                prevRange.start != range.start && prevRange.endInclusive == range.endInclusive -> Adjustment.Segment.START
                prevRange.start == range.start && prevRange.endInclusive != range.endInclusive -> Adjustment.Segment.END
                prevRange.start != range.start && prevRange.endInclusive != range.endInclusive -> Adjustment.Segment.BOTH
                else -> Adjustment.Segment.NONE
            }

            val adjustedRange = when (changedSegment) {
                // Keeps the end and takes the start from maxSmallerThan on the end value, falling
                // back to the end itself when that returns null.
                Adjustment.Segment.START -> filteredPrices.maxSmallerThan(value = range.endInclusive)
                    .let { value -> value ?: range.endInclusive }
                    .let { start -> start..range.endInclusive }
                Adjustment.Segment.END -> filteredPrices.minBiggerThan(value = range.start)
                    .let { value -> value ?: range.start }
                    .let { end -> range.start..end }
                else -> {
                    // BOTH and NONE query each end shifted inward by 1e-3, and each end falls back
                    // to the requested one on null.
                    val start = filteredPrices.maxSmallerThan(value = range.start + 1e-3).let { value ->
                        value ?: range.start
                    }
                    val end = filteredPrices.minBiggerThan(value = range.endInclusive - 1e-3).let { value ->
                        value ?: range.endInclusive
                    }
                    start..end
                }
            }

            // The adjustment is published before the inherited method runs. priceRange spans the
            // lowest to highest filtered price, e.g. [300.0, 50.0, 120.0] gives 50.0..300.0.
            adjustmentsStream.accept(
                Adjustment(
                    changedSegment = changedSegment,
                    adjustedRange = adjustedRange,
                    priceRange = filteredPrices.sorted().let { sortedPrices ->
                        val min = sortedPrices.firstOrNull() ?: 0.0
                        val max = sortedPrices.lastOrNull() ?: 0.0
                        min..max
                    }
                )
            )

            super.changePriceRange(filteredPrices, prevRange, adjustedRange)
        } else {
            super.changePriceRange(filteredPrices, prevRange, range)
        }
    }

    /**
     * One correction: which end the user moved, the range actually applied, and the span of prices
     * the presenter compares it against.
     */
    data class Adjustment(
        val changedSegment: Segment,
        val adjustedRange: ClosedFloatingPointRange<Double>,
        val priceRange: ClosedFloatingPointRange<Double>
    ) {
        enum class Segment { START, END, BOTH, NONE }
    }
}
