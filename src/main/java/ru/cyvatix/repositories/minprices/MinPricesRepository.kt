/*
 * Serves per-day minimum prices for a calendar month, with separate in-memory caches for departure
 * and return months. Each getter first looks up the month index from getPositionForMonth and
 * returns a cached list at once. On a miss, it builds a request through loadPrices, which formats
 * dates as yyyy-MM-dd for the service. The result is stored only when that request succeeds.
 */
package ru.cyvatix.repositories.minprices

import android.util.SparseArray
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.minprices.`object`.DatePrice
import ru.cyvatix.api.minprices.`object`.MinPricesResponse

open class MinPricesRepository(
    val minPricesService: MinPricesService
) {
    /**
     * Maps a month index to departure-day prices. It is only read or written while locked on
     * itself; returnPrices plays the same role for return months.
     */
    val departPrices = SparseArray<List<DatePrice>>()
    val returnPrices = SparseArray<List<DatePrice>>()

    /**
     * Formats as yyyy-MM-dd with ASCII digits; a null date yields null.
     */
    fun convertToString(date: Date?): String? =
        date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(it) }

    open fun getDepartPricesForMonth(
        origin: String?,
        destination: String?,
        oneWay: Boolean,
        firstDayOfMonth: Date,
        returnDate: Date?
    ): Single<List<DatePrice>> = synchronized(departPrices) {
        // A hit returns straight out of both the synchronized block and the function, without any
        // network call.
        departPrices[getPositionForMonth(firstDayOfMonth)]?.let {
            return Single.just(it)
        }

        // Nothing is loaded here; the Single runs only when subscribed, after the lock is
        // released. The cache fills in doOnSuccess, so a failed load caches nothing.
        loadPrices(
            origin = origin,
            destination = destination,
            oneWay = oneWay,
            departMonth = firstDayOfMonth
        ).doOnSuccess { prices ->
            synchronized(departPrices) {
                departPrices.put(getPositionForMonth(firstDayOfMonth), prices)
            }
        }
    }

    open fun getReturnPricesForMonth(
        origin: String?,
        destination: String?,
        oneWay: Boolean,
        departDate: Date?,
        firstDayOfMonth: Date
    ): Single<List<DatePrice>> = synchronized(returnPrices) {
        returnPrices[getPositionForMonth(firstDayOfMonth)]?.let {
            return Single.just(it)
        }

        loadPrices(
            origin = origin,
            destination = destination,
            oneWay = oneWay,
            departDate = departDate,
            returnMonth = firstDayOfMonth
        ).doOnSuccess { prices ->
            synchronized(returnPrices) {
                returnPrices.put(getPositionForMonth(firstDayOfMonth), prices)
            }
        }
    }

    /**
     * Counts months since January 2000 in the default time zone. For example, March 2024 gives 2 +
     * 12 * 24 = 290, and dates before 2000 give negative keys.
     */
    fun getPositionForMonth(date: Date): Int {
        val gregorianCalendar = GregorianCalendar()
        gregorianCalendar.time = date
        return gregorianCalendar.get(Calendar.MONTH) +
            12 * (gregorianCalendar.get(Calendar.YEAR) - 2000)
    }

    /**
     * Month dates are moved to day one before formatting, so any day within a month selects that
     * month. Absent dates are passed to the service as null.
     */
    fun loadPrices(
        origin: String?,
        destination: String?,
        oneWay: Boolean,
        departDate: Date? = null,
        returnDate: Date? = null,
        departMonth: Date? = null,
        returnMonth: Date? = null
    ): Single<List<DatePrice>> = minPricesService.getMinPrices(
        origin,
        destination,
        convertToString(departDate),
        convertToString(returnDate),
        convertToString(setFirstDayOfMonth(departMonth)),
        convertToString(setFirstDayOfMonth(returnMonth)),
        oneWay
    ).map(MinPricesResponse::getPrices)

    /**
     * Only the day field changes; the time of day is kept. For example, 2024-03-17 14:00 becomes
     * 2024-03-01 14:00.
     */
    fun setFirstDayOfMonth(date: Date?): Date? {
        return date?.let {
            val gregorianCalendar = GregorianCalendar()
            gregorianCalendar.time = it
            gregorianCalendar.set(Calendar.DAY_OF_MONTH, 1)
            gregorianCalendar.time
        }
    }
}
