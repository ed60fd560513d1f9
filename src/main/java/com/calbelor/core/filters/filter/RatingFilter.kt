/*
 * Keeps hotels whose rating is at least the minimum set in the base class params.
 */
package com.calbelor.core.filters.filter

import cyvatix.common.filters.serialization.base.SerializableFilterWithParams
import com.calbelor.sdk.model.GodHotel
import java.io.Serializable

class RatingFilter internal constructor() : SerializableFilterWithParams<GodHotel, RatingFilter.Params>() {

  override val tag = "RATING_FILTER"

  data class Params(
      val minRating: Int
  ) : Serializable

  /**
   * While null, no snapshot can be restored.
   */
  var availableRatingRange: IntRange? = null

  override fun canBeRestoredFromSnapshot(snapshot: Params): Boolean {
    // With range 1..5, a snapshot minRating of 3 restores and 7 does not.
    return availableRatingRange
      ?.contains(snapshot.minRating)
      ?: false
  }

  override fun match(item: GodHotel): Double =
    when (val params = params) {
      // Without params nothing matches.
      null -> 0.0
      else -> when (item.hotel.rating >= params.minRating) {
        true -> 1.0
        else -> 0.0
      }
    }
}
