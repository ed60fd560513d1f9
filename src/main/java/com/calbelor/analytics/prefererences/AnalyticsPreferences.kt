/*
 * Groups the typed analytics settings, each bound to a key in the app's default SharedPreferences
 * through one shared delegate. Each value falls back to its given default while its key is unset.
 */
package com.calbelor.analytics.prefererences

import android.app.Application
import android.preference.PreferenceManager

import com.calbelor.analytics.prefererences.values.AppTypeValue

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.IntValue
import io.denison.typedvalue.common.LongValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.date.LocalDateTimeValue
import io.denison.typedvalue.delegate.PreferenceDelegate

class AnalyticsPreferences(application: Application) {

    private val delegate = PreferenceDelegate(PreferenceManager.getDefaultSharedPreferences(application))

    val appType = AppTypeValue(delegate, "APP_TYPE")

    val appBuildType = StringValue(delegate, "APP_BUILD_TYPE", "")

    val firstLaunch = BoolValue(delegate, "FIRST_LAUNCH", true)

    val locationRequested = BoolValue(delegate, "LOCATION_REQUESTED", false)

    /**
     * Saved counts are found by this exact key string, so changing even its letter case would drop
     * existing values.
     */
    val feedbackCount = IntValue(delegate, "FEEDBACk_COUNT", 0)

    val installTracked = BoolValue(delegate, "INSTALL_TRACKED", false)

    val abGroup = StringValue(delegate, "ab_group_id", "")

    val abName = StringValue(delegate, "ab_name", "")

    /**
     * Unlike the other values, this one is given no default.
     */
    val firstSessionDate = LocalDateTimeValue(delegate, "HOTELS_FIRST_SESSION")

    /**
     * Reads 0 until a start time has been written under LAUNCH_TIMESTAMP.
     */
    val sessionStartMillis = LongValue(
        delegate = delegate,
        key = "LAUNCH_TIMESTAMP",
        default = 0L
    )
}
