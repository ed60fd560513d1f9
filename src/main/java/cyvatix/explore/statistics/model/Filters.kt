/*
 * Serializable filter set whose baggage flag is written as integer 1 or 0 through
 * StatisticsBooleanSerializer.
 */
package cyvatix.explore.statistics.model

import cyvatix.explore.statistics.mapper.StatisticsBooleanSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class Filters(
  @Serializable(with = StatisticsBooleanSerializer::class)
  val baggage: Boolean,
  val layover: LayoverFilters?,
  val restrictions: RestrictionsFilters?
)
