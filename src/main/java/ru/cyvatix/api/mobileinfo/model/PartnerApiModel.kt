/*
 * Partner contact data read from JSON by Gson, with snake_case keys mapped onto the list and
 * string fields.
 */
package ru.cyvatix.api.mobileinfo.model

import com.google.gson.annotations.SerializedName

data class PartnerApiModel(
    val id: String,
    val label: String? = null,
    @SerializedName("phone_numbers") val phoneNumbers: List<String>? = null,
    val emails: List<String>? = null,
    val helplink: String? = null,
    @SerializedName("working_hours") val workingHours: String? = null,
) {
    fun isValid(): Boolean =
        when {
            // A missing or empty label rejects the partner. Otherwise one non-empty contact field
            // is enough, and empty lists count as absent.
            label.isNullOrEmpty() -> false
            !phoneNumbers.isNullOrEmpty() -> true
            !emails.isNullOrEmpty() -> true
            !workingHours.isNullOrEmpty() -> true
            !helplink.isNullOrEmpty() -> true
            else -> false
        }
}
