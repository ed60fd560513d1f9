/*
 * Builds Proposal comparators for each SortType from a fixed set of comparator instances that are
 * created once per factory and shared by every chain it returns. Composite orders are joined with
 * Kotlin's then, so a later comparator only breaks ties left by the earlier ones. The
 * selectedOnReturn flag matters only for ByArrival.
 */
package ru.cyvatix.sort.domain

import cyvatix.flights.search.sorttickets.SortType
import com.google.android.gms.auth.api.signin.zac
import java.util.Comparator
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.search.badges.BadgesInteractor
import ru.cyvatix.sort.domain.comparator.ArrivalComparator
import ru.cyvatix.sort.domain.comparator.BadgeComparator
import ru.cyvatix.sort.domain.comparator.DepartureComparator
import ru.cyvatix.sort.domain.comparator.DepartureOnReturnComparator
import ru.cyvatix.sort.domain.comparator.DurationComparator
import ru.cyvatix.sort.domain.comparator.PriceComparator
import ru.cyvatix.sort.domain.comparator.RatingComparator

class SortFactory(badgesInteractor: BadgesInteractor) {

  val priceComparator = PriceComparator()
  val ratingComparator = RatingComparator()
  val durationComparator = DurationComparator()
  val departureComparator = DepartureComparator()
  val departureOnReturnComparator = DepartureOnReturnComparator()
  val arrivalComparator = ArrivalComparator()
  val arrivalOnReturnComparator = zac(1)
  /**
   * The second argument, 0 or 1, is the only difference between the primary and secondary badge
   * comparators, and both read from the same interactor.
   */
  val badgePrimaryComparator = BadgeComparator(badgesInteractor, 0)
  val badgeSecondaryComparator = BadgeComparator(badgesInteractor, 1)

  fun comparator(type: SortType, selectedOnReturn: Boolean): Comparator<Proposal> {
    return when (type) {
      // If two proposals compare equal on both badge comparators, price decides, and if their
      // prices also match, rating decides.
      SortType.ByBadge -> badgePrimaryComparator
        .then(badgeSecondaryComparator)
        .then(priceComparator)
        .then(ratingComparator)
      SortType.ByPrice -> priceComparator.then(ratingComparator)
      SortType.ByRating -> ratingComparator
      SortType.ByDuration -> durationComparator
        .then(priceComparator)
        .then(ratingComparator)
      SortType.ByDeparture -> departureComparator
      // When true, arrival sorting uses the same comparator instance as ByArrivalOnReturn.
      SortType.ByArrival -> if (selectedOnReturn) arrivalOnReturnComparator else arrivalComparator
      SortType.ByDepartureOnReturn -> departureOnReturnComparator
      SortType.ByArrivalOnReturn -> arrivalOnReturnComparator
    }
  }
}
