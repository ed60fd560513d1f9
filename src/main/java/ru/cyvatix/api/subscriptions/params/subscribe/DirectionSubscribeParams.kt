package ru.cyvatix.api.subscriptions.params.subscribe

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.SearchParams

/**
 * A request to follow the prices of a direction (a search), with the price known now and, when
 * chosen, by how many days the dates may move.
 */
class DirectionSubscribeParams(
    userToken: String,
    deviceToken: String,
    @SerializedName("host") val host: String?,
    @SerializedName("search_params") val searchParams: SearchParams,
    @SerializedName("min_price") val minPrice: Long,
    @SerializedName("flexibility") val flexibility: Int?,
) : BaseSubscribeParams(userToken, deviceToken)
