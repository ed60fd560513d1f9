/*
 * Holds one user_required flag, which Gson reads into userRequired.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName

data class AccessConditions(
        @SerializedName("user_required") val userRequired: Boolean
)
