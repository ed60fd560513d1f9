/*
 * Fetches minimum return prices for one depart date and one return month, tags the cheapest fifth
 * as LOW and merges them into the repository's return stream, nested by depart date and then by
 * return date. A pair already recorded as loaded yields false with no request; otherwise the
 * result is merged and recorded under the repository lock and true is emitted.
 */
package ru.cyvatix.screen.pricecalendar

import cyvatix.common.date.legacy.DateUtils
import io.reactivex.Single
import java.util.concurrent.Callable
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

internal class ReturnPricesCallable(
  private val repository: PriceCalendarRepository,
  private val departDate: LocalDate,
  private val returnMonth: YearMonth,
  private val origin: String,
  private val destination: String
) : Callable<Single<Boolean>> {

  override fun call(): Single<Boolean> = when {
    synchronized(repository) { repository.loadedReturnMonths[departDate]?.contains(returnMonth) == true } -> {
      Single.just(false)
    }
    else -> repository.minPricesService.getMinPrices(
      origin,
      destination,
      departDate.format(DateTimeFormatter.ISO_DATE),
      null,
      null,
      returnMonth.atDay(1).format(DateTimeFormatter.ISO_DATE),
      false
    )
      .map { result ->
        // water line: price at the boundary of the cheapest 20%, or 0 without prices
        val waterLine = if (result.prices.isEmpty()) {
          0
        } else {
          val datePrices = result.prices.sortedBy { it.price }
          // With 7 prices, 7/5 is 1, so the line is the second cheapest price; prices with no
          // return date still count here even though the filter below drops them.
          datePrices[datePrices.size / 5].price
        }
        // build map of PriceInfo by return date
        result.prices.asSequence()
          .filter { it.returnDate != null }
          .map { datePrice ->
            val returnDate = DateUtils.toLocalDate(datePrice.returnDate)
            val price = repository.priceConverter.convertFromDefault(datePrice.price.toDouble())
            val priceInfo = PriceInfo(
              repository.priceFormatter.format(price, shrink = false),
              repository.priceFormatter.formatWithCurrency(price),
              when {
                datePrice.price <= waterLine -> PriceInfo.PriceState.LOW
                else -> PriceInfo.PriceState.DEFAULT
              }
            )
            returnDate to priceInfo
          }
          .toMap()
      }
      .subscribeOn(repository.rxSchedulers.io())
      .doOnSuccess { prices ->
        synchronized(repository) {
          // Both the outer map and this depart date's inner map are copied before putAll, so maps
          // already emitted stay unchanged; a depart date seen for the first time gets the new map
          // as is.
          repository.returnPricesStream.accept(
            repository.returnPricesStream.value
              ?.toMutableMap()
              ?.also { pricesByDate ->
                pricesByDate[departDate] = pricesByDate[departDate]?.toMutableMap()?.also { it.putAll(prices) } ?: prices
              }
              ?: mapOf(departDate to prices)
          )
          // Adds the month to this depart date's set, creating the set on the first load for that
          // date.
          repository.loadedReturnMonths[departDate]?.add(returnMonth) ?: kotlin.run {
            repository.loadedReturnMonths[departDate] = mutableSetOf(returnMonth)
          }
        }
      }
      .map { true }
  }
}
