/*
 * Turns a deeplink Uri into a flat set of launch parameters for a search or hotel screen. fromUri
 * reads each query parameter on its own, so a missing key or an unparsable number leaves just that
 * field null and never throws. Dates and the children list are delegated to shared formatters,
 * while the full Uri string is kept in url and the first path segment decides the instant-app
 * flag.
 */
package com.calbelor.deeplink

import android.net.Uri

import com.calbelor.api.model.format.ServerDateFormatter
import com.calbelor.sdk.format.KidsSerializer

import org.threeten.bp.LocalDate

/**
 * Only checkIn and checkOut have no default, so every caller must pass them, even as null.
 */
data class LaunchParams(
    @JvmField val checkIn: LocalDate?,
    @JvmField val checkOut: LocalDate?,
    @JvmField val destination: String? = null,
    @JvmField val adults: Int? = null,
    @JvmField val locationId: Int? = null,
    @JvmField val hotelId: Int? = null,
    @JvmField val children: List<Int>? = null,
    @JvmField val startSearch: Boolean = false,
    @JvmField val selection: List<Int>? = null,
    @JvmField val hls: String? = null,
    @JvmField val utmSource: String? = null,
    @JvmField val utmMedium: String? = null,
    @JvmField val utmCampaign: String? = null,
    @JvmField val utmContent: String? = null,
    @JvmField val url: String? = null,
    @JvmField val marker: String? = null,
    @JvmField val instantApp: Boolean = false
) {
    companion object {
        @JvmStatic
        fun fromUri(uri: Uri): LaunchParams {
            // Gives null both when the key is absent and when the value is not an integer, for
            // example adults=2 gives 2 and adults=two gives null.
            val adults = uri.parseInt("adults")
            val locationId = uri.parseInt("locationId")
            val hotelId = uri.parseInt("hotelId")
            val children = uri
                .getQueryParameter("children")
                ?.let { KidsSerializer.parse(it) }
            val destination = uri.getQueryParameter("destination")
            val checkIn = uri
                .getQueryParameter("checkIn")
                ?.let { ServerDateFormatter.fromServerFormat(it) }
            val checkOut = uri
                .getQueryParameter("checkOut")
                ?.let { ServerDateFormatter.fromServerFormat(it) }
            val hls = uri.getQueryParameter("hls")
            // Android reads "false" or "0" (any case) as false and any other present value as
            // true; a missing autosearch key gives false.
            val startSearch = uri.getBooleanQueryParameter("autosearch", false)
            // Bad items are dropped, not failed: selection=3,x,7 gives [3, 7], and an empty value
            // gives an empty list.
            val selection = uri
                .getQueryParameter("selection")
                ?.split(',')
                ?.mapNotNull { it.toIntOrNull() }
            val utmSource = uri.getQueryParameter("utm_source")
            val utmMedium = uri.getQueryParameter("utm_medium")
            val utmCampaign = uri.getQueryParameter("utm_campaign")
            val utmContent = uri.getQueryParameter("utm_content")
            val url = uri.toString()
            val marker = uri.getQueryParameter("marker")
            // A path of /instantapp/search gives true; a Uri with no path segments gives null from
            // getOrNull and so false.
            val instantApp = uri.pathSegments.getOrNull(0) == "instantapp"

            // Arguments are positional, and many neighbours share a type, so a swapped pair such
            // as two utm values would still compile.
            return LaunchParams(
                checkIn,
                checkOut,
                destination,
                adults,
                locationId,
                hotelId,
                children,
                startSearch,
                selection,
                hls,
                utmSource,
                utmMedium,
                utmCampaign,
                utmContent,
                url,
                marker,
                instantApp
            )
        }

        @JvmStatic
        fun Uri.parseInt(key: String): Int? = getQueryParameter(key)?.toIntOrNull()
    }
}
