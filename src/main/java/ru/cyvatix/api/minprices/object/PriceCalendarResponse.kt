package ru.cyvatix.api.minprices.`object`

import com.google.gson.annotations.SerializedName

/**
 * A list of lowest prices; null when the service found none.
 */
class PriceCalendarResponse(@SerializedName("data") val prices: List<PriceCalendarItem>?)
