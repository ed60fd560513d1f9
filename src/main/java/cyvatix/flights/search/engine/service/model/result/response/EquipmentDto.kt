package cyvatix.flights.search.engine.service.model.result.response

import kotlinx.serialization.Serializable

/**
 * type is the name of a VehicleType value; an unknown type is left empty.
 */
@Serializable
data class EquipmentDto(
    val code: String,
    val type: String? = null,
    val name: String? = null,
)
