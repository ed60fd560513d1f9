/*
 * Exposes the profile's saved settings as typed values, each bound to a key in the app's default
 * shared preferences through one shared PreferenceDelegate. Reads and writes pass through each
 * value object to that one store, so all properties live in the same preferences file. The
 * defaults for currency, total price per night and unit system come from the device locale and are
 * worked out once, when this object is built.
 */
package com.calbelor.core.profile.preferences

import android.app.Application
import android.preference.PreferenceManager

import cyvatix.common.preferences.value.UnitSystemValue

import com.calbelor.api.model.AuthState
import com.calbelor.api.model.GdprState
import com.calbelor.core.profile.preferences.value.AuthStateValue
import com.calbelor.core.profile.preferences.value.GdprStateValue
import com.calbelor.utils.LocaleUtils
import com.ixdelia.utils.BuildInfo
import com.ixdelia.utils.distance.UnitSystem

import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.StringValue
import io.denison.typedvalue.delegate.PreferenceDelegate

import java.util.Locale

class ProfilePreferencesImpl(app: Application, buildInfo: BuildInfo) : ProfilePreferences {

    private val preferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val delegate = PreferenceDelegate(preferences)

    /**
     * Besides this key, AuthStateValue keeps the account fields under fixed keys of its own, so a
     * second AuthStateValue on the same preferences would share those fields.
     */
    override val authState: AuthStateValue = AuthStateValue(delegate, ".AUTH_STATE", AuthState.Unauthorized)

    override val authJwt: StringValue = StringValue(delegate, ".AUTH_JWT", "")

    override val accountGdprState: GdprStateValue = GdprStateValue(delegate, ".GDPR_STATE", GdprState.Initial)

    /**
     * The locale-based default is evaluated at construction, so a locale change later does not
     * change the default this instance uses.
     */
    override val currency: StringValue = StringValue(delegate, "currency", LocaleUtils.defaultCurrency())

    override val showDormitoryRoomsAndSharedBathrooms: BoolValue =
        BoolValue(delegate, "SHOW_DORMITORY_ROOMS_AND_SHARED_BATHROOMS", true)

    // Enabled by default only for the listed countries
    override val totalPricePerNight: BoolValue =
        BoolValue(delegate, "TOTAL_PRICE_PER_NIGHT", Locale.getDefault().country in listOf("CA", "US", "AU"))

    // Countries defaulting to the non-metric unit system
    override val unitSystem: UnitSystemValue = UnitSystemValue(
        delegate,
        "UNIT_SYSTEM",
        if (Locale.getDefault().country in listOf("US", "LR", "MM")) UnitSystem.NON_METRIC else UnitSystem.METRIC
    )
}
