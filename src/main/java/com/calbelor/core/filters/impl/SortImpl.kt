/*
 * Picks the hotel ordering for the current sort type and publishes every type change to a
 * replaying relay. The comparators are created lazily on first use and then reused. Multi-key
 * orders are chained with then, so each later comparator only breaks ties left by the ones before
 * it. The type starts as ByRank, reset returns to it, and inInitialState checks for it.
 */
package com.calbelor.core.filters.impl

import com.calbelor.core.favorites.repo.FavoritesRepository
import com.calbelor.core.filters.Sort
import com.calbelor.core.filters.sort.DiscountComparator
import com.calbelor.core.filters.sort.DistanceComparator
import com.calbelor.core.filters.sort.FavoritesComparator
import com.calbelor.core.filters.sort.PopularityComparator
import com.calbelor.core.filters.sort.PriceComparator
import com.calbelor.core.filters.sort.RankComparator
import com.calbelor.core.filters.sort.RatingComparator
import com.calbelor.core.filters.sort.ReviewsCountComparator
import com.calbelor.core.filters.sort.RoomsAvailabilityComparator
import com.calbelor.core.filters.sort.TrendingSpeedComparator
import com.calbelor.sdk.model.GodHotel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlin.comparisons.then
import kotlin.properties.Delegates

internal class SortImpl(
    favoritesRepository: FavoritesRepository,
    val filters: FiltersImpl,
) : Sort {

    private val discountComparator by lazy { DiscountComparator() }
    private val favoritesComparator by lazy { FavoritesComparator(favoritesRepository) }
    private val popularityComparator by lazy { PopularityComparator() }
    private val reviewsCountComparator by lazy { ReviewsCountComparator() }
    private val priceComparator by lazy { PriceComparator() }
    private val rankComparator by lazy { RankComparator() }
    private val ratingComparator by lazy { RatingComparator() }
    private val trendingSpeedComparator by lazy { TrendingSpeedComparator() }
    private val roomsAvailabilityComparator by lazy { RoomsAvailabilityComparator() }

    /**
     * A new DistanceComparator is built on each call because its target comes from the current
     * ByDistance value.
     */
    fun comparator(): Comparator<GodHotel> = when (val type = type) {
        // Two hotels tied under favoritesComparator fall back to rank, and a rank tie falls back
        // to popularity.
        Sort.Type.ByRank -> favoritesComparator then rankComparator then popularityComparator
        Sort.Type.ByDiscount -> roomsAvailabilityComparator then discountComparator then rankComparator then popularityComparator
        is Sort.Type.ByDistance -> DistanceComparator(type.distanceTarget)
        Sort.Type.ByReviewsCount -> reviewsCountComparator
        Sort.Type.ByPrice -> priceComparator
        Sort.Type.ByRating -> ratingComparator
        Sort.Type.ByTrendingSpeed -> trendingSpeedComparator then ratingComparator then rankComparator then popularityComparator
    }

    /**
     * Must be declared before type, whose delegate reads it as the starting value.
     */
    private val initialType: Sort.Type = Sort.Type.ByRank

    // Every new sort type is pushed to the stream
    override var type: Sort.Type by Delegates.observable(initialType) { _, _, newType ->
        sortTypeStream.accept(newType)
    }

    /**
     * Seeded from type, so it starts at ByRank, and as a BehaviorRelay it replays the latest type
     * to each new subscriber.
     */
    val sortTypeStream: BehaviorRelay<Sort.Type> = BehaviorRelay.createDefault(type)

    override fun inInitialState(): Boolean = type == initialType

    override fun observeSortType(): Observable<Sort.Type> = sortTypeStream

    override fun reset() {
        type = initialType
    }
}
