/*
 * District selection, serializable by both kotlinx.serialization and Java serialization.
 */
package cyvatix.explore.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DistrictParams(
    val districtId: Int,
    val isAllDistricts: Boolean
) : java.io.Serializable
