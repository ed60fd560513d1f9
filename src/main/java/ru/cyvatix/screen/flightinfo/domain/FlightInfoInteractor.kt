package ru.cyvatix.screen.flightinfo.domain

import cyvatix.common.util.MD5

import com.ixdelia.utils.resources.StringProvider

import ru.cyvatix.api.planes.PlanesService
import ru.cyvatix.repositories.plane.PlanesRepository

class FlightInfoInteractor(
    val planesService: PlanesService,
    val planesRepository: PlanesRepository,
    val stringProvider: StringProvider
) {

    /**
     * Hashes key + ":" + prefix, where prefix is carrier and number, dash-joined only when dashed.
     * Example: "SU", "100", dashed gives prefix "SU-100".
     */
    fun getSignature(carrier: String, flightNumber: String, dashed: Boolean): String {
        val key = "complex_master_api_token_here"
        val prefix = carrier + (if (dashed) "-" else "") + flightNumber
        return MD5.hash(key + ":" + prefix)
    }
}
