/*
 * Serializable value holding three separate integer counts: adults, children and infants.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ExplorePassengers(
    val adults: Int,
    val children: Int,
    val infants: Int
)
