/*
 * Serializable pair of integer day bounds, fromDays and toDays.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TripDuration(
    val fromDays: Int,
    val toDays: Int
)
