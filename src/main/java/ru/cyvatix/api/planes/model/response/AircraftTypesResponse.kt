/*
 * Gson wrapper for the aircraft types list under the "items" key.
 */
package ru.cyvatix.api.planes.model.response

import com.google.gson.annotations.SerializedName
import ru.cyvatix.api.planes.model.Aircraft

data class AircraftTypesResponse(@SerializedName("items") val items: List<Aircraft>)
