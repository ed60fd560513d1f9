/*
 * Describes an inclusive span of threeten Durations that Kotlin range checks such as in can use.
 */
package cyvatix.flights.search.ticket.adapter.v2.features.upsale.usecase.filter

import kotlin.ranges.ClosedRange
import org.threeten.bp.Duration

data class DurationRange(override val start: Duration, override val endInclusive: Duration) :
  ClosedRange<Duration> {
  /**
   * Computed once when the range is built, and negative if endInclusive comes before start.
   */
  val length = endInclusive.minus(start)
}
