package cyvatix.shared.profile.data.datasource.dto

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's profile. The empty profile stands for nobody signed in.
 */
data class Profile(
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("name") val name: String? = null,
    @SerializedName("avatar_link") val avatarLink: String? = null,
    @SerializedName("is_first_login") val isFirstLogin: Boolean = false
)
