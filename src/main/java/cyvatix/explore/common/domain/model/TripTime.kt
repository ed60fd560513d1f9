/*
 * Represents when a trip happens as one of three serializable cases: no time chosen, a sorted set
 * of months with an optional duration, or a start date with an optional end date.
 */
package cyvatix.explore.common.domain.model

import cyvatix.explore.common.domain.serialization.YearMonthSortedSetSerializer
import java.util.SortedSet
import java.util.TreeSet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.threeten.bp.YearMonth

@Serializable
sealed class TripTime {

    @Serializable
    data class Empty(val isOneWay: Boolean = true) : TripTime()

    /**
     * months defaults to an empty TreeSet, so entries stay in YearMonth order.
     */
    @Serializable
    data class Months(
        @Serializable(with = YearMonthSortedSetSerializer::class)
        val months: SortedSet<@Contextual YearMonth> = TreeSet(),
        val tripDuration: TripDuration?,
        val source: DatesSource? = null,
    ) : TripTime()

    @Serializable
    data class Dates(
        val startDate: FlexibleDate,
        val endDate: FlexibleDate?,
        val source: DatesSource? = null,
    ) : TripTime()
}
