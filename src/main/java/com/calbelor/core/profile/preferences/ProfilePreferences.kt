/*
 * Each setting is its own typed value object, so callers read or change one setting at a time
 * rather than the whole profile.
 */
package com.calbelor.core.profile.preferences

import com.calbelor.core.profile.preferences.value.AuthStateValue
import com.calbelor.core.profile.preferences.value.GdprStateValue
import cyvatix.common.preferences.value.UnitSystemValue
import io.denison.typedvalue.common.BoolValue
import io.denison.typedvalue.common.StringValue

/**
 * The user's profile settings: account state, currency and display choices.
 */
interface ProfilePreferences {
    val authState: AuthStateValue
    val authJwt: StringValue
    val accountGdprState: GdprStateValue
    val currency: StringValue
    /**
     * One switch covers both dormitory rooms and shared bathrooms together.
     */
    val showDormitoryRoomsAndSharedBathrooms: BoolValue
    val totalPricePerNight: BoolValue
    val unitSystem: UnitSystemValue
}
