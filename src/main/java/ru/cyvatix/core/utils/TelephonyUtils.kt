package ru.cyvatix.core.utils

import android.telephony.TelephonyManager

/**
 * The mobile country and network codes of the SIM's operator, read from its MCC+MNC string
 * ("25001" gives "250" and "01"); empty when unknown.
 */
object TelephonyUtils {

    @JvmStatic
    fun getMcc(telephonyManager: TelephonyManager?): String {
        val operator = telephonyManager?.networkOperator.orEmpty()
        return if (operator.length >= 3) operator.substring(0, 3) else ""
    }

    @JvmStatic
    fun getMnc(telephonyManager: TelephonyManager?): String {
        val operator = telephonyManager?.networkOperator.orEmpty()
        return if (operator.length > 3) operator.substring(3) else ""
    }
}
