package ru.cyvatix.statistics

import cyvatix.common.preferences.AppPreferences
import io.denison.typedvalue.TypedValue
import ru.cyvatix.statistics.event.AsStatisticsEvent

/**
 * Sends the "session" event of a tab when the user opens it and no session of that tab has been
 * started within the last SESSION_TIMEOUT_MILLIS. The start time of a tab's session is kept in
 * the preference handed in.
 */
class NavigationStatisticsInteractor(
    val statistics: AsAppStatistics,
    val appPreferences: AppPreferences
) {

    fun sendSessionEventIfNeeded(sessionStartMillis: TypedValue<Long>, event: AsStatisticsEvent) {
        val now = System.currentTimeMillis()
        val lastStart = sessionStartMillis.get()
        if (lastStart <= 0L || now - lastStart >= SESSION_TIMEOUT_MILLIS || now < lastStart) {
            sessionStartMillis.set(now)
            statistics.sendEvent(event)
        }
    }

    companion object {
        const val SESSION_TIMEOUT_MILLIS = 30 * 60 * 1000L
    }
}
