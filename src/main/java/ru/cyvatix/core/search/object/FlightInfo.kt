package ru.cyvatix.core.search.`object`

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * On-board amenities of a flight, keyed in SearchData.flightInfo by trip class, carrier and
 * number ("Y" + "SU" + "1234").
 */
class FlightInfo(
    private val wifi: Boolean? = null,
    private val usb: Boolean? = null,
    @SerializedName("multimedia")
    private val multimedia: Boolean? = null,
) : Serializable {
    fun hasWifi(): Boolean = wifi == true
    fun hasUsb(): Boolean = usb == true
    fun hasMultimedia(): Boolean = multimedia == true
}
