/*
 * Loads chart prices once, counts which days have one-way and round-trip prices, and reports those
 * counts to explore statistics along with the route, dates and passengers. invoke returns a
 * deferred Completable: the sent flag is read at subscription, then prices are fetched, mapped on
 * the computation scheduler and sent on the io scheduler. The flag is set only when sending
 * starts, so after a failed fetch it stays false and a later subscription fetches again.
 */
package ru.cyvatix.screen.pricechart.statistic

import cyvatix.explore.statistics.ExploreStatistics
import cyvatix.explore.statistics.model.DepartureType
import cyvatix.explore.statistics.model.ExploreSearchStatisticsData
import cyvatix.explore.statistics.model.PeriodType
import cyvatix.explore.statistics.model.TripClass
import cyvatix.explore.statistics.pricesload.MinPricesStatisticsData
import cyvatix.explore.statistics.pricesload.OneWayPricesStatisticsCollector
import cyvatix.explore.statistics.pricesload.OneWayPricesStatisticsData
import cyvatix.explore.statistics.pricesload.RoundTripPricesStatisticsCollector
import cyvatix.explore.statistics.pricesload.RoundTripPricesStatisticsData
import cyvatix.explore.statistics.pricesload.WeeklyDataExistenceCounter

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.repositories.date.LocalDateRepository
import ru.cyvatix.repositories.pricecalendar.PriceChartRepository
import ru.cyvatix.repositories.pricecalendar.model.PriceChartData
import ru.cyvatix.screen.pricechart.model.PriceChartParams
import ru.cyvatix.screen.pricechart.model.toRequestParams

class SendPriceLoadStatisticsEventUseCase(
  private val params: PriceChartParams,
  private val priceChartRepository: PriceChartRepository,
  private val localDateRepository: LocalDateRepository,
  private val searchParams: SearchParams,
  private val exploreStatistics: ExploreStatistics,
) {

  // The event is sent only once per use case instance
  private var isSent: Boolean = false

  /**
   * defer reads isSent at each subscription, not when invoke is called, so a Completable built
   * earlier completes without sending once a send has happened.
   */
  operator fun invoke(): Completable = Completable.defer {
    if (isSent) {
      Completable.complete()
    } else {
      // Always requests with the direct filter off, whatever params.isDirectFilterApplied says;
      // the loaded value is dropped after sending.
      priceChartRepository.getPrices(params.toRequestParams(false))
        .observeOn(Schedulers.computation())
        .map(::prepareStatisticsData)
        .observeOn(Schedulers.io())
        .doOnSuccess(::sendStatistics)
        .ignoreElement()
    }
  }

  private fun prepareStatisticsData(priceChartData: PriceChartData): MinPricesStatisticsData {
    // Counts start from today's date as given by the repository, not from params.departureDate;
    // the price map keys must match LocalDate.toString's ISO form.
    val startDay = localDateRepository.now().toLocalDate()
    // One-way: for each of the chart's weeks, the days with a price (0..7).
    val oneWayCounter = WeeklyDataExistenceCounter(OneWayPricesStatisticsCollector()) { date ->
      priceChartData.departPriceMap[date.toString()] != null
    }
    // Holds five counts, for the weeks starting at startDay plus 0, 7, 14, 21 and 28 days.
    val oneWayPricesStatisticsData = OneWayPricesStatisticsData(
      startDay,
      (0L until CHART_WEEKS).map { week -> oneWayCounter(startDay.plusWeeks(week)) }
    )
    // Round trip: for each departure day of the first week, the return days within two weeks
    // with a price (0..14).
    val roundTripCollector = RoundTripPricesStatisticsCollector()
    // Holds seven counts, one per departure day from startDay to startDay plus 6; a missing
    // departure key yields null and counts as no price.
    val roundTripPricesStatisticsData = RoundTripPricesStatisticsData(
      startDay,
      (0L until 7).map { day ->
        roundTripCollector.countDataExistStartsWith(startDay.plusDays(day)) { departDate, returnDate ->
          priceChartData.returnPriceMap[departDate.toString()]?.get(returnDate.toString()) != null
        }
      }
    )
    return MinPricesStatisticsData(oneWayPricesStatisticsData, roundTripPricesStatisticsData)
  }

  private fun sendStatistics(minPricesStatisticsData: MinPricesStatisticsData) {
    // Only a successful fetch reaches this step through doOnSuccess.
    isSent = true
    // Departure type, period type and trip class are fixed; passenger counts come from
    // searchParams.
    exploreStatistics.sendPriceChartOnResultsPricesLoadEvent(
      ExploreSearchStatisticsData(
        departureType = DepartureType.CITY,
        departureIata = params.origin,
        arrivalIata = params.destination,
        periodType = PeriodType.DAY_FIXED,
        departureDay = params.departureDate,
        roundTrip = params.isRoundtrip,
        arrivalDay = params.returnDate,
        adults = searchParams.passengers.adults,
        children = searchParams.passengers.children,
        infants = searchParams.passengers.infants,
        tripClass = TripClass.ECONOM
      ),
      minPricesStatisticsData
    )
  }

  private companion object {
    /** The chart shows about a month of departure days. */
    const val CHART_WEEKS = 5L
  }
}
