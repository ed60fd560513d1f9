/*
 * Logs throwables from the need-hotel tooltip flow as errors through Timber.
 */
package ru.cyvatix.screen.searching

import timber.log.Timber

internal object NeedHotelTooltipErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
