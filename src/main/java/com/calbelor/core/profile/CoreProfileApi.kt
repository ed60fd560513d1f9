package com.calbelor.core.profile

import com.calbelor.core.profile.preferences.ProfilePreferences

/**
 * What the profile core offers to the screens.
 */
interface CoreProfileApi {
    fun profilePreferences(): ProfilePreferences
}
