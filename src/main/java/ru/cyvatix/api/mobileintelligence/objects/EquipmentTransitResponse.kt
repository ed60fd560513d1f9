package ru.cyvatix.api.mobileintelligence.objects

import com.google.gson.annotations.SerializedName

/**
 * Airlines that carry winter sports equipment for free on the searched route, and which kinds.
 */
data class EquipmentTransitResponse(
    @SerializedName("free_equipment_transit_airlines") val equipmentInfoList: List<EquipmentInfo>?
) {

    data class EquipmentInfo(
        @SerializedName("airline_iata") val airlineIata: String,
        @SerializedName("available_equipment") val availableEquipment: List<String>
    )
}
