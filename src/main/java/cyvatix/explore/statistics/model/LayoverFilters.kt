/*
 * Holds three layover filter flags exchanged as serialized statistics data under the keys
 * convenient, direct and no_visa.
 */
package cyvatix.explore.statistics.model

import cyvatix.explore.statistics.mapper.StatisticsBooleanSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LayoverFilters(
    @JvmField
    @SerialName("convenient")
    @Serializable(with = StatisticsBooleanSerializer::class)
    val isConvenient: Boolean,
    @JvmField
    @SerialName("direct")
    @Serializable(with = StatisticsBooleanSerializer::class)
    val isDirect: Boolean,
    @JvmField
    @SerialName("no_visa")
    @Serializable(with = StatisticsBooleanSerializer::class)
    val isWithoutVisa: Boolean
)
