package cyvatix.explore.common.domain.model

import java.util.SortedSet
import java.util.TreeSet
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.threeten.bp.YearMonth

@Serializable
sealed class TripTime {

    @Serializable
    data class Empty(val isOneWay: Boolean = true) : TripTime()

    @Serializable
    data class Months(
        // Not serialized; always starts empty after decoding
        @Transient val months: SortedSet<YearMonth> = TreeSet(),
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
