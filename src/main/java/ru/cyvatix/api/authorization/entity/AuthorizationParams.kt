/*
 * Request body for social sign-in, serialized by Gson with the snake_case keys given in
 * @SerializedName. Only provider is required; each token field defaults to null.
 */
package ru.cyvatix.api.authorization.entity

import com.google.gson.annotations.SerializedName

data class AuthorizationParams(
        @SerializedName("provider") val socialNetwork: String,
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("id_token") val idToken: String? = null,
        @SerializedName("oauth_token") val oauthToken: String? = null,
        @SerializedName("oauth_token_secret") val oauthSecret: String? = null,
        @SerializedName("openid") val openId: String? = null
)
