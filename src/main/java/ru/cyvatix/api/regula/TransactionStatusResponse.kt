package ru.cyvatix.api.regula

import com.google.gson.annotations.SerializedName

/**
 * [status]: 3 finished, 4 failed, other values while the transaction runs.
 */
class TransactionStatusResponse(
    @JvmField
    @SerializedName("Status")
    val status: Int
)
