/*
 * Holds two restriction filter flags exchanged as serialized statistics data under the keys open
 * and no_quarantine.
 */
package cyvatix.explore.statistics.model

import cyvatix.explore.statistics.mapper.StatisticsBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both flags use StatisticsBooleanSerializer instead of the default boolean encoding.
 */
@Serializable
data class RestrictionsFilters(
    @JvmField
    @SerialName("open")
    @Serializable(with = StatisticsBooleanSerializer::class)
    val isOpen: Boolean,
    @JvmField
    @SerialName("no_quarantine")
    @Serializable(with = StatisticsBooleanSerializer::class)
    val isNoQuarantine: Boolean
)
