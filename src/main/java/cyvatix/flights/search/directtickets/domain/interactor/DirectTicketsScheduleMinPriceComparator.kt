/*
 * Orders schedules by minimum price, ascending, using compareValues on minPrice.
 */
package cyvatix.flights.search.directtickets.domain.interactor

import cyvatix.flights.search.directtickets.domain.model.DirectTicketsSchedule

class DirectTicketsScheduleMinPriceComparator<T : DirectTicketsSchedule> : Comparator<T> {
  override fun compare(o1: T, o2: T): Int = compareValues(o1.minPrice, o2.minPrice)
}
