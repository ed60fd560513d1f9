/*
 * Holds the price calendar loaded so far for a route and hands out deferred loads for depart
 * months and for return months per depart date. The callables use its service, schedulers and
 * formatters, lock on this object, and push merged maps into the two relays, which replay the
 * latest map to new subscribers.
 */
package ru.cyvatix.screen.pricecalendar

import cyvatix.common.priceutils.CurrencyPriceConverter
import cyvatix.common.priceutils.PriceFormatter
import com.jakewharton.rxrelay2.BehaviorRelay
import com.ixdelia.utils.rx.RxSchedulers
import io.reactivex.Single
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.screen.pricecalendar.model.PriceInfo

class PriceCalendarRepository internal constructor(
  internal val minPricesService: MinPricesService,
  internal val rxSchedulers: RxSchedulers,
  internal val priceConverter: CurrencyPriceConverter,
  internal val priceFormatter: PriceFormatter
) {

  /**
   * Months already merged into departPricesStream, read and written by the callables under a lock
   * on this repository.
   */
  internal val loadedDepartMonths = mutableSetOf<YearMonth>()
  internal val loadedReturnMonths = mutableMapOf<LocalDate, MutableSet<YearMonth>>()

  val departPricesStream = BehaviorRelay.create<Map<LocalDate, PriceInfo>>()
  val returnPricesStream = BehaviorRelay.create<Map<LocalDate, Map<LocalDate, PriceInfo>>>()

  /**
   * Single.defer creates a new callable per subscription, so the loaded-month check runs at
   * subscribe time, not when this method is called.
   */
  fun departPrices(
    month: YearMonth,
    origin: String,
    destination: String
  ): Single<Boolean> = Single.defer(DepartPricesCallable(this, month, origin, destination))

  fun returnPrices(
    departDate: LocalDate,
    returnMonth: YearMonth,
    origin: String,
    destination: String
  ): Single<Boolean> = Single.defer(ReturnPricesCallable(this, departDate, returnMonth, origin, destination))

  fun getReturnPrice(departDate: LocalDate, returnDate: LocalDate): PriceInfo? {
    return returnPricesStream.value?.get(departDate)?.get(returnDate)
  }
}
