/*
 * Returns the very same segment list, so a map step leaves the value as it is.
 */
package ru.cyvatix.screen.searching

import io.reactivex.functions.Function
import ru.cyvatix.core.search.params.Segment

object SegmentsPassThrough : Function<List<Segment>, List<Segment>> {

  override fun apply(segments: List<Segment>): List<Segment> {
    return segments
  }
}
