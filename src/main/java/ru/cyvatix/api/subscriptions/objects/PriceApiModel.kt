/*
 * Carries a price value and an optional host. Outside code can only read delta and updatedAt.
 */
package ru.cyvatix.api.subscriptions.objects

import com.google.gson.annotations.SerializedName

class PriceApiModel(val value: Long, val host: String? = null) {

    var delta: Long = 0
        private set

    @SerializedName("updated_at")
    var updatedAt: String? = null
        private set
}
