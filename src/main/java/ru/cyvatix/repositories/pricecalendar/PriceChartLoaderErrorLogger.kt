/*
 * Logs a failed price chart load at error level and returns nothing.
 */
package ru.cyvatix.repositories.pricecalendar

import timber.log.Timber

object PriceChartLoaderErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
