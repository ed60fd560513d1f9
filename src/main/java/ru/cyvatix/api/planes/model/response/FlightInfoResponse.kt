/*
 * Gson-mapped wrapper for the flight_info JSON field, null when absent.
 */
package ru.cyvatix.api.planes.model.response

import com.google.gson.annotations.SerializedName
import ru.cyvatix.api.planes.model.FlightInfo

data class FlightInfoResponse(@SerializedName("flight_info") val info: FlightInfo?)
