/*
 * Fills the inherited registration fields (dateOfInstall, device, osVersion) in the constructor,
 * so they are set as soon as an instance exists. The install time is read from shared preferences
 * under "INSTALLATION_DATE". When none is stored, it is taken from the last-modified time of the
 * installed package file for "ru.cyvatix", or from the current time if that lookup throws, and
 * then saved back. Later runs therefore report the same date.
 */
package ru.cyvatix.api.affiliate.params

import android.content.Context
import android.os.Build
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import ru.cyvatix.core.registration.params.AppRegistrationParams
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.utils.Log

class CyvatixAppRegistationParams(context: Context?) : AppRegistrationParams(context) {

    init {
        // A null context skips preferences entirely and yields 0L, which formats as
        // "1970-01-01+00:00:00".
        val currentTime = if (context != null) {
            val dependencies = CyvatixDependencies.dependencies
            val preferences = dependencies.sharedPreferences()

            var installTime = preferences.getLong("INSTALLATION_DATE", 0)

            // Zero is treated as "not yet stored", so a stored value of exactly 0 would be derived
            // again on every run.
            if (installTime == 0L) {
                try {
                    val packageManager = context.packageManager
                    val applicationInfo = packageManager.getApplicationInfo("ru.cyvatix", 0)
                    val appFile = File(applicationInfo.sourceDir)
                    installTime = appFile.lastModified()
                    Log.d("as_debug", "getting install date: $installTime")
                } catch (e: Exception) {
                    Log.d("as_debug", "cannot get install date, get current: $installTime")
                    installTime = System.currentTimeMillis()
                }

                // Persisting here makes later constructions take the else branch and skip the
                // package lookup.
                preferences.edit().putLong("INSTALLATION_DATE", installTime).apply()
            } else {
                Log.d("as_debug", "get install date from prefs: $installTime")
            }

            installTime
        } else {
            0L
        }

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        // The "+" is a literal separator between date and time. No locale is passed, so the
        // default locale applies to the digits.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd+HH:mm:ss")
        dateFormat.timeZone = TimeZone.getTimeZone("Etc/UTC")
        dateOfInstall = dateFormat.format(calendar.time)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        if (manufacturer == null || model == null) {
            device = "android"
        } else {
            // This local shadows the inherited field, so the encoded label reaches this.device
            // only at the assignment further down.
            var device: String? = null
            try {
                // URL encoding turns spaces into "+", so manufacturer "abc" and model "d e" give
                // "abc_d+e".
                device = URLEncoder.encode("$manufacturer" + "_" + "$model", "UTF-8")
            } catch (ignored: UnsupportedEncodingException) {

            }

            // Null here only if encoding threw, in which case the plain "android" label is used
            // instead.
            if (device == null) {
                try {
                    this.device = URLEncoder.encode("android", "UTF-8")
                } catch (e: UnsupportedEncodingException) {

                }

            } else {
                this.device = device
            }
        }

        osVersion = Build.VERSION.RELEASE
    }

}
