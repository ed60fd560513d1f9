/*
 * Sign-in body of the document reader service, with capitalized JSON keys.
 */
package ru.cyvatix.api.regula

import com.google.gson.annotations.SerializedName

data class AuthenticateRequestBody(
    @SerializedName("UserId") val userId: String,
    @SerializedName("Password") val password: String
)
