package ru.cyvatix.api.history.entity

import com.google.gson.annotations.SerializedName

/**
 * The answer to a search added to the history: the id the server gave it.
 */
data class HistoryAdditionResponse(@SerializedName("id") val serverId: Long)
