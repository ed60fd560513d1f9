/*
 * Sends one prices-load statistics event for the price chart each time it is invoked. It builds
 * parameters from the loaded min-prices data, merges them with the optional search description,
 * and passes the result to the tracker held by ExploreStatistics. Before the event is tracked,
 * every key is wrapped as a custom param and every null value becomes the string "none".
 */
package cyvatix.explore.statistics

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.explore.common.domain.model.PricesLoadType
import cyvatix.explore.statistics.model.ExploreSearchStatisticsData
import cyvatix.explore.statistics.pricesload.MinPricesStatisticsData
import org.threeten.bp.format.DateTimeFormatter

/**
 * Only stores its inputs; all the work happens in invoke(). ExploreStatistics creates an instance
 * and invokes it right away.
 */
internal class PriceChartPricesLoadEvent(
    private val statistics: ExploreStatistics,
    private val minPricesStatisticsData: MinPricesStatisticsData,
    private val exploreSearchStatisticsData: ExploreSearchStatisticsData?
) : () -> Unit {

    override fun invoke() {
        // Maps joined with + keep the later value when keys clash. So when both round-trip and
        // return data are present, the return data's week prices and start day replace the
        // round-trip "Roundtrip Array" and "Roundtrip Depart Date". Missing one-way data leaves
        // "Oneway Array" and "Start Date" null, and those are later sent as "none".
        val params = mapOf(
            "Type" to PricesLoadType.PRICECHART.value,
            "Oneway Array" to minPricesStatisticsData.oneWayPricesStatisticsData?.pricesByWeek?.toString(),
            "Start Date" to minPricesStatisticsData.oneWayPricesStatisticsData
                ?.startDay?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
        ) + (minPricesStatisticsData.roundTripPricesStatisticsData?.let { data ->
            mapOf(
                "Roundtrip Array" to data.pricesByDay.toString(),
                "Roundtrip Depart Date" to
                    (data.departDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: "none")
            )
        } ?: mapOf()) + (minPricesStatisticsData.returnPricesStatisticsData?.let { data ->
            mapOf(
                "Roundtrip Array" to data.pricesByWeek.toString(),
                "Roundtrip Depart Date" to
                    (data.startDay?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: "none")
            )
        } ?: mapOf())

        // Nulls are replaced only after merging, so a missing search or price value shows up as
        // "none" instead of being dropped.
        statistics.statisticsTracker.trackEvent(
            StatisticsEvent.PricesLoad,
            buildMap<String, Any?> {
                // Search keys go in first. Without search data, the event carries only the price
                // keys. The filter keys are always null, so they are always sent as "none".
                // Departure Months reduces each month to its first day and joins the days into a
                // bracketed yyyy-MM-dd list, while an empty list becomes null.
                exploreSearchStatisticsData?.let { search ->
                    putAll(
                        mapOf(
                            "Departure Type" to search.departureType?.value,
                            "Departure IATA" to search.departureIata,
                            "Arrival Type" to search.arrivalType.value,
                            "Arrival IATA" to search.arrivalIata,
                            "Period Type" to search.periodType.value,
                            "Departure Day" to
                                search.departureDay?.format(ExploreStatisticsParamsFactory.DATE_FORMATTER),
                            "Flexible Day Range" to if (search.flexibleDayRange) "1" else "0",
                            "Departure Months" to search.departureMonths
                                ?.map { it.atDay(1) }
                                ?.takeIf { it.isNotEmpty() }
                                ?.joinToString(prefix = "[", postfix = "]", transform = DatesToString),
                            "Round Trip" to search.roundTrip,
                            "Arrival Day" to
                                search.arrivalDay?.format(ExploreStatisticsParamsFactory.DATE_FORMATTER),
                            "Month Duration Days Min" to search.monthArrivalMinDays,
                            "Month Duration Days Max" to search.monthArrivalMaxDays,
                            "Adults" to search.adults,
                            "Children" to search.children,
                            "Infants" to search.infants,
                            "Trip Class" to search.tripClass?.value,
                            "direct_filter" to null,
                            "convenient_filter" to null,
                            "Default Filter" to null,
                            "visa_rules_filter" to null,
                            "with_baggage_filter" to null,
                            "open_filter" to null,
                            "no_quarantine_filter" to null,
                            "no_visa_at_transfer_filter" to null,
                        )
                    )
                }
                // Price keys are added last, so they would overwrite any search key with the same
                // name; none of the present names clash.
                putAll(params)
            }
                .mapKeys { StatisticsParam.CustomParam(it.key) }
                .mapValues { it.value ?: "none" }
        )
    }
}
