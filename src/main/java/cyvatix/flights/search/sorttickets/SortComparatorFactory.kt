package cyvatix.flights.search.sorttickets

import cyvatix.flights.search.engine.model.Ticket
import cyvatix.flights.search.sorttickets.comparator.ArrivalComparator
import cyvatix.flights.search.sorttickets.comparator.ArrivalOnReturnComparator
import cyvatix.flights.search.sorttickets.comparator.BadgeComparator
import cyvatix.flights.search.sorttickets.comparator.DepartureComparator
import cyvatix.flights.search.sorttickets.comparator.DepartureOnReturnComparator
import cyvatix.flights.search.sorttickets.comparator.DurationComparator
import cyvatix.flights.search.sorttickets.comparator.PriceComparator
import cyvatix.flights.search.sorttickets.comparator.RatingComparator

/**
 * Comparators of the sort types; ties are broken by price and then rating where the type itself
 * does not decide.
 */
class SortComparatorFactory {

    private val priceComparator = PriceComparator()
    private val ratingComparator = RatingComparator()
    private val durationComparator = DurationComparator()
    private val departureComparator = DepartureComparator()
    private val departureOnReturnComparator = DepartureOnReturnComparator()
    private val arrivalComparator = ArrivalComparator()
    private val arrivalOnReturnComparator = ArrivalOnReturnComparator()
    private val badgePrimaryComparator = BadgeComparator(0)
    private val badgeSecondaryComparator = BadgeComparator(1)

    /**
     * For a complex (open jaw) search the return-leg orders make no sense, so they fall back to the
     * order of the first leg.
     */
    fun create(type: SortType, isComplexSearch: Boolean): Comparator<Ticket> = when (type) {
        SortType.ByBadge -> badgePrimaryComparator
            .then(badgeSecondaryComparator)
            .then(priceComparator)
            .then(ratingComparator)
        SortType.ByPrice -> priceComparator.then(ratingComparator)
        SortType.ByRating -> ratingComparator.then(priceComparator)
        SortType.ByDuration -> durationComparator
            .then(priceComparator)
            .then(ratingComparator)
        SortType.ByDeparture -> departureComparator.then(priceComparator)
        SortType.ByArrival -> arrivalComparator.then(priceComparator)
        SortType.ByDepartureOnReturn ->
            (if (isComplexSearch) departureComparator else departureOnReturnComparator).then(priceComparator)
        SortType.ByArrivalOnReturn ->
            (if (isComplexSearch) arrivalComparator else arrivalOnReturnComparator).then(priceComparator)
    }
}
