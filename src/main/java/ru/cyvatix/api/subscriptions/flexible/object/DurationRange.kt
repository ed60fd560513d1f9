/*
 * Gson model of the allowed trip length, from min_days to max_days.
 */
package ru.cyvatix.api.subscriptions.flexible.`object`

import com.google.gson.annotations.SerializedName

data class DurationRange(@SerializedName("min_days") val minDays: Int, @SerializedName("max_days") val maxDays: Int)
