/*
 * Holds the parameters of one explore search: its places, period, dates, passenger counts, trip
 * class and filters.
 */
package cyvatix.explore.statistics.model

import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Only departureType, departureIata and tripClass must be given; arrival and period default to
 * NONE, passenger counts to zero and roundTrip to true.
 */
internal data class ExploreSearchStatisticsData(
  val departureType: DepartureType?,
  val departureIata: String,
  val arrivalType: ArrivalType = ArrivalType.NONE,
  val arrivalIata: String? = null,
  val periodType: PeriodType = PeriodType.NONE,

  val departureDay: LocalDate? = null,

  val flexibleDayRange: Boolean = false,
  val departureMonths: List<YearMonth> = emptyList(),
  val roundTrip: Boolean = true,

  val arrivalDay: LocalDate? = null,

  val monthArrivalMinDays: Int = 0,
  val monthArrivalMaxDays: Int = 0,
  val adults: Int = 0,
  val children: Int = 0,
  val infants: Int = 0,
  val tripClass: TripClass?,
  val filters: ExploreSearchStatFilters? = null
)
