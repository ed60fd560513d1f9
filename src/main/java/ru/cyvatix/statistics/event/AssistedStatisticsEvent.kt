/*
 * Sealed event set with a single case, Error, whose network error data may be null.
 */
package ru.cyvatix.statistics.event

import ru.cyvatix.statistics.base.StatisticsEvent
import ru.cyvatix.statistics.data.NetworkErrorStatisticsData

sealed class AssistedStatisticsEvent : StatisticsEvent() {
    class Error(val networkErrorData: NetworkErrorStatisticsData?) : AssistedStatisticsEvent()
}
