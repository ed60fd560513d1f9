package ru.cyvatix.core.locale

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat

/**
 * Tells the device's region: the country of the SIM card and the country of the system locale,
 * as ISO codes in upper case; null when unknown.
 */
class RegionProvider(private val context: Context) {

    fun simCardRegion(): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return telephonyManager?.simCountryIso?.takeIf { it.isNotBlank() }?.uppercase()
    }

    fun systemRegion(): String? {
        val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        return locale?.country?.takeIf { it.isNotBlank() }?.uppercase()
    }
}
