/*
 * Keeps alternative flights priced well below the search's cheapest ticket, per paid passenger,
 * using a tiered discount table.
 */
package ru.cyvatix.screen.results.tips

import cyvatix.common.priceutils.PassengerPriceCalculator
import ru.cyvatix.repositories.alternativeflights.AlternativeFlightRepository
import ru.cyvatix.repositories.alternativeflights.model.AlternativeFlight
import ru.cyvatix.repositories.searching.SearchMetricsRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository

class AlternativeFlightInteractor(
    val repository: AlternativeFlightRepository,
    private val priceCalculator: PassengerPriceCalculator,
    private val searchMetricsRepository: SearchMetricsRepository,
    private val searchParamsRepository: SearchParamsRepository
) {

    /**
     * Must stay in descending threshold order, as the first entry below the price wins: 15000
     * skips 40000 and 20000, gets .85, and keeps flights up to 12750.
     */
    private val thresholdToPercentMap = arrayOf( // sorted map first is threshold, second is discount percent
        40000 to .98F,
        20000 to .90F,
        10000 to .85F,
        5000 to .80F,
        0 to .75F,
    )

    fun filterByLowestPrice(list: List<AlternativeFlight>): List<AlternativeFlight> {
        // No cheapest price in the metrics yields an empty list.
        return searchMetricsRepository.getCheapestTicketPrice()?.toLong()?.let { lowestPrice ->
            priceCalculator.totalToPerPassenger(
                lowestPrice,
                searchParamsRepository.get().passengers.paidPassengersCount,
                true
            )
        }?.let { price ->
            list.filter {
                // Prices of zero or below match no entry, so percent is 0F.
                val percent = thresholdToPercentMap.firstOrNull { entry ->
                    entry.first < price
                }?.second ?: 0F
                it.price <= price * percent
            }
        }.orEmpty()
    }
}
