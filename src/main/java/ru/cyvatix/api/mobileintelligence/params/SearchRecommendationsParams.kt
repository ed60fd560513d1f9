package ru.cyvatix.api.mobileintelligence.params

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.clientinfo.ClientInfo

/**
 * Asks for the search the user is likely to make, from what is known of the client.
 */
data class SearchRecommendationsParams(
    @SerializedName("client_info") val clientInfo: ClientInfo
)
