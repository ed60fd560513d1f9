package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * The body of a settings update.
 */
data class UserSettingsParams(
    @SerializedName("settings") val settings: UserSettings
)
