/*
 * Holds a user's search history entries under the JSON key history_searches.
 */
package ru.cyvatix.api.history.entity

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("history_searches")
    val historyItems: List<HistoryApiModel>
)
