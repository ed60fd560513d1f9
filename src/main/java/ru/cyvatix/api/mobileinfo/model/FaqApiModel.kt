package ru.cyvatix.api.mobileinfo.model

import com.google.gson.annotations.SerializedName

/**
 * A question of the FAQ, with its category and, optionally, a button of the given type.
 */
class FaqApiModel(
    val category: String?,
    @SerializedName("category_name") val categoryName: String?,
    @SerializedName("category_position") val categoryPosition: Int,
    val question: String?,
    val answer: String?,
    @SerializedName("has_button") val hasButton: Boolean,
    @SerializedName("button_type") val buttonType: String?,
)
