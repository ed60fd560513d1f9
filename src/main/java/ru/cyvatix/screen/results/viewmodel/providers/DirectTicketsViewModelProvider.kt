/*
 * Turns search parameters and loaded search data into display strings for direct tickets:
 * per-passenger prices in the chosen currency, short departure and return dates, airline names and
 * how many schedules show while collapsed. Each call reads the current search parameters from the
 * repository afresh, so results follow later search changes. The only state held here is the
 * mutable expanded flag, which none of these methods read.
 */
package ru.cyvatix.screen.results.viewmodel.providers

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PassengerPriceCalculator
import cyvatix.common.priceutils.PriceFormatter
import cyvatix.shared.price.Price
import com.tencent.wxop.stat.common.ScheduleTimeFormatter
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.repositories.searching.SearchDataRepository
import ru.cyvatix.repositories.searching.params.SearchParamsRepository
import ru.cyvatix.screen.results.domain.GetDirectTicketsUseCase

class DirectTicketsViewModelProvider(
    val searchDataRepository: SearchDataRepository,
    val scheduleTimeFormatter: ScheduleTimeFormatter,
    val currencyPriceConverter: CurrencyPriceConverter,
    val priceFormatter: PriceFormatter,
    val searchParamsRepository: SearchParamsRepository,
    val priceCalculator: PassengerPriceCalculator,
    val getDirectTickets: GetDirectTicketsUseCase
) {
    var isDirectTicketsExpanded: Boolean = false

    /**
     * Splits the total for the paid passenger count, converts that per-passenger figure from the
     * default currency and then formats it with the currency sign, so the converter and formatter
     * never see the total.
     */
    fun calculateAndFormatPrice(price: Price): String {
        val passengersCount = searchParamsRepository.get().passengers.paidPassengersCount
        val pricePerPassenger = priceCalculator.totalToPerPassenger(price.value.toLong(), passengersCount)
        val convertedPriceFromDefault = currencyPriceConverter.convertFromDefault(pricePerPassenger.toDouble())
        return priceFormatter.formatWithCurrency(convertedPriceFromDefault)
    }

    fun format(date: LocalDate): String {
        // The pattern gives the day without a leading zero and the locale's short month name; only
        // the first dot found is removed, and any later one stays.
        val formatted = date.format(DateTimeFormatter.ofPattern("d MMM"))
        // drop the first dot, e.g. the one after an abbreviated month name
        val index = formatted.indexOf(".")
        return if (index >= 0) {
            formatted.removeRange(index, index + 1)
        } else {
            formatted
        }
    }

    /**
     * An explicit limit always wins; when it is null the current search decides, giving 4 for
     * exactly two segments of type 0 and 5 otherwise, so null with three segments gives 5.
     */
    fun getDirectTicketsCollapsedSchedulesLimit(directTicketsCollapsedSchedulesLimit: Int?): Int {
        return directTicketsCollapsedSchedulesLimit ?: with(searchParamsRepository.get()) {
            // a two-segment search of type 0 shows one schedule fewer while collapsed
            if (this.segments.size == 2 && type == 0) {
                4
            } else {
                5
            }
        }
    }

    fun getFormattedDepartureDate(): String {
        // The first segment's date must be ISO text such as 2024-05-01, since parse throws
        // otherwise, and first() throws when there are no segments.
        return format(LocalDate.parse(searchParamsRepository.get().segments.first().date))
    }

    fun getFormattedReturnDate(): String? {
        return with(searchParamsRepository.get()) {
            // A one-segment search has no return leg, so the date is taken only with more than one
            // segment; otherwise null passes through both lets and the result is null.
            val returnDate = segments.last().date.takeIf { segments.size > 1 }
            returnDate?.let { LocalDate.parse(it) }?.let { format(it) }
        }
    }

    fun toAlias(iata: String): String {
        // Missing search data, an unknown airline code or a missing name all give an empty string
        // rather than null.
        return searchDataRepository.searchData?.airlines?.get(iata)?.name.orEmpty()
    }

    fun toTitle(iatas: List<String>): String {
        // Joins the names with a comma and space, so unknown codes leave empty entries: two
        // unknown codes give ", ".
        return iatas.joinToString(transform = ::toAlias)
    }
}
