package ru.cyvatix.api.mobileinfo.model

import com.google.gson.annotations.SerializedName

/**
 * An agency that accepts passenger data filled in by the app.
 */
data class AutofillGateId(@SerializedName("id") val id: String)
