/*
 * Fetches the minimum depart prices of one month for a route, tags the cheapest fifth as LOW,
 * formats them and merges them by depart date into the repository's depart stream. A month already
 * recorded as loaded yields false with no request, and a finished load records the month and
 * yields true.
 */
package ru.cyvatix.screen.pricecalendar

import cyvatix.common.date.legacy.DateUtils
import io.reactivex.Single
import java.util.concurrent.Callable
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

internal class DepartPricesCallable(
  private val repository: PriceCalendarRepository,
  private val month: YearMonth,
  private val origin: String,
  private val destination: String
) : Callable<Single<Boolean>> {

  override fun call(): Single<Boolean> = when {
    // The check runs under the same repository lock that guards the merge and the month record in
    // doOnSuccess.
    synchronized(repository) { repository.loadedDepartMonths.contains(month) } -> {
      Single.just(false)
    }
    else -> repository.minPricesService.getMinPrices(
      origin,
      destination,
      null,
      null,
      month.atDay(1).format(DateTimeFormatter.ISO_DATE),
      null,
      true
    )
      .map { result ->
        // water line: price at the boundary of the cheapest 20%, or 0 without prices
        val waterLine = if (result.prices.isEmpty()) {
          0
        } else {
          val datePrices = result.prices.sortedBy { it.price }
          // Index size/5 picks the price one fifth up the sorted list: with 10 prices it takes
          // index 2, so the three cheapest, plus any ties, fall at or below the line.
          datePrices[datePrices.size / 5].price
        }
        // build map of PriceInfo by depart date
        result.prices.asSequence()
          .map { datePrice ->
            val date = DateUtils.toLocalDate(datePrice.departDate)
            val price = repository.priceConverter.convertFromDefault(datePrice.price.toDouble())
            val priceInfo = PriceInfo(
              repository.priceFormatter.format(price, shrink = false),
              repository.priceFormatter.formatWithCurrency(price),
              when {
                datePrice.price <= waterLine -> PriceInfo.PriceState.LOW
                else -> PriceInfo.PriceState.DEFAULT
              }
            )
            date to priceInfo
          }
          .toMap()
      }
      .subscribeOn(repository.rxSchedulers.io())
      .doOnSuccess { prices ->
        synchronized(repository) {
          // Merging into a copy means a date loaded again takes the new price and each emission is
          // a fresh map; before the first emission the new map is sent as is.
          repository.departPricesStream.accept(
            repository.departPricesStream.value?.toMutableMap()?.also { it.putAll(prices) }
              ?: prices
          )
          repository.loadedDepartMonths.add(month)
        }
      }
      .map { true }
  }
}
