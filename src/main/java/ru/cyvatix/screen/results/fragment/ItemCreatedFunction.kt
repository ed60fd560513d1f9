/*
 * Handles creation of result list items by their view type, sending show statistics for two types
 * and ignoring all others. Both branches cast the fragment's presenter to BaseResultsPresenter,
 * which throws ClassCastException for any other presenter type, and take their helpers from it.
 * The direct-tickets branch builds one summary per schedule item, serialized to JSON, plus the
 * search id and any exception kind. The informer branch sends an event only when both a search id
 * and a variant key are present.
 */
package ru.cyvatix.screen.results.fragment

import cyvatix.common.statistics.api.StatisticsEvent
import cyvatix.common.statistics.api.StatisticsParam
import cyvatix.flights.search.directtickets.domain.model.DirectTickets
import cyvatix.flights.search.legacymigrationutils.toV2
import cyvatix.flights.search.ticket.features.schedule.mapper.TotalPricePerPassengerSettings
import ru.cyvatix.di.AppComponent
import ru.cyvatix.screen.results.presenter.BaseResultsPresenter
import ru.cyvatix.screen.results.stats.ResultsDirectTicketsStatistics
import ru.cyvatix.screen.results.stats.ServiceType

class ItemCreatedFunction(private val fragment: BaseResultsFragment<*>) : (Int) -> Unit {
    override fun invoke(viewType: Int) {
        when (viewType) {
            // Statistics for direct tickets
            10000 -> {
                val directTickets = (fragment.presenter as BaseResultsPresenter).directTicketsStatistics
                val airlinesData: MutableList<ResultsDirectTicketsStatistics.Airline> = ArrayList()
                val airlines = directTickets.getDirectTickets(directTickets.searchParamsRepository.get().toV2())
                // If there is no direct-tickets data, or no schedule items, the method returns
                // without tracking anything.
                val scheduleItems = airlines?.scheduleItems ?: return
                for (scheduleItem in scheduleItems) {
                    val minPrice = scheduleItem.minPrice
                    // Per-unit price is used only when the app is configured for it
                    val perUnitPrice = minPrice.perUnit.takeIf { TotalPricePerPassengerSettings.isTotalPricePerPassengerEnabled(AppComponent.appComponent) }
                    // The per-passenger price is used only if the setting is on and perUnit is
                    // non-null. Otherwise the full minPrice value is used, then converted to Long.
                    val price = (perUnitPrice ?: minPrice.value).toLong()
                    val departureCount: Int = directTickets.getDepartureTicketsCount(scheduleItem)
                    val returnCount: Int = directTickets.getReturnTicketsCount(scheduleItem)
                    airlinesData.add(
                        ResultsDirectTicketsStatistics.Airline(
                            scheduleItem.carrier,
                            price,
                            departureCount,
                            returnCount
                        )
                    )
                }
                // The whole airline list goes into one JSON string so it fits into a single
                // statistics parameter.
                val airlineJson: String = directTickets.gson.toJson(airlinesData)
                directTickets.trackWith(
                    StatisticsEvent.ScheduleWidgetShow,
                    "Search Id" to directTickets.searchResultsRepository.getSearchId(),
                    "Airlines" to airlineJson,
                    "Exception" to when (airlines.exceptionItem) {
                        null -> null
                        is DirectTickets.ExceptionItem.LayoverExceptionItem -> "Layover Flights"
                        is DirectTickets.ExceptionItem.DifferentCarriersExceptionItem -> "Different Airlines"
                    },
                    "service" to ServiceType.SERP.tag
                )
            }
            // Statistics for the emergency informer
            10003 -> {
                val emergencyInformerStatisticsInteractor = (fragment.presenter as BaseResultsPresenter)
                    .emergencyInformerStatisticsInteractor
                val searchId = emergencyInformerStatisticsInteractor.searchDataRepository.searchData?.searchId
                val variantKey =
                    emergencyInformerStatisticsInteractor.emergencyInformerRepository.informerMessage?.variantKey
                // Both values are nullable. If either is missing, the informer show event is
                // skipped.
                if (variantKey != null && searchId != null) {
                    val statistics = emergencyInformerStatisticsInteractor.emergencyInformerStatistics
                    val params = statistics.prepareInformerParams(searchId, variantKey)
                    // Keys from prepareInformerParams are wrapped as custom statistics params, and
                    // their values are kept unchanged.
                    statistics.statisticsTracker.trackEvent(
                        StatisticsEvent.EmergencyInformerShow,
                        params.mapKeys { StatisticsParam.CustomParam(it.key) }
                    )
                }
            }
        }
    }
}
