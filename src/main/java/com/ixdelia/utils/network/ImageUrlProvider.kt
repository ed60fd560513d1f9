/*
 * Builds HTTPS URLs for carrier logo images, either rectangular with a gravity suffix or square.
 * The IATA code is uppercased and passed through carrierLogoName first.
 */
package com.ixdelia.utils.network

import android.annotation.SuppressLint
import android.net.Uri
import java.util.Locale

@SuppressLint("DefaultLocale")
public object ImageUrlProvider {

    public fun carrierLogoImage(
        iata: String,
        subcarrierCode: Int?,
        width: Int,
        height: Int,
        isTransparent: Boolean,
        gravity: Gravity = Gravity.EAST,
    ): String {
        val uri = Uri.Builder()
            .scheme("https")
            .authority("images.example")
            .apply {
                // A transparent logo gets an extra leading "night" segment: width 100, height 50,
                // code "xy", no subcarrier and default gravity give the path
                // /night/100/50/XY--east.png.
                if (isTransparent) appendPath("night")
            }
            .appendPath(width.toString())
            .appendPath(height.toString())
            .appendPath(
                "${carrierLogoName(iata.uppercase(Locale.getDefault()), subcarrierCode)}--" +
                    "${gravity.name.lowercase(Locale.getDefault())}.png"
            )

        return uri.toString()
    }

    /**
     * Two carrier codes map to a separate logo name when the subcarrier code is in a fixed range.
     * A null subcarrierCode matches no range, so the carrier code is returned as it is.
     */
    public fun carrierLogoName(carrier: String, subcarrierCode: Int?): String =
        when {
            carrier == "KC" && subcarrierCode in 7000..7999 -> "KCFlyArystan"
            carrier == "J2" && subcarrierCode in 9001..9999 -> "J2buta"
            else -> carrier
        }

    public fun carrierLogoSquareImage(
        iata: String,
        subcarrierCode: Int?,
        size: Int,
        isTransparent: Boolean,
    ): String {
        val uri = Uri.Builder()
            .scheme("https")
            .authority("images.example")
            .appendPath(if (isTransparent) "night_square" else "al_square")
            .appendPath(size.toString())
            .appendPath(size.toString())
            .appendPath("${carrierLogoName(iata.uppercase(Locale.getDefault()), subcarrierCode)}.png")

        return uri.toString()
    }

    public enum class Gravity {
        WEST,
        NORTH,
        EAST,
        SOUTH,
        CENTER,
    }
}
