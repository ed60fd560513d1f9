/*
 * Holds the values the settings screen renders: currency, region, citizenship and whether it
 * shows, unit system, and update and section-visibility flags.
 */
package cyvatix.profile.home.settings

import cyvatix.shared.citizenship.domain.entity.Citizenship

data class SettingsViewState(
    val currency: String,
    val region: String,
    val isCitizenshipVisible: Boolean,
    val citizenship: Citizenship,
    val unitSystem: String,
    val isDataUpdating: Boolean,
    val isVisibleNotificationSettings: Boolean,
    val isVisibleSafetyData: Boolean,
    val pricesDisplay: String = ""
)
