/*
 * Request-side price carrying only a value, serialized under the value key.
 */
package ru.cyvatix.api.subscriptions.flexible.request

import com.google.gson.annotations.SerializedName

data class Price(@SerializedName("value") val value: Long)
